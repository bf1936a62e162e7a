// Stand-in for a value kept in a suspend frame's fields (no members are called).
package unnamed;

public interface ValueRef {
}
