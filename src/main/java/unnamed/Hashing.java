package unnamed;

/** The hash steps of DataClassHelpers under the names EntriesAdapterRow calls. */
public final class Hashing extends DataClassHelpers {
    public static int hashBoolean(int hash, int factor, boolean value) {
        return hashFlag(hash, factor, value);
    }
}
