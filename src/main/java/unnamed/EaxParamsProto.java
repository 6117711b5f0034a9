/*
 * Serializes an AES-EAX parameters message holding only the IV size, built through a ProtoBuilder
 * like EaxKeyProto.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

// AesEaxParams {uint32 iv_size = 1}.
public final class EaxParamsProto {
    private int size;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new EaxParamsProto(), m -> {
            EaxParamsProto copy = new EaxParamsProto();
            copy.size = ((EaxParamsProto) m).size;
            return copy;
        });
    }

    void setSize(int size) {
        this.size = size;
    }

    byte[] toByteArray() throws IOException {
        // Zero is the default and encodes to no bytes; otherwise the array is sized exactly, e.g.
        // 16 needs tag 08 and varint 10, two bytes.
        byte[] bytes = new byte[size == 0 ? 0 : CodedOutputStream.computeUInt32Size(1, size)];
        if (size != 0) {
            CodedOutputStream.newInstance(bytes).writeUInt32(1, size);
        }
        return bytes;
    }
}
