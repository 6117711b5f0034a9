/*
 * A type attribute that carries a type's annotation set.
 */
package unnamed;

public class AnnotationsAttr {
    public final AnnotationSet annotations;

    public AnnotationsAttr(AnnotationSet annotations) {
        this.annotations = annotations;
    }
}
