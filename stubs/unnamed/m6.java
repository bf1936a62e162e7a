// Stand-in for Gson's object constructors: kind 1 calls the no-arg Constructor in d, kind 2 allocates the Class in d without one (UnsafeAllocator).
package unnamed;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class m6 implements ObjectConstructor<Object> {
    public final int kind;
    public Object d;

    public m6(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        if (kind == 2) {
            try {
                return UnsafeAllocator.INSTANCE.newInstance((Class<?>) d);
            } catch (Exception e) {
                throw new RuntimeException("Unable to create instance of " + d + ". Registering an InstanceCreator or a"
                        + " TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
            }
        }
        Constructor<?> constructor = (Constructor<?>) d;
        try {
            return constructor.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e.getCause());
        } catch (IllegalAccessException e) {
            throw ReflectionHelper.createExceptionForUnexpectedIllegalAccess(e);
        }
    }
}
