/*
 * An ordered, read-only sequence of annotation entries, iterated in constructor order.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class AnnotationSet implements Iterable<AnnotationEntry> {
    private final List<AnnotationEntry> entries;

    public AnnotationSet(AnnotationEntry... entries) {
        // List.of copies the varargs into an immutable list and throws on a null entry.
        this.entries = List.of(entries);
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    @Override
    public Iterator<AnnotationEntry> iterator() {
        return entries.iterator();
    }
}
