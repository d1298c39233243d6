/*
 * Backend replacement, area F (employer manages full-time jobs): the employer's list and detail of
 * the fullTasks it published, closing, reopening and cancelling them, and its applicants
 * (fullOrders): list by stage, resume, refusal, paid interview invitation, interview and entry
 * notices, hire or reject, and the entry bonus. States as SCHEMA 2.4 and 2.5.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.Store.record;

final class EmployerQzApi {
    static final String[] TASK_NAMES = {"", "待支付", "招聘中", "已关闭", "已取消"};
    static final String[] EMPLOYER_NAMES = {"", "新投递", "已邀约面试", "待面试", "已拒绝面试", "不合适", "已录用",
            "待确认入职", "已入职", "已取消"};
    static final String[] WORKER_NAMES = {"", "投递成功", "邀请面试", "待面试", "已拒绝面试", "不合适", "已录用",
            "已同意入职", "已入职", "已取消"};
    static final String[] NOTICE_KEYS = {"interviewContent", "interviewDate", "interviewLabel", "interviewLatitude",
            "interviewLongitude", "interviewUserName", "interviewUserPhone", "interviewWorkAddress"};

    private EmployerQzApi() {
    }

    static void register() {
        Backend.route("api/fullTimeWork/employer/orderList", c -> {
            Map<String, Object> me = c.me();
            List<Map<String, Object>> mine = Backend.store().where("fullTasks", t -> me.get("id").equals(t.get("userId")));
            List<Object> rows = new ArrayList<>();
            int pageNo = Math.max(1, c.integer("pageNo", 1));
            long now = System.currentTimeMillis();
            for (int i = mine.size() - 1 - (pageNo - 1) * 10; i >= 0 && i >= mine.size() - pageNo * 10; i--) {
                Map<String, Object> t = mine.get(i);
                int status = num(t.get("status"));
                long topEnd = t.get("topEndStamp") == null ? 0 : ((Number) t.get("topEndStamp")).longValue();
                int fresh = Backend.store().where("fullOrders", o -> t.get("id").equals(o.get("taskId"))
                        && ((Number) o.get("createTime")).longValue() > now - 86400000L).size();
                rows.add(record("id", t.get("id"), "employerStatus", record("value", status, "name", TASK_NAMES[status]),
                        "browseNum", num(t.get("browseNum")), "hourNum", fresh, "effectiveDate", t.get("effectiveDate"),
                        "topStatus", topEnd > now ? "置顶中" : "未置顶", "createTime", time(t.get("createTime")),
                        "jobName", t.get("jobName"), "salary", t.get("salary"), "requireNum", num(t.get("requireNum")),
                        "eduLevel", t.get("eduLevel"), "enrollNum", enrolled(t), "payPrice", t.get("payPrice")));
            }
            return record("totalPage", (mine.size() + 9) / 10, "list", rows);
        });
        Backend.route("api/fullTimeWork/employer/orderDetail", c -> {
            Map<String, Object> t = ownTask(c);
            Map<String, Object> me = c.me();
            Map<String, Object> cert = Backend.store().first("certifications", r -> me.get("id").equals(r.get("userId"))
                    && num(r.get("type")) == (num(me.get("authType")) == 4 ? 3 : 2));
            Map<String, Object> d = record("orderStatus", record("value", t.get("status")), "enrollNum", enrolled(t),
                    "createTime", time(t.get("createTime")), "browseNum", num(t.get("browseNum")),
                    "reward", num(t.get("reward")) == 0 ? null : String.valueOf(num(t.get("reward"))),
                    "releaseName", me.get("name"), "releasePhone", me.get("mobile"),
                    "companyHeadImage", cert != null && cert.get("logo") != null ? cert.get("logo") : me.get("headImage"),
                    "companyIntroduce", cert == null ? null : cert.get("introduce"),
                    "companySize", cert == null ? null : cert.get("scale"));
            for (String k : new String[]{"id", "salary", "jobName", "effectiveDate", "requireCondition", "workAddress",
                    "eduLevel", "workYear", "description", "images", "companyName", "payPrice", "bottomSalary",
                    "countSalary", "totalSalary", "regionRequire", "nationRequire", "restDay", "overTime",
                    "overTimeSalary", "sendSalaryDate", "trainDate", "trainSalary", "internship", "contract",
                    "insurance", "classSystem", "age", "companyWelfare"}) {
                d.put(k, t.get(k));
            }
            return d;
        });
        Backend.route("api/fullTimeWork/employer/close", c -> {
            Map<String, Object> t = ownTask(c);
            int type = c.integer("type", 0);
            if (type == 1 && num(t.get("status")) == 2) {
                t.put("status", 3);
                return new Backend.Reply("职位已关闭", null);
            }
            if (type == 2 && num(t.get("status")) == 3) {
                t.put("status", 2);
                return new Backend.Reply("职位已开放", null);
            }
            throw new Backend.Refusal(1006, "当前状态不能" + (type == 1 ? "关闭" : "开放") + "职位");
        });
        Backend.route("api/fullTimeWork/employer/cancel", c -> {
            Map<String, Object> t = ownTask(c);
            int status = num(t.get("status"));
            if (status == 4) throw new Backend.Refusal(1006, "该职位已取消");
            t.put("status", 4);
            int hired = 0;
            for (Map<String, Object> o : Backend.store().where("fullOrders", o -> t.get("id").equals(o.get("taskId")))) {
                int s = num(o.get("status"));
                if (s == 8) hired++;
                if (s == 1 || s == 2 || s == 3 || s == 6 || s == 7) {
                    unfreeze(o);
                    step(o, 5, "职位已取消", "您报名的职位" + t.get("jobName") + "已被雇主取消");
                }
            }
            double refund = num(t.get("reward")) * Math.max(0, num(t.get("requireNum")) - hired);
            if (status >= 2 && refund > 0) {
                Money.move(c.me(), refund);
                Money.record(num(c.me().get("id")), 2, "取消全职职位退款", refund, 1, "refund");
            }
            return new Backend.Reply("职位已取消", null);
        });
        Backend.route("api/fullTimeWork/employer/userList", c -> {
            Map<String, Object> t = ownTask(c);
            int type = c.integer("type", 1);
            String stage = type == 1 ? ",1," : type == 2 ? ",2,3," : type == 3 ? ",6,7,8," : ",4,5,9,";
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> o : Backend.store().where("fullOrders", o -> t.get("id").equals(o.get("taskId"))
                    && stage.contains("," + num(o.get("status")) + ","))) {
                Map<String, Object> r = resume(o);
                int s = num(o.get("status"));
                rows.add(record("id", o.get("id"), "headImage", r.get("headImage"), "name", r.get("name"),
                        "userStatus", record("value", s, "employerName", EMPLOYER_NAMES[s]),
                        "eduLevel", r.get("eduLevel"), "workYear", r.get("workYear"), "phone", r.get("phone")));
            }
            return rows;
        });
        Backend.route("api/fullTimeWork/employer/userDetail", c -> {
            Map<String, Object> o = ownOrder(c, "id");
            Map<String, Object> t = Backend.store().get("fullTasks", num(o.get("taskId")));
            Map<String, Object> r = resume(o);
            if (o.get("viewed") == null && r.get("id") != null) {
                o.put("viewed", 1);
                r.put("lockNum", num(r.get("lockNum")) + 1);
            }
            int s = num(o.get("status"));
            int rewardStatus = o.get("rewardStatus") == null ? 1 : num(o.get("rewardStatus"));
            String birthday = String.valueOf(r.get("birthday"));
            int age = birthday.matches("\\d{4}.*")
                    ? Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4)) : 0;
            return record("orderId", o.get("id"), "remind", num(t.get("reward")) == 0 ? null
                            : "入职满" + t.get("rewardDay") + "天后可发放奖励" + num(t.get("reward")) + "元",
                    "userStatus", record("value", s, "employerName", EMPLOYER_NAMES[s]),
                    "createTime", time(r.get("createTime")), "headImage", r.get("headImage"), "name", r.get("name"),
                    "age", age, "sex", record("value", num(r.get("sex"))), "rewardStatus", rewardStatus,
                    "deliverNum", num(r.get("deliverNum")), "lockNum", num(r.get("lockNum")),
                    "position", r.get("position"), "salary", r.get("salary"), "area", r.get("area"),
                    "workExperience", r.get("workExperience"),
                    "eduExperience", r.get("school") != null ? r.get("school") : r.get("eduExperience"),
                    "comment", r.get("comment"), "images", r.get("images"), "certificate", r.get("certificate"),
                    "interviewStatus", num(o.get("interviewStatus")),
                    "isShowReward", s == 8 && rewardStatus == 2 && num(o.get("rewardDecided")) == 0 ? 1 : 0,
                    "phone", r.get("phone"), "eduLevel", r.get("eduLevel"), "workYear", r.get("workYear"),
                    "weChat", r.get("weChat"));
        });
        Backend.route("api/fullTimeWork/employer/refuse", c -> {
            Map<String, Object> o = ownOrder(c, "id");
            need(o, 1, "只能拒绝新投递的用户");
            unfreeze(o);
            step(o, 5, "雇主婉拒", "很遗憾，雇主认为您暂不合适该职位，诚意金已退还");
            return new Backend.Reply("已拒绝该用户", null);
        });
        Backend.route("api/fullTimeWork/employer/payInterview", c -> {
            Map<String, Object> o = ownOrder(c, "id");
            need(o, 1, "该用户不在待邀约状态");
            if (o.get("interviewPaid") == null) {
                double price = 10;
                if (Backend.store().seed.has("config") && Backend.store().seed.getAsJsonObject("config").has("interviewPrice")) {
                    price = Backend.store().seed.getAsJsonObject("config").get("interviewPrice").getAsDouble();
                }
                Money.move(c.me(), -price);
                Money.record(num(c.me().get("id")), 2, "邀请面试费用", price, 2, "pay");
                o.put("interviewPaid", 1);
            }
            return notice(c, o);
        });
        Backend.route("api/fullTimeWork/employer/interview", c -> {
            Map<String, Object> o = ownOrder(c, "id");
            int type = c.integer("type", 1);
            Map<String, Object> n = record();
            for (String k : NOTICE_KEYS) n.put(k, c.str(k, ""));
            if (type == 1) {
                need(o, 1, "该用户不在待邀约状态");
                if (o.get("interviewPaid") == null) throw new Backend.Refusal(1006, "请先支付面试费用");
                o.put("interview", n);
                step(o, 2, "邀请面试", "雇主邀请您" + n.get("interviewDate") + "参加面试");
                return new Backend.Reply("面试通知已发送", null);
            }
            need(o, 6, "该用户尚未录用");
            o.put("entry", n);
            Messages.send(num(o.get("userId")), 1, 1, 1, "入职通知", "雇主通知您" + n.get("interviewDate") + "入职",
                    num(o.get("id")), 6, WORKER_NAMES[6], 2, 1);
            return new Backend.Reply("入职通知已发送", null);
        });
        Backend.route("api/fullTimeWork/employer/admission", c -> {
            Map<String, Object> o = ownOrder(c, "id");
            need(o, 3, "该用户不在待面试状态");
            if (num(o.get("interviewStatus")) != 3) throw new Backend.Refusal(1006, "请先确认用户的面试签到");
            if (c.integer("type", 0) == 1) {
                unfreeze(o);
                step(o, 5, "面试未通过", "很遗憾，您未通过面试，诚意金已退还");
            } else {
                step(o, 6, "已录用", "恭喜您通过面试，已被录用");
            }
            return notice(c, o);
        });
        Backend.route("api/fullTimeWork/sendBonus", c -> {
            Map<String, Object> o = ownOrder(c, "orderId");
            if (num(o.get("status")) != 8 || o.get("rewardStatus") == null || num(o.get("rewardStatus")) != 2
                    || num(o.get("rewardDecided")) != 0) {
                throw new Backend.Refusal(1006, "该订单没有待发放的入职奖励");
            }
            o.put("rewardDecided", 1);
            if (c.integer("type", 0) != 1) return new Backend.Reply("已选择不发放奖励", null);
            double reward = num(Backend.store().get("fullTasks", num(o.get("taskId"))).get("reward"));
            Map<String, Object> worker = Backend.store().get("users", num(o.get("userId")));
            Money.move(worker, reward);
            Money.record(num(worker.get("id")), 1, "入职奖励", reward, 1, "bonus");
            o.put("rewardStatus", 3);
            Messages.send(num(worker.get("id")), 1, 1, 1, "入职奖励", "雇主已向您发放入职奖励" + reward + "元",
                    num(o.get("id")), 8, WORKER_NAMES[8], 2, 1);
            return new Backend.Reply("奖励已发放", null);
        });
    }

    static int num(Object v) {
        return v == null ? 0 : v instanceof Number ? ((Number) v).intValue() : (int) Double.parseDouble(v.toString());
    }

    static String time(Object stamp) {
        return stamp instanceof Number ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(((Number) stamp).longValue()))
                : (String) stamp;
    }

    /** The caller's own fullTask named by "id". */
    private static Map<String, Object> ownTask(Backend.Call c) {
        Map<String, Object> t = Backend.store().get("fullTasks", c.integer("id", 0));
        if (!c.me().get("id").equals(t.get("userId"))) throw new Backend.Refusal(1004, "记录不存在");
        return t;
    }

    /** A fullOrder on one of the caller's fullTasks. */
    private static Map<String, Object> ownOrder(Backend.Call c, String key) {
        Map<String, Object> o = Backend.store().get("fullOrders", c.integer(key, 0));
        Map<String, Object> t = Backend.store().find("fullTasks", num(o.get("taskId")));
        if (t == null || !c.me().get("id").equals(t.get("userId"))) throw new Backend.Refusal(1004, "记录不存在");
        return o;
    }

    private static void need(Map<String, Object> o, int status, String refusal) {
        if (num(o.get("status")) != status) throw new Backend.Refusal(1006, refusal);
    }

    private static int enrolled(Map<String, Object> t) {
        return Backend.store().where("fullOrders", o -> t.get("id").equals(o.get("taskId")) && num(o.get("status")) != 9).size();
    }

    private static Map<String, Object> resume(Map<String, Object> o) {
        Map<String, Object> r = Backend.store().find("resumes", num(o.get("resumeId")));
        if (r != null) return r;
        Map<String, Object> u = Backend.store().get("users", num(o.get("userId")));
        return record("name", u.get("name"), "headImage", u.get("headImage"), "phone", u.get("mobile"), "sex", u.get("sex"));
    }

    /** Gives the worker's frozen deposit back (once). */
    private static void unfreeze(Map<String, Object> o) {
        double deposit = o.get("deposit") == null ? 0 : ((Number) o.get("deposit")).doubleValue();
        if (deposit <= 0) return;
        Map<String, Object> worker = Backend.store().get("users", num(o.get("userId")));
        worker.put("frozenMoney", Money.round(Math.max(0, ((Number) worker.get("frozenMoney")).doubleValue() - deposit)));
        Money.move(worker, deposit);
        Money.record(num(worker.get("id")), 1, "诚意金退还", deposit, 1, "unfreeze");
        o.put("deposit", 0.0);
    }

    /** Moves the order to a new status, notes it in its progress and tells the worker. */
    @SuppressWarnings("unchecked")
    private static void step(Map<String, Object> o, int status, String title, String content) {
        o.put("status", status);
        List<Object> progresses = (List<Object>) o.computeIfAbsent("progresses", k -> new ArrayList<>());
        progresses.add(record("number", status, "name", WORKER_NAMES[status], "createTime", System.currentTimeMillis()));
        Messages.send(num(o.get("userId")), 1, 1, 1, title, content, num(o.get("id")), status, WORKER_NAMES[status], 2, 1);
    }

    /** InterViewPayDoneBean: the order and the contact the notice screen starts with. */
    private static Map<String, Object> notice(Backend.Call c, Map<String, Object> o) {
        Map<String, Object> t = Backend.store().get("fullTasks", num(o.get("taskId")));
        return record("id", o.get("id"), "interviewUserName", c.me().get("name"),
                "interviewUserPhone", c.me().get("mobile"), "interviewLabel", t.get("label") == null ? "" : t.get("label"));
    }
}
