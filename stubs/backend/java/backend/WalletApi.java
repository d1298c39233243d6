/*
 * Backend replacement, area W (wallet): balance detail, top-up orders, payments by balance and by
 * the third-party channels (whose SDK stand-ins answer unpaid; a test settles a pay order with
 * settle), withdrawals, VIP levels and promotion commissions (SCHEMA 1.18-1.20, 1.24, §4 #2 #3 #22 #25).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.ToDoubleFunction;

import static backend.Store.record;

public final class WalletApi {
    static final long DAY = 24L * 3600 * 1000;

    private WalletApi() {
    }

    @SuppressWarnings("unchecked")
    static void register() {
        Backend.route("api/user/costDetal", c -> {
            Map<String, Object> me = c.me();
            int userType = c.integer("userType", 1);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> r : newest(Backend.store().where("moneyRecords", r -> mine(r, me)
                    && (num(r.get("userType")) == 0 || num(r.get("userType")) == userType)))) {
                rows.add(record("name", r.get("name"), "createTime", time(r.get("createTime")),
                        "status", record("value", r.get("status")), "price", money(num(r.get("price")))));
            }
            return record("availableBalances", me.get("availableBalances"), "frozenMoney", me.get("frozenMoney"),
                    "detailVos", rows);
        });
        Backend.route("api/user/rechargeOrder", c -> {
            Map<String, Object> me = c.me();
            double price = Money.round(c.number("payPrice", 0));
            if (price <= 0) throw new Backend.Refusal(1002, "充值金额必须大于0");
            Map<String, Object> order = Backend.store().insert("rechargeOrders", record("userId", me.get("id"),
                    "price", price, "status", 1, "createTime", System.currentTimeMillis()));
            return record("id", order.get("id"), "price", price);
        });
        Backend.route("api/user/rechargeDetail", c -> {
            Map<String, Object> me = c.me();
            String kind = c.integer("type", 1) == 2 ? "withdraw" : "recharge";
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> r : newest(Backend.store().where("moneyRecords",
                    r -> mine(r, me) && kind.equals(r.get("kind"))))) {
                rows.add(record("name", r.get("name"), "price", money(num(r.get("price"))),
                        "createTime", time(r.get("createTime"))));
            }
            return rows;
        });
        Backend.route("api/pay/balancesPay", c -> {
            Map<String, Object> me = c.me();
            int type = c.integer("type", 0);
            if (type == 5) throw new Backend.Refusal(1006, "充值不能使用余额支付");
            Target t = target(type, c.integer("id", 0), me);
            Money.move(me, -t.price);
            Money.record(id(me.get("id")), t.userType, t.name, t.price, 2, "pay");
            apply(t, me);
            return new Backend.Reply("支付成功", null);
        });
        Backend.route("api/pay/aliPay", c -> {
            Map<String, Object> order = payOrder(c, "alipay");
            // Alipay's app payment expects an order string that the server signs, with fields such
            // as app_id, method, biz_content and sign. This string carries only the order number
            // and the amount, with no signature, so a real Alipay SDK could not complete a payment
            // from it.
            return "out_trade_no=P" + order.get("id") + "&total_amount=" + money(num(order.get("price")));
        });
        Backend.route("api/pay/wxPay", c -> {
            Map<String, Object> order = payOrder(c, "wechat");
            String now = String.valueOf(System.currentTimeMillis() / 1000);
            // In WeChat Pay the prepay id comes from its unified order, and sign is computed over
            // these fields with the merchant key. Here the prepay id is the local pay order id and
            // sign is a string hash of that id and the time, so WeChat would not accept it.
            return record("appId", "YOUR_WECHAT_APP_ID", "partnerId", "1000000001", "prepayId", "P" + order.get("id"),
                    "packageStr", "Sign=WXPay", "nonceStr", Long.toHexString(System.nanoTime()), "timeStamp", now,
                    "sign", Integer.toHexString(("P" + order.get("id") + now).hashCode()));
        });
        Backend.route("api/pay/withdrawMoney", c -> {
            Map<String, Object> me = c.me();
            checkPayPassword(me, c.str("prePassword"));
            int type = c.integer("type", 0);
            double price = Money.round(c.number("price", 0));
            if (price <= 0) throw new Backend.Refusal(1002, "提现金额必须大于0");
            if (type == 2) {
                me.put("account", c.need("account", "支付宝账号"));
                me.put("aliName", c.need("name", "真实姓名"));
            } else if (type == 3 && me.get("openid1") == null && me.get("wxOpenid") == null) {
                throw new Backend.Refusal(7001, "请先绑定微信");
            } else if (type != 2 && type != 3) {
                throw new Backend.Refusal(1006, "不支持的提现方式");
            }
            Money.move(me, -price);
            Money.record(id(me.get("id")), 0, type == 2 ? "提现到支付宝" : "提现到微信", price, 2, "withdraw");
            return new Backend.Reply("提现申请已提交", null);
        });
        Backend.route("api/popularize/list", c -> {
            Map<String, Object> me = c.me();
            String code = "invite_" + me.get("id") + ".png";
            Backend.store().files.computeIfAbsent(code, k -> png(0x3F8CFF));
            long today = dayStart(System.currentTimeMillis());
            List<Map<String, Object>> mine = commissions(me, null);
            return record("name", me.get("name"), "mobile", me.get("mobile"), "headImage", me.get("headImage"),
                    "vip", me.get("vip"), "codeUrl", Backend.baseUrl() + "files/" + code,
                    "content", section().get("popularizeRule").getAsString(),
                    "inviteNum", Backend.store().where("users", u -> invitedBy(u, me)
                            && num(u.get("createTime")) >= today).size(),
                    "totalGainMoney", sum(mine, r -> num(r.get("money"))),
                    "yesterdayGainMoney", sum(since(mine, today - DAY, today), r -> num(r.get("money"))),
                    "userGainMoney", sum(byKind(mine, false), r -> num(r.get("money"))),
                    "companyGainMoney", sum(byKind(mine, true), r -> num(r.get("money"))));
        });
        Backend.route("api/popularize/userOrCompany", c -> {
            Map<String, Object> me = c.me();
            boolean company = c.integer("type", 1) == 2;
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> u : Backend.store().where("users", u -> invitedBy(u, me) && isCompany(u) == company)) {
                rows.add(record("lowerLevelUserId", u.get("id"), "name", u.get("name"), "mobile", u.get("mobile"),
                        "headImage", u.get("headImage"), "creditScore", u.get("creditScore"),
                        "totalGainMoney", sum(commissions(me, u), r -> num(r.get("money")))));
            }
            return rows;
        });
        Backend.route("api/popularize/details", c -> {
            Map<String, Object> me = c.me();
            Map<String, Object> lower = Backend.store().get("users", c.integer("lowerLevelUserId", 0));
            if (!invitedBy(lower, me)) throw new Backend.Refusal(1004, "该用户不是您推广的用户");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> r : newest(commissions(me, lower))) {
                rows.add(record("name", r.get("name"), "money", money(num(r.get("money"))),
                        "platformFee", money(num(r.get("platformFee"))), "createTime", time(r.get("createTime"))));
            }
            return rows;
        });
        Backend.route("api/popularize/vipWeekly", c -> {
            Map<String, Object> me = c.me();
            List<Object> vips = new ArrayList<>();
            for (JsonElement level : section().getAsJsonArray("vipLevels")) {
                vips.add(record("id", level.getAsJsonObject().get("id").getAsInt()));
            }
            long week = weekStart(System.currentTimeMillis());
            List<Object> weeklys = new ArrayList<>();
            for (Object[] row : ranking(u -> true, week)) {
                Map<String, Object> u = (Map<String, Object>) row[0];
                weeklys.add(record("name", u.get("name"), "headImage", u.get("headImage"), "vip", u.get("vip"),
                        "totalGainMoney", row[1]));
            }
            return record("name", me.get("name"), "headImage", me.get("headImage"), "vip", me.get("vip"),
                    "vipEndDate", me.get("vipEndDate"), "availableBalances", me.get("availableBalances"),
                    "creditScore", me.get("creditScore"), "commentScore", me.get("commentScore"),
                    "vips", vips, "weeklys", weeklys);
        });
        Backend.route("api/popularize/vipDetail", c -> {
            JsonObject level = level(c.integer("id", 0));
            int vip = level.get("vip").getAsInt();
            List<Object> weeklys = new ArrayList<>();
            for (Object[] row : ranking(u -> num(u.get("vip")) == vip, dayStart(System.currentTimeMillis()))) {
                Map<String, Object> u = (Map<String, Object>) row[0];
                weeklys.add(record("name", u.get("name"), "headImage", u.get("headImage"), "vip", u.get("vip"),
                        "todayMoney", row[1]));
            }
            return record("vipVo", record("id", level.get("id").getAsInt(), "vip", vip,
                    "price", level.get("price").getAsDouble(),
                    "userNum", Backend.store().where("users", u -> num(u.get("vip")) == vip).size(),
                    "introduce", level.get("introduce").getAsString()), "weeklys", weeklys);
        });
    }

    /** What a payment pays for: the record, its price, who it shows to and how it is named. */
    private static final class Target {
        int type;
        List<Map<String, Object>> records = new ArrayList<>();
        JsonObject level;
        double price;
        double platformFee;
        int userType;
        String name;
    }

    /** The unpaid thing a payment of this type is for (1 part-time task, 2 reward, 3 full-time task, 4 VIP, 5 top-up). */
    private static Target target(int type, int id, Map<String, Object> me) {
        Target t = new Target();
        t.type = type;
        if (type == 4) {
            t.level = level(id);
            if (num(me.get("vip")) >= t.level.get("vip").getAsInt()) throw new Backend.Refusal(1006, "您已是该等级或更高等级的会员");
            t.price = t.level.get("price").getAsDouble();
            t.name = "购买VIP" + t.level.get("vip").getAsInt() + "会员";
            return t;
        }
        String table = type == 1 ? "partTasks" : type == 2 ? "rewards" : type == 3 ? "fullTasks" : type == 5 ? "rechargeOrders" : null;
        if (table == null) throw new Backend.Refusal(1006, "不支持的支付类型");
        Map<String, Object> r = Backend.store().get(table, id);
        if (id(r.get("userId")) != id(me.get("id"))) throw new Backend.Refusal(1004, "记录不存在");
        if (num(r.get("status")) != 1) throw new Backend.Refusal(1006, "该订单已支付");
        t.records.add(r);
        if (type == 1 && r.get("pairId") != null && num(r.get("pairId")) != 0) {
            t.records.addAll(Backend.store().where("partTasks", p -> p != r && num(p.get("status")) == 1
                    && num(p.get("pairId")) == num(r.get("pairId"))));
        }
        for (Map<String, Object> x : t.records) {
            t.price += num(x.get(type == 5 ? "price" : "payPrice"));
            t.platformFee += num(x.get("platformFee"));
        }
        t.price = Money.round(t.price);
        t.userType = type == 1 || type == 3 ? 2 : type == 2 ? 1 : 0;
        t.name = type == 1 ? (num(r.get("partType")) == 5 ? "发布零工任务支付" : "发布兼职任务支付")
                : type == 2 ? "发布悬赏任务支付" : type == 3 ? "发布全职任务支付" : "余额充值";
        return t;
    }

    /** The effect of a payment once made (SCHEMA §4 #2, #25); a top-up credits the balance. */
    private static void apply(Target t, Map<String, Object> payer) {
        long now = System.currentTimeMillis();
        if (t.type == 4) {
            payer.put("vip", t.level.get("vip").getAsInt());
            payer.put("vipEndDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(now + 365 * DAY)));
            return;
        }
        for (Map<String, Object> r : t.records) {
            r.put("status", 2);
            r.put("paidTime", now);
            if (t.type == 2 && num(r.get("type")) == 2) r.put("workDateStamp", RewardApi.lifetimeEnd(r));
            if (t.type == 3 && num(r.get("topDay")) > 0) r.put("topEndStamp", now + (long) num(r.get("topDay")) * DAY);
        }
        if (t.type == 5) {
            Money.move(payer, t.price);
            Money.record(id(payer.get("id")), 0, "余额充值", t.price, 1, "recharge");
            return;
        }
        Map<String, Object> inviter = Backend.store().find("users", id(payer.get("inviterId")));
        if (inviter == null || t.platformFee <= 0) return;
        JsonArray rates = Backend.store().seed.getAsJsonObject("config").getAsJsonArray("commissionRates");
        double money = Money.round(t.platformFee * rates.get(Math.min((int) num(inviter.get("vip")), rates.size() - 1)).getAsDouble());
        if (money <= 0) return;
        Backend.store().insert("commissions", record("userId", inviter.get("id"), "lowerLevelUserId", payer.get("id"),
                "name", t.name.replace("支付", ""), "money", money, "platformFee", Money.round(t.platformFee), "createTime", now));
        Money.move(inviter, money);
        Money.record(id(inviter.get("id")), 0, "推广佣金", money, 1, "commission");
    }

    /** A pending third-party payment (SCHEMA 1.24); a top-up asks for the pay password first. */
    private static Map<String, Object> payOrder(Backend.Call c, String channel) {
        Map<String, Object> me = c.me();
        int type = c.integer("type", 0);
        if (type == 5) checkPayPassword(me, c.str("prePassword"));
        int id = c.integer("id", 0);
        Target t = target(type, id, me);
        return Backend.store().insert("payOrders", record("userId", me.get("id"), "bizType", type, "bizId", id,
                "price", t.price, "status", 1, "channel", channel, "createTime", System.currentTimeMillis()));
    }

    /** Called by a test as the payment channel's notice: the pay order is paid and takes effect. */
    public static void settle(int payOrderId) {
        synchronized (Backend.store()) {
            Map<String, Object> order = Backend.store().get("payOrders", payOrderId);
            if (num(order.get("status")) != 1) throw new Backend.Refusal(1006, "该订单已支付");
            Map<String, Object> payer = Backend.store().get("users", id(order.get("userId")));
            Target t = target(id(order.get("bizType")), id(order.get("bizId")), payer);
            order.put("status", 2);
            apply(t, payer);
        }
    }

    static void checkPayPassword(Map<String, Object> me, String password) {
        Object saved = me.get("prePassword");
        if (saved == null || "".equals(saved) || !saved.equals(password)) throw new Backend.Refusal(8080, "支付密码错误");
    }

    private static JsonObject level(int id) {
        for (JsonElement e : section().getAsJsonArray("vipLevels")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new Backend.Refusal(1004, "会员等级不存在");
    }

    /** Users by commission earned since the given time, highest first, at most 10 (those with any). */
    private static List<Object[]> ranking(java.util.function.Predicate<Map<String, Object>> who, long since) {
        List<Object[]> rows = new ArrayList<>();
        for (Map<String, Object> u : Backend.store().where("users", who)) {
            double money = sum(since(commissions(u, null), since, Long.MAX_VALUE), r -> num(r.get("money")));
            if (money > 0) rows.add(new Object[]{u, money});
        }
        rows.sort((a, b) -> Double.compare((Double) b[1], (Double) a[1]));
        return rows.size() > 10 ? rows.subList(0, 10) : rows;
    }

    private static List<Map<String, Object>> commissions(Map<String, Object> inviter, Map<String, Object> lower) {
        return Backend.store().where("commissions", r -> id(r.get("userId")) == id(inviter.get("id"))
                && (lower == null || id(r.get("lowerLevelUserId")) == id(lower.get("id"))));
    }

    private static List<Map<String, Object>> byKind(List<Map<String, Object>> rows, boolean company) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> lower = Backend.store().find("users", id(r.get("lowerLevelUserId")));
            if (lower != null && isCompany(lower) == company) out.add(r);
        }
        return out;
    }

    private static boolean isCompany(Map<String, Object> user) {
        return num(user.get("authType")) >= 3;
    }

    private static boolean invitedBy(Map<String, Object> user, Map<String, Object> inviter) {
        return id(user.get("inviterId")) == id(inviter.get("id"));
    }

    static boolean mine(Map<String, Object> r, Map<String, Object> me) {
        return id(r.get("userId")) == id(me.get("id"));
    }

    static List<Map<String, Object>> since(List<Map<String, Object>> rows, long from, long to) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            double t = num(r.get("createTime"));
            if (t >= from && t < to) out.add(r);
        }
        return out;
    }

    /** Newest first; records made in the same millisecond, the later one (higher id) first. */
    static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort((a, b) -> {
            int byTime = Double.compare(num(b.get("createTime")), num(a.get("createTime")));
            return byTime != 0 ? byTime : Double.compare(num(b.get("id")), num(a.get("id")));
        });
        return out;
    }

    static double sum(List<Map<String, Object>> rows, ToDoubleFunction<Map<String, Object>> f) {
        double s = 0;
        for (Map<String, Object> r : rows) s += f.applyAsDouble(r);
        return Money.round(s);
    }

    /** This area's part of the seed data. */
    static JsonObject section() {
        return Backend.store().seed.getAsJsonObject("walletmsg");
    }

    /** A number from a record value that may be stored as a number or as the string the app sent. */
    static double num(Object v) {
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v == null || v.toString().trim().isEmpty()) return 0;
        try {
            return Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int id(Object v) {
        return (int) num(v);
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    static String time(Object ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((long) num(ms)));
    }

    static long dayStart(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Monday 00:00 of the week the time falls in. */
    static long weekStart(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart(ms));
        int back = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -back);
        return c.getTimeInMillis();
    }

    /** A small solid-colour PNG (placeholder art, e.g. the invite QR image). */
    static byte[] png(int rgb) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
