/*
 * Part of the backend replacement (see Backend): the subscription packages (from the data file
 * subscription_packages.json), activation codes and activation after a payment. No code exists
 * until a test adds one with addCode; a payment is only ever reported by the app itself.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class PaymentApi {
    /** Unused activation codes and the package id each one activates. */
    private static final Map<String, String> CODES = new HashMap<>();

    private PaymentApi() {
    }

    /** For tests: makes code a one-time activation code for the package. */
    public static synchronized void addCode(String code, String packageId) {
        CODES.put(code, packageId);
    }

    static void register(Backend backend) {
        backend.route("GET", "subscription-packages", call -> {
            call.user();
            JSONArray active = new JSONArray();
            JSONArray all = packages();
            for (int i = 0; i < all.length(); i++) {
                if ("active".equals(all.getJSONObject(i).getString("status"))) {
                    active.put(all.getJSONObject(i));
                }
            }
            return Json.ok("Subscription packages.", new JSONObject().put("data", active));
        });

        backend.route("POST", "activate-code", call -> {
            Store.User user = call.user();
            String packageId;
            synchronized (PaymentApi.class) {
                packageId = CODES.remove(call.param("activation_code"));
            }
            if (packageId == null) {
                throw new Backend.Failure(422, "Invalid or used activation code.");
            }
            activate(backend.store, user, find(packageId));
            return Json.ok("Subscription activated.", user.profile());
        });

        backend.route("POST", "activate-by-payment", call -> {
            Store.User user = call.user();
            JSONObject chosen = find(call.param("customer_subscription_id"));
            if (chosen == null) {
                throw new Backend.Failure(422, Json.fail("Unknown subscription package.")
                        .put("data", "Unknown subscription package."));
            }
            activate(backend.store, user, chosen);
            return Json.ok("Subscription activated.", "Subscription active until " + user.subscriptionExpiryDate);
        });
    }

    /** Starts the package's period today. */
    private static void activate(Store store, Store.User user, JSONObject chosen) throws Exception {
        Calendar end = Calendar.getInstance();
        String type = chosen.getString("period_type");
        end.add(type.startsWith("year") ? Calendar.YEAR : type.startsWith("day") ? Calendar.DATE : Calendar.MONTH,
                chosen.getInt("period"));
        synchronized (store) {
            user.activeSubscriptionId = chosen.getString("id");
            user.subscriptionExpiryDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(end.getTime());
        }
    }

    private static JSONObject find(String id) throws Exception {
        JSONArray all = packages();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("id").equals(id)) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONArray packages() throws Exception {
        try (InputStream in = PaymentApi.class.getResourceAsStream("subscription_packages.json")) {
            return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
