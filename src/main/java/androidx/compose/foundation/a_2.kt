/*
 * Groups small static helpers: fixed sequences of composer calls, scroll and drag wrappers that
 * run at MutatePriority.Default, modifier chaining, single hash-combining steps and string
 * assembly. Every helper sits in the companion with JvmStatic and keeps no state between calls, so
 * each one is independent. Several return a builder's text after appending to it, which also
 * leaves the caller's builder changed.
 */
package androidx.compose.foundation

import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.DynamicProvidableCompositionLocal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.PreconditionsKt
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Intrinsics

abstract class a_2 {
    companion object {
        /**
         * Makes exactly the calls G, H, G, G on the composer in that order; v below makes the same
         * calls preceded by one more G.
         */
        @JvmStatic
        fun A(composer: Composer) {
            composer.G()
            composer.H()
            composer.G()
            composer.G()
        }

        @JvmStatic
        suspend fun B(
            state: ScrollableState,
            block: suspend ScrollScope.() -> Unit
        ) {
            state.e(MutatePriority.Default, block)
        }

        /**
         * Example: defaultMask 5 sets bits 1 and 4, so zoom becomes 1f and rotation 0f, while
         * panChange passes through unchanged.
         */
        @JvmStatic
        fun C(
            scope: TransformScope,
            zoomChange: Float,
            panChange: Long,
            rotationChange: Float,
            defaultMask: Int
        ) {
            // Each set bit in defaultMask replaces the matching argument with its default value.
            scope.a(
                if ((defaultMask and 1) != 0) 1f else zoomChange,
                if ((defaultMask and 2) != 0) Offset.b else panChange,
                if ((defaultMask and 4) != 0) 0f else rotationChange
            )
        }

        @JvmStatic
        fun D(modifier: Modifier): Modifier {
            return ColumnScopeInstance.a.b(true, modifier)
        }

        /**
         * The predicate result is cast to Boolean, so a predicate returning anything else throws
         * ClassCastException.
         */
        @JvmStatic
        fun a(element: Modifier.Element, predicate: Function1<Modifier.Element, Any>): Boolean {
            return predicate(element) as Boolean
        }

        /**
         * The identity check against Modifier.Companion.c returns thisModifier itself instead of
         * wrapping it. Any other modifier is combined with thisModifier first and other second.
         */
        @JvmStatic
        fun b(thisModifier: Modifier, other: Modifier): Modifier {
            // Unused read kept for its class initialization side effect.
            Modifier.e
            return if (other === Modifier.Companion.c) thisModifier else CombinedModifier(thisModifier, other)
        }

        @JvmStatic
        suspend fun c(
            state: DraggableState,
            block: suspend DragScope.() -> Unit
        ) {
            state.a(MutatePriority.Default, block)
        }

        /**
         * This is one step of a hash combine, in Int arithmetic that wraps on overflow. Example:
         * d(5L, 1, 31) = (1 + 5) * 31 = 186, since the unsigned hash of 5 is 5.
         */
        @JvmStatic
        fun d(value: Long, result: Int, multiplier: Int): Int {
            return (result + value.toULong().hashCode()) * multiplier
        }

        @JvmStatic
        fun e(style: TextStyle, result: Int, multiplier: Int): Int {
            return (result + style.hashCode()) * multiplier
        }

        /**
         * Example: f("a", 0, 31) = 97 * 31 = 3007, because "a".hashCode() is 97.
         */
        @JvmStatic
        fun f(string: String, result: Int, multiplier: Int): Int {
            return (result + string.hashCode()) * multiplier
        }

        /**
         * The state holding Color(initialValue) is created before composer.G() runs, and that same
         * state is returned.
         */
        @JvmStatic
        fun g(initialValue: Long, composer: Composer): MutableState<Color> {
            val color = SnapshotStateKt.l(Color(initialValue), composer)
            composer.G()
            return color
        }

        @JvmStatic
        fun h(color: Long, local: DynamicProvidableCompositionLocal<Color>): ProvidedValue<Color> {
            return local.c(Color(color))
        }

        /**
         * The four flags reach V in argument order; the returned scope is null whenever Z() gives
         * null.
         */
        @JvmStatic
        fun i(composer: ComposerImpl, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean): RecomposeScopeImpl? {
            composer.V(first)
            composer.V(second)
            composer.V(third)
            composer.V(fourth)
            return composer.Z()
        }

        /**
         * The component keys bracket the lookup: componentKey1 goes to composer before BoxKt.c,
         * which uses composer2, and componentKey2 goes after it. k repeats this for ComposerImpl
         * arguments.
         */
        @JvmStatic
        fun j(composer: Composer, componentKey1: Int, alignment: BiasAlignment, propagateMinConstraints: Boolean, composer2: Composer, componentKey2: Int): MeasurePolicy {
            composer.e(componentKey1)
            val measurePolicy = BoxKt.c(alignment, propagateMinConstraints, composer2)
            composer.e(componentKey2)
            return measurePolicy
        }

        @JvmStatic
        fun k(composer: ComposerImpl, componentKey1: Int, alignment: BiasAlignment, propagateMinConstraints: Boolean, composer2: ComposerImpl, componentKey2: Int): MeasurePolicy {
            composer.e(componentKey1)
            val measurePolicy = BoxKt.c(alignment, propagateMinConstraints, composer2)
            composer.e(componentKey2)
            return measurePolicy
        }

        @JvmStatic
        fun l(prefix: String, first: Int, separator: String, second: Int): String {
            // Example: l("a", 1, "/", 2) gives "a1/2".
            return "$prefix$first$separator$second"
        }

        @JvmStatic
        fun m(a: String, b: String): String {
            return a + b
        }

        @JvmStatic
        fun n(a: String, b: String, separator: String): String {
            // The separator is appended last, not between the parts: n("x", "y", "-") gives "xy-".
            return "$a$b$separator"
        }

        @JvmStatic
        fun o(builder: StringBuilder, value: Int, text: String): String {
            // Appends in place, so the caller's builder keeps value and text after the returned
            // copy is taken; p does the same with a string and a char.
            builder.append(value)
            builder.append(text)
            return builder.toString()
        }

        @JvmStatic
        fun p(builder: StringBuilder, stringPart: String, charPart: Char): String {
            builder.append(stringPart)
            builder.append(charPart)
            return builder.toString()
        }

        @JvmStatic
        fun q(value: String): StringBuilder {
            return StringBuilder().append(value)
        }

        @JvmStatic
        fun r(prefix: String, count: Int, suffix: String, total: Int, end: String): StringBuilder {
            // Example: r("p", 2, "/", 5, ".") starts the builder with "p2/5.".
            return StringBuilder("$prefix$count$suffix$total$end")
        }

        @JvmStatic
        fun s(value: String, name: String): StringBuilder {
            // The returned builder is new and empty; value is only handed to Intrinsics.f with
            // name and is not appended.
            Intrinsics.f(value, name)
            return StringBuilder()
        }

        @JvmStatic
        fun t(count: Int, lambda: ComposableLambdaImpl, updater: SkippableUpdater<*>, composer: Composer, componentKey: Int) {
            // count is passed as the lambda's third argument, after updater and composer, and
            // componentKey goes to e only after the lambda returns.
            lambda.invoke(updater, composer, count)
            composer.e(componentKey)
        }

        @JvmStatic
        fun u(color: Long, builder: StringBuilder, text: String) {
            // Nothing is returned, so callers read the appended color text from the builder
            // afterwards.
            builder.append(Color.i(color))
            builder.append(text)
        }

        @JvmStatic
        fun v(composer: Composer) {
            composer.G()
            composer.G()
            composer.H()
            composer.G()
            composer.G()
        }

        @JvmStatic
        fun w(builder: StringBuilder, text: String, suffix: String) {
            builder.append(text)
            builder.append(suffix)
            // w never completes normally: if PreconditionsKt.b returns, the next line throws
            // NullPointerException.
            PreconditionsKt.b(builder.toString())
            throw NullPointerException()
        }

        @JvmStatic
        fun x(builder: StringBuilder, first: String, second: String, third: Int, fourth: String) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
        }

        @JvmStatic
        fun y(composer: Composer, updater1: MeasurePolicy, lambda: Function2<*, *, Unit>, updater2: Composer, updater3: PersistentCompositionLocalMap, lambda2: Function2<*, *, Unit>): Boolean {
            // The two Updater.b calls may act on different composers; the Boolean comes from
            // composer.l() after both.
            Updater.b(composer, updater1, lambda)
            Updater.b(updater2, updater3, lambda2)
            return composer.l()
        }

        @JvmStatic
        fun z(first: String, second: String, third: String): String {
            return "$first$second$third"
        }
    }
}
