/* Backend replacement, area A: credit and evaluation score changes (type 1 credit, 2 evaluation). */
package backend;

import java.util.Map;

public final class Scores {
    private Scores() {
    }

    public static void add(int userId, int userType, int type, int integral, String name) {
        Backend.store().insert("scoreRecords", Store.record("userId", userId, "userType", userType, "type", type,
                "integral", integral, "name", name, "createTime", System.currentTimeMillis()));
        if (type == 1) {
            Map<String, Object> user = Backend.store().get("users", userId);
            String key = userType == 2 ? "employerCreditScore" : "creditScore";
            user.put(key, ((Number) user.get(key)).intValue() + integral);
        }
    }
}
