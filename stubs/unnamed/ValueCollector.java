// Stand-in for kotlinx's FlowCollector as ContinuationWrapper implements it.
package unnamed;

public interface ValueCollector extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
