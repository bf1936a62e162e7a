/*
 * Runs one of twelve coroutine bodies against the object in target, with kind choosing the body,
 * and writes each body as a resumable state machine over label. invoke first calls create to build
 * a fresh copy with the same target and kind, so every run starts at step 0, and then drives that
 * copy through invokeBody with Unit. Inside invokeBody, each body sets label before handing this
 * as the continuation to a suspending call. It returns COROUTINE_SUSPENDED when that call
 * suspends. On resume it picks up at the step that label names, with the resumed value as its
 * input.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.vestifeed.app.App
import org.vestifeed.navigation.Activity
import org.vestifeed.sync.SyncWorker

/**
 * target is the object the chosen body works on and is cast to a type that depends on kind; kind
 * is fixed at construction and selects both the copy built by create and the body run by
 * invokeBody.
 */
class BackgroundTask(
    @JvmField val target: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : KotlinSuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * Resume point of the state machine: 0 on first entry, 1 after the first suspending call, and
     * 2 only for kind 3 once the count has been handed to the collector. Every kind throws
     * IllegalStateException for a label it does not handle.
     */
    @JvmField
    var label: Int = 0

    /**
     * Casts the first argument to CoroutineScope and the second to the caller's continuation, then
     * runs a new copy rather than this instance, so this instance's label is never advanced here.
     * The scope reaches create as value, and create does not use it.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as CoroutineScope
        val completion = o1 as Continuation<Any?>
        return when (kind) {
            // This kind always reports suspension to its caller.
            2 -> {
                (create(completion, scope) as BackgroundTask).invokeBody(Unit)
                COROUTINE_SUSPENDED
            }
            else -> (create(completion, scope) as BackgroundTask).invokeBody(Unit)
        }
    }

    /**
     * The copy keeps target and kind. Any kind outside 0 to 10 is built as kind 11 and needs a
     * SuspendingTask target.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> = when (kind) {
        // Each branch casts target to the type its body expects, so a target of the wrong type
        // fails here with ClassCastException before any step runs.
        0 -> BackgroundTask(target as Activity, completion, 0)
        1 -> BackgroundTask(target as App, completion, 1)
        2 -> BackgroundTask(target as UpdatesFragment, completion, 2)
        3 -> BackgroundTask(target as EnclosuresFragment, completion, 3)
        4 -> BackgroundTask(target as FeedsFragment, completion, 4)
        5 -> BackgroundTask(target as CollectableFlow, completion, 5)
        6 -> BackgroundTask(target as SuspendingTask, completion, 6)
        7 -> BackgroundTask(target as EntryFragment, completion, 7)
        8 -> BackgroundTask(target as CompletableDeferredValue, completion, 8)
        9 -> BackgroundTask(target as SuspendingTask, completion, 9)
        10 -> BackgroundTask(target as SyncWorker, completion, 10)
        else -> BackgroundTask(target as SuspendingTask, completion, 11)
    }

    /**
     * o is Unit on the first call and the resumed value afterwards. Each step passes it to
     * CoroutineUtils.throwOnFailure before reading it. The value returned is either
     * COROUTINE_SUSPENDED or the body's result.
     */
    override fun invokeBody(o: Any?): Any? {
        var result = o
        return when (kind) {
            0 -> {
                val activity = target as Activity
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val settings = AppServices.of(activity).settings.load()
                        val mode = settings.mode
                        if (mode == null || !settings.syncOnStartup) {
                            return Unit
                        }
                        // Builds the URL list handed to the gate. CUSTOM_URL gives at most one
                        // URL. ALL_FEEDS gives the parsed link of every entry of every feed, in
                        // feed order and with duplicates kept. Any other mode throws
                        // NoWhenBranchMatchedException.
                        val urls: List<*> = when (mode) {
                            StartupSyncMode.CUSTOM_URL -> {
                                val customUrl = settings.customUrl
                                var url: HttpUrl? = null
                                // A missing or unparsable custom URL is not an error. The fallback
                                // empty list is passed on instead.
                                if (customUrl != null) {
                                    try {
                                        url = customUrl.toHttpUrl()
                                    } catch (illegalArgumentException: IllegalArgumentException) {
                                    }
                                }
                                if (url != null) listOf(url) else emptyList()
                            }
                            StartupSyncMode.ALL_FEEDS -> {
                                val feeds = AppServices.of(activity).feeds.all()
                                // All entries are gathered into one list before any link is
                                // parsed. For example, with two feeds holding three and zero
                                // entries and one link that fails to parse, entries ends with
                                // three items and parsedUrls with two.
                                val entries = ArrayList<Any?>()
                                val iterator = feeds.listIterator(0)
                                while (iterator.hasNext()) {
                                    val feed = iterator.next() as Feed
                                    AppServices.of(activity).entries.byFeed(feed.id).toCollection(entries)
                                }
                                val parsedUrls = ArrayList<Any?>()
                                var i = 0
                                val size = entries.size
                                while (i < size) {
                                    val entry = entries[i]
                                    i++
                                    val link = (entry as FeedEntry).link
                                    var parsed: HttpUrl? = null
                                    // A link that toHttpUrl rejects is skipped, so one bad entry
                                    // does not stop the rest from being passed to the gate.
                                    try {
                                        parsed = link.toHttpUrl()
                                    } catch (illegalArgumentException: IllegalArgumentException) {
                                    }
                                    if (parsed != null) {
                                        parsedUrls.add(parsed)
                                    }
                                }
                                parsedUrls
                            }
                            else -> {
                                throw NoWhenBranchMatchedException()
                            }
                        }
                        val gate = activity.syncGate
                        val launcher = activity.syncLauncher
                        // label becomes 1 before the call so that, if ensureGranted suspends, the
                        // resume lands at step 1 with the gate's answer as result instead of
                        // redoing the feed scan.
                        this.label = 1
                        result = gate.ensureGranted(activity, urls, launcher, this)
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // The gate's answer is cast to Boolean whether it came back directly or through a
                // resume. False skips the sync and the body still ends with Unit. syncNow is
                // called without a continuation, between the two log lines.
                if (result as Boolean) {
                    Log.d("activity", "sync on startup start")
                    AppServices.syncer(activity).syncNow()
                    Log.d("activity", "sync on startup end")
                }
                Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // controller.value must hold an AppController, or the cast throws.
                        val controller = (target as App).controller.value as AppController
                        // Reports suspension only when start suspends; then it finishes when resumed
                        // at step 1.
                        this.label = 1
                        controller.start(this).let { if (it === suspended) it else Unit }
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            2 -> {
                val fragment = target as UpdatesFragment
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // The application context must be an App for this cast to succeed.
                        val applicationContext = fragment.requireContext().applicationContext
                        val updates = ((applicationContext as App).controller.value as AppController).updates
                        val collector = UiCollector(0)
                        collector.owner = fragment
                        this.label = 1
                        // The return value of collect is ignored and this step always answers
                        // COROUTINE_SUSPENDED, which matches how invoke treats this kind. The
                        // UiCollector built with 0 gets the fragment as its owner.
                        updates.collect(collector, this)
                        suspended
                    }
                    // Reaching step 1 means the collection of updates ended, and this task answers
                    // that by throwing UpdatesEndedException rather than completing.
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        throw UpdatesEndedException()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            3 -> {
                val fragment = target as EnclosuresFragment
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val updater = fragment.updater.value as FeedUpdater
                        this.label = 1
                        // If update finishes without suspending, control falls through to the
                        // count query, just as a resume at step 1 does.
                        if (updater.update(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    2 -> {
                        CoroutineUtils.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // The count is read on the current thread after update. A statement with no row
                // gives 0, and use closes the statement even if reading throws. With 42 rows in
                // entry, 42L is handed to the collector.
                val count = AppServices.of(fragment.requireContext()).database.connection
                    .prepare("SELECT COUNT(*) FROM entry;")
                    .use { statement -> if (statement.step()) statement.getLong(0) else 0L }
                val collector = UiCollector(1)
                collector.owner = fragment
                // Step 2 covers a resume from the collector when it suspends.
                this.label = 2
                collector.emit(count, this).let { if (it === suspended) it else Unit }
            }
            4 -> {
                val fragment = target as FeedsFragment
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // A new FeedUpdater is built on each run from the fragment's context,
                        // unlike kind 3, which takes the one the fragment holds.
                        val updater = FeedUpdater(
                            fragment.requireContext(),
                            AppServices.of(fragment.requireContext())
                        )
                        this.label = 1
                        // Only the suspension marker is passed on. Any other result becomes Unit,
                        // and kinds 5, 6, 9 and 11 follow the same rule.
                        updater.update(this).let { if (it === suspended) it else Unit }
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val flow = target as CollectableFlow
                        this.label = 1
                        // The flow is collected into NopCollector.INSTANCE, so this kind finishes
                        // only when the flow does.
                        flow.collect(NopCollector.INSTANCE, this).let { if (it === suspended) it else Unit }
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val task = target as SuspendingTask
                        this.label = 1
                        task.run(this).let { if (it === suspended) it else Unit }
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            7 -> {
                val fragment = target as EntryFragment
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // The IoTask built with kind 4 runs under Dispatchers.IO. After it
                        // returns, either directly or by a resume at step 1, the fragment shows
                        // the content of its current EntryState.
                        val task = IoTask(fragment, null, 4)
                        this.label = 1
                        if (CoroutineUtils.withContext(Dispatchers.IO, task, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                fragment.show((fragment.state.value as EntryState).content)
                Unit
            }
            8 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // target must be a CompletableDeferredValue, though only await from
                        // DeferredValue is used.
                        val deferred: DeferredValue = target as CompletableDeferredValue
                        this.label = 1
                        // Kinds 8 and 10 return the awaited value unchanged, including the
                        // suspension marker, while the other single-step kinds return Unit.
                        deferred.await(this)
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // result here is the value the deferred delivered when it resumed this
                        // task.
                        result
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val task = target as SuspendingTask
                        this.label = 1
                        task.run(this).let { if (it === suspended) it else Unit }
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            10 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val worker = target as SyncWorker
                        this.label = 1
                        // target must be a SyncWorker, and runWork gets this as its continuation
                        // so a resume returns to step 1.
                        worker.runWork(this)
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        result
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val task = target as SuspendingTask
                        this.label = 1
                        // Kinds 6 and 9 and this fallback run the same body on a SuspendingTask
                        // target.
                        task.run(this).let { if (it === suspended) it else Unit }
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
        }
    }
}
