// Stand-in for kotlin.jvm.functions.Function1 as the Java files name it.
package unnamed;

public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
