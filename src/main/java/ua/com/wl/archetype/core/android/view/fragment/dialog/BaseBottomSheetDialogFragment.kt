/*
 * An open BottomSheetDialogFragment subclass that declares no members of its own.
 */
package ua.com.wl.archetype.core.android.view.fragment.dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment()
