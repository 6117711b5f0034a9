/*
 * Pairs two iterables element by element into a list of entries.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ListUtils {
    // Pairs by position, as long as the shorter one.
    public static <A, B> List<Map.Entry<A, B>> zip(Iterable<A> a, Iterable<B> b) {
        List<Map.Entry<A, B>> pairs = new ArrayList<>();
        Iterator<A> i = a.iterator();
        Iterator<B> j = b.iterator();
        while (i.hasNext() && j.hasNext()) {
            // Entries are immutable; e.g. [1, 2, 3] with [a, b] gives (1, a), (2, b), and 3 is
            // never read.
            pairs.add(new AbstractMap.SimpleImmutableEntry<>(i.next(), j.next()));
        }
        return pairs;
    }
}
