/*
 * Resumes a suspended collector.emit call: it stores the resume result, marks labelBits, and
 * re-enters emit with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final FlowSink collector;

    public ResumableContinuation(FlowSink collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes 0x80000001
        // with the lower bits kept.
        labelBits = labelBits | Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
