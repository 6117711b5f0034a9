/*
 * Builds a SimpleType from a constructor, its arguments and nullability, running the attributes
 * through the given translator first and leaving the abbreviation null.
 */
package unnamed;

import java.util.List;
import java.util.function.UnaryOperator;

public final class TypeFactory {
    public static SimpleType create(UnaryOperator<TypeAttrs> translator, TypeAttrs attributes, TypeConstructor constructor, List<TypeProjection> arguments, boolean nullable) {
        return new SimpleType(constructor, arguments, nullable, translator.apply(attributes), null);
    }
}
