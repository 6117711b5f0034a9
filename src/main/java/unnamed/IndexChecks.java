/*
 * Throws ArithmeticException to report that an index overflowed; it never returns.
 */
package unnamed;

public final class IndexChecks {
    public static void throwOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
