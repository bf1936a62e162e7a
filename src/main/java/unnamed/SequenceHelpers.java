/*
 * Helpers for Kotlin sequences. One wraps an iterator as a sequence, one joins elements into a
 * string with a separator, and one copies the elements into a list.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

public abstract class SequenceHelpers extends SequenceSupport  {
    // Wraps the iterator in a sequence that may be iterated only once
    public static Sequence asSequence(Iterator iterator) {
        // Fails fast on a null iterator, before any wrapper is built.
        iterator.getClass();
        SourceSequence source = new SourceSequence(2);
        source.source = iterator;
        VarHandle.storeStoreFence();
        OnceSequence once = new OnceSequence();
        once.ref = new AtomicReference<>(source);
        VarHandle.storeStoreFence();
        return once;
    }

    public static String joinToString(Sequence sequence, String separator) {
        StringBuilder builder = new StringBuilder();
        builder.append("");

        int count = 0;
        Iterator iterator = sequence.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            ++count;
            // The separator goes before every element except the first; for example, a, b, c
            // joined with ", " gives "a, b, c", and an empty sequence gives an empty string.
            if (count > 1) {
                builder.append(separator);
            }

            // Each element is formatted by Kotlin's element appender, and null means no custom
            // transform.
            StringsKt.appendElement(builder, element, null);
        }

        builder.append("");

        return builder.toString();
    }

    public static List toList(Sequence sequence) {
        Iterator iterator = sequence.iterator();
        // Empty and one-element sequences return Kotlin's read-only empty or singleton lists. Only
        // two or more elements produce a mutable ArrayList, so callers should not rely on being
        // able to change the result.
        if (!iterator.hasNext()) {
            return CollectionsKt.emptyList();
        } else {
            Object next = iterator.next();
            if (!iterator.hasNext()) {
                return CollectionsKt.listOf(next);
            } else {
                ArrayList list = new ArrayList();
                list.add(next);

                while(iterator.hasNext()) {
                    list.add(iterator.next());
                }

                return list;
            }
        }
    }
}
