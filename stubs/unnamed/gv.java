// Stand-in for Gson's collection constructor by kind.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public class gv implements zk0 {
    public final int kind;

    public gv(int kind) {
        this.kind = kind;
    }

    /** Gson's default collection or map for the kind (11 to 19). */
    @Override
    public Object create() {
        switch (kind) {
            case 11: return new ArrayList<>();
            case 12: return new ConcurrentHashMap<>();
            case 13: return new ConcurrentSkipListMap<>();
            case 14: return new LinkedHashSet<>();
            case 15: return new TreeSet<>();
            case 16: return new ArrayDeque<>();
            case 17: return new com.google.gson.internal.LinkedTreeMap<>();
            case 18: return new LinkedHashMap<>();
            case 19: return new TreeMap<>();
            default: throw new IllegalStateException("no collection for kind " + kind);
        }
    }
}
