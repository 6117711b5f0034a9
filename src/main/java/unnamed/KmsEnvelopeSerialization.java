/*
 * Turns a parsed key format and a prefix kind into KmsEnvelopeParameters, carrying over both
 * format fields.
 */
package unnamed;

public final class KmsEnvelopeSerialization {
    public static KmsEnvelopeParameters toParameters(KmsEnvelopeKeyFormat format, OutputPrefixKind kind) {
        return new KmsEnvelopeParameters(format.kekUri, format.dekTemplate, kind);
    }
}
