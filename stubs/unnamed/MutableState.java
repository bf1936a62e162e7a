// Stand-in for kotlinx's MutableStateFlow as the Java files name it: value() and compareAndSet.
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public class MutableState extends StateFlow {
    public MutableState(MutableStateFlow<Object> flow) {
        super(flow);
    }

    public Object value() {
        return flow.getValue();
    }

    public boolean compareAndSet(Object expect, Object update) {
        return flow.compareAndSet(expect, update);
    }
}
