/*
 * Coroutine block that runs one of ten background jobs: deleting or inserting a podcast file in
 * the media store, mapping entry rows to list items, changing one stored feed setting, saving
 * blocked words typed into a dialog, and writing synced feeds with their categories. invoke casts
 * its arguments to a scope and a continuation, create builds a fresh block carrying this block's
 * label, first, second and payload, and invokeSuspend on that copy does the work. create and
 * invokeSuspend both switch on the same label, so the objects stored in payload, first and second
 * must have the types that the label's case casts them to.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.vestifeed.R;

// One suspend block class for several jobs; the label picks which job runs
public final class FeedSuspendAction extends SuspendLambda implements Function2<Object, Object, Object>  {
    /**
     * Fixed at construction; create passes it on, so a copy runs the same job, except that any
     * label above 8 becomes 9 in the copy.
     */
    public final int label;
    /**
     * Not final, because create stores the coroutine scope here after construction for some
     * labels.
     */
    public Object payload;
    public final Object first;
    public final Object second;

    
    /**
     * Constructor for label 1, which inserts a media store row; the display name travels in
     * payload, and first and second carry the library and the enclosure.
     */
    public FeedSuspendAction(MediaLibrary library, String displayName, DownloadedEnclosure enclosure, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        label = 1;
        first = library;
        payload = displayName;
        second = enclosure;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int label = this.label;
        Object unit = kotlin.Unit.INSTANCE;
        // The first argument must be a coroutine scope and the second the continuation; create
        // only stores the scope for labels that keep it.
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)o1;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)o2;

// Each label runs a fresh copy made by create. Labels 0 to 2 return the job's own result (a count,
// a URI or a list), while every other label returns Unit whatever its job returns.
switch (label) {
case 0:

        return ((FeedSuspendAction) create(continuation, scope)).invokeSuspend(unit);
case 1:

        return ((FeedSuspendAction) create(continuation, scope)).invokeSuspend(unit);
case 2:

        return ((FeedSuspendAction) create(continuation, scope)).invokeSuspend(unit);
case 3:
        ((FeedSuspendAction) create(continuation, scope)).invokeSuspend(unit);
        return unit;
case 4:
        ((FeedSuspendAction) create(continuation, scope)).invokeSuspend(unit);
        return unit;
case 5:
        ((FeedSuspendAction) create(continuation, scope)).invokeSuspend(unit);
        return unit;
case 6:
        ((FeedSuspendAction) create(continuation, scope)).invokeSuspend(unit);
        return unit;
case 7:
        ((FeedSuspendAction) create(continuation, scope)).invokeSuspend(unit);
        return unit;
case 8:
        ((FeedSuspendAction) create(continuation, scope)).invokeSuspend(unit);
        return unit;
default:
        ((FeedSuspendAction) create(continuation, scope)).invokeSuspend(unit);
        return unit;
}
}

/**
 * For labels 0, 5 and 6 the scope is kept in payload. For the other labels
 * payload is passed on as data, so it must already hold what invokeSuspend expects.
 */
