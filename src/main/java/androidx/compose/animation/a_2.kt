/*
 * Keeps six untyped fields that the two constructors fill with unrelated objects. The listener
 * method a and the layer-block method b each cast those fields back to one fixed set of types. So
 * an instance from the animation constructor can only answer b, and one from the navigation
 * constructor can only answer a; calling the other method makes the casts fail. In a, the tapped
 * item is mapped to a fragment tag, a transaction may be built, and the shared holders and live
 * data are updated. In b, the deferred animations are paired with lambdas built from the enter and
 * exit transitions.
 */
package androidx.compose.animation

import android.util.SparseArray
import android.view.MenuItem
import androidx.compose.animation.core.Transition
import androidx.compose.ui.graphics.TransformOrigin
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import io.uployal.tride.R
import kotlin.jvm.internal.Ref

/**
 * Plays one of two roles depending on the constructor used: it either builds the graphics
 * layer block of an enter/exit animation or reacts to a navigation bar item selection by
 * switching between navigation host fragments.
 */
class a_2 : GraphicsLayerBlockForEnterExit, NavigationBarView.OnItemSelectedListener {
    /**
     * The field letters do not line up between the two roles. e holds the transform-origin
     * animation in one constructor and the selected-item holder in the other, while f holds the
     * child transition or the first fragment tag.
     */
    @JvmField
    val c: Any?

    @JvmField
    val d: Any?

    @JvmField
    val f: Any?

    @JvmField
    val g: Any?

    @JvmField
    val h: Any?

    @JvmField
    val e: Any?

    constructor(
        alphaAnimation: Transition<*>.DeferredAnimation<*, *>?,
        scaleAnimation: Transition<*>.DeferredAnimation<*, *>?,
        childAnimation: Transition<*>,
        enter: EnterTransition,
        exit: ExitTransition,
        transformOriginAnimation: Transition<*>.DeferredAnimation<*, *>?
    ) {
        c = alphaAnimation
        d = scaleAnimation
        f = childAnimation
        g = enter
        h = exit
        e = transformOriginAnimation
    }

    constructor(
        fragmentManager: FragmentManager,
        graphIdToTagMap: SparseArray<String>,
        selectedItemTag: Ref.ObjectRef<String?>,
        firstFragmentTag: String,
        isOnFirstFragment: Ref.BooleanRef,
        selectedNavController: MutableLiveData<*>
    ) {
        c = fragmentManager
        d = graphIdToTagMap
        e = selectedItemTag
        f = firstFragmentTag
        g = isOnFirstFragment
        h = selectedNavController
    }

    /**
     * Returns false with no changes when fragmentManager.T() is true, or when the tapped item maps
     * to the tag already in selectedItemTag; otherwise it updates the shared state and returns
     * true.
     */
    override fun a(item: MenuItem): Boolean {
        val fragmentManager = c as FragmentManager
        val graphIdToTagMap = d as SparseArray<String>
        val selectedItemTag = e as Ref.ObjectRef<String?>
        val firstFragmentTag = f as String
        val isOnFirstFragment = g as Ref.BooleanRef
        val selectedNavController = h as MutableLiveData<Any?>
        if (fragmentManager.T()) {
            return false
        }
        val newlySelectedItemTag = graphIdToTagMap.get(item.itemId)
        // SparseArray.get gives null for an unmapped item id, so an unmapped item is ignored only
        // while selectedItemTag is also null. Example: with map {10→"home", 20→"list"} and current
        // "home", tapping 10 returns false and tapping 20 continues.
        if (selectedItemTag.element == newlySelectedItemTag) {
            return false
        }
        fragmentManager.X(firstFragmentTag)
        // The cast needs a NavHostFragment found under the new tag; a null result or another
        // fragment type throws here.
        val selectedFragment = fragmentManager.H(newlySelectedItemTag) as NavHostFragment
        // Selecting the first fragment's own tag skips the transaction entirely and only runs the
        // state updates below.
        if (firstFragmentTag != newlySelectedItemTag) {
            val transaction = fragmentManager.f()
            transaction.b = R.anim.nav_default_enter_anim
            transaction.c = R.anim.nav_default_exit_anim
            transaction.d = R.anim.nav_default_pop_enter_anim
            transaction.e = R.anim.nav_default_pop_exit_anim
            transaction.d(selectedFragment)
            transaction.n(selectedFragment)
            // Detach the first fragment once for every tab other than the selected one.
            val size = graphIdToTagMap.size()
            for (index in 0 until size) {
                graphIdToTagMap.keyAt(index)
                if (graphIdToTagMap.valueAt(index) != newlySelectedItemTag) {
                    transaction.h(fragmentManager.H(firstFragmentTag)!!)
                }
            }
            transaction.c(firstFragmentTag)
            transaction.p = true
            transaction.e()
        }
        // These updates run on both branches. isOnFirstFragment becomes true only when the new tag
        // equals firstFragmentTag. For example, with first tag "home", selecting "home" gives true
        // and selecting "list" gives false.
        selectedItemTag.element = newlySelectedItemTag
        isOnFirstFragment.element = newlySelectedItemTag == firstFragmentTag
        selectedNavController.m(selectedFragment.p0())
        return true
    }

    /**
     * A null deferred animation leaves its matching alpha, scale or transform-origin value null,
     * and that null is passed into the returned block.
     */
    override fun b(): Function1<*, *> {
        val alphaAnimation = c as Transition<*>.DeferredAnimation<*, *>?
        val scaleAnimation = d as Transition<*>.DeferredAnimation<*, *>?
        val childAnimation = f as Transition<*>
        val enter = g as EnterTransition
        val exit = h as ExitTransition
        val transformOriginAnimation = e as Transition<*>.DeferredAnimation<*, *>?
        // Reading the converter field initializes EnterExitTransitionKt.
        EnterExitTransitionKt.a
        val alpha = alphaAnimation?.a(
            `EnterExitTransitionKt$createGraphicsLayerBlock$1$alpha$1`(enter, exit),
            `EnterExitTransitionKt$createGraphicsLayerBlock$1$alpha$2`(enter, exit)
        )
        val scale = scaleAnimation?.a(
            `EnterExitTransitionKt$createGraphicsLayerBlock$1$scale$1`(enter, exit),
            `EnterExitTransitionKt$createGraphicsLayerBlock$1$scale$2`(enter, exit)
        )
        // Before entering the enter scale's origin is preferred, otherwise the exit scale's.
        val transformOrigin = if (childAnimation.b() == EnterExitState.PreEnter) {
            // If neither transition yields a non-null d, transformOrigin stays null and is handed
            // on that way.
            enter.a().d?.let { TransformOrigin(it.b) } ?: exit.a().d?.let { TransformOrigin(it.b) }
        } else {
            exit.a().d?.let { TransformOrigin(it.b) } ?: enter.a().d?.let { TransformOrigin(it.b) }
        }
        val transformOriginData = transformOriginAnimation?.a(
            `EnterExitTransitionKt$createGraphicsLayerBlock$1$transformOrigin$1`.INSTANCE,
            `EnterExitTransitionKt$createGraphicsLayerBlock$1$transformOrigin$2`(transformOrigin, enter, exit)
        )
        return `EnterExitTransitionKt$createGraphicsLayerBlock$1$block$1`(alpha, scale, transformOriginData)
    }
}
