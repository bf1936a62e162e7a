/*
 * One click listener serves several screens, and its kind picks the behaviour: 0 opens an entry
 * from its menu row, 1 opens an enclosure link, 2 and 3 open feed-setting dialogs, 4 opens a
 * filter's entries, 5 confirms an account action, and any other kind forwards the click and
 * completes a task. Before a click, target and payload must hold the types that kind casts them
 * to, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.vestifeed.R;

public final class ViewClickDispatcher implements View.OnClickListener {
  public Object target;
  public Object payload;
  public final int kind;

  public ViewClickDispatcher(int kind) {
    this.kind = kind;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
    case 0 -> {
      var target = (EntryMenuHolder) this.target;
      var payload = (EntryMenuItem) this.payload;
      var fragment = target.fragmentHolder.fragment;
      var entryRepository = Services.from(fragment.requireContext()).entryRepository;
      var entryId = payload.entryId;
      // The entry is marked read before either path, so it stays read even when no external link
      // is found.
      entryRepository.markAsRead(entryId, true);
      if (payload.useExternalLinks) {
        var links = Services.from(fragment.requireContext()).enclosureStore.getEnclosures(entryId);
        var externalLinks = new ArrayList<Enclosure>();
        var iterator = links.listIterator(0);
        // Keeps only the enclosures whose extra is an ExternalLinkExtra, in stored order.
        while (iterator.hasNext()) {
          Object enclosure = iterator.next();
          if (((Enclosure) enclosure).extra instanceof ExternalLinkExtra) {
            externalLinks.add((Enclosure) enclosure);
          }
        }
        // With no external link the user gets a message and nothing opens.
        if (externalLinks.isEmpty()) {
          Services.showMessage(R.string.this_entry_doesnt_have_any_external_links, fragment);
          return;
        }
        int size = externalLinks.size();
        Enclosure firstHtml = null;
        // The first text/html link wins; for example, links [image/png, text/html, text/html] open
        // the second one. Without any html link, the first external link opens.
        for (int i = 0; i < size; i++) {
          var link = externalLinks.get(i);
          if (Intrinsics.areEqual(link.mimeType, "text/html")) {
            firstHtml = link;
            break;
          }
        }
        if (firstHtml == null) {
          firstHtml = (Enclosure) CollectionsKt.first(externalLinks);
        }
        Browser.openInBrowser(fragment, firstHtml.url.toString(), payload.openInBrowser);
        return;
      }
      // When external links are not used, the entry opens in BookmarkedEntryFragment with its id
      // under the key entryId.
      var navigator = fragment.getNavigator();
      var request = new NavigationRequest(navigator);
      var entryIdArg = new ObjectPair("entryId", entryId);
      var args = new ObjectPair[] {entryIdArg};
      request.setDestination(BookmarkedEntryFragment.class, Bundles.bundleOf(args));
      request.commit();
      request.setAddToBackStack(true);
    }
    case 1 -> {
      var target = (BookmarkedEntryFragment) this.target;
      var payload = (Enclosure) this.payload;
      // The browser flag comes from the screen's current view state, not from the clicked
      // enclosure.
      var params = (EntryViewState) target.viewStateHolder.getValue();
      Browser.openInBrowser(target, payload.url.toString(), params.openInBrowser);
    }
    case 2 -> {
      var target = (FeedSettingsFragment) this.target;
      var initialText = (String) this.payload;
      Context context = target.requireContext();
      var builder = new AlertDialogBuilder(context);
      builder.params.title = target.getString(R.string.blocked_words);
      builder.setView(R.layout.dialog_blocked_words);
      var okListener = new DialogCallback(0);
      okListener.target = target;
      builder.setPositiveButton(android.R.string.ok, okListener);
      builder.addCancelButton();
      // The field is looked up in the shown dialog, so show must come before findViewById.
      View blockedWordsView = builder.show().findViewById(R.id.blockedWords);
      var blockedWords = (TextInputEditText) blockedWordsView;
      blockedWords.append(initialText);
      blockedWords.requestFocus();
      var delayedAction = new DelayedAction(4);
      delayedAction.target = target;
      delayedAction.payload = blockedWords;
      // DelayedAction gets the field and runs 300 ms later through the field's handler, after
      // focus has been requested.
      blockedWords.postDelayed(delayedAction, 300L);
    }
    case 3 -> {
      var target = (FeedSettingsFragment) this.target;
      var current = (Boolean) this.payload;
      Context context = target.requireContext();
      var builder = new AlertDialogBuilder(context);
      builder.params.title = target.getString(R.string.preview_images);
      builder.setView(R.layout.dialog_show_preview_images);
      var dialog = builder.show();
      var show = (RadioButton) dialog.findViewById(R.id.show);
      var hide = (RadioButton) dialog.findViewById(R.id.hide);
      var followSettings = (RadioButton) dialog.findViewById(R.id.followSettings);
      (Intrinsics.areEqual(current, Boolean.TRUE) ? show : Intrinsics.areEqual(current, Boolean.FALSE) ? hide : followSettings).setChecked(true);
      // All three buttons share one DialogSelection that holds the dialog; the ChoiceClickListener
      // kind, 0, 1 or 2, tells which button was clicked.
      var selection = new DialogSelection(1);
      selection.target = target;
      selection.payload = dialog;
      var showListener = new ChoiceClickListener(0);
      showListener.target = selection;
      show.setOnClickListener(showListener);
      var hideListener = new ChoiceClickListener(1);
      hideListener.target = selection;
      hide.setOnClickListener(hideListener);
      var followSettingsListener = new ChoiceClickListener(2);
      followSettingsListener.target = selection;
      followSettings.setOnClickListener(followSettingsListener);
    }
    case 4 -> {
      var target = (FilterHolder) this.target;
      var payload = (FilterItem) this.payload;
      var host = (NavigationHost) target.callback.target;
      var request = new NavigationRequest(host.getNavigator());
      var filter = payload.filter;
      // The filter is wrapped in FilterArgs and passed to EntriesFragment under the key filter.
      var args = new FilterArgs();
      args.value = filter;
      var filterArg = new ObjectPair("filter", args);
      var input = new ObjectPair[] {filterArg};
      request.setDestination(EntriesFragment.class, Bundles.bundleOf(input));
      request.commit();
      request.setAddToBackStack(true);
    }
    case 5 -> {
      var target = (LogoutState) this.target;
      var payload = (SettingsFragment) this.payload;
      var action = target.holder.action;
      // Both known actions ask for confirmation first, and the OwnerDialogListener kind (0 for
      // delete, 1 for log out) picks what runs on confirm; any other action value throws
      // IllegalStateException.
      if (action == AccountAction.DELETE_ALL_DATA_AND_LOG_OUT) {
        Context context = payload.requireContext();
        var builder = new AlertDialogBuilder(context);
        var params = builder.params;
        params.message = params.context.getText(R.string.delete_all_data_warning);
        var deleteListener = new OwnerDialogListener(0);
        deleteListener.target = payload;
        builder.setPositiveButton(R.string.delete, deleteListener);
        builder.addCancelButton();
        builder.show();
      } else if (action == AccountAction.LOG_OUT) {
        Context context = payload.requireContext();
        var builder = new AlertDialogBuilder(context);
        var params = builder.params;
        params.message = params.context.getText(R.string.log_out_warning);
        var logOutListener = new OwnerDialogListener(1);
        logOutListener.target = payload;
        builder.setPositiveButton(R.string.log_out, logOutListener);
        builder.addCancelButton();
        builder.show();
      } else {
        throw new IllegalStateException();
      }
    }
    default -> {
      var target = (CompletionTask) this.target;
      var payload = (OwnerClickListener) this.payload;
      // The wrapped listener handles the click first, and then the task completes with 1.
      payload.onClick(view);
      target.complete(1);
    }
    }
  }
}
