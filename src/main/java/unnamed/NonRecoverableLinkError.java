package unnamed;

/**
 * A link error that unpacking the sources again cannot mend.
 */
public class NonRecoverableLinkError extends SoLoaderLinkError {
    public NonRecoverableLinkError(String libraryName, String message) {
        super(libraryName, message);
    }
}
