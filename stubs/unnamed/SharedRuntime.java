// Stand-in for the library's shared runtime constants: DELETED marks a removed slot in a sparse store.
package unnamed;

public final class SharedRuntime {
    public static final Object DELETED = new Object();
}
