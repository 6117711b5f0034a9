/*
 * Attaches an abbreviation to an expanded type through SimpleType.copy, keeping its arguments,
 * nullability and attributes unchanged, except for error types.
 */
package unnamed;

public final class AbbreviatedTypes {
    // Error types take no abbreviation.
    public static SimpleType withAbbreviation(SimpleType expanded, SimpleType abbreviation) {
        if (ErrorTypes.isError(expanded)) {
            return expanded;
        }
        return expanded.copy(expanded.getArguments(), expanded.isMarkedNullable(), expanded.getAttributes(), abbreviation);
    }
}
