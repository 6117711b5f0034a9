/*
 * Error kinds, each with a String.format template taking the details.
 */
package unnamed;

public enum ErrorKind {
    RECURSIVE_TYPE_ALIAS("Recursive type alias: %s");

    public final String format;

    ErrorKind(String format) {
        this.format = format;
    }
}
