/* Part of the backend replacement (see Backend): the user's details and crash-log uploads. */
package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

final class DashboardApi {
    private DashboardApi() {
    }

    static void register(Backend backend) {
        backend.route("GET", "user-details", call -> {
            Store.User user = call.user();
            synchronized (backend.store) {
                return Json.ok("User details.", user.profile());
            }
        });

        // the app reads an upload's error from "data"
        backend.route("POST", "crash-log", call -> {
            Store.User user;
            try {
                user = call.user();
            } catch (Backend.Failure failure) {
                throw new Backend.Failure(401, withData("Unauthenticated."));
            }
            String log = call.param("error-log");
            if (log.isEmpty()) {
                throw new Backend.Failure(422, withData("The error-log field is required."));
            }
            synchronized (backend.store) {
                user.crashLogs.add(log);
            }
            return Json.ok("Crash log saved.", null);
        });
    }

    private static JSONObject withData(String message) throws JSONException {
        return Json.fail(message).put("data", message);
    }
}
