// Stand-ins for what BackgroundTask's single-step kinds await: a CollectableFlow (collected into NopCollector.INSTANCE), a SuspendingTask, a DeferredValue (a CompletableDeferredValue awaited).
package unnamed

// Kotlin interfaces: a Java method ending in a Continuation would be seen by Kotlin as a suspend function.
interface CollectableFlow {
    fun collect(collector: Any?, continuation: qj): Any?
}

interface SuspendingTask {
    fun run(continuation: qj): Any?
}

interface DeferredValue {
    fun await(continuation: qj): Any?
}

interface CompletableDeferredValue : DeferredValue
