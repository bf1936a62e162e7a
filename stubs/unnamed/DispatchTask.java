// Stand-in for kotlinx's DispatchedTask as BaseCounterTask runs it.
package unnamed;

public interface DispatchTask extends Runnable {
}
