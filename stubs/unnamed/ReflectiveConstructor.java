// Stand-in for Gson's object constructors: kind 1 calls the no-arg Constructor in target, kind 2 allocates the Class in target without one (UnsafeAllocator).
package unnamed;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Kind 2 allocates without a constructor, and every other kind, not just 1, casts target to
 * Constructor; a failing constructor's own exception becomes the RuntimeException's cause.
 */
public final class ReflectiveConstructor implements ObjectConstructor<Object> {
    public final int kind;
    public Object target;

    public ReflectiveConstructor(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        if (kind == 2) {
            try {
                return UnsafeAllocator.INSTANCE.newInstance((Class<?>) target);
            } catch (Exception e) {
                throw new RuntimeException("Unable to create instance of " + target + ". Registering an InstanceCreator or a"
                        + " TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
            }
        }
        Constructor<?> constructor = (Constructor<?>) target;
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
