/*
 * Maps a variant label to its OutputPrefixKind by a linear search over the enum.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class EaxSerialization {
    public static OutputPrefixKind toOutputPrefix(String variant) throws GeneralSecurityException {
        // E.g. "RAW" gives NO_PREFIX; null or an unknown label falls through to the exception.
        for (OutputPrefixKind kind : OutputPrefixKind.values()) {
            if (kind.label.equals(variant)) {
                return kind;
            }
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }
}
