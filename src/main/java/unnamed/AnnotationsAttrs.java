/*
 * Reads the annotations slot of a type's attribute slots, falling back to a new empty set each
 * time the slot is null.
 */
package unnamed;

public final class AnnotationsAttrs {
    public static AnnotationSet of(TypeAttrs attributes) {
        AnnotationsAttr attr = (AnnotationsAttr) attributes.entries.get(TypeAttrs.REGISTRY.indices.get(AnnotationsAttr.class));
        return attr == null ? new AnnotationSet() : attr.annotations;
    }
}
