/*
 * Backend replacement, area A (accounts): sign-up, the three ways to sign in, SMS codes and the
 * profile refresh. The user record's keys are those of SCHEMA 1.1; Users.view shows it to the app.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.Store.record;

public final class Accounts {
    private static final Random RANDOM = new Random();

    private Accounts() {
    }

    static void register() {
        Backend.route("api/login/getVerficationCode", c -> {
            String mobile = c.need("mobile", "手机号");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            Backend.store().table("smsCodes").removeIf(r -> mobile.equals(r.get("mobile")));
            Backend.store().insert("smsCodes", record("mobile", mobile, "code", code, "type", c.integer("type", 0)));
            return new Backend.Reply("验证码已发送", code);
        });
        Backend.route("api/login/verificationMobile", c -> {
            if (byMobile(c.need("mobile", "手机号")) != null) throw new Backend.Refusal(1006, "该手机号已注册");
            return new Backend.Reply("该手机号可以注册", null);
        });
        Backend.route("api/login/register2", c -> {
            String mobile = c.need("mobile", "手机号");
            checkCode(mobile, c.str("authCode"));
            if (byMobile(mobile) != null) throw new Backend.Refusal(1006, "该手机号已注册");
            Map<String, Object> user = create(mobile, c.need("password", "密码"), c.str("prePassword"));
            invitedBy(user, c.integer("userId", 0));
            return signedIn(user);
        });
        Backend.route("api/login", c -> {
            Map<String, Object> user = byMobile(c.need("username", "用户名"));
            if (user == null || "".equals(user.get("password")) || !user.get("password").equals(c.str("password"))) {
                throw new Backend.Refusal(1005, "用户名或密码错误");
            }
            return signedIn(user);
        });
        Backend.route("api/login/smsLogin", c -> {
            String mobile = c.need("mobile", "手机号");
            checkCode(mobile, c.str("authCode"));
            Map<String, Object> user = byMobile(mobile);
            if (user == null) throw new Backend.Refusal(1004, "该手机号尚未注册");
            return signedIn(user);
        });
        Backend.route("api/login/weChatLogin2", c -> {
            String openid = c.need("openid", "openid");
            Map<String, Object> user = Backend.store().first("users",
                    u -> openid.equals(u.get(openidKey(c))) && Integer.valueOf(0).equals(u.get("cancelled")));
            Map<String, Object> data = user == null ? new LinkedHashMap<>() : signedIn(user);
            data.put("status", user == null ? 2 : 1);
            return data;
        });
        Backend.route("api/login/bindingMobile2", c -> {
            String mobile = c.need("mobile", "手机号");
            checkCode(mobile, c.str("authCode"));
            Map<String, Object> user = byMobile(mobile);
            if (user == null) {
                user = create(mobile, "", "");
                invitedBy(user, c.integer("userId", 0));
            }
            user.put(openidKey(c), c.need("openid", "openid"));
            if (c.str("unionid") != null) user.put("unionid", c.str("unionid"));
            Map<String, Object> data = signedIn(user);
            data.put("status", 1);
            return data;
        });
        Backend.route("api/user/collect/refreshInfo", c -> {
            Map<String, Object> me = c.me();
            if (c.str("latitude") != null && !c.str("latitude").isEmpty()) {
                me.put("latitude", c.str("latitude"));
                me.put("longitude", c.str("longitude"));
            }
            return record("user", Users.view(me));
        });
    }

    /** A new account with the start values of a fresh user (SCHEMA 1.1). */
    public static Map<String, Object> create(String mobile, String password, String payPassword) {
        return Backend.store().insert("users", newUser(mobile, password, payPassword));
    }

    /** The record of a fresh user, not yet in a table (the seed loader inserts it into its own store). */
    static Map<String, Object> newUser(String mobile, String password, String payPassword) {
        return record("mobile", mobile, "password", password,
                "prePassword", payPassword == null ? "" : payPassword, "name", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)),
                "headImage", "", "sex", 0, "age", 0, "birthday", "", "height", 0, "weight", 0,
                "availableBalances", 0.0, "frozenMoney", 0.0, "creditScore", 100, "commentScore", 5.0,
                "employerCreditScore", 100, "employerCommentScore", 5.0, "vip", 0, "vipEndDate", "",
                "authType", 1, "employerAuthCheck", 1, "companyAuthCheck", 1, "laborMarketType", 1, "teamId", 0,
                "account", "", "aliName", "", "inviterId", 0, "bmReleaseNum", 3, "cancelled", 0,
                "createTime", System.currentTimeMillis());
    }

    /** Demo accounts and their certifications from the seed (SCHEMA 7: users, certifications). */
    static void loadSeed(Store store) {
        for (JsonElement e : store.seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> user = newUser(o.get("mobile").getAsString(), o.get("password").getAsString(),
                    o.get("prePassword").getAsString());
            for (String key : o.keySet()) user.put(key, value(o.get(key), user.get(key)));
            store.insert("users", user);
        }
        for (JsonElement e : store.seed.getAsJsonArray("certifications")) {
            Map<String, Object> cert = record("createTime", System.currentTimeMillis());
            for (String key : e.getAsJsonObject().keySet()) cert.put(key, value(e.getAsJsonObject().get(key), ""));
            store.insert("certifications", cert);
        }
    }

    // A seed value in the type of the record's own: Double for money and scores, Integer for the other numbers.
    private static Object value(JsonElement v, Object like) {
        if (!v.getAsJsonPrimitive().isNumber()) return v.getAsString();
        return like instanceof Double ? (Object) v.getAsDouble() : (Object) v.getAsInt();
    }

    /** The live account of a phone number; the latest one when a number was used again. */
    public static Map<String, Object> byMobile(String mobile) {
        List<Map<String, Object>> users = Backend.store().where("users",
                u -> mobile.equals(u.get("mobile")) && Integer.valueOf(0).equals(u.get("cancelled")));
        return users.isEmpty() ? null : users.get(users.size() - 1);
    }

    /** Third-party ids are kept per platform: type 1 WeChat, 2 QQ (SCHEMA 2.8). */
    private static String openidKey(Backend.Call c) {
        return c.integer("type", 1) == 2 ? "qqOpenid" : "wxOpenid";
    }

    private static void invitedBy(Map<String, Object> user, int inviterId) {
        if (inviterId != 0 && Backend.store().find("users", inviterId) != null) user.put("inviterId", inviterId);
    }

    /** The SMS code last sent to this phone must be the one given. */
    static void checkCode(String mobile, String code) {
        Map<String, Object> sent = Backend.store().first("smsCodes", r -> String.valueOf(mobile).equals(r.get("mobile")));
        if (sent == null || !sent.get("code").equals(code)) throw new Backend.Refusal(1007, "验证码错误");
    }

    private static Map<String, Object> signedIn(Map<String, Object> user) {
        return record("token", Backend.store().issueToken(user), "user", Users.view(user));
    }
}
