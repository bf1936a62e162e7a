// Stand-in for the library's shared runtime: DELETED marks a removed slot in a sparse store, and
// runSuspending is kotlinx.coroutines' FlowCollector.emitAllImpl(channel, consume), whose frame is
// SuspendContinuation, handing on to the served library's public flow calls.
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class SharedRuntime {
    public static final Object DELETED = new Object();

    /** Emits the channel's items to the collector, consuming the channel when consume is true: Unit or COROUTINE_SUSPENDED. */
    public static Object runSuspending(Object collector, Object channel, boolean consume, Continuation continuation) {
        if (continuation instanceof SuspendContinuation && (((SuspendContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            // Resumed: the frame's call has ended, with its result or failure.
            SuspendContinuation frame = (SuspendContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(frame.resultValue);
            return Unit.INSTANCE;
        }
        SuspendContinuation frame = new SuspendContinuation(continuation);
        frame.started = true;
        Object result = consume
                ? FlowKt.emitAll((FlowCollector) collector, (ReceiveChannel) channel, frame)
                : FlowKt.receiveAsFlow((ReceiveChannel) channel).collect((FlowCollector) collector, frame);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
