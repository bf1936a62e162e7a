// Stand-in for the library's state value type held by StateHolder.
package unnamed;

public class StateValue {
}
