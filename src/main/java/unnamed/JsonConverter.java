/*
 * Declares one conversion from a JSON object to an object.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonConverter {
    Object jsonToStream(JSONObject json);
}
