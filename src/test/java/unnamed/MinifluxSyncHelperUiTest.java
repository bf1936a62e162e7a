/*
 * Exercises MinifluxSyncHelper's UI-side helpers under Robolectric: counting wrapped lines,
 * wrapping key listeners, registering saved-state providers and consuming restored state, and
 * parsing ConstraintSet XML. The helper is set up through its target and payload fields. Target
 * points it at a StateRegistry, and payload at a SparseArray that receives parsed sets keyed by
 * id. parserOf answers the compiled-resource parser interface from plain XML text, with ids
 * written as "@number".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.text.method.TextKeyListener;
import android.util.SparseArray;
import android.util.Xml;

import androidx.constraintlayout.widget.ConstraintSet;

import java.io.StringReader;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MinifluxSyncHelperUiTest {

    @Test
    public void countWrappedLinesCountsFullLines() {
        // Remainders are dropped, so 5 and 4 both give 2 at 2 per line. Zero in the second
        // argument does not throw: the expected result for 3 is 4.
        assertEquals(2, MinifluxSyncHelper.countWrappedLines(5, 2));
        assertEquals(2, MinifluxSyncHelper.countWrappedLines(4, 2));
        assertEquals(0, MinifluxSyncHelper.countWrappedLines(0, 3));
        assertEquals(4, MinifluxSyncHelper.countWrappedLines(3, 0));
    }

    @Test
    public void keyListenersAreWrappedOnce() {
        MinifluxSyncHelper helper = new MinifluxSyncHelper(0);
        // null comes back as null, and a DigitsKeyListener is returned as it is. A TextKeyListener
        // gets wrapped, but a listener that is already wrapped is not wrapped again.
        assertNull(helper.wrapKeyListener(null));
        KeyListener digits = new DigitsKeyListener();
        assertSame(digits, helper.wrapKeyListener(digits));
        KeyListener text = TextKeyListener.getInstance();
        KeyListener wrapped = helper.wrapKeyListener(text);
        assertSame(text, ((KeyListenerWrapper) wrapped).delegate);
        assertSame(wrapped, helper.wrapKeyListener(wrapped));
    }

    @Test
    public void savedStateProvidersRegisterOnceAndRestoredKeysAreConsumedOnce() {
        // The registry reads its lifecycle through a supplier. The fresh EventRegistry has not
        // started, so a restore is still allowed later on.
        EventRegistry lifecycle = new EventRegistry();
        StateRegistry registry = new StateRegistry(() -> lifecycle);
        MinifluxSyncHelper helper = new MinifluxSyncHelper(0);
        helper.target = registry;
        StateProvider handles = Bundle::new;
        helper.registerSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", handles);
        assertSame(handles, helper.findSavedStateProvider());
        try {
            // A second registration under the same key is refused, even with a different provider.
            helper.registerSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", Bundle::new);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("SavedStateProvider with the given key is already registered", expected.getMessage());
        }
        try {
            // Consuming a key before any restore has happened throws.
            helper.consumeRestoredStateForKey("k");
            fail();
        } catch (IllegalStateException expected) {
        }
        // The restore goes through a PooledStateHolder that shares the same registry. The entries
        // to restore sit in a bundle under the registry key inside the saved bundle.
        PooledStateHolder holder = new PooledStateHolder(0);
        holder.state = registry;
        Bundle saved = new Bundle();
        Bundle inner = new Bundle();
        Bundle value = new Bundle();
        inner.putBundle("k", value);
        saved.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", inner);
        holder.restoreState(saved);
        // Only the printed form of the bundle is compared, not its identity.
        assertEquals(value.toString(), helper.consumeRestoredStateForKey("k").toString());
        // Each key is handed out once. Once the only key has been taken, the registry drops its
        // restored bundle, so restoredState becomes null.
        assertNull(helper.consumeRestoredStateForKey("k"));
        assertNull(registry.restoredState);
    }

    @Test
    public void constraintXmlIsParsedIntoTheSetById() throws Exception {
        XmlResourceParser parser = parserOf(
            "<ConstraintSet id='@7'>"
                + "<Constraint id='@11' layout_width='10px'>"
                + "<CustomAttribute attributeName='alpha' customFloatValue='0.5'/>"
                + "</Constraint>"
                + "<Guideline id='@12'/>"
                + "</ConstraintSet>");
        while (parser.getEventType() != XmlPullParser.START_TAG) parser.next();
        // The parser has been moved to the root start tag before parseStateXml runs.
        MinifluxSyncHelper states = new MinifluxSyncHelper(0);
        SparseArray<Object> sets = new SparseArray<>();
        states.payload = sets;
        states.parseStateXml(RuntimeEnvironment.getApplication(), parser);

        // The set is stored under the root's id, 7, and each constraint under its own id. The
        // Guideline child becomes a constraint flagged as a guideline, so the set holds 2 entries.
        ConstraintSet set = (ConstraintSet) sets.get(7);
        ConstraintSet.Constraint constraint = set.mConstraints.get(11);
        assertEquals("10px", constraint.layout.values.get("layout_width"));
        // The custom float comes through getAttributeFloatValue, which the proxy parses from the
        // attribute text.
        assertEquals(0.5f, (Float) constraint.mCustomConstraints.get("alpha"), 0f);
        assertTrue(set.mConstraints.get(12).layout.mIsGuideline);
        assertEquals(2, set.mConstraints.size());
    }

    /** A compiled-resource parser over plain XML: ids are written "@number". */
    private static XmlResourceParser parserOf(String xml) throws Exception {
        XmlPullParser plain = Xml.newPullParser();
        plain.setInput(new StringReader(xml));
        return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
            new Class<?>[] {XmlResourceParser.class}, (proxy, method, args) -> {
                // The proxy answers only the resource-specific calls itself. Every other call is
                // forwarded by name and parameter types to the matching XmlPullParser method on
                // the plain parser.
                switch (method.getName()) {
                    case "getIdAttributeResourceValue": {
                        String id = plain.getAttributeValue(null, "id");
                        // "@11" becomes 11 once its first char is dropped. Without an id
                        // attribute, the caller's default, which is the first argument, is
                        // returned.
                        return id == null ? args[0] : Integer.parseInt(id.substring(1));
                    }
                    case "getAttributeFloatValue":
                        // The first argument is the attribute index on the plain parser.
                        return Float.parseFloat(plain.getAttributeValue((Integer) args[0]));
                    case "close":
                        // XmlPullParser has no close method, so forwarding this call would fail to
                        // find one. It is answered here instead.
                        return null;
                    default:
                        return XmlPullParser.class.getMethod(method.getName(), method.getParameterTypes()).invoke(plain, args);
                }
            });
    }
}
