// Stand-in for the result of a Computation: its store, the value or failure, and its kind.
package unnamed;

public final class ComputeResult {
    public final Computation store;
    public final Object value;
    public final int kind;

    public ComputeResult(Computation store, Object value, int kind) {
        this.store = store;
        this.value = value;
        this.kind = kind;
    }
}
