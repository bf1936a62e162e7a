/*
 * Works as a two-argument suspend lambda: invoke binds a fresh copy to the given continuation and
 * runs its body, which starts load and hands back COROUTINE_SUSPENDED while load waits. label
 * turns 1 before the start, so a second run of the body skips straight to Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.vestifeed.R

/**
 * Kind 4: loads the entry screen's entry, its links and its feed's title off the main thread, then
 * shows them, or the missing-entry message (whose dismissal goes back).
 */
class LaunchBlock(@JvmField val target: Any?, completion: Continuation<Any?>?, @JvmField val kind: Int) : KotlinSuspendLambda(2, completion), (Any?, Any?) -> Any? {
    private var label = 0

    override fun invoke(o: Any?, o1: Any?): Any? = (create(o1 as Continuation<Any?>, o) as LaunchBlock).invokeBody(Unit)

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = LaunchBlock(target, completion, kind)

    override fun invokeBody(result: Any?): Any? {
        CoroutineUtils.throwOnFailure(result)
        if (label == 0) {
            label = 1
            val outcome = suspend { load(target as BookmarkedEntryFragment) }.startCoroutineUninterceptedOrReturn(this)
            if (outcome === COROUTINE_SUSPENDED) return outcome
        }
        return Unit
    }

    private suspend fun load(fragment: BookmarkedEntryFragment) {
        val database = Databases.get(fragment.requireContext())
        val entryId = fragment.entryIdHolder.value as String
        val loaded = withContext(Dispatchers.IO) {
            // A missing entry gives null, which leads to the not-found message; a missing feed
            // only loses the title.
            database.entryQueries.selectById(entryId)?.let { entry ->
                Triple(entry, database.entryQueries.selectByEntryId(entryId), database.feeds.selectById(entry.feedId)?.title)
            }
        }
        // The view may have been destroyed while the IO work ran; then nothing is shown.
        if (fragment.binding == null) return
        if (loaded == null) {
            fragment.showMessage(fragment.getString(R.string.entry_not_found), {
                fragment.activity?.onBackPressed()
                Unit
            })
        } else {
            // A missing feed or feed title is shown as an empty title.
            fragment.showEntry(loaded.third ?: "", loaded.first, loaded.second)
        }
    }
}
