package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import org.junit.Test;

public class CoroutineBodiesTest {
    private static final kotlin.coroutines.CoroutineContext EMPTY = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;

    /** A scope holding a value, as CoroutineLambda requires of its scope. */
    static final class HolderScope implements CoroutineScope, ValueHolder {
        @Override public kotlin.coroutines.CoroutineContext getCoroutineContext() { return EMPTY; }
        @Override public Object getValue() { return "x"; }
    }

    /** A completion that keeps what it is resumed with. */
    static final class Recorder implements Continuation<Object> {
        final List<Object> results = new ArrayList<>();
        @Override public kotlin.coroutines.CoroutineContext getContext() { return EMPTY; }
        @Override public void resumeWith(Object result) { results.add(result); }
    }

    /** A suspend function written as the library's are, with ProcessContinuation as its frame. */
    static final class Doubler implements ActionProcessor {
        @Override
        public Object process(Object argument, Continuation continuation) {
            ProcessContinuation frame;
            if (continuation instanceof ProcessContinuation && (((ProcessContinuation) continuation).flags & Integer.MIN_VALUE) != 0) {
                frame = (ProcessContinuation) continuation;
                frame.flags -= Integer.MIN_VALUE;
            } else {
                frame = new ProcessContinuation(this, continuation);
            }
            if (frame.label == 0) {
                ResultKt.throwOnFailure(frame.result);
                frame.extra = argument;
                frame.label = 1;
                Object delayed = DelayKt.delay(1L, frame);
                if (delayed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return delayed;
                }
            } else {
                ResultKt.throwOnFailure(frame.result);
                frame.label = 2;
            }
            return (Integer) frame.extra * 2;
        }
    }

    @Test
    public void suspendLambdaBodyRunsAndRethrowsAFailure() throws Exception {
        Function1 body = value -> "got " + value;
        HolderScope scope = new HolderScope();
        // Called by kotlinx with its own completion, through invoke.
        assertEquals("got x", BuildersKt.runBlocking(EMPTY, (s, c) -> new CoroutineLambda(null, body, 0).invoke(scope, c)));
        // Started as a suspend lambda: kotlin's create(value, completion) reaches the file's create.
        Recorder started = new Recorder();
        ContinuationKt.startCoroutine(new CoroutineLambda(null, body, 1), scope, started);
        assertEquals(List.of("got x"), started.results);
        // A failure passed to the step is rethrown before the body runs and reaches the completion.
        Recorder failed = new Recorder();
        IOException failure = new IOException("resume failed");
        CoroutineLambda copy = (CoroutineLambda) new CoroutineLambda(null, value -> { throw new AssertionError(); }, 3).create(failed, scope);
        assertEquals(1, copy.kind);
        copy.resumeWith(ResultKt.createFailure(failure));
        assertSame(failure, ((kotlin.Result.Failure) failed.results.get(0)).exception);
    }

    @Test
    public void continuationFrameResumesItsFunction() throws Exception {
        // delay suspends for real; the frame's invokeSuspend re-enters process at step 1.
        assertEquals((Object) 42, BuildersKt.runBlocking(EMPTY, (s, c) -> new Doubler().process(21, c)));
        Recorder completion = new Recorder();
        ProcessContinuation frame = new ProcessContinuation(new Doubler(), completion);
        frame.label = 1;
        frame.resumeWith(ResultKt.createFailure(new IOException("delay failed")));
        assertTrue(((kotlin.Result.Failure) completion.results.get(0)).exception instanceof IOException);
        assertEquals(1, frame.label);
    }
}
