/*
 * Base type value holding a constructor, argument projections, nullability and attribute slots,
 * all fixed at construction. Subclasses pass these through the protected constructor and read them
 * back through the getters.
 */
package unnamed;

import java.util.List;

public abstract class KotlinType {
    private final TypeConstructor constructor;
    private final List<TypeProjection> arguments;
    private final boolean nullable;
    private final TypeAttrs attributes;

    protected KotlinType(TypeConstructor constructor, List<TypeProjection> arguments, boolean nullable, TypeAttrs attributes) {
        this.constructor = constructor;
        this.arguments = arguments;
        this.nullable = nullable;
        this.attributes = attributes;
    }

    public TypeConstructor getConstructor() {
        return constructor;
    }

    public List<TypeProjection> getArguments() {
        return arguments;
    }

    public boolean isMarkedNullable() {
        return nullable;
    }

    public TypeAttrs getAttributes() {
        return attributes;
    }

    /**
     * Looks the annotations slot up in the attributes on each call; when it is null, a new empty
     * set is returned.
     */
    public AnnotationSet getAnnotations() {
        return AnnotationsAttrs.of(attributes);
    }

    // No wrapped or lazy types here: every type is already unwrapped.
    public KotlinType unwrap() {
        return this;
    }
}
