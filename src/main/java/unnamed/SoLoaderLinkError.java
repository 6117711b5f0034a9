/*
 * A link error that also records the name of the library it concerns.
 */
package unnamed;

public class SoLoaderLinkError extends UnsatisfiedLinkError {
    public final String libraryName;

    public SoLoaderLinkError(String libraryName, String message) {
        super(message);
        this.libraryName = libraryName;
    }
}
