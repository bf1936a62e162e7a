// Part of the stand-in for c21 (kotlin SuspendLambda): its copy method k, declared in Java so Kotlin overrides may take qj or qj?.
package unnamed;

import kotlin.coroutines.Continuation;

public interface LambdaCopy {
    Continuation<Object> k(Continuation<Object> completion, Object value);
}
