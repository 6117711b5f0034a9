/*
 * Declares one callback that receives an error as a string.
 */
package unnamed;

public interface ErrorSink {
    void reportError(String error);
}
