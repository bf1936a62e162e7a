// Stand-in for kotlinx's FlowCollector whose emit ResumableContinuation re-enters.
package unnamed;

public interface FlowSink extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
