/*
 * Drives hand-written KotlinSuspendLambda state machines under kotlinx coroutines, to check that
 * they suspend, resume and rethrow the way suspend blocks do. It also checks that
 * SharedRuntime.runSuspending feeds channel items to a FlowCollector. SumBody step 0 starts
 * InnerBody on Dispatchers.IO through CoroutineUtils.withContext. When that call suspends, the
 * outer body returns, and it is expected to be resumed at step 1 with the inner result 41, to
 * which it adds its own amount. A latch makes the inner body wait until the outer step has logged
 * its suspension, so the log order is fixed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** A KotlinSuspendLambda body as the first commit writes them: step 0 awaits CoroutineUtils.withContext on the IO dispatcher, step 1 adds. */
class SumBody(val add: Int, val failInner: Boolean, val log: MutableList<String>, completion: Continuation<Any?>?) : KotlinSuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * label selects the step run by the next invokeBody call: 0 on first entry and 1 after
     * resumption. Any other value is rejected as an illegal resume.
     */
    var label = 0
    // Holds the inner body until this step has seen the suspension, so the race can't hide it.
    val suspendedSeen = java.util.concurrent.CountDownLatch(1)

    /**
     * kotlinx calls this when the object is used as a suspend CoroutineScope.() -> Any? block: the
     * receiver comes first and the continuation second. It builds a fresh copy bound to that
     * continuation and runs the copy's first step, so the label advances on the copy and not on
     * the object the test created.
     */
    override fun invoke(o: Any?, o1: Any?): Any? = (create(o1 as Continuation<Any?>, o as CoroutineScope) as SumBody).invokeBody(Unit)

    /**
     * The copy keeps add, failInner and the shared log, so whatever a copy records is visible to
     * the test. The value argument is not used.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> = SumBody(add, failInner, log, completion)

    override fun invokeBody(result: Any?): Any? {
        var value = result
        when (label) {
            0 -> {
                CoroutineUtils.throwOnFailure(value)
                label = 1
                // label is set to 1 before the call. A suspended call returns at once, and the
                // later resume re-enters invokeBody, which must then run step 1.
                value = CoroutineUtils.withContext(Dispatchers.IO, InnerBody(this, null), this)
                // COROUTINE_SUSPENDED is returned unchanged. It tells the caller that this body
                // will finish later through its continuation.
                if (value === COROUTINE_SUSPENDED) {
                    log.add("suspended")
                    suspendedSeen.countDown()
                    return value
                }
            }
            // On resumption, value holds the inner result or a failure. throwOnFailure rethrows a
            // failure so that it ends this coroutine instead of reaching the addition.
            1 -> CoroutineUtils.throwOnFailure(value)
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // The inner body returns 41, so add 1 gives 42 and add 2 gives 43, as the tests expect.
        return value as Int + add
    }
}

/** The inner body, with create taking a non-null completion as DownloadCoroutine's does. */
class InnerBody(val outer: SumBody, completion: Continuation<Any?>?) : KotlinSuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * As in SumBody, a copy is bound to the continuation and its body runs at once.
     */
    override fun invoke(o: Any?, o1: Any?): Any? = (create(o1 as Continuation<Any?>, o as CoroutineScope) as InnerBody).invokeBody(Unit)

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = InnerBody(outer, completion)

    override fun invokeBody(result: Any?): Any? {
        CoroutineUtils.throwOnFailure(result)
        // Waits up to five seconds for the outer step to count down, so "suspended" is logged
        // before the thread name.
        outer.suspendedSeen.await(5, java.util.concurrent.TimeUnit.SECONDS)
        // Keeps the thread name up to its first dash. On kotlinx default worker threads, which
        // Dispatchers.IO also uses, this gives "DefaultDispatcher".
        outer.log.add(Thread.currentThread().name.substringBefore('-'))
        // Throwing here fails the inner coroutine, and that failure reaches the outer step 1 as a
        // failed result.
        if (outer.failInner) throw IllegalStateException("inner failed")
        return 41
    }
}

@Suppress("UNCHECKED_CAST")
class KotlinSuspendLambdaTest {
    /**
     * The unchecked cast is accepted at run time because the body is also a two-argument function,
     * which is what kotlinx invokes for such a block.
     */
    private fun block(body: SumBody) = body as suspend CoroutineScope.() -> Any?

    @Test
    fun bodyRunsOnKotlinxAndRethrowsAFailedStep() {
        // Launched: the copy made by create suspends in withContext(IO) and is resumed at step 1.
        val log = ArrayList<String>()
        // async invokes a copy, which suspends in withContext(IO) and is resumed with 41: 41 + 1 =
        // 42.
        assertEquals(42, runBlocking { async(block = block(SumBody(1, false, log, null))).await() })
        assertEquals(listOf("suspended", "DefaultDispatcher"), log)
        // Called through withContext, as CoroutineUtils.withContext calls bodies.
        assertEquals(43, runBlocking { withContext(Dispatchers.Default, block(SumBody(2, false, log, null))) })
        // The inner body's failure reaches step 1 as a failed result, which CoroutineUtils.throwOnFailure rethrows.
        val failing = SumBody(3, true, log, null)
        try {
            runBlocking { withContext(Dispatchers.Default, block(failing)) }
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("inner failed", e.message)
        }
        try {
            // Label 5 reaches the else branch without running any step.
            SumBody(0, false, log, null).apply { label = 5 }.invokeBody(Unit)
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("call to 'resume' before 'invoke' with coroutine", e.message)
        }
    }

    @Test
    fun channelItemsReachTheCollectorThroughSuspendContinuation() = runBlocking {
        val seen = ArrayList<Int>()
        for (consume in listOf(true, false)) {
            val channel = Channel<Int>()
            launch {
                delay(20)
                channel.send(1)
                if (consume) channel.close() else channel.close(IllegalStateException("closed with failure"))
            }
            var first: Any? = null
            val emitted = runCatching {
                // suspendCoroutineUninterceptedOrReturn passes the current continuation to
                // runSuspending. Keeping its direct return value shows whether the call suspended
                // before the item arrived.
                suspendCoroutineUninterceptedOrReturn<Any?> { SharedRuntime.runSuspending(FlowCollector<Int> { seen.add(it) }, channel, consume, it).also { first = it } }
            }
            // Both calls suspend first; the frame then ends with Unit, or rethrows the channel's failure.
            assertSame(COROUTINE_SUSPENDED, first)
            // runCatching turns the rethrown channel failure into a failed Result, whose message
            // is then compared.
            if (consume) assertEquals(Unit, emitted.getOrThrow()) else assertEquals("closed with failure", emitted.exceptionOrNull()!!.message)
        }
        assertEquals(listOf(1, 1), seen)
    }
}
