// Stand-in for kotlinx's CoroutineDispatcher as the base of BaseCounterTask.
package unnamed;

public abstract class Dispatcher extends kotlinx.coroutines.CoroutineDispatcher {
}
