// Stand-in for kotlinx's asStateFlow(): a read-only view of a MutableState.
package unnamed;

public class ReadOnlyState extends StateFlow {
    public ReadOnlyState(MutableState state) {
        super(state.flow);
    }
}
