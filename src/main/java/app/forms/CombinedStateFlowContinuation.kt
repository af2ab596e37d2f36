package app.forms

import elements.FieldError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits null when no field has an error. Array order decides which error wins.
 */
class CombinedStateFlowContinuation :
    suspend (FlowCollector<FieldError?>, Array<FieldError?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<FieldError?>, values: Array<FieldError?>) {
        // Emits the first error among the combined fields
        collector.emit(values.toList().filterNotNull().firstOrNull())
    }
}