@Override
public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object scope) {
        int label = this.label;
        Object second = this.second;
        Object first = this.first;

switch (label) {
case 0: {
        // The four-argument constructor leaves payload null, so the scope is stored after
        // construction.
        FeedSuspendAction action = new FeedSuspendAction((MediaLibrary)first, (DownloadedEnclosure)second, continuation, 0);
        action.payload = scope;
        return action;
}
case 1:
        // Label 1 keeps this block's payload, the display name, instead of replacing it with the
        // scope.
        return new FeedSuspendAction((MediaLibrary) first, (String)this.payload, (DownloadedEnclosure)second, continuation);
case 2:
        return new FeedSuspendAction((List)this.payload, (EntriesFragment) first, (EntriesSettings)second, continuation, 2);
case 3:
        return new FeedSuspendAction((FeedSettingsFragment)this.payload, (String)first, (String)second, continuation, 3);
case 4:
        return new FeedSuspendAction((FeedSettingsFragment)this.payload, (String)first, (Boolean)second, continuation, 4);
case 5: {
        FeedSuspendAction action = new FeedSuspendAction((DialogInterface)first, (FeedSettingsFragment)second, continuation, 5);
        action.payload = scope;
        return action;
}
case 6: {
        FeedSuspendAction action = new FeedSuspendAction((FeedSettingsFragment)first, (Boolean)second, continuation, 6);
        action.payload = scope;
        return action;
}
case 7:
        return new FeedSuspendAction((FeedsModel)this.payload, (Feed)first, (String)second, continuation, 7);
case 8:
        return new FeedSuspendAction((MinifluxSyncHelper)this.payload, (Feed)first, (Feed)second, continuation, 8);
default:
        // Any label not matched above produces a copy with label 9, the feed-and-categories job.
        return new FeedSuspendAction((MinifluxSyncHelper)this.payload, (Feed)first, (List)second, continuation, 9);
}
}

