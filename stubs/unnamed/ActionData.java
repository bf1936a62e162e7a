// Stand-in for the library's action data type passed to ActionCallback.
package unnamed;

public interface ActionData {
}
