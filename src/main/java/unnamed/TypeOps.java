/*
 * Helpers over types: a depth-first search of a type and its arguments, star projection creation,
 * and nullability changes that copy a SimpleType only when needed.
 */
package unnamed;

import java.util.function.Predicate;

public final class TypeOps {
    // The third argument is not used.
    public static boolean contains(KotlinType type, Predicate<KotlinType> predicate, Object unused) {
        if (predicate.test(type)) {
            return true;
        }
        for (TypeProjection argument : type.getArguments()) {
            // Star projections are skipped because their type is null; the search stops at the
            // first match.
            if (!argument.isStarProjection() && contains(argument.getType(), predicate, null)) {
                return true;
            }
        }
        return false;
    }

    public static TypeProjection starProjection(TypeParameter parameter) {
        return new TypeProjectionImpl(null, Variance.OUT, true);
    }

    /**
     * Returns the same instance when nullability is not requested or is already set, so passing
     * false never clears it.
     */
    public static SimpleType makeSimpleNullable(SimpleType type, boolean nullable) {
        if (!nullable || type.isMarkedNullable()) {
            return type;
        }
        return type.copy(type.getArguments(), true, type.getAttributes(), type.abbreviation);
    }

    public static KotlinType makeNullable(KotlinType type, boolean nullable) {
        return makeSimpleNullable(TypeUtils.asSimpleType(type), nullable);
    }
}