@Override
public final Object invokeSuspend(Object obj) {
        int label = this.label;
        Object unit = kotlin.Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
switch (label) {
case 0: {
        kotlinx.coroutines.CoroutineScope payload = (kotlinx.coroutines.CoroutineScope)this.payload;

        // Rethrows if the coroutine was resumed with a failure, before any work starts; every case
        // begins this way.
        ResultKt.throwOnFailure(obj);

        MediaLibrary library = (MediaLibrary)first;
        DownloadedEnclosure enclosure = (DownloadedEnclosure)second;

        // Deletes the stored file; a failed delete still reports one removed row
        Object deleted;
        try {
        ContentResolver contentResolver = library.context.getContentResolver();
        Uri uri = Uri.parse(enclosure.localUri);
        // getClass serves as a null check. Any exception here or from delete is caught below and
        // turned into a failure value.
        uri.getClass();
        int delete = contentResolver.delete(uri, null, null);
        deleted = new Integer(delete);
        }
        catch (Throwable t) {
            deleted = ResultKt.createFailure(t);
        }

        Integer one = new Integer(1);
        // For example, a delete that removes 0 rows returns 0, but an exception thrown by the
        // resolver returns 1.
        return deleted instanceof kotlin.Result.Failure ? one : deleted;
}
case 1: {
        ResultKt.throwOnFailure(obj);

        ContentResolver contentResolver = ((MediaLibrary) first).context.getContentResolver();
        ContentValues values = new ContentValues();
        String displayName = (String)this.payload;
        DownloadedEnclosure enclosure = (DownloadedEnclosure)second;
        // Creates the row in the Podcasts directory of external audio, with is_pending set, so the
        // media store keeps the item hidden from other apps while the flag stays set.
        values.put("_display_name", displayName);
        values.put("mime_type", enclosure.mimeType);
        values.put("relative_path", Environment.DIRECTORY_PODCASTS);
        values.put("is_pending", Boolean.TRUE);
        Uri uri = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // insert can return null; this call turns null into an exception instead of returning it.
        uri.getClass();
        return uri;
}
case 2: {
ResultKt.throwOnFailure(obj);


        // Payload holds the entry rows, first holds the fragment and second holds the list display
        // settings.
        Iterable entries = (List)this.payload;
        EntriesFragment fragment = (EntriesFragment)first;
        EntriesSettings settings = (EntriesSettings)second;
        // Presizes the output list to the input's size, or to 10 when the input is not a
        // collection.
        int size = CollectionsKt.collectionSizeOrDefault(entries, 10);
        ArrayList list = new ArrayList(size);
        Iterator iterator = entries.iterator();

        EntriesAdapterRow row;
        while (iterator.hasNext()) {
            row = (EntriesAdapterRow)iterator.next();
            fragment.getClass();
            String id = row.id;
            // Either the row's own preview setting or the global setting turns previews on;
            // cropping and summary display follow the global settings alone.
            boolean showPreview = row.extShowPreviewImages || settings.showPreviewImages;
            boolean cropPreview = settings.cropPreviewImages;
            String imageUrl = row.extOpenGraphImageUrl;
            int imageWidth = row.extOpenGraphImageWidth;
            int imageHeight = row.extOpenGraphImageHeight;
            String title = row.title;
            // The subtitle is the feed title, a middle dot, then the published time formatted by
            // the fragment's shared formatter, for example "News · " followed by the formatted
            // date.
            String subtitle = DataClassHelpers.concat(row.feedTitle, " \u00b7 ", EntriesFragment.DATE_FORMATTER.format(row.published));
            String summary = row.summary;
            boolean summaryHtml = row.extSummaryHtml;
            boolean openInBrowser = row.extOpenEntriesInBrowser;
            boolean showSummary = settings.showSummaries;

            EntryItem item = new EntryItem();
            item.id = id;
            item.showPreviewImage = showPreview;
            item.cropPreviewImage = cropPreview;
            item.imageUrl = imageUrl;
            item.imageWidth = imageWidth;
            item.imageHeight = imageHeight;
            item.title = title;
            item.subtitle = subtitle;
            item.summary = summary;
            item.summaryHtml = summaryHtml;
            item.openInBrowser = openInBrowser;
            item.showSummary = showSummary;
            // Orders the item's field writes before the store that adds it to the list.
            VarHandle.storeStoreFence();
            list.add(item);
        }

            return list;
}

case 3: {
        ResultKt.throwOnFailure(obj);

        // Labels 3 and 4 each read the feed again by id from the fragment's database, then write
        // back a copy carrying the new value from second.
        FeedSettingsFragment fragment = (FeedSettingsFragment)this.payload;
        FeedQueries feeds = fragment.database().feeds;
        Feed feed = feeds.selectById((String)first);
        // Throws when no feed has this id, so nothing is written.
        feed.getClass();
        fragment.database().feeds.upsert(Feed.copy(feed, null, null, (String)second, null, 23));
        return unit;
}

case 4: {
        ResultKt.throwOnFailure(obj);

        FeedSettingsFragment fragment = (FeedSettingsFragment)this.payload;
        FeedQueries feeds = fragment.database().feeds;
        Feed feed = feeds.selectById((String)first);
        feed.getClass();
        // Same read-and-copy write as label 3, but carrying a Boolean setting instead of a string.
        fragment.database().feeds.upsert(Feed.copy(feed, null, null, null, (Boolean)second, 15));

        return unit;
}

case 5: {
        kotlinx.coroutines.CoroutineScope payload = (kotlinx.coroutines.CoroutineScope)this.payload;

        ResultKt.throwOnFailure(obj);

        DialogInterface dialogInterface = (DialogInterface)first;
        FeedSettingsFragment fragment = (FeedSettingsFragment)second;

        // Stores the blocked words typed into the dialog and shows them in the settings row
        Object outcome;
        try {
        dialogInterface.getClass();
        // The dialog must be an AppAlertDialog that contains the blockedWords view, and that view
        // must be a TextInputEditText. A failed cast or a missing view is caught and reported
        // below.
        View view = ((AppAlertDialog)dialogInterface).findViewById(R.id.blockedWords);
        view.getClass();
        String s = FeedSettingsFragment.normalizeBlockedWords(String.valueOf(((TextInputEditText)view).getText()));
        String value = (String)fragment.feedId.getValue();
        value.getClass();
        // The save runs in a new FeedSettingsAction started in the scope of the fragment's view
        // owner, so it is tied to that lifecycle, not to this block.
        CoroutineUtils.launch(LifecycleScopes.scopeOf(fragment.viewOwner()), null, null, new FeedSettingsAction(fragment, value, s, null, 1), 3);
        BlockedWordsBinding binding = fragment.blockedWordsBinding;
        binding.getClass();
        // The row shows the normalized words with a space after each comma, so "a,b" is displayed
        // as "a, b".
        binding.textView.setText(StringsKt.replace(s, ",", ", ", false));
        outcome = unit;
        }
        catch (Throwable t) {
            outcome = ResultKt.createFailure(t);
        }

        // Any exception from the block, such as a missing feed id or view, is shown as an error on
        // the fragment instead of being thrown.
        Throwable e = CoroutineUtils.exceptionOrNull(outcome);
        if (e != null) {
            UiUtils.showError(fragment, e);
        }
        return unit;
}

case 6: {
        kotlinx.coroutines.CoroutineScope payload = (kotlinx.coroutines.CoroutineScope)this.payload;

        ResultKt.throwOnFailure(obj);

        FeedSettingsFragment fragment = (FeedSettingsFragment)first;
        Boolean b = (Boolean)second;

        Object outcome;
        try {
        String feedId = (String)fragment.feedId.getValue();
        feedId.getClass();
        // Hands the Boolean setting to a FeedSettingsAction in the fragment's view owner scope, in
        // the same way label 5 saves blocked words.
        CoroutineUtils.launch(LifecycleScopes.scopeOf(fragment.viewOwner()), null, null, new FeedSettingsAction(fragment, feedId, b, null, 2), 3);
        outcome = unit;
        }
        catch (Throwable t) {
            outcome = ResultKt.createFailure(t);
        }

        // The follow-up job is launched only when the first launch succeeded
        if (!(outcome instanceof kotlin.Result.Failure)) {
            CoroutineUtils.launch(LifecycleScopes.scopeOf(fragment.viewOwner()), null, null, new FragmentSuspendAction(fragment, b, null, 8), 3);
        }

        // Errors are reported on the fragment and not rethrown, so the job finishes with Unit.
        Throwable t1 = CoroutineUtils.exceptionOrNull(outcome);
        if (t1 != null) {
            UiUtils.showError(fragment, t1);
        }
        return unit;
}

case 7: {
ResultKt.throwOnFailure(obj);


        // Writes a copy of the given feed with the string from second applied, without reading the
        // feed again from the database.
        UiUtils.database((FeedsModel)this.payload).feeds.upsert(Feed.copy((Feed)first, (String)second, null, null, null, 29));
        return unit;
}

case 8: {
        ResultKt.throwOnFailure(obj);

        // The sync helper's target must be a feed store. The copy takes the open-in-browser,
        // blocked-words and preview-image settings from the source feed in second.
        FeedStore store = (FeedStore) ((MinifluxSyncHelper) this.payload).target;
        FeedQueries feeds = store.feeds;
        Feed feed = (Feed)first;
        Feed source = (Feed)second;
        feeds.upsert(Feed.copy(feed, null, source.extOpenEntriesInBrowser, source.extBlockedWords, source.extShowPreviewImages, 3));
        return unit;
}
default:
        ResultKt.throwOnFailure(obj);

        FeedStore store = (FeedStore) ((MinifluxSyncHelper) this.payload).target;
        FeedQueries feeds = store.feeds;
        Feed feed = (Feed)first;
        // Upserts the feed as given, then replaces that feed's categories with the list in second.
        feeds.upsert(feed);
        store.categories.replaceForFeed(feed.id, (List)second);
        return unit;
}
    }

    /**
     * Constructor for labels 0, 5 and 6. It leaves payload null so that create can store the scope
     * there afterwards.
     */
    public FeedSuspendAction(Object first, Object second, kotlin.coroutines.Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.first = first;
        this.second = second;
    }

    /**
     * Constructor for the labels that carry job data in payload, such as a list, a fragment, a
     * model or a sync helper.
     */
    public FeedSuspendAction(Object payload, Object first, Object second, kotlin.coroutines.Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.payload = payload;
        this.first = first;
        this.second = second;
    }

}
