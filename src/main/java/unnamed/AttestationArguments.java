/*
 * Holds attestation arguments as a string-to-string map, stored as given.
 */
package unnamed;

import java.util.Map;

public final class AttestationArguments {
    public final Map<String, String> arguments;

    public AttestationArguments(Map<String, String> arguments) {
        this.arguments = arguments;
    }
}
