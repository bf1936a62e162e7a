/*
 * Click listener whose behaviour is picked by kind. Kind 0 opens a popup menu of feed actions
 * anchored on the item's actions button; any other kind opens an alert dialog for choosing the
 * background sync interval. The three untyped fields must hold the objects for the chosen kind
 * before a click, because onClick casts them without checks and a wrong type throws
 * ClassCastException. In the menu path a chain of CallbackHolder objects routes menu selections to
 * an ItemClickCallback that carries the feed actions and entry. In the dialog path an
 * IntervalPicker is bound to each of the five interval options.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.view.SupportMenuInflater;

import java.lang.invoke.VarHandle;

import org.vestifeed.R;

// Click handler for buttons.
public final class ClickHandler implements View.OnClickListener {
     public Object first;
     public Object second;
     public Object third;
     /**
      * Set once at construction. 0 selects the feed popup menu and every other value selects the
      * sync interval dialog.
      */
     public final int kind;

     public ClickHandler(int kind) {
          this.kind = kind;
     }

     @Override
     public final void onClick(View anchor) {
          switch (kind) {
               case 0: {
                    // Kind 0 expects first, second and third to be an ItemFeedBinding, FeedEntry and
                    // FeedActions; other kinds expect a SettingsFragment, SettingsStore and
                    // IntervalAction.
                    ItemFeedBinding holder = (ItemFeedBinding)this.first;
                    FeedEntry entry = (FeedEntry)this.second;
                    FeedActions actions = (FeedActions)this.third;
                    Context context = ((LinearLayout)holder.root).getContext();
                    ImageView actionsButton = (ImageView)holder.anchor;
                    // Created empty here. Its target is set to the ItemClickCallback only after
                    // the menu is inflated, and menu selections reach that action through this
                    // holder.
                    CallbackHolder callbackHolder = new CallbackHolder(6);
                    PopupMenuModel menu = new PopupMenuModel(context);
                    CallbackHolder callback2 = new CallbackHolder(5);
                    // The menu's callback wraps the outer holder, so a selection passes through
                    // callback2 to callbackHolder.
                    callback2.target = callbackHolder;
                    // The fence keeps the field write above from being reordered after the holder
                    // is handed to the menu.
                    VarHandle.storeStoreFence();
                    menu.callback = callback2;
                    PopupMenuHelper popup = new PopupMenuHelper(context, menu, actionsButton, false, R.attr.popupMenuStyle, 0);
                    popup.gravity = 0;
                    MenuModeCallback modeCallback = new MenuModeCallback();
                    VarHandle.storeStoreFence();
                    popup.dismissListener = modeCallback;
                    VarHandle.storeStoreFence();
                    // Inflating fills the model with the feed action items, so the alternate-link
                    // item can be looked up next.
                    new SupportMenuInflater(context).inflate(R.menu.menu_feed_actions, menu);
                    MenuItem item = menu.findItem(R.id.openAlternateLink);
                    item.getClass();
                    // The open-alternate-link item is shown only when the entry has an alternate
                    // link.
                    item.setVisible(entry.alternateLink != null);
                    ItemClickCallback action = new ItemClickCallback();
                    action.owner = actions;
                    action.entry = entry;
                    VarHandle.storeStoreFence();
                    callbackHolder.target = action;
                    // A popup that is already showing is left alone, so repeated clicks do not
                    // open a second menu.
                    if (!popup.isShowing()) {
                         if (popup.anchor != null) {
                              popup.showPopup(0, 0, false, false);
                         }
                         else {
                              // Without an anchor the popup has nowhere to attach, so it reports a
                              // state error instead of showing.
                              Failures.stateError("MenuPopupHelper cannot be used without an anchor");
                         }
                    }
                    return;
               }
               default: {
                    BaseFragment fragment = (SettingsFragment)this.first;
                    SettingsStore settings = (SettingsStore)this.second;
                    IntervalAction action = (IntervalAction)this.third;
                    Context context = fragment.requireContext();
                    AlertDialogBuilder builder = new AlertDialogBuilder(context);
                    String title = fragment.getString(R.string.background_sync_interval);
                    DialogParams alert = builder.params;
                    // The title is written into the builder's params before show, so the dialog is
                    // created with it.
                    alert.title = title;
                    builder.setView(R.layout.dialog_background_sync_interval);
                    // The option views are looked up in the dialog that show returns, so the
                    // binding happens after this call.
                    AppAlertDialog dialog = builder.show();
                    // The picker gets the settings, fragment, action and dialog before any option
                    // is bound, because each binding hands it over.
                    IntervalPicker callback = new IntervalPicker(2);
                    callback.settings = settings;
                    callback.fragment = fragment;
                    callback.action = action;
                    callback.dialog = dialog;
                    VarHandle.storeStoreFence();
                    // Each option view is bound to the number that matches its id: 1, 3, 6, 12 or
                    // 24.
                    callback.bindOption(dialog.findViewById(R.id.one_hour), 1);
                    callback.bindOption(dialog.findViewById(R.id.three_hours), 3);
                    callback.bindOption(dialog.findViewById(R.id.six_hours), 6);
                    callback.bindOption(dialog.findViewById(R.id.twelve_hours), 12);
                    callback.bindOption(dialog.findViewById(R.id.twenty_four_hours), 24);
                    return;
               }
          }
     }
}
