/*
 * Concatenates several annotation sets into one, in array order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CompositeAnnotations extends AnnotationSet {
    public CompositeAnnotations(AnnotationSet[] sets) {
        super(join(sets));
    }

    private static AnnotationEntry[] join(AnnotationSet[] sets) {
        List<AnnotationEntry> all = new ArrayList<>();
        for (AnnotationSet set : sets) {
            // Duplicates are kept; an empty array or all-empty sets give an empty result.
            set.forEach(all::add);
        }
        return all.toArray(new AnnotationEntry[0]);
    }
}
