/*
 * Tells error types apart by an instanceof check on ErrorType.
 */
package unnamed;

public final class ErrorTypes {
    public static boolean isError(KotlinType type) {
        return type instanceof ErrorType;
    }
}
