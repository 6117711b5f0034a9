/*
 * Declares turning a key into its serialization, failing with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeySerializer {
    KeySerialization serializeKey(CryptoKey key) throws GeneralSecurityException;
}
