/*
 * Binds the onboarding pager screen, which has no variables and observes nothing: setVariable
 * accepts every id without storing it, and onFieldChange always returns false. The only dirty bit,
 * 0x1, comes from invalidateAll, so executeBindings does its single job once per full invalidate,
 * giving the background frame a rounded, shadowed Material shape drawable. The pager, tab layout
 * and two buttons are found through sViewsWithIds and passed to the base class.
 */
package ua.com.wl.dlp.databinding

import android.content.Context
import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout

import io.uployal.tride.R

import ua.com.wl.core.extensions.android.getColorFromResource

class FragmentOnboardingViewPagerBindingImpl private constructor(
        component: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : FragmentOnboardingViewPagerBinding(component, root, (bindings[4] as AppCompatImageView), (bindings[5] as MaterialButton), (bindings[2] as ViewPager2), (bindings[3] as TabLayout)) {

    constructor(root: View, component: DataBindingComponent?)
            : this(component, root, mapBindings(component, root, 6,
            null, sViewsWithIds)
    )

    /**
     * Starts with all bits set; the init block then calls invalidateAll, which sets it to exactly
     * 1.
     */
    var mDirtyFlags = -1L

    val backgroundFrame: FrameLayout

    init {
        (bindings[0] as ConstraintLayout).tag = null
        this.backgroundFrame = bindings[1] as FrameLayout
        this.backgroundFrame.tag = null

        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Returns true for any id, even though nothing is stored.
        val variableSet = true
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // The 10dp dimension sets all four corners, and the fill and shadow colors are read from
        // resources on each full bind.
        if (dirtyFlags and 0x1L != 0L) {
            // Rounded card background with a shadow
            val view: View = this.backgroundFrame
            val dimension = view.resources.getDimension(R.dimen.unit_dp_10)
            val builder = ShapeAppearanceModel.Builder()
            builder.setAllCornerSizes(dimension)
            val model = builder.build()
            val drawable = MaterialShapeDrawable(model)
            val context: Context = view.context
            drawable.setFillColor(ColorStateList.valueOf(getColorFromResource(context, R.color.color_background_card_primary)))
            drawable.setElevation(5.0f)
            drawable.setShadowCompatibilityMode(2)
            val shadowContext: Context = view.context
            drawable.setShadowColor(getColorFromResource(shadowContext, R.color.color_illustration_gray))
            view.background = drawable
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Maps view ids to slots 2 to 5 of the six-slot array; slots 0 and 1, the root and the
         * background frame, are read directly in init.
         */
        init {
            sViewsWithIds.put(R.id.onboarding_view_pager, 2)
            sViewsWithIds.put(R.id.tab_layout_pager, 3)
            sViewsWithIds.put(R.id.close_onboarding_btn, 4)
            sViewsWithIds.put(R.id.further_btn, 5)
        }
    }
}
