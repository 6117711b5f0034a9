/*
 * Declares parsing a key serialization into a key, failing with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyParser {
    CryptoKey parseKey(KeySerialization serialization) throws GeneralSecurityException;
}
