// Stand-ins for what BackgroundTask's single-step kinds await: a CollectableFlow (collected into NopCollector.INSTANCE), a SuspendingTask, a DeferredValue (a CompletableDeferredValue awaited).
package unnamed

import kotlin.coroutines.Continuation

// Kotlin interfaces: a Java method ending in a Continuation would be seen by Kotlin as a suspend function.
interface CollectableFlow {
    fun collect(collector: Any?, continuation: Continuation<Any?>): Any?
}

interface SuspendingTask {
    fun run(continuation: Continuation<Any?>): Any?
}

interface DeferredValue {
    fun await(continuation: Continuation<Any?>): Any?
}

interface CompletableDeferredValue : DeferredValue
