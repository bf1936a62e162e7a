/*
 * Handles menu item clicks in one of two ways, chosen by mode. Mode 0 treats payload as a
 * reflected Method and calls it on target with the clicked item. It returns the method's result
 * when the return type is primitive boolean and true otherwise, and rethrows any reflection
 * failure as a RuntimeException. Every other mode forwards the click to target as a listener,
 * passing the item wrapped by the MenuWrapperBase in payload.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class ClickDispatcher implements MenuItem.OnMenuItemClickListener {
    public static final Class[] PARAMETER_TYPES;

    public final int mode;
    public Object target;
    public Object payload;

    public ClickDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        final int mode = this.mode;
        switch (mode) {
            case 0: {
                final Object target = this.target;
                final Method method = (Method) payload;
                try {
                    if (method.getReturnType() == Boolean.TYPE) {
                        return (Boolean) method.invoke(target, new Object[]{ menuItem });
                    }
                    method.invoke(target, new Object[]{ menuItem });
                    return true;
                }
                catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
            default:
                return ((MenuItem.OnMenuItemClickListener) this.target).onMenuItemClick(((MenuWrapperBase) payload).wrap(menuItem));
        }
    }

    static {
        PARAMETER_TYPES = new Class[]{ MenuItem.class };
    }
}
