/*
 * Binds the feedback-sent dialog, which has no variables, so its only work is recolouring the
 * Lottie animation in slot 1 on the full bind that init schedules. Because setVariable and
 * onFieldChange observe nothing, bit 0x1 from invalidateAll is the only dirty flag.
 * executeBindings then walks two fixed key-path tables, painting 18 paths with the branded colour
 * and 32 with the dark animation colour through setKeyPathColor.
 */
package ua.com.wl.dlp.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.model.KeyPath
import com.google.android.material.textview.MaterialTextView
import io.uployal.tride.R
import ua.com.wl.core.extensions.android.contextColor
import ua.com.wl.utils.setKeyPathColor

/**
 * Only slot 1, the animation view, is passed to the base class; slots 2 and 3 are views listed by
 * id.
 */
open class DialogViewCustomFeedbackSentBindingImpl private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : DialogViewCustomFeedbackSentBinding(
    bindingComponent,
    root,
    bindings[1] as LottieAnimationView
) {

    /**
     * Starts at -1 and is set to 0x1 by invalidateAll during init; it is accessed under
     * synchronized(this).
     */
    @JvmField
    var mDirtyFlags = -1L

    /**
     * mapBindings fills an array of 4 slots: 0 is the root, 1 the animation, and 2 and 3 come from
     * sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 4, null, sViewsWithIds)
    )

    /**
     * These casts keep no reference; they only throw ClassCastException early if the layout holds
     * different view types in slots 3 and 2.
     */
    init {
        bindings[3] as AppCompatImageView
        bindings[2] as MaterialTextView
        animationView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L
        }
        requestRebind()
    }

    /**
     * Returns true for any id without storing anything, since this binding declares no variables.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return true
    }

    /**
     * No observable sources are registered, so no field change ever triggers a rebind.
     */
    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * The flags are read and reset atomically. The recolouring below runs only when bit 1 is set,
     * which happens after invalidateAll.
     */
    final override fun executeBindings() {
        val longVar = synchronized(this) {
            val longVar = mDirtyFlags
            mDirtyFlags = 0
            longVar
        }
        if (longVar and 1L != 0L) {
            val view = animationView
            // getColorFromResource resolves the branded colour from the view once, before the
            // loop.
            val brandedColor = getColorFromResource(view, R.color.color_branded)
            // Each KeyPath names a layer, then nested groups, then a fill or stroke inside the
            // Lottie composition; these 18 paths get the branded colour.
            val brandedPaths = arrayOf(
                KeyPath("Layer 14", "Group 1", "Fill 1"),
                KeyPath("Layer 13", "Group 1", "Fill 1"),
                KeyPath("Layer 12", "Group 1", "Fill 1"),
                KeyPath("Layer 11", "Group 1", "Fill 1"),
                KeyPath("Layer 8", "Group 12", "Fill 1"),
                KeyPath("Layer 9", "Group 5", "Group 2", "Group 1", "Fill 1"),
                KeyPath("Layer 9", "Group 5", "Group 5", "Fill 1"),
                KeyPath("Layer 9", "Group 5", "Group 6", "Fill 1"),
                KeyPath("Layer 9", "Group 21", "Fill 1"),
                KeyPath("Layer 6", "Group 1", "Fill 1"),
                KeyPath("Layer 6", "Group 3", "Fill 1"),
                KeyPath("Layer 6", "Group 1", "Fill 1"),
                KeyPath("Layer 6", "Group 3", "Fill 1"),
                KeyPath("Layer 4", "Group 1", "Fill 1"),
                KeyPath("Layer 4", "Group 3", "Fill 1"),
                KeyPath("Layer 2", "Group 1", "Fill 1"),
                KeyPath("Layer 2", "Group 3", "Fill 1"),
                KeyPath("Layer 9", "Group 19", "Fill 1")
            )
            // These 32 paths, a mix of fills and strokes, get color_anim_dark.
            val darkPaths = arrayOf(
                KeyPath("Layer 10", "Group 2", "Fill 1"),
                KeyPath("Layer 8", "Group 11", "Stroke 1"),
                KeyPath("Layer 8", "Group 13", "Group 1", "Stroke 1"),
                KeyPath("Layer 8", "Group 13", "Group 2", "Stroke 1"),
                KeyPath("Layer 8", "Group 13", "Group 3", "Stroke 1"),
                KeyPath("Layer 8", "Group 13", "Group 4", "Stroke 1"),
                KeyPath("Layer 8", "Group 13", "Group 5", "Stroke 1"),
                KeyPath("Layer 9", "Group 5", "Group 1", "Fill 1"),
                KeyPath("Layer 9", "Group 5", "Group 3", "Stroke 1"),
                KeyPath("Layer 9", "Group 5", "Group 4", "Stroke 1"),
                KeyPath("Layer 9", "Group 5", "Group 4", "Fill 1"),
                KeyPath("Layer 9", "Group 5", "Group 5", "Stroke 1"),
                KeyPath("Layer 9", "Group 5", "Group 6", "Stroke 1"),
                KeyPath("Layer 9", "Group 6", "Stroke 1"),
                KeyPath("Layer 9", "Group 7", "Group 1", "Fill 1"),
                KeyPath("Layer 9", "Group 7", "Group 2", "Fill 1"),
                KeyPath("Layer 9", "Group 8", "Stroke 1"),
                KeyPath("Layer 9", "Group 9", "Stroke 1"),
                KeyPath("Layer 9", "Group 10", "Stroke 1"),
                KeyPath("Layer 9", "Group 11", "Stroke 1"),
                KeyPath("Layer 9", "Group 12", "Stroke 1"),
                KeyPath("Layer 9", "Group 13", "Fill 1"),
                KeyPath("Layer 9", "Group 14", "Stroke 1"),
                KeyPath("Layer 9", "Group 15", "Fill 1"),
                KeyPath("Layer 9", "Group 16", "Stroke 1"),
                KeyPath("Layer 7", "Group 1", "Stroke 1"),
                KeyPath("Layer 6", "Group 2", "Fill 1"),
                KeyPath("Layer 5", "Group 1", "Stroke 1"),
                KeyPath("Layer 4", "Group 2", "Fill 1"),
                KeyPath("Layer 3", "Group 1", "Stroke 1"),
                KeyPath("Layer 1", "Group 1", "Stroke 1"),
                KeyPath("Layer 2", "Group 2", "Fill 1")
            )
            // The loop bounds equal the table sizes, 18 and 32. Adding or removing a KeyPath means
            // changing the matching bound, or entries are skipped or the index goes out of range.
            for (i in 0 until 18) {
                view.setKeyPathColor(brandedColor, brandedPaths[i])
            }
            for (i in 0 until 32) {
                val path = darkPaths[i]
                val context = view.getContext()
                // The dark colour is resolved through contextColor from the view's context on
                // every iteration.
                view.setKeyPathColor(context.contextColor(R.color.color_anim_dark), path)
            }
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * Maps title_text_view to slot 2 and backgroundStub to slot 3, the views that have ids but
         * no expressions.
         */
        init {
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.title_text_view, 2)
                put(R.id.backgroundStub, 3)
            }
        }
    }
}
