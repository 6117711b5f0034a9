package unnamed;

import java.util.List;

public class ErrorType extends SimpleType {
    public final String message;

    public ErrorType(String message, boolean nullable, TypeAttrs attributes) {
        super(new TypeConstructor(new ClassifierDescriptor(message), List.of()), List.of(), nullable, attributes, null);
        this.message = message;
    }

    // A copy stays an error type; it has no arguments and no abbreviation.
    @Override
    public SimpleType copy(List<TypeProjection> arguments, boolean nullable, TypeAttrs attributes, SimpleType abbreviation) {
        return new ErrorType(message, nullable, attributes);
    }
}
