// Stand-in for kotlin.jvm.functions.Function0 as the Java files name it.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Func0 extends Function0<Object> {
}
