package app.forms

import combining.FlowCombiner
import fields.ForwardingCollector
import flow.DataCollector
import flow.DataFlow
import state.ObservableState

/**
 * kind 0 combines an Array of flows held in source. Any other kind forwards an ObservableState's
 * emissions to the collector.
 */
class CombiningFlow(
    @JvmField val source: Any?,
    @JvmField val kind: Int,
) : DataFlow<Any?> {

    override suspend fun collect(collector: DataCollector<Any?>) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val arr = source as Array<DataFlow<*>>
                FlowCombiner.combine(FieldArrayFactory(arr), CombinedStateFlowContinuation(), collector, arr)
            }
            else -> {
                (source as ObservableState).collect(ForwardingCollector(collector))
            }
        }
    }
}
