// Stand-in for appcompat's SupportActionModeWrapper (a platform ActionMode handing each call on to the support mode) and its CallbackWrapper (hands support action modes on to a platform ActionMode.Callback, mWrappedCallback).
package androidx.appcompat.view;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

import unnamed.ActionModeBase;
import unnamed.ActionModeHost;

public final class SupportActionModeWrapper extends ActionMode {
    final Context mContext;
    final ActionModeBase mWrappedObject;

    SupportActionModeWrapper(Context context, ActionModeBase mode) {
        this.mContext = context;
        this.mWrappedObject = mode;
    }

    @Override public void setTitle(CharSequence title) { mWrappedObject.setTitle(title); }
    @Override public void setTitle(int resId) { mWrappedObject.setTitle(resId); }
    @Override public void setSubtitle(CharSequence subtitle) { mWrappedObject.setSubtitle(subtitle); }
    @Override public void setSubtitle(int resId) { mWrappedObject.setSubtitle(resId); }
    @Override public void setCustomView(View view) { mWrappedObject.setCustomView(view); }
    @Override public void invalidate() { mWrappedObject.invalidate(); }
    @Override public void finish() { mWrappedObject.finish(); }
    /**
     * Returns the support menu itself, unlike appcompat, which hands back a MenuWrapperICS over
     * it.
     */
    @Override public Menu getMenu() { return mWrappedObject.getMenu(); }
    @Override public CharSequence getTitle() { return mWrappedObject.getTitle(); }
    @Override public CharSequence getSubtitle() { return mWrappedObject.getSubtitle(); }
    @Override public View getCustomView() { return mWrappedObject.getCustomView(); }
    @Override public MenuInflater getMenuInflater() { return mWrappedObject.getMenuInflater(); }
    @Override public boolean getTitleOptionalHint() { return mWrappedObject.titleOptionalHint; }
    @Override public void setTitleOptionalHint(boolean titleOptional) { mWrappedObject.setTitleOptionalHint(titleOptional); }
    @Override public boolean isTitleOptional() { return mWrappedObject.isTitleOptional(); }

    public static final class CallbackWrapper implements ActionModeHost {
        /** The platform callback. */
        public final Object mWrappedCallback;
        public final Context mContext;
        /** Platform menus for support menus, one each. */
        public final SimpleArrayMap<Menu, Menu> mMenus = new SimpleArrayMap<>();
        private final ArrayList<SupportActionModeWrapper> mActionModes = new ArrayList<>();

        public CallbackWrapper(Context context, ActionMode.Callback callback) {
            this.mContext = context;
            this.mWrappedCallback = callback;
        }

        @Override
        public boolean onActionItemClicked(ActionModeBase mode, MenuItem item) {
            // The item goes to the platform callback as it is; appcompat wraps it in a
            // MenuItemWrapperICS first.
            return ((ActionMode.Callback) mWrappedCallback).onActionItemClicked(getActionModeWrapper(mode), item);
        }

        /** The platform ActionMode for a support mode, made once per mode. */
        public ActionMode getActionModeWrapper(ActionModeBase mode) {
            for (SupportActionModeWrapper wrapper : mActionModes) {
                if (wrapper.mWrappedObject == mode) {
                    return wrapper;
                }
            }
            SupportActionModeWrapper wrapper = new SupportActionModeWrapper(mContext, mode);
            mActionModes.add(wrapper);
            return wrapper;
        }
    }
}
