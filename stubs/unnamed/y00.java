// Stand-in for androidx.fragment's Fragment: h() is the manager it belongs to.
package unnamed;

public class y00 {
    public q10 manager;

    public q10 h() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }
}
