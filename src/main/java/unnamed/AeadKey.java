/*
 * Holds an AEAD key's raw bytes and the block its ciphertexts are prefixed with, both stored as
 * given.
 */
package unnamed;

public final class AeadKey extends CryptoKey {
    public final KeyBytes keyBytes;
    public final ByteBlock outputPrefix;

    public AeadKey(KeyBytes keyBytes, ByteBlock outputPrefix) {
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
    }
}
