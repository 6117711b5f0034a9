/*
 * Declares callbacks for a compressed diagnostic and for an install result code with an exception.
 */
package unnamed;

public interface ProfileInstallCallback {
    void logCompressedDiagnostic();

    void logInstallResult(int code, Object exception);
}
