package unnamed;

import android.os.Bundle;

public final class Bundles {
    private Bundles() {
    }

    /** A bundle of key-value pairs (first is the key); values are null, strings, numbers, booleans, parcelables or serializables. */
    public static Bundle bundleOf(ObjectPair[] pairs) {
        return BundleFactory.bundleOf(pairs);
    }
}
