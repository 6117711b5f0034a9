/*
 * Wraps a key's SecretData, stored as given.
 */
package unnamed;

public final class KeyBytes {
    public final SecretData bytes;

    public KeyBytes(SecretData bytes) {
        this.bytes = bytes;
    }
}
