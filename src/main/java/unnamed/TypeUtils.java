/*
 * Unwraps a type to a SimpleType by a cast, and copies a SimpleType with chosen parts replaced.
 */
package unnamed;

import java.util.List;

public final class TypeUtils {
    public static SimpleType asSimpleType(KotlinType type) {
        return (SimpleType) type.unwrap();
    }

    // mask 1 keeps the old arguments, mask 2 the old attributes.
    public static SimpleType replace(SimpleType type, List<TypeProjection> arguments, TypeAttrs attributes, int mask) {
        // Nullability and abbreviation always carry over; for example, mask 1 with null arguments
        // swaps only the attributes.
        return type.copy((mask & 1) != 0 ? type.getArguments() : arguments, type.isMarkedNullable(),
                (mask & 2) != 0 ? type.getAttributes() : attributes, type.abbreviation);
    }
}
