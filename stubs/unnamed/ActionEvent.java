// Stand-in for the library's action event type passed to ActionCallback.
package unnamed;

public interface ActionEvent {
}
