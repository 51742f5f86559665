/* Part of the backend replacement (see Backend): the app's answer shapes. */
package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

public final class Json {
    private Json() {
    }

    /** {"success": true, "message": message, "data": data}. */
    public static JSONObject ok(String message, Object data) {
        try {
            return new JSONObject().put("success", true).put("message", message)
                    .put("data", data == null ? JSONObject.NULL : data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {"success": false, "message": message}. */
    public static JSONObject fail(String message) {
        try {
            return new JSONObject().put("success", false).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text, or JSON null when it is null. */
    public static Object orNull(String text) {
        return text == null ? JSONObject.NULL : text;
    }
}
