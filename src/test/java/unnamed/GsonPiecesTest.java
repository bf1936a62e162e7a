/*
 * Tests two JSON reading helpers. DefaultDateTypeAdapter tries its date formats in list order,
 * falls back to ISO 8601, and hands each parsed Date to a converting adapter. LazyTypeAdapter
 * picks its delegate by finding its own factory tag in the context's factory list and asking only
 * the factories after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonSyntaxException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import org.junit.Test;

public class GsonPiecesTest {

    private static Object readDate(DefaultDateTypeAdapter adapter, String json) throws Exception {
        return adapter.read(new JsonReader(new StringReader(json)));
    }

    @Test
    public void datesTryEachFormatInOrderThenIso8601() throws Exception {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat dotted = new SimpleDateFormat("dd.MM.yyyy");
        dotted.setTimeZone(TimeZone.getTimeZone("UTC"));
        DefaultDateTypeAdapter adapter = new DefaultDateTypeAdapter();
        // The ISO-style pattern is first, so it is tried before the dotted one.
        adapter.formats = new ArrayList<>(Arrays.asList(iso, dotted));
        List<Date> adapted = new ArrayList<>();
        // The converter records each parsed Date and returns its millis, so results compare as
        // Long and the calls can be counted.
        adapter.adapter = date -> { adapted.add(date); return date.getTime(); };
        long day = 1709596800000L; // 2024-03-05T00:00:00Z
        assertEquals(day, readDate(adapter, "\"2024-03-05\""));
        assertEquals(day, readDate(adapter, "\"05.03.2024\""));
        // The string fits neither pattern, so the ISO 8601 fallback reads it as 01:00 UTC,
        // 3,600,000 ms after day.
        assertEquals(day + 3600_000L, readDate(adapter, "\"20240305T01:00:00Z\""));
        assertEquals(3, adapted.size());
        // Parsing leaves the supplied format's time zone at UTC.
        assertEquals(TimeZone.getTimeZone("UTC"), iso.getTimeZone());
        // JSON null is consumed and read as null without reaching the adapter
        assertNull(readDate(adapter, "null"));
        assertEquals(3, adapted.size());
        try {
            // The reader is stepped into an array first, so the error names the failing value's
            // path as $[0].
            JsonReader reader = new JsonReader(new StringReader("[\"soon\"]"));
            reader.in.beginArray();
            adapter.read(reader);
            fail();
        } catch (JsonSyntaxException e) {
            assertEquals("Failed parsing 'soon' as Date; at path $[0]", e.getMessage());
        }
        // toString names the first format's pattern.
        assertEquals("DefaultDateTypeAdapter(yyyy-MM-dd)", adapter.toString());
    }

    static final class Named {
        String name;
    }

    /**
     * The factory ignores the context and type and always returns the same adapter, which may be
     * null.
     */
    private static TypeAdapterFactory returning(TypeAdapter adapter) {
        return (context, type) -> adapter;
    }

    /**
     * The value is skipped so the reader moves past it, as a real adapter would after reading it.
     */
    private static TypeAdapter constant(Object value) {
        return new TypeAdapter() {
            @Override
            public Object read(JsonReader in) {
                in.skipValue();
                return value;
            }
        };
    }

    private static LazyTypeAdapter lazy(ObjectHolder context, Class<?> type, FactoryTag tag) {
        LazyTypeAdapter adapter = new LazyTypeAdapter();
        adapter.context = context;
        adapter.type = new TypeToken(type);
        adapter.factoryTag = tag;
        return adapter;
    }

    @Test
    public void lazyAdapterAsksOnlyTheFactoriesAfterItsTag() throws Exception {
        ConstructorRegistry registry = new ConstructorRegistry();
        ObjectHolder context = new ObjectHolder();
        context.registry = registry;
        FactoryTag tag = (c, t) -> constant("tag itself");
        // Factories before the tag and the tag itself are not asked; the null-returning one is
        // passed over, so "after" is read.
        context.factories = new ArrayList<>(Arrays.asList(returning(constant("before")), tag, returning(null), returning(constant("after"))));
        assertEquals("after", lazy(context, Named.class, tag).read(new JsonReader(new StringReader("{}"))));
        // A tag missing from the list: the context's default adapter
        assertEquals("before", lazy(context, Named.class, (c, t) -> null).read(new JsonReader(new StringReader("1"))));
        // Tag found and nothing after it gives an adapter
        context.factories = new ArrayList<>(Arrays.asList(tag, returning(null)));
        try {
            lazy(context, Named.class, tag).read(new JsonReader(new StringReader("{}")));
            fail();
        } catch (IllegalArgumentException e) {
            // Only the message prefix is checked.
            assertTrue(e.getMessage().startsWith("GSON cannot serialize or deserialize "));
        }
        // nullSafe reads a JSON null as null and any other value through the adapter
        context.factories = new ArrayList<>(Arrays.asList(tag, returning(constant("after"))));
        LazyTypeAdapter nullSafe = lazy(context, Named.class, tag);
        nullSafe.nullSafe = true;
        // null is read as null, the object goes to the delegate, which skips it and returns
        // "after", and the reader is left at the third value, "2".
        JsonReader reader = new JsonReader(new StringReader("[null,{\"a\":1},2]"));
        reader.in.beginArray();
        assertNull(nullSafe.read(reader));
        assertEquals("after", nullSafe.read(reader));
        assertEquals("2", reader.nextString());
    }
}
