// Part of KotlinSuspendLambda (kotlin's SuspendLambda): its copy method create(completion, value), declared in Java so
// Kotlin overrides may take a nullable or non-null completion.
package unnamed;

import kotlin.coroutines.Continuation;

public interface LambdaCopy {
    Continuation<Object> create(Continuation<Object> completion, Object value);
}
