/*
 * An open Fragment subclass that declares no members of its own.
 */
package ua.com.wl.archetype.core.android.view.fragment

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
