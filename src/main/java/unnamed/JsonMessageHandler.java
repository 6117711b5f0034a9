/*
 * Declares one handler taking a JSON context and an action string.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonMessageHandler {
    void handleAttestation(JSONObject ctx, String action);
}
