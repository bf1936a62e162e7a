// Stand-in for a coroutine scope that holds a value, as CoroutineLambda reads it.
package unnamed;

public interface ValueHolder {
    Object getValue();
}
