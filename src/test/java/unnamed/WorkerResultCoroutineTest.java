/*
 * Runs four small ListenableWorkers through WorkManager under Robolectric, each ending startWork
 * another way: returning success, or throwing WorkerStoppedException with reason 5,
 * CancellationException or IllegalStateException. Each is enqueued as unique periodic work named
 * after its class, and the main looper is idled to start it. The test then blocks on the work-info
 * flow until the row shows an outcome or a stop reason. It checks the outcome, period count,
 * state, and whether WorkerWrapper logged an unexpected error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkerStoppedException;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** WorkerResultCoroutine's paths, run as WorkManager runs a due work: each ends in its work row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkerResultCoroutineTest {

    public static final class Succeeds extends ListenableWorker {
        public Succeeds(Context context, WorkerParameters params) { super(context, params); }
        /**
         * Returns the result directly instead of suspending, so the continuation goes unused.
         */
        @Override public Object startWork(Continuation<Object> completion) { return Result.success(); }
    }

    public static final class Stopped extends ListenableWorker {
        public Stopped(Context context, WorkerParameters params) { super(context, params); }
        /**
         * Reason 5 is what the stopped row is expected to carry.
         */
        @Override public Object startWork(Continuation<Object> completion) { throw new WorkerStoppedException(5); }
    }

    public static final class Cancelled extends ListenableWorker {
        public Cancelled(Context context, WorkerParameters params) { super(context, params); }
        @Override public Object startWork(Continuation<Object> completion) { throw new CancellationException(); }
    }

    public static final class Broken extends ListenableWorker {
        public Broken(Context context, WorkerParameters params) { super(context, params); }
        @Override public Object startWork(Continuation<Object> completion) { throw new IllegalStateException("broken"); }
    }

    /**
     * The simple class name keeps each worker on its own unique work row; UPDATE replaces any
     * request already under that name.
     */
    private static WorkInfo runOnce(Class<? extends ListenableWorker> worker) throws Exception {
        WorkManager manager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        String name = worker.getSimpleName();
        manager.enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.UPDATE, new PeriodicWorkRequest(worker, 1, TimeUnit.HOURS));
        // The first period is due at once: the delayed message starts the worker's coroutine.
        shadowOf(Looper.getMainLooper()).idle();
        // Blocks the test thread for at most 5000 ms, and withTimeout throws if no emission passes
        // the check. The check takes the first info under the name and accepts it once lastOutcome
        // is set or stopReason differs from -256, which covers both finished and stopped runs.
        List<?> infos = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                TimeoutKt.withTimeout(5000, (scope2, c2) -> FlowKt.first(manager.getWorkInfosForUniqueWorkFlow(name), (list, c3) -> {
                    WorkInfo info = list.get(0);
                    return info.lastOutcome != null || info.stopReason != -256;
                }, c2), c));
        return (WorkInfo) infos.get(0);
    }

    /**
     * ShadowLog keeps log calls for the whole test, so once an unexpected error is logged this
     * stays true for later calls.
     */
    private static boolean loggedUnexpected() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WM-WorkerWrapper")) {
            if (item.type == Log.ERROR && item.msg.equals("Unexpected error in WorkerWrapper")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eachWayAWorkerEndsIsRecorded() throws Exception {
        WorkInfo success = runOnce(Succeeds.class);
        assertEquals("SUCCESS", success.lastOutcome);
        assertEquals(1, success.periodCount);
        // A periodic work goes back to ENQUEUED after a success, with one period counted.
        assertEquals("ENQUEUED", success.state);

        // Stopped: back to enqueued in the same period, with the stop reason.
        WorkInfo stopped = runOnce(Stopped.class);
        assertEquals(5, stopped.stopReason);
        assertEquals(0, stopped.periodCount);
        assertEquals(null, stopped.lastOutcome);

        // Cancelled: a failure, not logged as unexpected.
        WorkInfo cancelled = runOnce(Cancelled.class);
        assertEquals("FAILURE", cancelled.lastOutcome);
        assertEquals(1, cancelled.periodCount);
        // Checked before Broken runs, so only the three earlier workers could have logged by now.
        assertFalse(loggedUnexpected());

        // Any other error: a failure, logged.
        WorkInfo broken = runOnce(Broken.class);
        assertEquals("FAILURE", broken.lastOutcome);
        assertTrue(loggedUnexpected());
    }
}
