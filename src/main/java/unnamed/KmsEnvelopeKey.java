/*
 * Holds KMS envelope parameters and a nullable ID requirement; outside the package it is built
 * through KmsEnvelopeKeys.create.
 */
package unnamed;

public final class KmsEnvelopeKey extends CryptoKey {
    public final KmsEnvelopeParameters parameters;
    public final Integer idRequirement;

    KmsEnvelopeKey(KmsEnvelopeParameters parameters, Integer idRequirement) {
        this.parameters = parameters;
        this.idRequirement = idRequirement;
    }
}
