/*
 * The three variances that a type parameter or a projection can carry.
 */
package unnamed;

public enum Variance {
    INVARIANT, IN, OUT
}
