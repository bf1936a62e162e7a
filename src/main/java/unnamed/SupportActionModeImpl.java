/*
 * Action mode shown in an ActionBarContextView. Title, subtitle and custom view calls are
 * forwarded to that view, and string resource ids are resolved through the stored context.
 * Lifecycle and menu events go to the presenter: finish triggers its destroy callback at most
 * once, invalidate and menu mode changes ask it to prepare the menu again, and item clicks go to
 * its target as an action mode host.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class SupportActionModeImpl extends ActionModeBase implements MenuCallback {
   public boolean finished;
   public MinifluxSyncHelper presenter;
   public Context context;
   public ActionBarContextView contextView;
   public WeakReference customViewRef;
   public ActionMenu menu;

   @Override
   public final void finish() {
      if (!this.finished) {
         // The flag is set before the callback, so a second finish, even one made from inside the
         // callback, does nothing.
         this.finished = true;
         this.presenter.onDestroyActionMode(this);
      }

   }

   @Override
   public final View getCustomView() {
      WeakReference ref = this.customViewRef;
      // Only a weak reference is kept, so this returns null when no view was set or after the view
      // has been garbage collected.
      return ref != null ? (View)ref.get() : null;
   }

   @Override
   public final boolean onMenuItemSelected(ActionMenu menu, MenuItem item) {
      // The presenter's target must be an ActionModeHost, or the cast fails.
      return ((ActionModeHost)this.presenter.target).onActionItemClicked(this, item);
   }

   @Override
   public final ActionMenu getMenu() {
      return this.menu;
   }

   @Override
   public final MenuInflater getMenuInflater() {
      Context viewContext = this.contextView.getContext();
      // Creates a new inflater on every call, bound to the context view's context.
      return new SupportMenuInflater(viewContext);
   }

   @Override
   public final CharSequence getSubtitle() {
      return this.contextView.getSubtitle();
   }

   @Override
   public final CharSequence getTitle() {
      return this.contextView.getTitle();
   }

   @Override
   public final void invalidate() {
      this.presenter.onPrepareActionMode(this, this.menu);
   }

   @Override
   public final void onMenuModeChange(ActionMenu menu) {
      // Prepares the menu again before the overflow menu is shown.
      this.invalidate();
      OverflowMenuPresenter overflowPresenter = this.contextView.f;
      if (overflowPresenter != null) {
         overflowPresenter.showOverflowMenu();
      }

   }

   @Override
   public final boolean isTitleOptional() {
      return this.contextView.u;
   }

   @Override
   public final void setCustomView(View view) {
      this.contextView.setCustomView(view);
      WeakReference ref = null;
      if (view != null) {
         // A null view clears the reference instead of wrapping null.
         ref = new WeakReference(view);
      }

      this.customViewRef = ref;
   }

   @Override
   public final void setSubtitle(int resId) {
      // Resolves the resource through the stored context, not through the context view's own
      // context.
      String subtitle = this.context.getString(resId);
      this.setSubtitle(subtitle);
   }

   @Override
   public final void setSubtitle(CharSequence subtitle) {
      this.contextView.setSubtitle(subtitle);
   }

   @Override
   public final void setTitle(int resId) {
      String title = this.context.getString(resId);
      this.setTitle(title);
   }

   @Override
   public final void setTitle(CharSequence title) {
      this.contextView.setTitle(title);
   }

   @Override
   public final void setTitleOptionalHint(boolean titleOptional) {
      // Keeps the hint in this mode's own field as well as passing it to the context view.
      this.titleOptionalHint = titleOptional;
      this.contextView.setTitleOptional(titleOptional);
   }
}
