/*
 * Checks that SyncInvoker writes a sync batch to the database in order, for both modes 0 and 1. A
 * headless SyncHostFragment is set as the invoker's owner. Each pass seeds an old title, entry and
 * enclosure for feed f1, hands the invoker a batch, invokes it once and reads back the feed,
 * entries and links. Ids carry the mode number, so each pass checks only its own rows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import java.time.OffsetDateTime;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** SyncInvoker stores a synced feed: the feed saved, its entries replaced, then each item before its links. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SyncInvokerTest {
    static final OffsetDateTime T = OffsetDateTime.parse("2024-05-01T10:00:00Z");

    /**
     * Builds an entry of feed f1 titled "t " plus its id, with both dates set to T.
     */
    static Entry entry(String id) {
        return new Entry(null, null, null, "s", id, "f1", "t " + id, T, T, null, true, true, false, true, null, false, null, 0, 0);
    }

    static Link enclosure(String href) {
        return new Link(null, null, null, href, EnclosureRel.INSTANCE, "audio/mpeg", null, null, 10L, null, null);
    }

    @Test
    public void storesFeedThenEntriesThenEachItemBeforeItsLinks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SyncHostFragment fragment = new SyncHostFragment();
        // commitNow attaches the fragment synchronously, so it is in place before the invoker
        // runs.
        activity.getFragmentManager().beginTransaction().add(fragment, "sync").commitNow();
        Databases db = Databases.get(activity);

        for (int mode = 0; mode < 2; mode++) {
            // Saving f1 again resets the title each pass, so pass 1 also sees a change from Old
            // title.
            db.feeds.save(new Feed("f1", "Old title", false, "", null));
            db.entries.insert(entry("old"));
            db.entries.insertFor("old", List.of(enclosure("http://127.0.0.1/old.mp3")));

            SyncItem item = new SyncItem("item" + mode, "f1", "Item", "sum", T, T, "author");
            SyncInvoker invoker = new SyncInvoker(mode);
            invoker.owner = fragment;
            invoker.pending = new SyncBatch(new Feed("f1", "New title", false, "", null), List.of(entry("e" + mode)),
                    List.of(new ObjectPair(item, List.of(enclosure("http://127.0.0.1/" + mode + ".mp3")))));
            // invoke does all its writing before it returns, answering NoResult.INSTANCE.
            assertSame(NoResult.INSTANCE, invoker.invoke());

            assertEquals("New title", db.feeds.selectById("f1").title);
            // The stored entries (and their links) are replaced by the batch's.
            assertNull(db.entries.selectById("old"));
            assertEquals(0, db.entries.selectByEntryId("old").size());
            assertEquals("t e" + mode, db.entries.selectById("e" + mode).title);
            // Each item is stored after the replace, as a new unread entry, and its links point at it.
            Entry stored = db.entries.selectById("item" + mode);
            assertEquals("Item", stored.title);
            // Items are stored unread.
            assertEquals(false, stored.read);
            Link link = (Link) db.entries.selectByEntryId("item" + mode).get(0);
            assertEquals("http://127.0.0.1/" + mode + ".mp3", link.href);
        }
    }
}
