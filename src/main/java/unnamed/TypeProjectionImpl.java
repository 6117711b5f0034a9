/*
 * An immutable TypeProjection that holds a type, a variance and a star flag.
 */
package unnamed;

public class TypeProjectionImpl implements TypeProjection {
    private final KotlinType type;
    private final Variance kind;
    private final boolean star;

    /**
     * Builds an ordinary, non-star projection.
     */
    public TypeProjectionImpl(KotlinType type, Variance kind) {
        this(type, kind, false);
    }

    // A star projection has no type here, since bounds are not modelled.
    public TypeProjectionImpl(KotlinType type, Variance kind, boolean star) {
        this.type = type;
        this.kind = kind;
        this.star = star;
    }

    public boolean isStarProjection() {
        return star;
    }

    /**
     * Null for the star projections that TypeOps.starProjection creates, so callers check
     * isStarProjection first.
     */
    public KotlinType getType() {
        return type;
    }

    public Variance getProjectionKind() {
        return kind;
    }
}
