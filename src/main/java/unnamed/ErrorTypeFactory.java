/*
 * Builds a non-nullable error type from a kind's template, e.g. "Recursive type alias: A", with no
 * attributes set.
 */
package unnamed;

import java.util.List;

public final class ErrorTypeFactory {
    public static ErrorType create(ErrorKind kind, String... arguments) {
        return new ErrorType(String.format(kind.format, (Object[]) arguments), false, AttrsRegistry.create(List.of()));
    }
}
