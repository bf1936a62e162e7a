// PROVISIONAL stand-in for the runtime area's Action (a Function0 called from Java); the runtime area's version replaces it.
package unnamed;

public interface Action {
    Object invoke();
}
