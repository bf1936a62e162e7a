// Stand-in for kotlinx's NopCollector: c is a FlowCollector that drops every value.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class kk0 implements FlowCollector<Object> {
    public static final kk0 c = new kk0();

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
