/*
 * Part of the backend replacement (see Backend): the scratch-card service ScratchMainActivity
 * posts a won amount to. The app names that service's own fixed address; its setting
 * (system property atmtpro.scratch_url) is pointed here by Backend.start().
 */
package stubserver;

import org.json.JSONObject;

final class ScratchApi {
    private ScratchApi() {
    }

    static void register(Backend backend) {
        Store store = backend.store;

        // client_id is the user's mobile; the amount is added to the user's points.
        backend.route("POST", "getscratchcard_amount", call -> {
            Store.User user = store.byMobile(call.param("client_id"));
            if (user == null) {
                throw new Backend.Failure(404, "Unknown client.");
            }
            if (!call.param("scratchcard_amount").matches("[1-9]\\d{0,5}")) {
                throw new Backend.Failure(422, "The scratchcard amount must be a whole number above 0.");
            }
            synchronized (store) {
                user.points += Integer.parseInt(call.param("scratchcard_amount"));
            }
            return new JSONObject().put("status", "200Ok").put("message", "Scratchcard Amount added");
        });
    }
}
