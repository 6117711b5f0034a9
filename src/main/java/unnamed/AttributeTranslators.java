/*
 * Provides an identity translator that returns the attributes it is given unchanged.
 */
package unnamed;

import java.util.function.UnaryOperator;

public final class AttributeTranslators {
    public static final UnaryOperator<TypeAttrs> DEFAULT = attributes -> attributes;
}
