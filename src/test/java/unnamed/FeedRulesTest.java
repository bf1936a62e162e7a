package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** The rules the feed jobs rest on, through the first commit's code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedRulesTest {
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
        assertTrue(off.get(0).showPreviewImage);
        assertFalse(off.get(1).showPreviewImage);
        assertFalse(off.get(0).showSummary);
        assertEquals("Tech \u00b7 2024-05-01 10:00", off.get(0).subtitle);
        List<EntryItem> on = items(true, true, row("b", false, "i"));
        assertTrue(on.get(0).showPreviewImage);
        assertTrue(on.get(0).showSummary);
        assertTrue(on.get(0).cropPreviewImage);
        assertTrue(on.get(0).summaryHtml);
    }

    @Test
    public void blockedWordsAreStoredTrimmedWithoutEmptyWords() {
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
        new FeedSuspendAction(helper, feed, List.of(category), null, 9).invoke(null, null);
        assertEquals(feed, db.feeds.selectById("1"));
        assertEquals(List.of("news"), db.query("SELECT text FROM category WHERE feed_id = ?", new Object[] {"1"}, c -> c.getString(0)));
        new FeedSuspendAction(helper, feed, new Feed("2", "Other", true, "a,b", Boolean.TRUE), null, 8).invoke(null, null);
        assertEquals(new Feed("1", "Tech", true, "a,b", Boolean.TRUE), db.feeds.selectById("1"));
    }

    @Test
    public void refreshOfAMissingFeedStoresNothingAndReportsTheError() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        FeedViewModel model = new FeedViewModel(app, () -> new OwnerLifecycle(null));
        BuildersKt.runBlocking(Dispatchers.getUnconfined(), (scope, continuation) ->
                new FeedRefresher(model, "Nope", "New").refresh(continuation));
        assertTrue(model.lastError.getValue().getMessage().contains("Nope"));
        assertNull(app.getSharedPreferences("feed_input", 0).getString("Nope", null));
        assertNull(model.feedListState.getValue());
    }
}
