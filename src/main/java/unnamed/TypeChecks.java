/*
 * Throws IllegalStateException when the argument count differs from the constructor's parameter
 * count, e.g. "Expected 2 arguments, got 1".
 */
package unnamed;

public final class TypeChecks {
    public static void verify(KotlinType type) {
        int expected = type.getConstructor().getParameters().size();
        if (type.getArguments().size() != expected) {
            throw new IllegalStateException("Expected " + expected + " arguments, got " + type.getArguments().size());
        }
    }
}
