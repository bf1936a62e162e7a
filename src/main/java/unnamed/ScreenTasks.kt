package unnamed

import kotlin.coroutines.Continuation


/** What BackgroundTask kind 2 collects app updates for: any screen. */
typealias UpdatesFragment = BaseFragment

/** Ends BackgroundTask kind 2 when the collection of updates, which never ends by itself, returns. */
class UpdatesEndedException : IllegalStateException("The app's updates ended")

/** The content BackgroundTask kind 7 shows, as IoTask 4 loaded it (null before). */
class EntryState(@JvmField val content: Any?)

/**
 * A screen whose content is loaded off the main thread and then shown (BackgroundTask kind 7):
 * IoTask 4 runs load and keeps the result in state; show gets it.
 */
abstract class EntryFragment : BaseFragment() {
    @JvmField
    val state = Cell()

    class Cell {
        @Volatile
        @JvmField
        var value: Any? = EntryState(null)
    }

    abstract fun load(): Any?

    abstract fun show(content: Any?)
}

/** Kind 4: loads an EntryFragment's content into its state (run on the IO dispatcher by BackgroundTask kind 7). */
class IoTask(@JvmField val target: Any?, completion: Continuation<Any?>?, @JvmField val kind: Int) : KotlinSuspendLambda(2, completion), (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? = (create(o1 as Continuation<Any?>, o) as IoTask).invokeBody(Unit)

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = IoTask(target, completion, kind)

    override fun invokeBody(result: Any?): Any? {
        CoroutineUtils.throwOnFailure(result)
        val fragment = target as EntryFragment
        fragment.state.value = EntryState(fragment.load())
        return Unit
    }
}
