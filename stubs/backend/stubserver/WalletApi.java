/*
 * Part of the backend replacement (see Backend): payout accounts, withdraw requests, referrals and
 * the conversion rates of points, which it reads from conversion-rates.csv. A withdraw request
 * takes its points from the balance at once; deleting it while pending gives them back. A referral
 * (a user who signed up with this user's code) is pending until that user holds a subscription;
 * then it is confirmed and its REFERRAL_POINTS are credited once.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

final class WalletApi {
    static final int REFERRAL_POINTS = 100;
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    /** The rates file's rows: days ago, time, rate. */
    private static final List<String[]> RATES = load();

    private WalletApi() {
    }

    static void register(Backend backend) {
        Store store = backend.store;

        backend.route("GET", "bank-accounts", call -> {
            Store.User user = call.user();
            synchronized (store) {
                if (user.bankAccounts.isEmpty()) {
                    throw new Backend.Failure(404, "No bank account found.");
                }
                return Json.ok("Bank accounts.", new JSONArray(user.bankAccounts));
            }
        });

        backend.route("POST", "bank-account/create", call -> {
            Store.User user = call.user();
            String type = call.param("account_type");
            boolean bank = type.equals("bank-transfer");
            if (!bank && !type.equals("upi") || call.param("account_holder_name").isEmpty() || call.param("account_number").isEmpty()
                    || bank && (call.param("bank_name").isEmpty() || call.param("ifsc_code").isEmpty())) {
                throw new Backend.Failure(422, "A UPI account needs its address; a bank account the holder, bank name, account number and IFSC code.");
            }
            JSONObject account = new JSONObject().put("account_id", String.valueOf(NEXT_ID.incrementAndGet()))
                    .put("account_type", type);
            for (String field : new String[]{"account_holder_name", "username", "account_number", "bank_name", "branch_name", "ifsc_code", "wallet_service_name"}) {
                account.put(field, call.param(field));
            }
            synchronized (store) {
                user.bankAccounts.add(account);
            }
            return Json.ok("Bank account added successfully.", account);
        });

        backend.route("POST", "bank-account/delete", call -> {
            Store.User user = call.user();
            synchronized (store) {
                user.bankAccounts.remove(find(user.bankAccounts, "account_id", call.param("account_id"), "Bank account"));
                return Json.ok("Bank account deleted successfully.", null);
            }
        });

        backend.route("GET", "referrals", call -> {
            Store.User user = call.user();
            synchronized (store) {
                settle(store, user);
                JSONArray rows = new JSONArray();
                for (Store.User referred : store.users()) {
                    if (referred.referredByCode.equals(user.referralCode)) {
                        rows.put(new JSONObject().put("referred_by", referred.name)
                                .put("points", String.valueOf(REFERRAL_POINTS))
                                .put("points_currency_value", todaysRate().multiply(BigDecimal.valueOf(REFERRAL_POINTS)).setScale(2, RoundingMode.HALF_UP).toPlainString())
                                .put("status", referred.subscriptionExpiryDate != null ? "confirmed" : "pending"));
                    }
                }
                return Json.ok("Referrals.", new JSONObject().put("data", rows));
            }
        });

        backend.route("GET", "withdraw/list", call -> {
            Store.User user = call.user();
            synchronized (store) {
                return Json.ok("Withdraw requests.", new JSONObject().put("data", new JSONArray(user.withdrawals)));
            }
        });

        backend.route("POST", "withdraw/submit", call -> {
            Store.User user = call.user();
            BigDecimal amount;
            try {
                amount = new BigDecimal(call.param("amount")).stripTrailingZeros();
            } catch (NumberFormatException e) {
                amount = BigDecimal.ZERO;
            }
            synchronized (store) {
                JSONObject account = find(user.bankAccounts, "account_id", call.param("account_id"), "Bank account");
                settle(store, user);
                if (amount.signum() <= 0 || amount.scale() > 0) {
                    throw new Backend.Failure(422, "The amount must be a whole number of points.");
                }
                if (amount.compareTo(BigDecimal.valueOf(user.points)) > 0) {
                    throw new Backend.Failure(422, "You have only " + user.points + " points.");
                }
                user.points -= amount.intValueExact();
                String bankName = account.optString("bank_name");
                JSONObject request = new JSONObject().put("withdraw_request_id", String.valueOf(NEXT_ID.incrementAndGet()))
                        .put("account", (bankName.isEmpty() ? "" : bankName + " ") + account.optString("account_number"))
                        .put("amount", amount.toPlainString())
                        .put("status", "pending")
                        .put("payment_details", JSONObject.NULL)
                        .put("rejection_reason", JSONObject.NULL);
                user.withdrawals.add(request);
                return Json.ok("Withdraw request sent.", request);
            }
        });

        backend.route("POST", "withdraw/delete", call -> {
            Store.User user = call.user();
            synchronized (store) {
                JSONObject request = find(user.withdrawals, "withdraw_request_id", call.param("withdraw_request_id"), "Withdraw request");
                if (!request.optString("status").equals("pending")) {
                    throw new Backend.Failure(422, "Only a pending withdraw request can be deleted.");
                }
                user.withdrawals.remove(request);
                user.points += Integer.parseInt(request.optString("amount"));
                return Json.ok("Withdraw request deleted.", request.optString("amount") + " points are back in your wallet.");
            }
        });

        backend.route("GET", "conversion-rate/today", call -> {
            call.user();
            JSONArray rows = new JSONArray();
            for (String[] rate : RATES) {
                if (rate[0].equals("0")) {
                    rows.put(new JSONObject().put("time", rate[1]).put("rate", rate[2]));
                }
            }
            return Json.ok("Today's conversion rates.", rows);
        });

        backend.route("GET", "conversion-rate/weekly", call -> {
            call.user();
            JSONArray days = new JSONArray();
            for (int daysAgo = 6; daysAgo >= 0; daysAgo--) {
                BigDecimal high = null;
                BigDecimal low = null;
                for (String[] rate : RATES) {
                    if (Integer.parseInt(rate[0]) == daysAgo) {
                        BigDecimal value = new BigDecimal(rate[2]);
                        high = high == null ? value : high.max(value);
                        low = low == null ? value : low.min(value);
                    }
                }
                if (high != null) {
                    days.put(new JSONObject().put("date", LocalDate.now().minusDays(daysAgo).toString())
                            .put("highest", high.toPlainString()).put("lowest", low.toPlainString()));
                }
            }
            return Json.ok("Weekly conversion rates.", days);
        });
    }

    /** The entry whose key holds id, or a 404 naming what was looked for. */
    private static JSONObject find(List<JSONObject> entries, String key, String id, String what) throws Backend.Failure {
        for (JSONObject entry : entries) {
            if (entry.optString(key).equals(id)) {
                return entry;
            }
        }
        throw new Backend.Failure(404, what + " not found.");
    }

    /** Credits the points of the user's referrals that have become confirmed since the last call. */
    private static void settle(Store store, Store.User user) {
        for (Store.User referred : store.users()) {
            if (referred.referredByCode.equals(user.referralCode) && referred.subscriptionExpiryDate != null
                    && !referred.referralCredited) {
                referred.referralCredited = true;
                user.points += REFERRAL_POINTS;
            }
        }
    }

    /** Today's latest rate. */
    private static BigDecimal todaysRate() {
        BigDecimal latest = BigDecimal.ZERO;
        for (String[] rate : RATES) {
            if (rate[0].equals("0")) {
                latest = new BigDecimal(rate[2]);
            }
        }
        return latest;
    }

    private static List<String[]> load() {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                WalletApi.class.getResourceAsStream("conversion-rates.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    rows.add(line.trim().split(","));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return rows;
    }
}
