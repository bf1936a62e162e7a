/*
 * Holds a single mutable StateValue reference.
 */
package unnamed;

public final class StateHolder {

    public StateValue state;

}
