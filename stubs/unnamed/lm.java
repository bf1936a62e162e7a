// Stand-in for appcompat's SupportActionModeWrapper.CallbackWrapper: hands support action modes on to a platform ActionMode.Callback (d).
package unnamed;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;

public final class lm implements ActionModeHost {
    /** The platform callback. */
    public final Object d;
    public final Context e;
    /** Platform menus for support menus, one each. */
    public final yx0<Menu, Menu> g = new yx0<>();
    private final ArrayList<Wrapper> modes = new ArrayList<>();

    public lm(Context context, ActionMode.Callback callback) {
        this.e = context;
        this.d = callback;
    }

    @Override
    public boolean onActionItemClicked(ActionModeBase mode, MenuItem item) {
        return ((ActionMode.Callback) d).onActionItemClicked(j(mode), item);
    }

    /** The platform ActionMode for a support mode, made once per mode. */
    public ActionMode j(ActionModeBase mode) {
        for (Wrapper wrapper : modes) {
            if (wrapper.mode == mode) {
                return wrapper;
            }
        }
        Wrapper wrapper = new Wrapper(e, mode);
        modes.add(wrapper);
        return wrapper;
    }

    /** Stand-in for SupportActionModeWrapper: a platform ActionMode handing each call on to the support mode. */
    public static final class Wrapper extends ActionMode {
        final Context context;
        final ActionModeBase mode;

        Wrapper(Context context, ActionModeBase mode) {
            this.context = context;
            this.mode = mode;
        }

        @Override public void setTitle(CharSequence title) { mode.setTitle(title); }
        @Override public void setTitle(int resId) { mode.setTitle(resId); }
        @Override public void setSubtitle(CharSequence subtitle) { mode.setSubtitle(subtitle); }
        @Override public void setSubtitle(int resId) { mode.setSubtitle(resId); }
        @Override public void setCustomView(View view) { mode.setCustomView(view); }
        @Override public void invalidate() { mode.invalidate(); }
        @Override public void finish() { mode.finish(); }
        @Override public Menu getMenu() { return mode.getMenu(); }
        @Override public CharSequence getTitle() { return mode.getTitle(); }
        @Override public CharSequence getSubtitle() { return mode.getSubtitle(); }
        @Override public View getCustomView() { return mode.getCustomView(); }
        @Override public MenuInflater getMenuInflater() { return mode.getMenuInflater(); }
        @Override public boolean getTitleOptionalHint() { return mode.titleOptionalHint; }
        @Override public void setTitleOptionalHint(boolean titleOptional) { mode.setTitleOptionalHint(titleOptional); }
        @Override public boolean isTitleOptional() { return mode.isTitleOptional(); }
    }
}
