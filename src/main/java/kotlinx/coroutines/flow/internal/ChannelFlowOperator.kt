package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Channel flow that applies [m] to the upstream flow [g].
 */
internal abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    @JvmField
    val g: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collect(collector: FlowCollector<T>) {
        // In undispatched mode, we don't create an extra intermediate channel
        // Instead, we manually combine the collect + transform via transformer
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            // Merges the operator's context into the collector's; the result equals collectContext
            // only when nothing would change.
            val newContext = collectContext.newCoroutineContext(context) // compute resulting context
            // And, if the resulting context is the same, then we can perform the
            // transformation in the current coroutine just right here and be done.
            // Note: different elements in these two contexts may have the same keys
            if (newContext == collectContext) {
                return m(collector)
            }
            // But if something was changed (like context had a dispatcher), then we can still
            // execute in the undispatched mode, but must create a separate undispatched coroutine
            // to deal with the modified context.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // Sending and no-op collectors are passed unchanged; any other collector is
                // wrapped with collectContext, the context it was collected from.
                val undispatchedCollector = if (collector is SendingCollector || collector is NopCollector) {
                    collector
                } else {
                    UndispatchedContextCollector(collector, collectContext)
                }
                // Run the transformation undispatched in the new context
                return withContextUndispatched(newContext, undispatchedCollector, threadContextElements(newContext)) { m(it) }
            }
        }
        // Fall back to the general collecting mechanism
        super.collect(collector)
    }

    /**
     * In the channel path, m's output goes into the producer scope's channel through a
     * SendingCollector.
     */
    public override suspend fun collectTo(scope: ProducerScope<T>) =
        m(SendingCollector(scope))

    /**
     * Must apply the operator to g and emit the results into collector.
     */
    public abstract suspend fun m(collector: FlowCollector<T>)

    override fun toString(): String = "$g -> ${super.toString()}"

}
