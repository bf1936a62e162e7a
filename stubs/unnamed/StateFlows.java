// Stand-in for kotlinx's MutableStateFlow(value), called from Java.
package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

public final class StateFlows {
    public static MutableState of(Object value) {
        return new MutableState(StateFlowKt.MutableStateFlow(value));
    }

    public static MutableState create(Object value) {
        return of(value);
    }
}
