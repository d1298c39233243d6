/* Backend replacement, area W: balances and the money records that the balance detail lists. */
package backend;

import java.util.Map;

import static backend.Store.record;

public final class Money {
    private Money() {
    }

    /** Adds a line to the user's balance detail: status 1 income, 2 expense; price positive. */
    public static Map<String, Object> record(int userId, int userType, String name, double price, int status, String kind) {
        return Backend.store().insert("moneyRecords", Store.record("userId", userId, "userType", userType,
                "name", name, "price", round(price), "status", status, "kind", kind,
                "createTime", System.currentTimeMillis()));
    }

    /** Changes the available balance by delta; refuses when it would go below zero. */
    public static void move(Map<String, Object> user, double delta) {
        double now = ((Number) user.get("availableBalances")).doubleValue() + delta;
        if (now < -0.001) throw new Backend.Refusal(1005, "余额不足");
        user.put("availableBalances", round(now));
    }

    public static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }
}
