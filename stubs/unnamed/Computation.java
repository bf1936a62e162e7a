// Stand-in for the store StoreTask computes.
package unnamed;

public interface Computation {
    ComputeResult compute();
}
