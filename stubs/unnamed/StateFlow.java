// Stand-in for kotlinx's StateFlow as the Java files name it: a Flow over a kotlinx MutableStateFlow (Java can't implement StateFlow's two collect signatures).
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public class StateFlow implements kotlinx.coroutines.flow.Flow<Object> {
    public final MutableStateFlow<Object> flow;

    public StateFlow(MutableStateFlow<Object> flow) {
        this.flow = flow;
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        return flow.collect(collector, continuation);
    }
}
