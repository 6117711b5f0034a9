/*
 * Holds EAX parameters, key bytes and a nullable ID requirement, all stored as given.
 */
package unnamed;

public final class EaxKey extends CryptoKey {
    public final EaxParameters parameters;
    public final KeyBytes keyBytes;
    public final Integer idRequirement;

    public EaxKey(EaxParameters parameters, KeyBytes keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
