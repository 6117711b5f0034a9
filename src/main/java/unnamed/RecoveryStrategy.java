/*
 * Declares a method given a link error and the so sources, returning a boolean.
 */
package unnamed;

public interface RecoveryStrategy {
    boolean reunpackSoSources(UnsatisfiedLinkError error, SoSource[] sources);
}
