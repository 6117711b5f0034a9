package unnamed;

public final class ArrayByteBlock extends ByteBlock {
    private final byte[] bytes;

    // Keeps the array: ByteBlock.copyFrom hands in a copy.
    ArrayByteBlock(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] toByteArray() {
        return bytes.clone();
    }
}
