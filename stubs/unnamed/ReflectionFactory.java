// Stand-in for kotlin.jvm.internal.ReflectionFactory: a thin subclass.
package unnamed;

public class ReflectionFactory extends kotlin.jvm.internal.ReflectionFactory {
}
