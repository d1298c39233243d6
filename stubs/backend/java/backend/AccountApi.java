/*
 * Backend replacement, area A (account): uploads, the profile, passwords and phone number,
 * certification (SCHEMA 1.15, 2.7), score history, about us and cancelling an account.
 * Sign-up and sign-in are in Accounts.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.Store.record;

final class AccountApi {
    private static final String[] CERT_KEYS = {"truename", "idCardNo", "idCardFront", "idCardBack", "phone", "code",
            "employerName", "introduce", "businessLicense", "logo", "position", "scale"};
    private static final String[] INFO_KEYS = {"idCardBack", "idCardFront", "idCardNo", "phone", "position", "truename"};

    private AccountApi() {
    }

    static void register() {
        Backend.route("api/upload/uploadImage", c -> {
            if (c.files.isEmpty()) throw new Backend.Refusal(1002, "请选择图片");
            return Backend.store().keepFile(c.files.get(0), ".png");
        });
        Backend.route("api/upload/uploadImages", c -> {
            if (c.files.isEmpty()) throw new Backend.Refusal(1002, "请选择图片");
            List<String> urls = new ArrayList<>();
            for (byte[] file : c.files) urls.add(Backend.store().keepFile(file, ".png"));
            return String.join(",", urls);
        });
        Backend.route("api/user/addUserInfo", c -> {
            Map<String, Object> me = c.me();
            if (c.str("name") != null && !c.str("name").trim().isEmpty()) me.put("name", c.str("name").trim());
            me.put("headImage", c.str("headImage", ""));
            me.put("birthday", c.str("birthday", ""));
            for (String key : new String[]{"sex", "age", "height", "weight"}) me.put(key, c.integer(key, 0));
            return new Backend.Reply("个人信息保存成功", null);
        });
        Backend.route("api/user/updatePhone", c -> {
            Map<String, Object> me = c.me();
            String phone = c.need("phone", "手机号");
            Accounts.checkCode(phone, c.str("authCode"));
            if (Accounts.byMobile(phone) != null) throw new Backend.Refusal(1006, "该手机号已注册");
            me.put("mobile", phone);
            return new Backend.Reply("手机号更换成功", null);
        });
        Backend.route("api/user/updatePassword", c -> {
            Map<String, Object> me = c.me();
            String key = c.integer("type", 1) == 2 ? "prePassword" : "password";
            if (!me.get(key).equals(c.str("oldPassword"))) throw new Backend.Refusal(1006, "原密码错误");
            me.put(key, c.need("newPassword", "新密码"));
            return new Backend.Reply("密码修改成功", null);
        });
        Backend.route("api/login/updatePassword", c -> {
            String mobile = c.need("mobile", "手机号");
            Accounts.checkCode(mobile, c.str("authCode"));
            Map<String, Object> user = Accounts.byMobile(mobile);
            if (user == null) throw new Backend.Refusal(1004, "该手机号尚未注册");
            user.put("password", c.need("password", "密码"));
            return new Backend.Reply("密码重置成功，请重新登录", null);
        });
        Backend.route("api/user/forgetPassword", c -> {
            Map<String, Object> me = c.me();
            Accounts.checkCode((String) me.get("mobile"), c.str("authCode"));
            Map<String, Object> cert = certification(me, 1);
            if (cert != null && (!cert.get("truename").equals(c.str("name"))
                    || !((String) cert.get("idCardNo")).equalsIgnoreCase(c.str("idCardNo", "")))) {
                throw new Backend.Refusal(1006, "姓名或身份证号与实名认证信息不符");
            }
            me.put("prePassword", c.need("password", "支付密码"));
            return new Backend.Reply("支付密码重置成功", null);
        });
        Backend.route("api/user/cancellationUser", c -> {
            Map<String, Object> me = c.me();
            me.put("cancelled", 1);
            Backend.store().dropTokens(me);
            return new Backend.Reply("账号已注销", null);
        });
        Backend.route("api/user/integralDetail", c -> {
            Map<String, Object> me = c.me();
            int type = c.integer("type", 1);
            int userType = c.integer("userType", 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : Backend.store().where("scoreRecords", r -> me.get("id").equals(r.get("userId"))
                    && Integer.valueOf(type).equals(r.get("type")) && Integer.valueOf(userType).equals(r.get("userType")))) {
                int integral = ((Number) r.get("integral")).intValue();
                // The credit list puts a "-" before each number itself (CreditEvaluationDetailAdapter).
                rows.add(0, record("integral", type == 1 ? Math.abs(integral) : integral, "name", r.get("name"),
                        "createTime", time(r.get("createTime"))));
            }
            return rows;
        });
        Backend.route("api/authentication/add", c -> {
            Map<String, Object> me = c.me();
            int type = c.integer("type", 1);
            c.need("truename", "真实姓名");
            c.need("idCardNo", "身份证号");
            c.need("idCardFront", "身份证正面照");
            c.need("idCardBack", "身份证反面照");
            if (type >= 2) {
                c.need("employerName", type == 2 ? "雇主名称" : "企业名称");
                c.need("introduce", "介绍");
            }
            if (type == 3) {
                c.need("scale", "企业规模");
                c.need("logo", "公司logo");
                c.need("businessLicense", "营业执照");
            }
            Map<String, Object> cert = certification(me, type);
            if (cert == null) cert = Backend.store().insert("certifications", record("userId", me.get("id"), "type", type));
            for (String key : CERT_KEYS) cert.put(key, c.str(key, ""));
            cert.put("status", 3);
            cert.put("createTime", System.currentTimeMillis());
            // No reviewer exists: a complete application passes at once (SCHEMA 2.7).
            int authType = ((Number) me.get("authType")).intValue();
            if (type == 1) {
                me.put("authType", Math.max(authType, 2));
            } else if (type == 2) {
                me.put("authType", Math.max(authType, 3));
                me.put("employerAuthCheck", 3);
            } else {
                me.put("authType", 4);
                me.put("companyAuthCheck", 3);
            }
            return new Backend.Reply("认证成功", null);
        });
        Backend.route("api/authentication/addInfo", c -> {
            Map<String, Object> me = c.me();
            Map<String, Object> info = Backend.store().first("companyPersonalInfo", r -> me.get("id").equals(r.get("userId")));
            if (info == null) info = Backend.store().insert("companyPersonalInfo", record("userId", me.get("id")));
            for (String key : INFO_KEYS) info.put(key, c.str(key, ""));
            info.put("createTime", System.currentTimeMillis());
            return new Backend.Reply("保存成功", null);
        });
        Backend.route("api/authentication/getInfo", c -> {
            Map<String, Object> me = c.me();
            Map<String, Object> info = Backend.store().first("companyPersonalInfo", r -> me.get("id").equals(r.get("userId")));
            Map<String, Object> data = record();
            for (String key : INFO_KEYS) data.put(key, info == null ? "" : info.get(key));
            return data;
        });
        Backend.route("api/authentication/getAuthInfo", c -> {
            Map<String, Object> me = c.me();
            return record("userVo", certView(me, 1), "employerVo", certView(me, 2), "companyVo", certView(me, 3));
        });
        Backend.route("api/user/introduce", c -> Backend.store().seed.get("aboutUs").getAsString());
    }

    /** The user's certification of a type (1 personal, 2 employer, 3 company), or null. */
    static Map<String, Object> certification(Map<String, Object> user, int type) {
        return Backend.store().first("certifications",
                r -> user.get("id").equals(r.get("userId")) && Integer.valueOf(type).equals(r.get("type")));
    }

    private static Map<String, Object> certView(Map<String, Object> user, int type) {
        Map<String, Object> cert = certification(user, type);
        Map<String, Object> view = record("type", record("value", cert == null ? 0 : type));
        for (String key : CERT_KEYS) view.put(key, cert == null ? "" : cert.get(key));
        return view;
    }

    static String time(Object epochMs) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(((Number) epochMs).longValue()));
    }
}
