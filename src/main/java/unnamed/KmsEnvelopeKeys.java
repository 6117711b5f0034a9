/*
 * Public factory for KmsEnvelopeKey, whose constructor is package-private.
 */
package unnamed;

public final class KmsEnvelopeKeys {

    public static KmsEnvelopeKey create(KmsEnvelopeParameters parameters, Integer idRequirement) {
        return new KmsEnvelopeKey(parameters, idRequirement);
    }
}
