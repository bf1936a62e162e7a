// Stand-in for kotlin.jvm.functions.Function2 as the Java files name it.
package unnamed;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
