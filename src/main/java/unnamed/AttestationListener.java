/*
 * Declares one method that returns a listener's name.
 */
package unnamed;

public interface AttestationListener {
    String getListenerName();
}
