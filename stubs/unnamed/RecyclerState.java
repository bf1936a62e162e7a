// Stand-in for RecyclerView.State, passed to item decorations.
package unnamed;

public class RecyclerState {
}
