/*
 * Immutable byte blocks; copyFrom copies the range, so later changes to the source array don't
 * show.
 */
package unnamed;

public abstract class ByteBlock {
    public static ArrayByteBlock copyFrom(byte[] bytes, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(bytes, offset, copy, 0, length);
        return new ArrayByteBlock(copy);
    }

    public abstract byte[] toByteArray();
}
