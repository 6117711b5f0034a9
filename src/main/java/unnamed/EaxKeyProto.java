/*
 * Builds and serializes an AES-EAX key message by hand with CodedOutputStream. Instances come from
 * newBuilder, wrapped in a ProtoBuilder whose copier makes a shallow copy; the setters fill fields
 * and toBytes writes them in field order.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

// AesEaxKey {uint32 version = 1; AesEaxParams params = 2; bytes key_value = 3}.
// version is always 0, the default, so never written.
public final class EaxKeyProto {
    private EaxParamsProto params;
    private byte[] keyValue = {};

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new EaxKeyProto(), m -> {
            EaxKeyProto copy = new EaxKeyProto();
            copy.params = ((EaxKeyProto) m).params;
            // The array is shared with the original; setKeyValue replaces the field instead of
            // writing into the array, so the original keeps its bytes.
            copy.keyValue = ((EaxKeyProto) m).keyValue;
            return copy;
        });
    }

    void setParams(EaxParamsProto params) {
        this.params = params;
    }

    void setKeyValue(ByteBlock keyValue) {
        this.keyValue = keyValue.toByteArray();
    }

    public ByteBlock toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            if (params != null) {
                // Field 2 is written whenever params is set, even when its bytes are empty.
                // Example: iv_size 16 gives params bytes 08 10, written as 12 02 08 10.
                out.writeByteArray(2, params.toByteArray());
            }
            // An empty key value is the proto3 default and is omitted; a 16-byte key adds 1a 10
            // and its 16 bytes, 22 bytes in all with the params above.
            if (keyValue.length > 0) {
                out.writeByteArray(3, keyValue);
            }
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ByteBlock.copyFrom(bytes.toByteArray(), 0, bytes.size());
    }
}
