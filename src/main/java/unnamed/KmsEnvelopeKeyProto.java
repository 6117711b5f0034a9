/*
 * Parses a KMS envelope key message: the loop reads the version and collects the params bytes,
 * then KmsEnvelopeKeyFormat parses those bytes.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

// KmsEnvelopeAeadKey {uint32 version = 1; KmsEnvelopeAeadKeyFormat params = 2}.
public final class KmsEnvelopeKeyProto {
    private int version;
    private KmsEnvelopeKeyFormat params;

    public static KmsEnvelopeKeyProto parseFrom(ByteBlock value, ExtensionRegistry registry)
            throws InvalidProtoException {
        KmsEnvelopeKeyProto proto = new KmsEnvelopeKeyProto();
        try {
            CodedInputStream in = CodedInputStream.newInstance(value.toByteArray());
            byte[] params = {};
            int tag;
            while ((tag = in.readTag()) != 0) {
                // Tag 8 is field 1 as a varint; tag 18 is field 2, length-delimited.
                if (tag == 8) {
                    proto.version = in.readUInt32();
                } else if (tag == 18) {
                    params = in.readByteArray();
                } else if (!in.skipField(tag)) {
                    break;
                }
            }
            // Runs even when field 2 is absent, giving a format with default values.
            proto.params = KmsEnvelopeKeyFormat.parseFrom(params);
        } catch (IOException e) {
            // A read error from either level surfaces as InvalidProtoException.
            throw new InvalidProtoException(e);
        }
        return proto;
    }

    public int getVersion() {
        return version;
    }

    public KmsEnvelopeKeyFormat getParams() {
        return params;
    }
}
