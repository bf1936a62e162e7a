// Stand-in for kotlin.jvm.internal.ClassReference: a Kotlin class reference over jClass.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ClassReference {
    /** Simple names already worked out, by class. */
    public static final ConcurrentHashMap<Class, String> cache = new ConcurrentHashMap<>();
    public Class jClass;
}
