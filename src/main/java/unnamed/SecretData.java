/*
 * Holds secret bytes, cloning the array on the way in and on every read.
 */
package unnamed;

public final class SecretData {
    private final byte[] bytes;

    public SecretData(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
