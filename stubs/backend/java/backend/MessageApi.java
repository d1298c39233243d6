/*
 * Backend replacement, area X (messages and service): the message centre (counts, lists, deleting),
 * the city convenience board, questions and feedback, and the worker's weekly report
 * (SCHEMA 1.16, 1.17, 1.22, §2.10).
 */
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static backend.Store.record;
import static backend.WalletApi.DAY;
import static backend.WalletApi.id;
import static backend.WalletApi.mine;
import static backend.WalletApi.newest;
import static backend.WalletApi.num;
import static backend.WalletApi.since;
import static backend.WalletApi.time;

public final class MessageApi {
    private static final String[] DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private MessageApi() {
    }

    static void register() {
        Backend.route("api/message/mesCount", c -> {
            Map<String, Object> me = c.me();
            int userType = c.integer("userType", 1);
            int[] counts = new int[4];
            for (Map<String, Object> m : Backend.store().where("messages", m -> mine(m, me)
                    && num(m.get("userType")) == userType && num(m.get("read")) == 0)) {
                int type = id(m.get("messageType"));
                if (type >= 1 && type <= 3) counts[type]++;
            }
            return record("fullCount", counts[1], "partCount", counts[2], "systemCount", counts[3]);
        });
        Backend.route("api/message/list", c -> {
            Map<String, Object> me = c.me();
            int messageType = c.integer("messageType", 0);
            int userType = c.integer("userType", 1);
            List<Map<String, Object>> all = newest(Backend.store().where("messages", m -> mine(m, me)
                    && num(m.get("userType")) == userType && num(m.get("messageType")) == messageType));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> m : page(all, c.integer("pageNo", 1))) {
                m.put("read", 1);
                rows.add(record("id", m.get("id"), "title", m.get("title"), "content", m.get("content"),
                        "text", m.get("text"), "createTime", time(m.get("createTime")), "orderId", m.get("orderId"),
                        "orderStatus", m.get("orderStatus"), "orderStatusStr", m.get("orderStatusStr"),
                        "pageType", m.get("pageType"), "type", record("value", m.get("type")),
                        "messageStatus", record("value", m.get("messageStatus"))));
            }
            return record("totalPage", (all.size() + 9) / 10, "list", rows);
        });
        Backend.route("api/message/delete", c -> {
            Map<String, Object> me = c.me();
            Map<String, Object> m = Backend.store().get("messages", c.integer("id", 0));
            if (!mine(m, me)) throw new Backend.Refusal(1004, "记录不存在");
            Backend.store().table("messages").remove(m);
            return new Backend.Reply("删除成功", null);
        });
        Backend.route("api/message/batchDelete", c -> {
            Map<String, Object> me = c.me();
            int messageType = c.integer("messageType", 0);
            int userType = c.integer("userType", 1);
            Backend.store().table("messages").removeIf(m -> mine(m, me) && num(m.get("userType")) == userType
                    && num(m.get("messageType")) == messageType);
            return new Backend.Reply("清空成功", null);
        });
        Backend.route("api/message/chatRecord", c -> {
            String city = city(c.str("city"));
            List<Map<String, Object>> all = newest(Backend.store().where("bmMessages", m -> city.equals(city(m.get("city")))));
            List<Map<String, Object>> shown = new ArrayList<>(page(all, c.integer("pageNo", 1)));
            java.util.Collections.reverse(shown);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> m : shown) {
                Map<String, Object> author = Backend.store().find("users", id(m.get("userId")));
                Map<String, Object> who = author == null ? m : author;
                rows.add(record("headImage", who.get("headImage"), "name", who.get("name"), "content", m.get("content"),
                        "createTime", time(m.get("createTime")), "phone", who.get("mobile")));
            }
            return record("releaseNum", c.user == null ? 0 : c.user.get("bmReleaseNum"),
                    "totalPage", (all.size() + 9) / 10, "list", rows);
        });
        Backend.route("api/message/addChatRecord", c -> {
            Map<String, Object> me = c.me();
            String content = c.need("content", "发布内容");
            if (num(me.get("bmReleaseNum")) <= 0) throw new Backend.Refusal(1006, "您已经没有发布次数了");
            me.put("bmReleaseNum", id(me.get("bmReleaseNum")) - 1);
            Backend.store().insert("bmMessages", record("userId", me.get("id"), "city", c.str("city", ""),
                    "content", content, "createTime", System.currentTimeMillis()));
            return new Backend.Reply("发布成功", null);
        });
        Backend.route("api/message/addCount", c -> {
            Map<String, Object> me = c.me();
            me.put("bmReleaseNum", id(me.get("bmReleaseNum")) + 1);
            return new Backend.Reply("发布次数+1", null);
        });
        Backend.route("api/message/getOnLineNum", c -> Backend.store().where("users",
                u -> u.get("token") != null && num(u.get("cancelled")) == 0).size()
                + Backend.store().seed.getAsJsonObject("config").get("onlineBase").getAsInt());
        Backend.route("api/user/question", c -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : WalletApi.section().getAsJsonArray("faqs")) {
                rows.add(record("title", e.getAsJsonObject().get("title").getAsString(),
                        "content", e.getAsJsonObject().get("content").getAsString()));
            }
            return rows;
        });
        Backend.route("api/user/feedback", c -> {
            Map<String, Object> me = c.me();
            Backend.store().insert("feedbacks", record("userId", me.get("id"), "content", c.need("content", "反馈内容"),
                    "type", c.integer("type", 1), "createTime", System.currentTimeMillis()));
            return new Backend.Reply("提交成功", null);
        });
        Backend.route("api/user/weekly", c -> {
            Map<String, Object> me = c.me();
            long start = c.str("id") == null ? WalletApi.weekStart(System.currentTimeMillis())
                    : epochMonday() + c.integer("id", 0) * 7 * DAY;
            return weekly(me, WalletApi.weekStart(start + DAY / 2));
        });
    }

    /** The worker's week from its Monday: orders taken, settlements and wages a day, and the week's ranking. */
    private static Map<String, Object> weekly(Map<String, Object> me, long start) {
        long end = start + 7 * DAY;
        List<Object> days = new ArrayList<>();
        int taken = 0, settled = 0;
        for (int i = 0; i < 7; i++) {
            long from = start + i * DAY, to = from + DAY;
            List<Map<String, Object>> orders = since(Backend.store().where("partOrders", o -> mine(o, me)), from, to);
            List<Map<String, Object>> wages = since(wages(me), from, to);
            taken += orders.size();
            settled += wages.size();
            days.add(record("day", DAYS[i], "taskNum", String.valueOf(orders.size()),
                    "enrollNum", String.valueOf(wages.size()),
                    "price", WalletApi.money(WalletApi.sum(wages, r -> num(r.get("price"))))));
        }
        List<Object[]> ranking = new ArrayList<>();
        for (Map<String, Object> u : Backend.store().table("users")) {
            double income = WalletApi.sum(since(wages(u), start, end), r -> num(r.get("price")));
            int orders = since(Backend.store().where("partOrders", o -> mine(o, u)), start, end).size();
            if (income > 0 || orders > 0) ranking.add(new Object[]{u.get("name"), orders, income});
        }
        ranking.sort((a, b) -> Double.compare((Double) b[2], (Double) a[2]));
        List<Object> rankings = new ArrayList<>();
        for (Object[] r : ranking.subList(0, Math.min(10, ranking.size()))) {
            rankings.add(record("name", r[0], "taskNum", r[1], "totalPrice", r[2]));
        }
        double income = WalletApi.sum(since(wages(me), start, end), r -> num(r.get("price")));
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setMinimalDaysInFirstWeek(4);
        cal.setTimeInMillis(start);
        java.text.SimpleDateFormat md = new java.text.SimpleDateFormat("MM.dd");
        return record("week", "第" + cal.get(Calendar.WEEK_OF_YEAR) + "周",
                "dateStr", md.format(new java.util.Date(start)) + "-" + md.format(new java.util.Date(end - DAY)),
                "summary", "本周您共接单" + taken + "单，结算" + settled + "次，收入" + WalletApi.money(income) + "元。",
                "weeklyVos", days, "rankings", rankings);
    }

    private static List<Map<String, Object>> wages(Map<String, Object> user) {
        return Backend.store().where("moneyRecords", r -> mine(r, user) && "income".equals(r.get("kind")));
    }

    /** Monday 1969-12-29 00:00 here, the Monday of the epoch's week: week ids count weeks from it, as
     *  api/user/employer/historyWeekly numbers them (EmployerApi.thisWeek; SCHEMA §2.10). */
    static long epochMonday() {
        return WalletApi.weekStart(DAY / 2);
    }

    /** The board's sample posts from the seed (authors named in the record itself). */
    static void seed(Store store) {
        long now = System.currentTimeMillis();
        int i = 0;
        for (JsonElement e : store.seed.getAsJsonObject("walletmsg").getAsJsonArray("bmMessages")) {
            Map<String, Object> m = Backend.GSON.fromJson(e, Map.class);
            m.put("userId", 0);
            m.put("createTime", now - (10 - i++) * 3600 * 1000L);
            store.insert("bmMessages", m);
        }
    }

    static <T> List<T> page(List<T> all, int pageNo) {
        int from = Math.max(0, (pageNo - 1) * 10);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + 10));
    }

    private static String city(Object name) {
        String s = name == null ? "" : name.toString().trim();
        return s.endsWith("市") ? s.substring(0, s.length() - 1) : s;
    }
}
