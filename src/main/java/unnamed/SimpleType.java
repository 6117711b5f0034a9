/*
 * A concrete type that can also record the alias use it was abbreviated from.
 */
package unnamed;

import java.util.List;

public class SimpleType extends KotlinType {
    // The alias use this type was expanded from, or null.
    public final SimpleType abbreviation;

    public SimpleType(TypeConstructor constructor, List<TypeProjection> arguments, boolean nullable, TypeAttrs attributes, SimpleType abbreviation) {
        super(constructor, arguments, nullable, attributes);
        this.abbreviation = abbreviation;
    }

    /**
     * Keeps the constructor and replaces everything else; ErrorType overrides this to stay an
     * error type.
     */
    public SimpleType copy(List<TypeProjection> arguments, boolean nullable, TypeAttrs attributes, SimpleType abbreviation) {
        return new SimpleType(getConstructor(), arguments, nullable, attributes, abbreviation);
    }
}
