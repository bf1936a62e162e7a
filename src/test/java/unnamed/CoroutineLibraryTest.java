/*
 * Checks the library's coroutine and sequence helpers directly, without any screen. The tests
 * cover the empty context's identity rules, slot cancellation in a semaphore segment, the use
 * counting and task queue of a counter task, one-shot sequences, which store results get queued,
 * and a hand-written suspend state machine resumed inside runBlocking. Each test builds its own
 * objects, so the tests share no state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import org.junit.Test;

public class CoroutineLibraryTest {
    /** A counter whose queue is run by hand; shutdown and processNext only record. */
    static final class Loop extends BaseCounterTask {
        /**
         * Counts shutdown calls, so a test can see exactly when the counter decided it was no
         * longer in use.
         */
        int shutdowns;

        /**
         * Runs at most one queued task per call. It answers 0 when a task ran, so the caller may
         * poll again at once, and Long.MAX_VALUE when the queue was empty.
         */
        @Override public long processNext() { return runNextTask() ? 0 : Long.MAX_VALUE; }
        @Override public void shutdown() { shutdowns++; }
        /**
         * Runs the block at once on the calling thread, so dispatched work never waits in the
         * queue.
         */
        @Override public void dispatch(kotlin.coroutines.CoroutineContext context, Runnable block) { block.run(); }
    }

    @Test
    public void emptyContextIsTheIdentity() {
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        ContextKey key = new ContextKey() {};
        Object initial = new Object();
        // The folder throws, so this passes only if the empty context returns the initial value
        // without ever calling the folder.
        assertSame(initial, empty.fold(initial, (acc, element) -> { throw new AssertionError(); }));
        assertNull(empty.get(key));
        assertSame(empty, empty.minusKey(key));
        // A second, distinct empty context; plus must hand back this very instance rather than the
        // receiver.
        CoroutineContext other = new EmptyCoroutineContext();
        assertSame(other, empty.plus(other));
        assertEquals(0, empty.hashCode());
        assertEquals("EmptyCoroutineContext", empty.toString());
        // A null key or context throws although nothing is looked up.
        for (Runnable call : List.<Runnable>of(() -> empty.get(null), () -> empty.minusKey(null), () -> empty.plus(null))) {
            try {
                call.run();
                // Reached only when the call returned normally; the AssertionError it raises is
                // not a NullPointerException, so it escapes the catch and fails the test.
                fail();
            } catch (NullPointerException expected) {
            }
        }
    }

    @Test
    public void cancelledSlotIsMarkedAndCounted() {
        SemaphoreSegment segment = new SemaphoreSegment(3, null, 0);
        assertEquals(16, segment.slotCount());
        // Cancelling slot 5 writes the CANCELLED marker into that slot alone, leaves slot 4 null
        // and raises the cleaned count from 0 to 1.
        segment.onCancelled(5, null);
        assertSame(SemaphoreSymbols.CANCELLED, segment.slots.get(5));
        assertNull(segment.slots.get(4));
        assertEquals(1, segment.cleanedAndPointers.get());
        // Cancels the other 15 slots; once all 16 of slotCount are cancelled, the segment marks
        // itself removed.
        for (int i = 0; i < 16; i++) {
            if (i != 5) segment.onCancelled(i, null);
        }
        assertTrue(segment.removed);
        assertEquals("SemaphoreSegment[id=3, hashCode=" + segment.hashCode() + "]", segment.toString());
    }

    @Test
    public void counterShutsDownWhenConfinedUsesEndAndQueueRunsInOrder() {
        Loop loop = new Loop();
        // Unconfined uses count in the upper 32 bits and arm no shutdown.
        loop.acquire(true);
        // One unconfined use adds 1 << 32, leaving the lower 32 bits at zero.
        assertEquals(1L << 32, loop.pendingCount);
        loop.release(true);
        assertEquals(0, loop.shutdowns);
        // The confined use is released first, but shutdown waits until the unconfined use also
        // ends. Shutdown is armed only by a confined use and fires when the last remaining use is
        // released.
        loop.acquire(false);
        loop.acquire(true);
        loop.release(false);
        assertEquals(0, loop.shutdowns);
        loop.release(true);
        assertEquals(1, loop.shutdowns);

        // With nothing enqueued, runNextTask reports that no task ran.
        assertEquals(false, loop.runNextTask());
        List<String> ran = new ArrayList<>();
        loop.enqueue(() -> ran.add("first"));
        loop.enqueue(() -> ran.add("second"));
        // Only the first task runs, in enqueue order, and the 0 answer says another call may find
        // more work.
        assertEquals(0, loop.processNext());
        assertEquals(List.of("first"), ran);
        assertEquals(true, loop.runNextTask());
        // Both tasks have run, so the queue is empty again.
        assertEquals(false, loop.runNextTask());
        assertEquals(List.of("first", "second"), ran);
    }

    @Test
    public void sequenceJoinsAndListsOnce() {
        // Elements are joined with the separator between them; an empty iterator joins to "".
        assertEquals("a-b-c", SequenceHelpers.joinToString(SequenceHelpers.asSequence(List.of("a", "b", "c").iterator()), "-"));
        assertEquals("", SequenceHelpers.joinToString(SequenceHelpers.asSequence(Collections.emptyIterator()), "-"));
        // A sequence over an iterator can be walked once, so the second toList throws
        // IllegalStateException.
        Sequence once = SequenceHelpers.asSequence(List.of(1).iterator());
        assertEquals(List.of(1), SequenceHelpers.toList(once));
        try {
            SequenceHelpers.toList(once);
            fail();
        } catch (IllegalStateException expected) {
        }
        // An empty sequence yields Kotlin's shared empty list instance, while a non-empty one
        // yields a new java.util.ArrayList.
        assertSame(CollectionsKt.emptyList(), SequenceHelpers.toList(SequenceHelpers.asSequence(Collections.emptyIterator())));
        List three = SequenceHelpers.toList(SequenceHelpers.asSequence(List.of(1, 2, 3).iterator()));
        assertEquals(ArrayList.class, three.getClass());
        assertEquals(List.of(1, 2, 3), three);
        try {
            // A null iterator is rejected when the sequence is built, not when it is first walked.
            SequenceHelpers.asSequence(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void storeTaskQueuesResultsOfPendingStoresOnly() throws Exception {
        ResultQueue queue = new ResultQueue();
        Computation failing = () -> { throw new IllegalStateException("compute failed"); };
        Computation dropped = () -> new ComputeResult(null, "late", 0);
        // Only the failing computation is registered as pending, so only its result may be queued.
        queue.pending.add(failing);
        assertEquals(-1L, new StoreTask("fail", failing, queue).runTask());
        // take blocks until the task has queued its result. A failure is queued with the
        // computation as store, the thrown exception as value and kind 2.
        ComputeResult result = queue.results.take();
        assertSame(failing, result.store);
        assertEquals("compute failed", ((Throwable) result.value).getMessage());
        assertEquals(2, result.kind);
        // This computation succeeds but was never added to pending, so runTask still answers -1
        // and queues nothing.
        assertEquals(-1L, new StoreTask("drop", dropped, queue).runTask());
        assertTrue(queue.results.isEmpty());
    }

    @Test
    public void suspendStateContinuationCompletesItsCaller() throws InterruptedException {
        // The suspend function of the frame: suspends in delay once, then answers 7 when re-entered.
        CoroutineStateMachine machine = (argument, flags, continuation) -> {
            SuspendStateContinuation frame = (SuspendStateContinuation) continuation;
            // A fresh frame has the sign bit of label clear, so the first call suspends in delay
            // with the frame as continuation. When delay resumes the frame, the machine is entered
            // again with the bit set; it clears the bit, rethrows any failure held in result and
            // answers 7.
            if ((frame.label & Integer.MIN_VALUE) == 0) {
                return kotlinx.coroutines.DelayKt.delay(10, frame);
            }
            frame.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(frame.result);
            return 7;
        };
        Object answer = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, caller) -> {
            // Plays the caller of the state machine: its invokeSuspend receives the machine's 7
            // and turns it into the value that runBlocking returns.
            ContinuationImpl callerFrame = new ContinuationImpl((kotlin.coroutines.Continuation) caller) {
                @Override
                public Object invokeSuspend(Object result) {
                    ResultKt.throwOnFailure(result);
                    return "caller got " + result;
                }
            };
            // The first call returns delay's suspension marker, so runBlocking waits until the
            // frame completes and resumes callerFrame.
            return machine.runSuspend(null, 0, new SuspendStateContinuation(machine, callerFrame));
        });
        assertEquals("caller got 7", answer);
    }
}
