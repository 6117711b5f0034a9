/*
 * Parses a KMS envelope key format message by hand, keeping the defaults for absent fields.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

// KmsEnvelopeAeadKeyFormat {string kek_uri = 1; KeyTemplate dek_template = 2}.
public final class KmsEnvelopeKeyFormat {
    String kekUri = "";
    ByteBlock dekTemplate = ByteBlock.copyFrom(new byte[0], 0, 0);

    static KmsEnvelopeKeyFormat parseFrom(byte[] bytes) throws IOException {
        KmsEnvelopeKeyFormat format = new KmsEnvelopeKeyFormat();
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        int tag;
        // readTag returns 0 at the end of input. Tag 10 is field 1 and tag 18 field 2, both
        // length-delimited; a repeated field overwrites the earlier value.
        while ((tag = in.readTag()) != 0) {
            if (tag == 10) {
                format.kekUri = in.readStringRequireUtf8();
            } else if (tag == 18) {
                byte[] template = in.readByteArray();
                format.dekTemplate = ByteBlock.copyFrom(template, 0, template.length);
            } else if (!in.skipField(tag)) {
                break;
            }
        }
        return format;
    }
}
