/* Backend replacement, area A: how a user record is shown to the app, and by which name. */
package backend;

import java.util.Map;

import static backend.Store.record;

public final class Users {
    private Users() {
    }

    /** The user as the app's UserBean reads it (LoginBean, RegisterBean, ThreeLoginBean, UserInfoBean). */
    public static Map<String, Object> view(Map<String, Object> u) {
        int sex = ((Number) u.get("sex")).intValue();
        return record("id", u.get("id"), "teamId", u.get("teamId"), "name", u.get("name"),
                "mobile", u.get("mobile"), "headImage", u.get("headImage"),
                "availableBalances", u.get("availableBalances"), "frozenMoney", u.get("frozenMoney"),
                "creditScore", u.get("creditScore"), "commentScore", u.get("commentScore"),
                "employerCreditScore", u.get("employerCreditScore"),
                "employerCommentScore", u.get("employerCommentScore"), "vip", u.get("vip"),
                "height", u.get("height"), "weight", u.get("weight"),
                "sex", record("value", sex, "name", sex == 1 ? "男" : sex == 2 ? "女" : ""),
                "age", u.get("age"), "birthday", u.get("birthday"),
                "laborMarketType", record("value", u.get("laborMarketType")),
                "authType", record("value", u.get("authType")),
                "employerAuthCheck", record("value", u.get("employerAuthCheck")),
                "companyAuthCheck", record("value", u.get("companyAuthCheck")),
                "account", u.get("account"), "aliName", u.get("aliName"));
    }

    /** The name a publisher shows under: its certified company or employer name, else its own. */
    public static String displayName(Map<String, Object> employer) {
        int authType = ((Number) employer.get("authType")).intValue();
        if (authType == 3 || authType == 4) {
            int certType = authType == 4 ? 3 : 2;
            Map<String, Object> cert = Backend.store().first("certifications",
                    c -> employer.get("id").equals(c.get("userId")) && Integer.valueOf(certType).equals(c.get("type")));
            if (cert != null && cert.get("employerName") != null) return (String) cert.get("employerName");
        }
        return (String) employer.get("name");
    }
}
