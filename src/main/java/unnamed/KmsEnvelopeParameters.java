/*
 * Holds the KEK URI, DEK template bytes and output prefix kind of a KMS envelope key, as given.
 */
package unnamed;

public final class KmsEnvelopeParameters {
    public final String kekUri;
    public final ByteBlock dekTemplate;
    public final OutputPrefixKind variant;

    public KmsEnvelopeParameters(String kekUri, ByteBlock dekTemplate, OutputPrefixKind variant) {
        this.kekUri = kekUri;
        this.dekTemplate = dekTemplate;
        this.variant = variant;
    }
}
