/*
 * Backend replacement, area J (part-time jobs, the worker's side): the public part-time and labor
 * lists, a task's detail, hot words, grabbing an order, the worker's orders (counts, list, detail,
 * sign in/off, late and absence applications, cancelling), comments, and collections of employers.
 * Tables (SCHEMA 1.3, 1.4, 1.12, 1.13): partTasks (written by the employer's area), partOrders,
 * comments, collections.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.record;

public final class PartTimeApi {
    static final String[] PART_TYPES = {"", "日结", "周结", "小时工", "临时工", "零工"};
    static final String[] SETTLEMENTS = {"", "平台结算", "线下结算"};
    static final String[] SIGNS = {"", "待签到", "待雇主确认签到", "工作中", "待雇主确认结算", "待下一天签到", "已完工"};
    static final String[] SIGNS_EMPLOYER = {"", "待签到", "待确认签到", "工作中", "待确认结算", "待下一天签到", "已完工"};
    static final String[] OVER_TIME_KEYS = {"", "请填写取消原因", "您已迟到，取消订单将扣除信用分", "您已申请缺工，取消订单将扣除信用分"};
    static final long DAY = 24L * 3600 * 1000;

    private PartTimeApi() {
    }

    static void register() {
        Backend.route("api/partTimeWork/list", PartTimeApi::list);
        Backend.route("api/partTimeWork/historySearch", c -> record("hotSearchs",
                db().seed.getAsJsonObject("partTime").getAsJsonArray("hotWords")));
        Backend.route("api/partTimeWork/detail", PartTimeApi::detail);
        Backend.route("api/partTimeWork/collect", c -> {
            Map<String, Object> me = c.me();
            Map<String, Object> task = db().get("partTasks", c.integer("id", 0));
            return collect(me, i(task.get("userId")), c.integer("type", 1), c.str("content", ""));
        });
        Backend.route("api/partTimeWork/grabSingle", PartTimeApi::grab);
        Backend.route("api/partTimeWork/my/OrderCount", c -> {
            Map<String, Object> me = c.me();
            int[] n = new int[6];
            for (Map<String, Object> o : myOrders(me)) if (i(o.get("status")) <= 5) n[i(o.get("status"))]++;
            int select = 1;
            for (int s = 5; s >= 1; s--) if (n[s] > 0) select = s;
            return record("selectType", select, "typeOneCount", n[1], "typeTwoCount", n[2],
                    "typeThreeCount", n[3], "typeFourCount", n[4], "typeFiveCount", n[5]);
        });
        Backend.route("api/partTimeWork/my/orderList", c -> {
            int type = c.integer("type", 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : myOrders(c.me())) if (i(o.get("status")) == type) rows.add(0, orderRow(o));
            return page(rows, c.integer("pageNo", 1));
        });
        Backend.route("api/partTimeWork/my/orderDetail", c -> orderDetail(party(c), c.integer("type", 1)));
        Backend.route("api/partTimeWork/my/userSign", PartTimeApi::sign);
        Backend.route("api/partTimeWork/my/lateApply", PartTimeApi::lateApply);
        Backend.route("api/partTimeWork/my/cancelOrder", PartTimeApi::cancel);
        Backend.route("api/partTimeWork/my/addComment", PartTimeApi::comment);
        Backend.route("api/user/collect/task", PartTimeApi::tasksOf);
        Backend.route("api/user/collect/list", c -> {
            Map<String, Object> me = c.me();
            int kind = c.integer("type", 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> col : db().where("collections", r -> same(r.get("userId"), me.get("id")) && i(r.get("kind")) == kind)) {
                Map<String, Object> u = db().find("users", i(col.get("targetUserId")));
                if (u == null) continue;
                int id = i(u.get("id"));
                int done = kind == 1
                        ? db().where("partTasks", t -> i(t.get("userId")) == id && i(t.get("status")) == 2).size()
                        + db().where("fullTasks", t -> i(t.get("userId")) == id && i(t.get("status")) == 2).size()
                        : db().where("partOrders", o -> i(o.get("userId")) == id && i(o.get("status")) >= 4 && i(o.get("status")) <= 5).size();
                rows.add(0, record("name", kind == 1 ? Users.displayName(u) : u.get("name"),
                        "creditScore", u.get(kind == 1 ? "employerCreditScore" : "creditScore"), "releaseNum", done, "userId", id));
            }
            return page(rows, c.integer("pageNo", 1));
        });
        Backend.route("api/user/collect/cancel", c -> collect(c.me(), c.integer("id", 0), 2, ""));
    }

    // ---------------------------------------------------------------- public lists and details

    private static Object list(Backend.Call c) {
        int type = c.integer("type", 0), jobType = c.integer("partJobTypeId", 0), settle = c.integer("settlementType", 0);
        int industry = c.integer("industryType", 0), skill = c.integer("industryTypeSkillId", 0);
        String city = c.str("city", ""), region = c.str("region", ""), street = c.str("street", "");
        String sex = c.str("sex", ""), name = c.str("searchName", "");
        double[] from = from(c);
        List<Map<String, Object>> found = db().where("partTasks", t -> {
            int pt = i(t.get("partType"));
            return i(t.get("status")) == 2 && surplus(t) > 0 && (type == 0 ? pt >= 1 && pt <= 4 : pt == type)
                    && (any(city) || district(city) || sameCity(city, t.get("city")))
                    && (any(region) || region.equals(t.get("region")) || sameCity(region, t.get("city")))
                    && (any(street) || street.equals(t.get("street")))
                    && (jobType == 0 || i(t.get("partJobTypeId")) == jobType)
                    && (settle == 0 || i(t.get("settlementType")) == settle)
                    && (skill == 0 || i(t.get("industryTypeSkillId")) == skill)
                    && (industry == 0 || industry == industryOf(i(t.get("industryTypeSkillId"))))
                    && sexFits(sex, s(t.get("jobSex")))
                    && (name.isEmpty() || s(t.get("jobName")).contains(name) || companyName(t).contains(name));
        });
        found.sort(Comparator.comparingLong((Map<String, Object> t) -> -l(t.get("createTime"))).thenComparing(t -> -i(t.get("id"))));
        if (c.integer("sort", 3) == 1 && from != null) {
            found.sort(Comparator.comparingDouble(t -> {
                Double km = km(from, t);
                return km == null ? Double.MAX_VALUE : km;
            }));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : found) rows.add(row(t, from));
        return page(rows, c.integer("pageNo", 1));
    }

    private static Object detail(Backend.Call c) {
        Map<String, Object> t = db().get("partTasks", c.integer("id", 0));
        t.put("browseNum", i(t.get("browseNum")) + 1);
        Map<String, Object> pub = db().find("users", i(t.get("userId")));
        Map<String, Object> d = row(t, from(c));
        int pt = i(t.get("partType"));
        d.put("reward", i(t.get("reward")));
        for (String k : new String[]{"workAddress", "startDate", "endDate", "welfare", "userPhone", "userName", "description", "images"}) {
            d.put(k, s(t.get(k)));
        }
        d.put("workTime", d.get("workDate"));
        d.put("workTotalDay", totalDays(t));
        d.put("workDay", pt == 3 ? i(t.get("workHour")) : totalDays(t));
        d.put("mortgageDay", i(t.get("mortgageDay")));
        Map<String, Object> col = c.user == null ? null : collection(c.user, i(t.get("userId")), 1);
        d.put("isCollect", col == null ? 0 : 1);
        d.put("employerRemark", col == null ? "" : col.get("remark"));
        d.put("browseNum", t.get("browseNum"));
        d.put("surplusNum", surplus(t));
        d.put("enrollNum", enrolled(t));
        int auth = pub == null ? 1 : i(pub.get("authType"));
        Map<String, Object> cert = pub == null ? null : cert(pub, auth == 4 ? 3 : 2);
        d.put("authType", auth == 4 ? 2 : 3);
        d.put("employerName", cert != null ? cert.get("employerName") : pub == null ? "" : pub.get("name"));
        d.put("introduce", cert == null ? "" : s(cert.get("introduce")));
        d.put("creditScore", pub == null ? 100 : i(pub.get("employerCreditScore")));
        if (auth == 4 && cert != null) {
            d.put("companyName", cert.get("employerName"));
            d.put("companyIntroduce", s(cert.get("introduce")));
            d.put("companySize", s(cert.get("scale")));
            d.put("companyHeadImage", cert.get("logo"));
        }
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> m : db().where("comments", m -> i(m.get("type")) == 1 && same(m.get("targetUserId"), t.get("userId")))) {
            comments.add(0, commentRow(m));
        }
        d.put("commentVos", comments);
        List<Map<String, Object>> more = new ArrayList<>();
        for (Map<String, Object> o : db().where("partTasks", o -> same(o.get("userId"), t.get("userId"))
                && i(o.get("status")) == 2 && o != t)) {
            more.add(0, row(o, from(c)));
        }
        d.put("tasks", more);
        return d;
    }

    /** A task as a row of the part-time lists (JZListBean, JZTaskDetailBean.tasks, SCHEMA 6.1). */
    static Map<String, Object> row(Map<String, Object> t, double[] from) {
        int pt = i(t.get("partType")), st = i(t.get("settlementType"));
        Double km = from == null ? null : km(from, t);
        return record("id", t.get("id"), "jobName", s(t.get("jobName")), "salary", s(t.get("salary")),
                "partType", pair(pt, name(PART_TYPES, pt)), "settlementType", pair(st, name(SETTLEMENTS, st)),
                "workDate", workDate(t), "companyName", companyName(t),
                "distance", km == null ? null : String.format("%.1fkm", km),
                "reward", i(t.get("reward")) > 0 ? s(t.get("reward")) : null,
                "hourlyType", t.get("hourlyType") == null ? 1 : i(t.get("hourlyType")), "address", s(t.get("workAddress")),
                "cancelType", cancelType(t), "createTime", time(t.get("createTime")), "carFee", i(t.get("carFee")),
                "latitude", s(t.get("latitude")), "longitude", s(t.get("longitude")), "require", require(t),
                "startDateStamp", startStamp(t));
    }

    private static Object tasksOf(Backend.Call c) {
        int employer = c.integer("userId", 0), type = c.integer("type", 0);
        String name = c.str("searchName", ""), city = c.str("city", "");
        double[] from = from(c);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (employer != 0 || type != 2) {
            for (Map<String, Object> t : db().where("partTasks", t -> i(t.get("status")) == 2
                    && (employer == 0 ? i(t.get("partType")) <= 4 && found(t, name, city) : i(t.get("userId")) == employer))) {
                Map<String, Object> r = row(t, from);
                r.put("type", 1);
                r.put("authType", authOf(t));
                rows.add(0, r);
            }
        }
        if (employer != 0 || type != 1) {
            for (Map<String, Object> t : db().where("fullTasks", t -> i(t.get("status")) == 2
                    && (employer == 0 ? found(t, name, city) : i(t.get("userId")) == employer))) {
                String images = s(t.get("images"));
                Double km = from == null ? null : km(from, t);
                int st = i(t.get("settlementType"));
                rows.add(0, record("id", t.get("id"), "type", 2, "jobName", s(t.get("jobName")), "salary", s(t.get("salary")),
                        "reward", i(t.get("reward")) > 0 ? s(t.get("reward")) : null, "createTime", time(t.get("createTime")),
                        "distance", km == null ? null : String.format("%.1fkm", km), "companyName", companyName(t),
                        "coverImage", images.isEmpty() ? null : images.split(",")[0], "workYear", s(t.get("workYear")),
                        "eduLevel", s(t.get("eduLevel")), "effectiveDay", s(t.get("effectiveDate")), "authType", authOf(t),
                        "settlementType", pair(st, name(SETTLEMENTS, st))));
            }
        }
        return rows;
    }

    private static boolean found(Map<String, Object> t, String name, String city) {
        return (any(city) || sameCity(city, t.get("city")))
                && (name.isEmpty() || s(t.get("jobName")).contains(name) || companyName(t).contains(name));
    }

    // ---------------------------------------------------------------- orders

    private static Object grab(Backend.Call c) {
        Map<String, Object> me = c.me();
        Map<String, Object> t = db().get("partTasks", c.integer("id", 0));
        if (i(t.get("status")) != 2) throw new Backend.Refusal(1006, "该任务已停止招募");
        if (surplus(t) <= 0) throw new Backend.Refusal(1006, "该任务人数已满");
        if (same(t.get("userId"), me.get("id"))) throw new Backend.Refusal(1006, "不能接自己发布的任务");
        if (i(t.get("partType")) == 5 && i(me.get("laborMarketType")) != 2) {
            throw new Backend.Refusal(1006, "请先去设置您的劳务信息吧！");
        }
        if (db().first("partOrders", o -> same(o.get("taskId"), t.get("id")) && same(o.get("userId"), me.get("id"))
                && i(o.get("status")) <= 5) != null) {
            throw new Backend.Refusal(1006, "您已经接过这个任务了");
        }
        Map<String, Object> o = db().insert("partOrders", record("userId", me.get("id"), "taskId", t.get("id"),
                "employerId", t.get("userId"), "status", 1, "signStatus", 1, "overTimeStatus", 1, "isSignOver", 2,
                "workDay", 1, "workTotalDay", totalDays(t), "lastSettleDate", "", "absenceStatus", 1, "absenceDay", 0,
                "absenceReason", "", "lateApplyStatus", 0, "refuseReason", "", "cancelReason", "", "userEvaluated", 0,
                "employerEvaluated", 0, "paidSoFar", 0.0, "createTime", System.currentTimeMillis()));
        o.put("orderNo", "JZ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.get("id"));
        toEmployer(o, "新的报名", me.get("name") + "报名了您的任务“" + s(t.get("jobName")) + "”", 1, "待确认", 1);
        return new Backend.Reply("抢单成功", null);
    }

    /** The order named by id, asked for by its worker (type 1) or by the task's employer (type 2). */
    private static Map<String, Object> party(Backend.Call c) {
        Map<String, Object> me = c.me();
        Map<String, Object> o = db().get("partOrders", c.integer("id", 0));
        if (!same(o.get("userId"), me.get("id")) && !same(o.get("employerId"), me.get("id"))) {
            throw new Backend.Refusal(1004, "订单不存在");
        }
        return rollOver(o);
    }

    private static Map<String, Object> mine(Backend.Call c) {
        Map<String, Object> o = party(c);
        if (!same(o.get("userId"), c.me().get("id"))) throw new Backend.Refusal(1004, "订单不存在");
        return o;
    }

    private static Object sign(Backend.Call c) {
        Map<String, Object> o = mine(c);
        Map<String, Object> t = db().get("partTasks", i(o.get("taskId")));
        int type = c.integer("type", 1), st = i(o.get("status")), sign = i(o.get("signStatus"));
        if (type == 1 && (st == 2 || st == 3) && sign == 1) {
            o.put("signStatus", 2);
            o.put("status", 3);
            if (i(t.get("status")) == 2) t.put("status", 3);
            toEmployer(o, "工人已签到", workerName(o) + "已签到，请确认", 2, "进行中", 1);
            return new Backend.Reply("签到成功", null);
        }
        if (type == 2 && st == 3 && sign == 3) {
            o.put("signStatus", 4);
            toEmployer(o, "工人已签退", workerName(o) + "已签退，请确认结算", 2, "进行中", 1);
            return new Backend.Reply("签退成功", null);
        }
        throw new Backend.Refusal(1006, sign == 5 ? "您到下一天才可以签到！" : "当前状态不能" + (type == 1 ? "签到" : "签退"));
    }

    private static Object lateApply(Backend.Call c) {
        Map<String, Object> o = mine(c);
        int st = i(o.get("status"));
        if (st != 2 && st != 3) throw new Backend.Refusal(1006, "当前状态不能申请");
        if (c.integer("type", 1) == 1) {
            if (i(o.get("lateApplyStatus")) == 1) throw new Backend.Refusal(1006, "迟到申请已提交，请等待雇主确认");
            o.put("overTimeStatus", 2);
            o.put("lateApplyStatus", 1);
            toEmployer(o, "迟到申请", workerName(o) + "申请迟到，请处理", 2, "进行中", 3);
            return null;
        }
        int day = c.integer("day", 0);
        String reason = c.need("reason", "缺工理由");
        if (day < 1 || day > 3) throw new Backend.Refusal(1002, "缺工的天数须为1到3天");
        if (i(o.get("absenceStatus")) == 2) throw new Backend.Refusal(1006, "缺工申请已提交，请等待雇主确认");
        o.put("overTimeStatus", 3);
        o.put("absenceStatus", 2);
        o.put("absenceDay", day);
        o.put("absenceReason", reason);
        toEmployer(o, "缺工申请", workerName(o) + "申请缺工" + day + "天：" + reason, 2, "进行中", 1);
        return null;
    }

    private static Object cancel(Backend.Call c) {
        Map<String, Object> me = c.me();
        if (c.integer("type", 1) == 2) return cancelTask(me, db().get("partTasks", c.integer("id", 0)));
        Map<String, Object> o = mine(c);
        int st = i(o.get("status"));
        if (st != 1 && st != 2) throw new Backend.Refusal(1006, "当前状态不能取消订单");
        o.put("status", 6);
        o.put("cancelReason", c.str("content", ""));
        if (st == 2) Scores.add(i(me.get("id")), 1, 1, -5, "取消已确认的订单");
        toEmployer(o, "工人取消订单", workerName(o) + "取消了订单" + (s(c.str("content")).isEmpty() ? "" : "：" + c.str("content")),
                1, "已取消", 1);
        return null;
    }

    /** The employer cancels a task (SCHEMA 2.2, type 2): refund and penalty by its cancelType. */
    private static Object cancelTask(Map<String, Object> me, Map<String, Object> t) {
        if (!same(t.get("userId"), me.get("id"))) throw new Backend.Refusal(1004, "任务不存在");
        int st = i(t.get("status")), cancelType = cancelType(t);
        if (st >= 4) throw new Backend.Refusal(1006, "该任务已结束，不能取消");
        t.put("status", 5);
        t.put("cancelReason", "雇主取消");
        for (Map<String, Object> o : db().where("partOrders", o -> same(o.get("taskId"), t.get("id")) && i(o.get("status")) <= 3)) {
            o.put("status", 6);
            o.put("cancelReason", "雇主取消了任务");
            Messages.send(i(o.get("userId")), 1, 2, 2, "任务已取消", "雇主取消了任务“" + s(t.get("jobName")) + "”",
                    i(o.get("id")), 1, "已取消", 2, 1);
        }
        if (st >= 2) {
            double refund = d(t.get("payPrice")) - (cancelType == 3 ? d(t.get("platformFee")) : 0);
            if (refund > 0) {
                Money.move(me, refund);
                Money.record(i(me.get("id")), 2, "取消兼职任务退款", refund, 1, "refund");
            }
        }
        if (cancelType == 3) Scores.add(i(me.get("id")), 2, 1, -5, "取消已有工人确认的任务");
        return null;
    }

    private static Object comment(Backend.Call c) {
        Map<String, Object> me = c.me();
        int type = c.integer("type", 1), id = c.integer("id", 0), star = c.integer("star", 0);
        String content = c.need("content", "评论内容");
        Map<String, Object> m = record("userId", me.get("id"), "type", type, "orderId", 0, "teamId", 0,
                "content", content, "star", star, "createTime", System.currentTimeMillis());
        if (type == 3) {
            Map<String, Object> team = db().get("teams", id);
            m.put("teamId", id);
            m.put("targetUserId", team.get("userId"));
        } else {
            Map<String, Object> o = db().get("partOrders", id);
            String by = type == 1 ? "userId" : "employerId", done = type == 1 ? "userEvaluated" : "employerEvaluated";
            if (!same(o.get(by), me.get("id"))) throw new Backend.Refusal(1004, "订单不存在");
            if (i(o.get("status")) < 4 || i(o.get("status")) > 5) throw new Backend.Refusal(1006, "订单结算后才能评价");
            if (i(o.get(done)) == 1) throw new Backend.Refusal(1006, "您已评价过该订单");
            o.put(done, 1);
            if (type == 1) o.put("status", 5);
            m.put("orderId", id);
            m.put("targetUserId", o.get(type == 1 ? "employerId" : "userId"));
        }
        db().insert("comments", m);
        Map<String, Object> target = db().get("users", i(m.get("targetUserId")));
        List<Map<String, Object>> got = db().where("comments", r -> i(r.get("type")) == type && same(r.get("targetUserId"), target.get("id")));
        double sum = 0;
        for (Map<String, Object> r : got) sum += i(r.get("star"));
        if (type != 3) target.put(type == 1 ? "employerCommentScore" : "commentScore", Money.round(sum / got.size()));
        Scores.add(i(target.get("id")), type == 1 ? 2 : 1, 2, star, "获得评价");
        return null;
    }

    static Map<String, Object> orderRow(Map<String, Object> o) {
        rollOver(o);
        Map<String, Object> t = db().get("partTasks", i(o.get("taskId")));
        int pt = i(t.get("partType")), sign = i(o.get("signStatus")), over = Math.max(1, i(o.get("overTimeStatus")));
        return record("id", o.get("id"), "titleName", companyName(t), "address", s(t.get("workAddress")),
                "latitude", s(t.get("latitude")), "longitude", s(t.get("longitude")), "description", s(t.get("description")),
                "workDate", workDate(t), "workDay", i(o.get("workDay")), "salary", s(t.get("salary")),
                "isSignOver", signOver(o, t), "signStatus", record("value", sign, "name", name(SIGNS, sign),
                        "employerName", name(SIGNS_EMPLOYER, sign)),
                "overTimeStatus", record("value", over, "key", name(OVER_TIME_KEYS, over)),
                "partType", pair(pt, name(PART_TYPES, pt)));
    }

    /** Type 1, the worker's view: the task's contact; type 2, the employer's view: the order's worker. */
    private static Map<String, Object> orderDetail(Map<String, Object> o, int type) {
        Map<String, Object> t = db().get("partTasks", i(o.get("taskId")));
        Map<String, Object> d = orderRow(o);
        Map<String, Object> worker = type == 2 ? db().find("users", i(o.get("userId"))) : null;
        int st = i(t.get("settlementType"));
        d.put("orderNo", o.get("orderNo"));
        d.put("jobName", s(t.get("jobName")));
        d.put("userName", type == 2 ? workerName(o) : s(t.get("userName")));
        d.put("userPhone", worker != null ? s(worker.get("mobile")) : s(t.get("userPhone")));
        d.put("require", require(t));
        d.put("welfare", s(t.get("welfare")));
        d.put("createTime", time(t.get("createTime")));
        d.put("carFee", d(t.get("carFee")));
        d.put("settlementType", pair(st, name(SETTLEMENTS, st)));
        return d;
    }

    /** An order waiting for the next day's sign-in opens again once that day has come (SCHEMA 2.3). */
    private static Map<String, Object> rollOver(Map<String, Object> o) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (i(o.get("signStatus")) == 5 && today.compareTo(s(o.get("lastSettleDate"))) > 0) o.put("signStatus", 1);
        return o;
    }

    /** 1 when the worker is late for today's shift (SCHEMA 2.3), else 2. */
    private static int signOver(Map<String, Object> o, Map<String, Object> t) {
        int sign = i(o.get("signStatus"));
        long start = startStamp(t), now = System.currentTimeMillis();
        if ((sign != 1 && sign != 5) || i(o.get("lateApplyStatus")) == 2 || start == 0 || now < start) return 2;
        long offset = start - dayStart(start);
        return now > dayStart(now) + offset + 30 * 60 * 1000L ? 1 : 2;
    }

    // ---------------------------------------------------------------- collections

    private static Object collect(Map<String, Object> me, int target, int type, String remark) {
        Map<String, Object> col = collection(me, target, 1);
        if (type == 1) {
            if (target == i(me.get("id"))) throw new Backend.Refusal(1006, "不能收藏自己");
            if (col == null) {
                db().insert("collections", record("userId", me.get("id"), "targetUserId", target, "kind", 1,
                        "remark", remark, "createTime", System.currentTimeMillis()));
            } else {
                col.put("remark", remark);
            }
            return null;
        }
        if (col == null) throw new Backend.Refusal(1004, "您没有收藏该雇主");
        db().table("collections").remove(col);
        return null;
    }

    static Map<String, Object> collection(Map<String, Object> me, int target, int kind) {
        return db().first("collections", r -> same(r.get("userId"), me.get("id")) && i(r.get("targetUserId")) == target
                && i(r.get("kind")) == kind);
    }

    // ---------------------------------------------------------------- shared pieces

    private static void toEmployer(Map<String, Object> o, String title, String content, int tab, String tabName, int messageStatus) {
        int orderId = messageStatus == 3 ? i(o.get("id")) : i(o.get("taskId"));
        Messages.send(i(o.get("employerId")), 2, 2, 2, title, content, orderId, tab, tabName, 3, messageStatus);
    }

    private static String workerName(Map<String, Object> o) {
        Map<String, Object> u = db().find("users", i(o.get("userId")));
        return u == null ? "" : s(u.get("name"));
    }

    static Map<String, Object> commentRow(Map<String, Object> m) {
        Map<String, Object> u = db().find("users", i(m.get("userId")));
        return record("content", m.get("content"), "headImage", u == null ? "" : u.get("headImage"),
                "name", u == null ? "" : u.get("name"), "createTime", time(m.get("createTime")), "star", i(m.get("star")));
    }

    static int surplus(Map<String, Object> t) {
        return i(t.get("requireNum")) - db().where("partOrders", o -> same(o.get("taskId"), t.get("id"))
                && i(o.get("status")) >= 2 && i(o.get("status")) <= 5).size();
    }

    static int enrolled(Map<String, Object> t) {
        return db().where("partOrders", o -> same(o.get("taskId"), t.get("id")) && i(o.get("status")) <= 5).size();
    }

    /** 4 cancelled, 3 has a confirmed worker, 2 has sign-ups, 1 none (SCHEMA 2.1). */
    static int cancelType(Map<String, Object> t) {
        if (i(t.get("status")) == 5) return 4;
        int best = 1;
        for (Map<String, Object> o : db().where("partOrders", o -> same(o.get("taskId"), t.get("id")))) {
            int st = i(o.get("status"));
            if (st >= 2 && st <= 5) return 3;
            if (st == 1) best = 2;
        }
        return best;
    }

    static String workDate(Map<String, Object> t) {
        if (i(t.get("partType")) == 3) return s(t.get("startDate")) + " " + s(t.get("workHour")) + "小时";
        return s(t.get("startDate")) + " 至 " + s(t.get("endDate"));
    }

    static String require(Map<String, Object> t) {
        List<String> parts = new ArrayList<>();
        String sex = s(t.get("jobSex")), age = s(t.get("age")), height = s(t.get("height"));
        if (!sex.isEmpty() && !"不限".equals(sex)) parts.add(sex);
        if (!age.isEmpty() && !"0".equals(age)) parts.add(age + "岁");
        if (!height.isEmpty() && !"0".equals(height)) parts.add(height + "cm");
        return parts.isEmpty() ? null : String.join(" | ", parts);
    }

    /** Days of work: 1 for a day or an hourly job, 7 for a weekly one, else the days from start to end. */
    static int totalDays(Map<String, Object> t) {
        int pt = i(t.get("partType"));
        if (pt == 1 || pt == 3) return 1;
        if (pt == 2) return 7;
        long start = stamp(s(t.get("startDate"))), end = stamp(s(t.get("endDate")));
        return start == 0 || end == 0 ? 1 : (int) ((end - start) / DAY) + 1;
    }

    static long startStamp(Map<String, Object> t) {
        return t.get("startDateStamp") instanceof Number ? l(t.get("startDateStamp")) : stamp(s(t.get("startDate")));
    }

    static String companyName(Map<String, Object> t) {
        Map<String, Object> pub = db().find("users", i(t.get("userId")));
        return pub == null ? s(t.get("companyName")) : s(Users.displayName(pub));
    }

    private static int authOf(Map<String, Object> t) {
        Map<String, Object> pub = db().find("users", i(t.get("userId")));
        return pub != null && i(pub.get("authType")) == 4 ? 4 : 1;
    }

    private static Map<String, Object> cert(Map<String, Object> user, int type) {
        return db().first("certifications", r -> same(r.get("userId"), user.get("id")) && i(r.get("type")) == type);
    }

    private static int industryOf(int skillId) {
        JsonArray industries = db().seed.has("industries") ? db().seed.getAsJsonArray("industries") : new JsonArray();
        for (JsonElement e : industries) {
            for (JsonElement k : e.getAsJsonObject().getAsJsonArray("list")) {
                if (k.getAsJsonObject().get("industryTypeSkillId").getAsInt() == skillId) {
                    return e.getAsJsonObject().get("id").getAsInt();
                }
            }
        }
        return -1;
    }

    private static boolean sexFits(String wanted, String jobSex) {
        if (any(wanted) || "0".equals(wanted) || jobSex.isEmpty() || "不限".equals(jobSex)) return true;
        return jobSex.equals("1".equals(wanted) ? "男" : "2".equals(wanted) ? "女" : wanted);
    }

    private static boolean any(String v) {
        return v == null || v.isEmpty() || "不限".equals(v) || "全部".equals(v) || "全城".equals(v);
    }

    /** The list screens send the city's first district as "city" once a district is picked: no city filter then. */
    static boolean district(String name) {
        return name.endsWith("区") || name.endsWith("县") || name.endsWith("旗");
    }

    private static boolean sameCity(String a, Object b) {
        return a.replaceAll("市$", "").equals(s(b).replaceAll("市$", ""));
    }

    /** Where the caller is: the request's latitude/longitude, else the last position it reported. */
    private static double[] from(Backend.Call c) {
        double lat = c.number("latitude", 0), lng = c.number("longitude", 0);
        if ((lat == 0 || lng == 0) && c.user != null) {
            lat = d(c.user.get("latitude"));
            lng = d(c.user.get("longitude"));
        }
        return lat == 0 || lng == 0 ? null : new double[]{lat, lng};
    }

    static Double km(double[] from, Map<String, Object> t) {
        double lat = d(t.get("latitude")), lng = d(t.get("longitude"));
        if (lat == 0 || lng == 0) return null;
        double h = Math.toRadians(lat - from[0]), b = Math.toRadians(lng - from[1]);
        double a = Math.sin(h / 2) * Math.sin(h / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(from[0])) * Math.sin(b / 2) * Math.sin(b / 2);
        return 6378.137 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Page pageNo (from 1) of ten rows, as {totalPage, list}. */
    static Map<String, Object> page(List<Map<String, Object>> rows, int pageNo) {
        int from = Math.max(0, (pageNo - 1) * 10);
        return record("totalPage", (rows.size() + 9) / 10,
                "list", from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + 10)));
    }

    private static List<Map<String, Object>> myOrders(Map<String, Object> me) {
        return db().where("partOrders", o -> same(o.get("userId"), me.get("id")));
    }

    static Map<String, Object> pair(int value, String name) {
        return record("value", value, "name", name);
    }

    static String name(String[] names, int v) {
        return v >= 0 && v < names.length ? names[v] : "";
    }

    static String time(Object ms) {
        return ms instanceof Number ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(l(ms))) : s(ms);
    }

    static long stamp(String date) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f).parse(date).getTime();
            } catch (ParseException e) {
                // try the next form
            }
        }
        return 0;
    }

    private static long dayStart(long ms) {
        return stamp(new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms)));
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && i(a) == i(b);
    }

    static int i(Object o) {
        return (int) d(o);
    }

    static long l(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : (long) d(o);
    }

    static double d(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return o == null ? 0 : Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A value as the app shows it: whole numbers without ".0", null as "". */
    static String s(Object o) {
        if (o instanceof Number && ((Number) o).doubleValue() == Math.rint(((Number) o).doubleValue())) {
            return String.valueOf(((Number) o).longValue());
        }
        return o == null ? "" : o.toString();
    }

    private static Store db() {
        return Backend.store();
    }

    // ---------------------------------------------------------------- seed

    /**
     * Seed "partTime": hot words, and a few open tasks so the lists are not empty at the start; each
     * task names its publisher by mobile ("userMobile"), created from "publishers" when missing.
     */
    @SuppressWarnings("unchecked")
    static void seed(Store store) {
        JsonObject seed = store.seed.getAsJsonObject("partTime");
        Map<String, Object> ids = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("publishers")) {
            Map<String, Object> u = plain(e.getAsJsonObject());
            Map<String, Object> old = store.first("users", r -> u.get("mobile").equals(r.get("mobile")));
            if (old == null) {
                Map<String, Object> cert = (Map<String, Object>) u.remove("certification");
                u.put("createTime", System.currentTimeMillis());
                old = store.insert("users", u);
                if (cert != null) {
                    cert.put("userId", old.get("id"));
                    store.insert("certifications", cert);
                }
            }
            ids.put((String) u.get("mobile"), old.get("id"));
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (JsonElement e : seed.getAsJsonArray("partTasks")) {
            Map<String, Object> t = plain(e.getAsJsonObject());
            t.put("userId", ids.get(t.remove("userMobile")));
            long start = stamp(today) + i(t.remove("startInDays")) * DAY;
            t.put("startDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(start)) + " " + t.get("startDate"));
            t.put("endDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(start + (i(t.remove("days")) - 1) * DAY))
                    + " " + t.get("endDate"));
            t.put("startDateStamp", stamp(s(t.get("startDate"))));
            t.put("createTime", System.currentTimeMillis());
            store.insert("partTasks", t);
        }
    }

    /** A JSON object as a record: whole numbers as Integer, others as Double, objects as maps. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> plain(JsonObject o) {
        return (Map<String, Object>) plain((JsonElement) o);
    }

    private static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> r = record();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) r.put(x.getKey(), plain(x.getValue()));
            return r;
        }
        if (e.isJsonNull()) return null;
        if (e.getAsJsonPrimitive().isNumber()) {
            double v = e.getAsDouble();
            return v == Math.rint(v) && Math.abs(v) < Integer.MAX_VALUE ? (Object) (int) v : (Object) v;
        }
        return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : e.getAsString();
    }
}
