/*
 * Backend replacement, area R (reward tasks): release, the public map and list, the detail, taking a
 * reward and the order's sign-in / sign-out / settlement steps (SCHEMA 1.9, 2.6, 6.5). Rewards are
 * listed once paid (status 2, set by pay/balancesPay) while their information lifetime (existMinute from
 * payment; 3 hours for an immediate reward, whose countdown runs to its end) lasts.
 */
package backend;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.record;

public final class RewardApi {
    private static final String[] PLACE = {"Address", "City", "Latitude", "Longitude", "Province", "Region", "Street"};
    private static final String[] KEPT = {"type", "categoryId", "city", "contact", "content", "detailAddress", "latitude",
            "longitude", "mobile", "province", "region", "street", "title", "workDate", "weight"};
    /** Order states: value → {worker name, employer name} (RewardReceivedAdapter / RewardReleasedAdapter). */
    private static final String[][] STATES = {{}, {}, {"待接单", "待接单"}, {"待签到", "待特工签到"},
            {"待雇主确认签到", "待确认签到"}, {"进行中", "待特工签退"}, {"待结算", "待确认结算"}, {"已完成", "已完成"}};

    /** An immediate reward's form asks no lifetime: it keeps the longest the app lets a publisher choose (3 hours). */
    private static final int IMMEDIATE_MINUTES = 180;

    private RewardApi() {
    }

