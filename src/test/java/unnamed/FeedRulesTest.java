/*
 * Robolectric tests, run under a plain Application, for the rules beneath the feed screens. They
 * cover how rows become entry items, how blocked words are stored, how a synced feed is stored
 * with its categories and given another feed's settings, and how a failed refresh is reported. The
 * last two cases open an EntriesFragment from an Activity to check the listed order and the
 * blocked-word filter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.vestifeed.navigation.Activity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** The rules the feed jobs rest on, through the first commit's code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedRulesTest {
    /**
     * Every row has an HTML summary, feed title "Tech" and a publish time of 2024-05-01T10:00Z.
     * Only the per-feed preview flag and the image URL vary between calls.
     */
    private static EntriesAdapterRow row(String id, boolean feedPreview, String imageUrl) {
        EntriesAdapterRow row = new EntriesAdapterRow();
        row.id = id;
        row.title = "T " + id;
        row.feedTitle = "Tech";
        row.published = OffsetDateTime.parse("2024-05-01T10:00:00Z");
        row.summary = "<b>s</b>";
        row.extSummaryHtml = true;
        row.extShowPreviewImages = feedPreview;
        row.extOpenGraphImageUrl = imageUrl;
        return row;
    }

    @SuppressWarnings("unchecked")
    private static List<EntryItem> items(boolean showPreviews, boolean showSummaries, EntriesAdapterRow... rows) {
        EntriesSettings settings = new EntriesSettings();
        settings.showPreviewImages = showPreviews;
        settings.cropPreviewImages = true;
        settings.showSummaries = showSummaries;
        return (List<EntryItem>) new FeedSuspendAction(Arrays.asList(rows), new EntriesFragment(), settings, null, 2).invoke(null, null);
    }

    @Test
    public void entryItemsShowPreviewsWhenTheFeedOrTheSettingAsksAndSummariesByTheSetting() {
        List<EntryItem> off = items(false, false, row("a", true, "i"), row("b", false, "i"));
        // Row "a" shows its preview even with the setting off because its feed asks for previews;
        // row "b" asks for nothing and shows none.
        assertTrue(off.get(0).showPreviewImage);
        assertFalse(off.get(1).showPreviewImage);
        assertFalse(off.get(0).showSummary);
        // The subtitle is the feed title, a middle dot, then the publish time formatted as
        // "yyyy-MM-dd HH:mm" (here 10:00 from 2024-05-01T10:00Z).
        assertEquals("Tech \u00b7 2024-05-01 10:00", off.get(0).subtitle);
        List<EntryItem> on = items(true, true, row("b", false, "i"));
        assertTrue(on.get(0).showPreviewImage);
        assertTrue(on.get(0).showSummary);
        assertTrue(on.get(0).cropPreviewImage);
        assertTrue(on.get(0).summaryHtml);
    }

    @Test
    public void blockedWordsAreStoredTrimmedWithoutEmptyWords() {
        // Each word is trimmed, empty words are dropped, and the rest are joined by commas with no
        // spaces; " , " holds only empty words and gives "".
        assertEquals("a,b", FeedSettingsFragment.normalizeBlockedWords(" a , b,, "));
        assertEquals("", FeedSettingsFragment.normalizeBlockedWords(" , "));
    }

    @Test
    public void syncStoresAFeedWithItsCategoriesThenCopiesAnotherFeedsSettings() {
        Databases db = Databases.get(RuntimeEnvironment.getApplication());
        MinifluxSyncHelper helper = new MinifluxSyncHelper(0);
        helper.target = new FeedStore(db);
        Category category = new Category();
        category.text = "news";
        Feed feed = new Feed("1", "Tech", false, "", null);
        // The first action stores the feed and one category row keyed by the feed's id.
        new FeedSuspendAction(helper, feed, List.of(category), null, 9).invoke(null, null);
        assertEquals(feed, db.feeds.selectById("1"));
        assertEquals(List.of("news"), db.query("SELECT text FROM category WHERE feed_id = ?", new Object[] {"1"}, c -> c.getString(0)));
        // The second action takes feed 2's settings (true, "a,b", TRUE) into feed 1 but keeps feed
        // 1's id and title.
        new FeedSuspendAction(helper, feed, new Feed("2", "Other", true, "a,b", Boolean.TRUE), null, 8).invoke(null, null);
        assertEquals(new Feed("1", "Tech", true, "a,b", Boolean.TRUE), db.feeds.selectById("1"));
    }

    @Test
    public void refreshOfAMissingFeedStoresNothingAndReportsTheError() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        FeedViewModel model = new FeedViewModel(app, () -> new OwnerLifecycle(null));
        // The Unconfined dispatcher runs the refresh on the test thread, so its effects can be
        // checked as soon as runBlocking returns.
        BuildersKt.runBlocking(Dispatchers.getUnconfined(), (scope, continuation) ->
                new FeedRefresher(model, "Nope", "New").refresh(continuation));
        // Refreshing the feed "Nope", which was never stored, leaves an error naming it, writes no
        // "feed_input" preference, and sets no list state.
        assertTrue(model.lastError.getValue().getMessage().contains("Nope"));
        assertNull(app.getSharedPreferences("feed_input", 0).getString("Nope", null));
        assertNull(model.feedListState.getValue());
    }

    private static void entry(Databases db, String feedId, String title, String published) {
        OffsetDateTime at = OffsetDateTime.parse(published);
        // The title is also used as the entry's id, so each entry in a test needs a distinct
        // title.
        db.entries.insert(new Entry("html", "", null, null, title, feedId, title, at, at, null, false, true, false, true, null, false, null, 0, 0));
    }

    /** The titles the entries list (opened from the Activity) shows for the feed, or for all feeds with null. */
    static List<String> listed(Activity activity, String feedId) {
        FilterArgs filter = new FilterArgs();
        filter.value = feedId;
        Bundle arguments = new Bundle();
        arguments.putSerializable("filter", filter);
        EntriesFragment screen = (EntriesFragment) ScreenTestSupport.open(activity, EntriesFragment.class, arguments);
        // The wait ends only once the adapter holds items, so a call whose result is empty never
        // finishes; every caller expects at least one title.
        ScreenTestSupport.idleUntil(() -> !screen.adapter.items.isEmpty());
        List<String> titles = new ArrayList<>();
        screen.adapter.items.forEach(item -> titles.add(item.title));
        return titles;
    }

    @Test
    public void entriesListNewestFirstWhateverTheirSecondsAndOffsets() {
        Activity activity = ScreenTestSupport.start();
        Databases db = Databases.get(activity);
        db.feeds.upsert(new Feed("1", "Tech", false, "", null));
        // The offsets put all four times in one minute. 21:06+02:00 is 19:06Z and 14:05:20-05:00
        // is 19:05:20Z, so sorting must compare instants, not stored text.
        entry(db, "1", "19:05:00", "2024-05-01T19:05:00Z");
        entry(db, "1", "19:05:40", "2024-05-01T19:05:40Z");
        entry(db, "1", "19:06:00", "2024-05-01T21:06:00+02:00");
        entry(db, "1", "19:05:20", "2024-05-01T14:05:20-05:00");
        assertEquals(List.of("19:06:00", "19:05:40", "19:05:20", "19:05:00"), listed(activity, "1"));
    }

    @Test
    public void anEntryWhoseTitleHoldsABlockedWordOfItsFeedIsLeftOut() {
        Activity activity = ScreenTestSupport.start();
        Databases db = Databases.get(activity);
        db.feeds.upsert(new Feed("1", "Tech", false, "gossip,casino", null));
        db.feeds.upsert(new Feed("2", "World", false, "", null));
        // Feed 1 blocks "casino", and its entry titled "Casino night" is still left out, so
        // matching ignores case. Feed 2 blocks nothing, so "Casino opens" is kept.
        entry(db, "1", "Sponsored: Casino night", "2024-05-01T10:00:00Z");
        entry(db, "1", "Release notes", "2024-05-01T09:00:00Z");
        entry(db, "2", "Casino opens", "2024-05-01T08:00:00Z");
        // A null feed id lists every feed's entries, newest first: 09:00 before 08:00.
        assertEquals(List.of("Release notes", "Casino opens"), listed(activity, null));
    }
}
