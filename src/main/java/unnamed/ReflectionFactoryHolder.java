/*
 * Chooses the Kotlin reflection factory once, when the class loads: the full implementation if it
 * can be loaded and instantiated, otherwise the basic ReflectionFactory. getOrCreateKotlinClass
 * returns a new ClassReference wrapping the given Java class on every call.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import kotlin.jvm.internal.ReflectionFactory;

// Holds the factory for Kotlin class references.
public abstract class ReflectionFactoryHolder {
     public static final ReflectionFactory factory;

     static {
          ReflectionFactory instance = null;
          try {
               // Loaded by name, so a missing full reflection library only triggers the fallback.
               instance = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
          }
          catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
               // Falls back to the basic factory below
          }
          factory = instance != null ? instance : new ReflectionFactory();
     }

     public static ClassReference getOrCreateKotlinClass(Class cls) {
          ReflectionFactoryHolder.factory.getClass();
          Object cache = ClassReference.cache;
          // A null class throws a NullPointerException here.
          cls.getClass();
          ClassReference reference = new ClassReference();
          reference.jClass = cls;
          VarHandle.storeStoreFence();
          return reference;
     }
}