    static void register() {
        Backend.route("api/reward/config", c -> record("types", Backend.store().seed.get("rewardCategories"),
                "weights", Backend.store().seed.get("rewardWeights")));
        Backend.route("api/reward/add", RewardApi::add);
        Backend.route("api/reward/list", c -> {
            int category = c.integer("categoryId", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : listed(c)) {
                if (category != 0 && category != num(r, "categoryId")) continue;
                rows.add(record("id", r.get("id"), "title", r.get("title"), "salary", money(r.get("salary")),
                        "content", r.get("content"), "contact", r.get("contact"), "mobile", r.get("mobile"),
                        "distance", distance(c, r), "detailAddress", r.get("detailAddress"),
                        "workDateStamp", r.get("workDateStamp")));
            }
            return page(rows, c.integer("pageNo", 1));
        });
        Backend.route("api/reward/findAll", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : listed(c)) {
                if (str(r.get("latitude")).isEmpty()) continue; // the map places every point it gets
                rows.add(record("id", r.get("id"), "latitude", r.get("latitude"), "longitude", r.get("longitude"),
                        "title", r.get("title"), "distance", distance(c, r), "salary", money(r.get("salary")),
                        "content", r.get("content"), "detailAddress", r.get("detailAddress"), "type", r.get("type"),
                        "createTime", time(r.get("createTime")), "workDate", r.get("workDate")));
            }
            return rows;
        });
        Backend.route("api/reward/detail", c -> {
            Map<String, Object> r = Backend.store().get("rewards", c.integer("id", 0));
            r.put("browseNum", num(r, "browseNum") + 1);
            Map<String, Object> d = new LinkedHashMap<>(r);
            d.put("salary", money(r.get("salary")));
            d.put("distance", distance(c, r));
            d.put("createTime", time(r.get("createTime")));
            return d;
        });
        Backend.route("api/reward/takeReward", c -> {
            Map<String, Object> me = c.me();
            Map<String, Object> r = Backend.store().get("rewards", c.integer("id", 0));
            if (r.get("userId").equals(me.get("id"))) throw new Backend.Refusal(1006, "不能接自己发布的悬赏");
            if (num(r, "status") != 2) throw new Backend.Refusal(1006, "该悬赏任务已被接单");
            Map<String, Object> o = Backend.store().insert("rewardOrders", record("rewardId", r.get("id"),
                    "userId", me.get("id"), "employerId", r.get("userId"), "status", 3,
                    "createTime", System.currentTimeMillis()));
            o.put("orderNo", "XS" + new SimpleDateFormat("yyyyMMddHHmmss").format(o.get("createTime")) + o.get("id"));
            r.put("status", 3);
            tell(o, false, "悬赏已被接单", me.get("name") + "接了您的悬赏“" + r.get("title") + "”");
            return null;
        });
        Backend.route("api/reward/my/orderList", RewardApi::orders);
        Backend.route("api/reward/my/userSign", c -> {
            Map<String, Object> o = order(c, "userId");
            int from = c.integer("type", 0) == 1 ? 3 : 5;
            if (num(o, "status") != from) throw new Backend.Refusal(1006, from == 3 ? "当前状态不能签到" : "当前状态不能签退");
            o.put("status", from + 1);
            tell(o, false, from == 3 ? "特工已签到" : "特工已签退", "请确认" + (from == 3 ? "签到" : "结算"));
            return null;
        });
        Backend.route("api/reward/my/employerConfirmSign", c -> {
            Map<String, Object> o = order(c, "employerId");
            int from = c.integer("type", 0) == 1 ? 4 : 6;
            if (num(o, "status") != from) throw new Backend.Refusal(1006, "当前状态不能确认");
            o.put("status", from + 1);
            if (from == 6) {
                Map<String, Object> r = Backend.store().get("rewards", num(o, "rewardId"));
                r.put("status", 4);
                double salary = ((Number) r.get("salary")).doubleValue();
                Money.move(Backend.store().get("users", num(o, "userId")), salary);
                Money.record(num(o, "userId"), 1, "悬赏任务收入", salary, 1, "income");
            }
            tell(o, true, from == 4 ? "雇主已确认签到" : "雇主已确认结算", from == 4 ? "请开始工作" : "悬赏酬劳已到账");
            return null;
        });
        Backend.route("api/reward/my/remindEmployer", c -> {
            Map<String, Object> o = order(c, "userId");
            if (num(o, "status") != 6) throw new Backend.Refusal(1006, "当前状态不能提醒结算");
            tell(o, false, "提醒结算", "特工提醒您确认结算");
            return null;
        });
        Backend.route("api/reward/specialAgent", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            if (c.str("latitude") == null || c.str("latitude").isEmpty()) return rows;
            for (Map<String, Object> u : Backend.store().table("users")) {
                if (u == c.user || u.get("latitude") == null || "".equals(u.get("latitude"))) continue;
                if (km(c, u) >= 0 && km(c, u) <= 5) rows.add(record("latitude", str(u.get("latitude")), "longitude", str(u.get("longitude"))));
            }
            return rows;
        });
    }

    private static Object add(Backend.Call c) {
        Map<String, Object> me = c.me();
        c.need("title", "悬赏名称");
        double salary = Money.round(c.number("salary", 0));
        if (salary <= 0) throw new Backend.Refusal(1002, "悬赏金额不能为空");
        Map<String, Object> r = record("userId", me.get("id"));
        for (String k : KEPT) r.put(k, c.str(k, ""));
        for (String side : new String[]{"receipt", "receive"}) for (String k : PLACE) r.put(side + k, c.str(side + k, ""));
        int type = c.integer("type", 2);
        int category = c.integer("categoryId", 0);
        r.put("type", type);
        r.put("categoryId", category);
        r.put("existMinute", type == 1 ? c.integer("existMinute", 0) : IMMEDIATE_MINUTES);
        r.put("salary", salary);
        r.put("platformFee", Money.round(c.number("platformFee", 0)));
        r.put("payPrice", Money.round(salary + (Double) r.get("platformFee")));
        r.put("expressType", category == 2 ? 1 : 0);
        if ("".equals(r.get("latitude")) && category == 2) { // an errand is placed at its pickup point
            for (String k : PLACE) r.put(k.equals("Address") ? "detailAddress" : k.toLowerCase(), r.get("receive" + k));
        }
        r.put("status", 1);
        r.put("browseNum", 0);
        long now = System.currentTimeMillis();
        r.put("createTime", now);
        r.put("workDateStamp", type == 1 ? stamp((String) r.get("workDate"), now) : lifetimeEnd(r)); // type 2: again once paid
        Backend.store().insert("rewards", r);
        r.put("orderNo", "XS" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + r.get("id"));
        return record("id", r.get("id"), "payPrice", r.get("payPrice"));
    }

    /** When the reward's information lifetime (existMinute from payment) ends: an immediate reward's countdown. */
    static long lifetimeEnd(Map<String, Object> r) {
        return ((Number) r.getOrDefault("paidTime", r.get("createTime"))).longValue() + num(r, "existMinute") * 60000L;
    }

    /** Paid rewards of the asked city whose information lifetime lasts, nearest or newest first. */
    private static List<Map<String, Object>> listed(Backend.Call c) {
        String city = city(c.str("city", ""));
        long now = System.currentTimeMillis();
        List<Map<String, Object>> out = Backend.store().where("rewards", r -> num(r, "status") == 2
                && (city.isEmpty() || city.equals(city((String) r.get("city"))))
                && (num(r, "existMinute") == 0 || lifetimeEnd(r) > now));
        if (c.integer("sort", 2) == 1) {
            out.sort(Comparator.comparingDouble(r -> km(c, r) < 0 ? Double.MAX_VALUE : km(c, r)));
        } else {
            out.sort((a, b) -> Long.compare(((Number) b.get("createTime")).longValue(), ((Number) a.get("createTime")).longValue()));
        }
        return out;
    }

    private static Object orders(Backend.Call c) {
        Map<String, Object> me = c.me();
        boolean released = c.integer("type", 1) == 1;
        boolean done = c.integer("status", 1) == 2;
        List<Map<String, Object>> rows = new ArrayList<>();
        if (released && !done) {
            for (Map<String, Object> r : Backend.store().where("rewards", r -> me.get("id").equals(r.get("userId")) && num(r, "status") == 2)) {
                rows.add(row(r, r, null, 2));
            }
        }
        for (Map<String, Object> o : Backend.store().table("rewardOrders")) {
            if (!me.get("id").equals(o.get(released ? "employerId" : "userId")) || (num(o, "status") == 7) != done) continue;
            Map<String, Object> other = Backend.store().find("users", num(o, released ? "userId" : "employerId"));
            rows.add(row(Backend.store().get("rewards", num(o, "rewardId")), o, other, num(o, "status")));
        }
        rows.sort((a, b) -> Long.compare(((Number) b.get("sortTime")).longValue(), ((Number) a.get("sortTime")).longValue()));
        rows.forEach(row -> row.remove("sortTime"));
        return page(rows, c.integer("pageNo", 1));
    }

    private static Map<String, Object> row(Map<String, Object> r, Map<String, Object> o, Map<String, Object> other, int status) {
        Map<String, Object> row = record("id", o.get("id"), "orderNo", o.get("orderNo"), "title", r.get("title"),
                "type", r.get("type"), "expressType", r.get("expressType"), "salary", money(r.get("salary")),
                "content", r.get("content"), "userName", other == null ? "" : other.get("name"),
                "headImage", other == null ? "" : other.get("headImage"), "contact", r.get("contact"),
                "mobile", r.get("mobile"), "workDate", r.get("workDate"), "createTime", time(r.get("createTime")),
                "detailAddress", r.get("detailAddress"), "latitude", str(r.get("latitude")), "longitude", str(r.get("longitude")));
        for (String side : new String[]{"receive", "receipt"}) {
            for (String k : new String[]{"Address", "Latitude", "Longitude"}) row.put(side + k, str(r.get(side + k)));
        }
        row.put("status", record("value", status, "name", STATES[status][0], "employerName", STATES[status][1]));
        row.put("sortTime", o.get("createTime"));
        return row;
    }

    /** The order of the call's id, when the caller is its taker (userId) or its publisher (employerId). */
    private static Map<String, Object> order(Backend.Call c, String role) {
        Map<String, Object> me = c.me();
        Map<String, Object> o = Backend.store().get("rewardOrders", c.integer("id", 0));
        if (!me.get("id").equals(o.get(role))) throw new Backend.Refusal(1006, "这不是您的悬赏订单");
        return o;
    }

    /** A reward message to the taker (toTaker) or to the publisher, opening their list (SCHEMA 2.8). */
    private static void tell(Map<String, Object> o, boolean toTaker, String title, String content) {
        int status = num(o, "status");
        Messages.send(num(o, toTaker ? "userId" : "employerId"), 1, 2, 5, title, content, num(o, "id"), status,
                STATES[status][toTaker ? 0 : 1], toTaker ? 2 : 3, 1);
    }

    static Map<String, Object> page(List<Map<String, Object>> rows, int pageNo) {
        int from = Math.max(0, (pageNo - 1) * 10);
        return record("totalPage", (rows.size() + 9) / 10,
                "list", new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + 10, rows.size()))));
    }

    static String time(Object epochMs) {
        return epochMs instanceof Number ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(((Number) epochMs).longValue()) : "";
    }

    static int num(Map<String, Object> r, String key) {
        Object v = r.get(key);
        return v instanceof Number ? ((Number) v).intValue() : v == null || "".equals(v) ? 0 : (int) Double.parseDouble(v.toString());
    }

    /** A city name compared without its 市 suffix. */
    static String city(String name) {
        return name == null ? "" : name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    private static String money(Object v) {
        return v == null ? "0" : new BigDecimal(v.toString()).stripTrailingZeros().toPlainString();
    }

    private static String str(Object v) {
        return v == null ? "" : v.toString();
    }

    private static long stamp(String date, long fallback) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return fallback;
        }
    }

    /** Kilometres from the call's latitude/longitude to the record's, or -1 when either is missing. */
    static double km(Backend.Call c, Map<String, Object> r) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(c.str("latitude"))), lng1 = Math.toRadians(Double.parseDouble(c.str("longitude")));
            double lat2 = Math.toRadians(Double.parseDouble(str(r.get("latitude")))), lng2 = Math.toRadians(Double.parseDouble(str(r.get("longitude"))));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            return 2 * 6371 * Math.asin(Math.sqrt(h));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String distance(Backend.Call c, Map<String, Object> r) {
        double km = km(c, r);
        return km < 0 ? null : String.format("%.1fkm", km);
    }
}
