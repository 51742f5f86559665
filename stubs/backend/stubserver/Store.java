/* Part of the backend replacement (see Backend): the accounts and what belongs to them, in memory. */
package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {
    /** One account. Text fields the user never set are "". */
    public static final class User {
        public final int id;
        public String name;
        public final String mobile;
        public String email;
        public String password;
        public final String referralCode;
        public final String referredByCode;
        public String gender = "";
        public String dob = "";
        public String avatar = "";
        public int points;
        /** dd-MM-yyyy, or null while the user has no subscription. */
        public String subscriptionExpiryDate;
        public String activeSubscriptionId;
        public String emergencyContact1 = "";
        public String emergencyContactName1 = "";
        public String emergencyContact2 = "";
        public String emergencyContactName2 = "";
        public String fcmToken = "";
        public String imei = "";
        public final List<String> crashLogs = new ArrayList<>();
        public final List<JSONObject> bankAccounts = new ArrayList<>();
        public final List<JSONObject> withdrawals = new ArrayList<>();
        /** Whether the points this user's sign-up earned its referrer were credited (WalletApi). */
        public boolean referralCredited;

        User(int id, String name, String mobile, String email, String password, String referredByCode) {
            this.id = id;
            this.name = name;
            this.mobile = mobile;
            this.email = email;
            this.password = password;
            this.referralCode = "ATMT" + (1000 + id);
            this.referredByCode = referredByCode;
        }

        /** The profile as sign-in and the user details read it. */
        public JSONObject profile() throws JSONException {
            return new JSONObject()
                    .put("id", id)
                    .put("name", name)
                    .put("mobile", mobile)
                    .put("email", email)
                    .put("points", String.valueOf(points))
                    .put("referral_code", referralCode)
                    .put("referred_by_code", referredByCode)
                    .put("gender", gender)
                    .put("dob", dob)
                    .put("avatar", avatar)
                    .put("emergency_contact_1", emergencyContact1)
                    .put("emergency_contact_name_1", emergencyContactName1)
                    .put("emergency_contact_2", emergencyContact2)
                    .put("emergency_contact_name_2", emergencyContactName2)
                    .put("active_subscription_id", Json.orNull(activeSubscriptionId))
                    .put("subscription_expiry_date", Json.orNull(subscriptionExpiryDate));
        }
    }

    private final Map<String, User> byMobile = new LinkedHashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public synchronized User add(String name, String mobile, String email, String password, String referredByCode) {
        User user = new User(byMobile.size() + 1, name, mobile, email, password, referredByCode);
        byMobile.put(mobile, user);
        return user;
    }

    public synchronized User byMobile(String mobile) {
        return byMobile.get(mobile);
    }

    public synchronized User byReferralCode(String code) {
        for (User user : byMobile.values()) {
            if (user.referralCode.equalsIgnoreCase(code)) {
                return user;
            }
        }
        return null;
    }

    public synchronized Collection<User> users() {
        return new ArrayList<>(byMobile.values());
    }

    /** A new token for the user; earlier ones stay valid. */
    public synchronized String issueToken(User user) {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            token.append(String.format("%02x", random.nextInt(256)));
        }
        byToken.put(token.toString(), user);
        return token.toString();
    }

    public synchronized User byToken(String token) {
        return byToken.get(token);
    }
}
