/*
 * One type argument: its star flag, argument type and projection variance.
 */
package unnamed;

public interface TypeProjection {
    boolean isStarProjection();

    KotlinType getType();

    Variance getProjectionKind();
}
