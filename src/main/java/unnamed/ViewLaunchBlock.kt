/*
 * Runs as a coroutine step that loads the enclosures of the bookmarked entry screen each time it
 * is invoked.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Kind 6: fills the entry screen's enclosure list once its view is there. */
class ViewLaunchBlock(@JvmField val target: Any?, completion: Continuation<Any?>?, @JvmField val kind: Int) : KotlinSuspendLambda(2, completion), (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? = (create(o1 as Continuation<Any?>, o) as ViewLaunchBlock).invokeBody(Unit)

    /**
     * Unlike StateMapper, this discards the incoming value; only the screen and kind carry over.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = ViewLaunchBlock(target, completion, kind)

    override fun invokeBody(result: Any?): Any? {
        CoroutineUtils.throwOnFailure(result)
        (target as BookmarkedEntryFragment).loadEnclosures()
        return Unit
    }
}
