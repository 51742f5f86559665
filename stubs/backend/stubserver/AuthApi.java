/* Part of the backend replacement (see Backend): sign-up, login and a new password. */
package stubserver;

import org.json.JSONObject;

final class AuthApi {
    private AuthApi() {
    }

    static void register(Backend backend) {
        Store store = backend.store;

        backend.route("POST", "register", call -> {
            String name = call.param("name");
            String mobile = call.param("mobile");
            String email = call.param("email");
            String password = call.param("password");
            String referral = call.param("referral_code");
            if (name.isEmpty() || !mobile.matches("\\d{9,15}") || !email.contains("@") || password.length() < 6) {
                throw new Backend.Failure(422, "Name, a mobile of 9 to 15 digits, an email and a password of 6 characters are required.");
            }
            synchronized (store) {
                if (store.byMobile(mobile) != null) {
                    throw new Backend.Failure(422, "The mobile has already been taken.");
                }
                Store.User referrer = referral.isEmpty() ? null : store.byReferralCode(referral);
                if (!referral.isEmpty() && referrer == null) {
                    throw new Backend.Failure(422, "Invalid referral code.");
                }
                Store.User user = store.add(name, mobile, email, password, referrer == null ? "" : referrer.referralCode);
                return Json.ok("User registered successfully.", user.profile());
            }
        });

        backend.route("POST", "login", call -> {
            Store.User user = store.byMobile(call.param("mobile"));
            if (user == null || !user.password.equals(call.param("password"))) {
                throw new Backend.Failure(401, "Invalid mobile number or password.");
            }
            synchronized (store) {
                user.fcmToken = call.param("fcm_token");
                user.imei = call.param("imei");
                JSONObject data = user.profile().put("token", store.issueToken(user));
                return Json.ok("User login successfully.", data);
            }
        });

        backend.route("POST", "forgot-password", call -> {
            Store.User user = store.byMobile(call.param("mobile"));
            if (user == null || !user.email.equalsIgnoreCase(call.param("email"))) {
                throw new Backend.Failure(404, "No account has this mobile and email.");
            }
            if (call.param("password").length() < 6) {
                throw new Backend.Failure(422, "The password must be at least 6 characters.");
            }
            synchronized (store) {
                user.password = call.param("password");
            }
            return Json.ok("Password changed. Sign in with the new password.", null);
        });
    }
}
