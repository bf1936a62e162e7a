/*
 * Exercises PooledStateHolder in several roles, selected by its constructor argument and by what
 * its state and buffer fields hold. The roles are: a string builder, a per-thread object pool, a
 * table of span positions that grows and shifts, a store of pre and post item info records, and a
 * driver that saves and restores a StateRegistry. Each test sets the fields its role needs and
 * then checks how they change.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PooledStateHolderTest {
    /**
     * The registry's entries are saved and restored in a bundle under this key inside the outer
     * bundle.
     */
    private static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    @Test
    public void stringBuildingStagesAppendsAndClears() {
        // With argument 5 the holder builds strings. A single char is kept in state as a String,
        // and buffer stays null until more text is appended.
        PooledStateHolder text = new PooledStateHolder(5);
        assertEquals("", text.buildString());
        text.appendChar('a');
        assertEquals("a", text.state);
        assertNull(text.buffer);
        // Further appends move the text into a builder and clear state.
        text.appendString("bc");
        assertNull(text.state);
        assertEquals("abc", text.toString());
        String built = text.buildString();
        assertEquals("abc", built);
        // Calling buildString again with nothing appended returns the same String object. buffer
        // stays null after a build.
        assertSame(built, text.buildString());
        assertNull(text.buffer);
        // An append after a build continues from the built text.
        text.appendChar('d');
        assertEquals("abcd", text.buildString());
        text.clear();
        assertFalse(text.hasContent());
        assertEquals("", text.toString());
        // A builder that went back to the pool comes out empty.
        text.appendString("x");
        text.appendChar('y');
        assertEquals("xy", text.buildString());
    }

    @Test
    public void poolKeepsAtMostTwelvePerThread() {
        int[] made = {0};
        // Given a Supplier, the holder works as a pool. made counts how many times the supplier
        // had to create a fresh object.
        PooledStateHolder pool = new PooledStateHolder((Supplier) () -> "new" + made[0]++);
        List<Object> recycled = new ArrayList<>();
        // 13 objects are recycled, but the pool keeps only 12, so the thirteenth is dropped.
        for (int i = 0; i < 13; i++) {
            Object o = new Object();
            recycled.add(o);
            pool.recycle(o);
        }
        // obtain returns the most recently recycled object first, so indexes 11 down to 0.
        for (int i = 11; i >= 0; i--) {
            assertSame(recycled.get(i), pool.obtain());
        }
        // Once the pool is empty, obtain falls back on the supplier.
        assertEquals("new0", pool.obtain());
        assertEquals(1, made[0]);
    }

    @Test
    public void spanLookupGrowsAndShifts() {
        PooledStateHolder lookup = new PooledStateHolder(0);
        // Capacity 3 yields 11 slots and capacity 30 yields 44. Growing keeps the old values and
        // fills the new slots with -1.
        lookup.ensureCapacity(3);
        int[] first = (int[]) lookup.state;
        assertEquals(11, first.length);
        for (int i = 0; i < first.length; i++) first[i] = i;
        lookup.ensureCapacity(30);
        int[] grown = (int[]) lookup.state;
        assertEquals(44, grown.length);
        assertEquals(10, grown[10]);
        assertEquals(-1, grown[11]);

        ArrayList<SpanItem> spans = new ArrayList<>();
        // SpanItems at positions 1, 2 and 7 follow the table shifts.
        for (int p : new int[] {1, 2, 7}) {
            SpanItem s = new SpanItem();
            s.position = p;
            spans.add(s);
        }
        lookup.buffer = spans;
        // Entries from index 2 move 3 places right and the gap is filled with -1, giving
        // [0,1,-1,-1,-1,2,3]. Span positions at or after 2 rise by 3, so 1, 2, 7 become 1, 5, 10.
        lookup.shiftRangeRight(2, 3);
        int[] right = (int[]) lookup.state;
        assertEquals(Arrays.toString(new int[] {0, 1, -1, -1, -1, 2, 3}), Arrays.toString(Arrays.copyOf(right, 7)));
        assertEquals(List.of(1, 5, 10), spans.stream().map(s -> s.position).toList());

        // Two entries starting at index 3 are removed, giving [0,1,-1,2,3], and the freed tail
        // slot 43 becomes -1. Positions 5 and 10 drop to 3 and 8.
        lookup.shiftRangeLeft(3, 2);
        int[] left = (int[]) lookup.state;
        assertEquals(Arrays.toString(new int[] {0, 1, -1, 2, 3}), Arrays.toString(Arrays.copyOf(left, 5)));
        assertEquals(-1, left[43]);
        assertEquals(List.of(1, 3, 8), spans.stream().map(s -> s.position).toList());
        // The span at 8 lies inside the removed range 7 to 8, so it is dropped from the list.
        lookup.shiftRangeLeft(7, 2);
        assertEquals(List.of(1, 3), spans.stream().map(s -> s.position).toList());

        // reset fills the table with -1 and drops the span list.
        lookup.reset();
        assertEquals(-1, ((int[]) lookup.state)[0]);
        assertNull(lookup.buffer);
    }

    @Test
    public void consumeFlagHandsBackInfoAndPoolsTheRecord() {
        PooledStateHolder store = new PooledStateHolder(0);
        RecordMap records = new RecordMap();
        store.state = records;
        ItemHolder node = new ItemHolder(new View(RuntimeEnvironment.getApplication()));
        ItemInfo pre = new ItemInfo();
        ItemInfo post = new ItemInfo();

        // With no record for the node, consumeFlag answers null.
        assertNull(store.consumeFlag(node, 8));
        store.setPostAction(node, post);
        InfoRecord record = (InfoRecord) records.get(node);
        record.preInfo = pre;
        record.flags |= 4 | 1;
        // setPostAction set bit 8, and bits 4 and 1 were added by hand. clearPreFlag removes only
        // bit 1, which leaves 4 | 8.
        store.clearPreFlag(node);
        assertEquals(4 | 8, record.flags);

        // Consuming 8 returns the post info, clears bit 8 and keeps the record, because bit 4
        // remains.
        assertSame(post, store.consumeFlag(node, 8));
        assertNull(store.consumeFlag(node, 8));
        assertSame(record, records.get(node));
        // Consuming 4 returns the pre info. With no flags left, the record leaves the map, is
        // reset and goes back to the InfoRecord pool.
        assertSame(pre, store.consumeFlag(node, 4));
        assertNull(records.get(node));
        assertEquals(0, record.flags);
        assertNull(record.preInfo);
        assertSame(record, InfoRecord.obtain());

        store.setPostAction(node, post);
        ((InfoRecord) records.get(node)).flags |= 2;
        try {
            // Only 4 and 8 are accepted. Flag 2 throws even though the record has it set.
            store.consumeFlag(node, 2);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Must provide flag PRE or POST", expected.getMessage());
        }
    }

    @Test
    public void savedStateRestoresOnceAndOnlyBeforeStarted() {
        EventRegistry lifecycle = new EventRegistry();
        StateRegistry registry = new StateRegistry(() -> lifecycle);
        PooledStateHolder holder = new PooledStateHolder(0);
        holder.state = registry;

        Bundle saved = new Bundle();
        Bundle inner = new Bundle();
        inner.putString("k", "restored");
        saved.putBundle(KEY, inner);
        // restoreState attaches the registry and reads the inner bundle stored under KEY. A second
        // restore is refused.
        holder.restoreState(saved);
        assertTrue(registry.attached);
        assertEquals("restored", registry.restoredState.getString("k"));
        try {
            holder.restoreState(saved);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("SavedStateRegistry was already restored.", expected.getMessage());
        }

        Bundle provided = new Bundle();
        provided.putInt("n", 3);
        registry.providers.put("p", (StateProvider) () -> provided);
        Bundle out = new Bundle();
        // saveState writes the restored entries together with each provider's bundle under its
        // name, all inside the bundle under KEY.
        holder.saveState(out);
        assertEquals("restored", out.getBundle(KEY).getString("k"));
        assertEquals(3, out.getBundle(KEY).getBundle("p").getInt("n"));

        EventRegistry started = new EventRegistry();
        StateRegistry late = new StateRegistry(() -> started);
        PooledStateHolder lateHolder = new PooledStateHolder(0);
        lateHolder.state = late;
        // The registry is attached before its lifecycle reaches ON_START. A restore after that is
        // refused and leaves the registry unrestored.
        lateHolder.performAttach();
        started.handleEvent(LifecycleEvent.ON_START);
        try {
            lateHolder.restoreState(null);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("performRestore cannot be called when owner is STARTED", expected.getMessage());
        }
        assertFalse(late.restored);

        StateRegistry empty = new StateRegistry(() -> new EventRegistry());
        PooledStateHolder emptyHolder = new PooledStateHolder(0);
        emptyHolder.state = empty;
        // Restoring from null leaves restoredState null. Saving with nothing restored and no
        // providers registered writes nothing.
        emptyHolder.restoreState(null);
        assertNull(empty.restoredState);
        Bundle nothing = new Bundle();
        emptyHolder.saveState(nothing);
        assertTrue(nothing.isEmpty());
    }
}
