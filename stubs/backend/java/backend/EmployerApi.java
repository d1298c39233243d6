/*
 * Backend replacement, area M (employer manages part-time and labor tasks): the employer's task
 * lists and details, the sign-ups of a task and the employer's side of their states (confirm or
 * refuse, confirm sign-in and settlement, absence and lateness requests), workers' profiles and
 * collecting them, appeals about abnormal orders, and the weekly report. States as SCHEMA 2.1-2.3,
 * 2.9 and 2.10 set them.
 */
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Store.record;

final class EmployerApi {
    static final String[] TASK_STATUS = {"", "待支付", "招募中", "进行中", "已完成", "已取消"};
    static final String[] PART_TYPE = {"", "日结", "周结", "小时工", "临时工", "零工"};
    static final String[] SIGN_STATUS = {"", "待签到", "待确认签到", "工作中", "待确认结算", "待下一天签到", "已完工"};
    static final String[] APPEAL_STATUS = {"", "申诉中", "工人已回复", "已结束"};
    static final String[] WEEK_DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private EmployerApi() {
    }

    static void register() {
        ReleaseApi.register();
        Backend.route("api/partTimeWork/employer/taskList", c -> {
            Map<String, Object> me = c.me();
            int partType = c.integer("partType", 0);
            boolean history = c.integer("queryType", 1) == 2;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : newest(Backend.store().where("partTasks", t -> me.get("id").equals(t.get("userId"))
                    && (partType == 0 || num(t, "partType") == partType)))) {
                finishIfDone(t);
                if ((num(t, "status") >= 4) == history) rows.add(taskRow(t));
            }
            return page(rows, c.integer("pageNo", 1));
        });
        Backend.route("api/partTimeWork/employer/taskDetail", c -> {
            Map<String, Object> t = ownTask(c, c.integer("id", 0));
            Map<String, Object> d = record();
            d.putAll(t);
            d.putAll(taskRow(t));
            d.put("salary", num(t, "salary"));
            d.put("name", t.get("jobName"));
            d.put("jobName", t.get("jobName") + " " + num(t, "requireNum") + "人 " + str(t, "jobSex"));
            d.put("userPhoneStr", t.get("userPhone"));
            d.put("totalPlatformFee", num(t, "platformFee"));
            d.put("partJobTypeName", num(t, "partType") == 5 ? ReleaseApi.skillName(num(t, "industryTypeSkillId"))
                    : ReleaseApi.partJobTypeName(num(t, "partJobTypeId")));
            d.put("workDate", workDate(t));
            return d;
        });
        Backend.route("api/partTimeWork/employer/orderList", c -> {
            Map<String, Object> t = ownTask(c, c.integer("id", 0));
            int type = c.integer("type", 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : newest(Backend.store().where("partOrders", o -> t.get("id").equals(o.get("taskId"))))) {
                rollOver(o);
                int s = num(o, "status");
                boolean evaluated = num(o, "employerEvaluated") == 1;
                if (type == 1 ? s == 1 : type == 2 ? s == 2 || s == 3 : (s == 4 || s == 5) && evaluated == (type == 4)) {
                    Map<String, Object> w = Backend.store().get("users", num(o, "userId"));
                    rows.add(record("id", o.get("id"), "titleName", w.get("name"), "orderNo", o.get("orderNo"),
                            "address", t.get("workAddress"), "description", t.get("description"),
                            "partType", named(num(t, "partType"), PART_TYPE), "salary", String.valueOf(num(t, "salary")),
                            "headImage", w.get("headImage"), "signStatus", record("value", num(o, "signStatus"),
                                    "name", SIGN_STATUS[num(o, "signStatus")], "employerName", SIGN_STATUS[num(o, "signStatus")]),
                            "workDay", num(o, "workDay"), "absenceStatus", record("value", Math.max(1, num(o, "absenceStatus"))),
                            "absenceDay", num(o, "absenceDay"), "absenceReason", o.get("absenceReason")));
                }
            }
            return page(rows, c.integer("pageNo", 1));
        });
        Backend.route("api/partTimeWork/employer/partUserInfo", c -> {
            Map<String, Object> o = ownOrder(c, c.integer("id", 0));
            return workerInfo(c.me(), Backend.store().get("users", num(o, "userId")));
        });
        Backend.route("api/user/collect/userInfo", c -> workerInfo(c.me(), Backend.store().get("users", c.integer("userId", 0))));
        Backend.route("api/partTimeWork/collectWorker", c -> {
            Map<String, Object> me = c.me();
            Map<String, Object> worker = Backend.store().get("users", c.integer("id", 0));
            Map<String, Object> had = collection(me, worker);
            if (c.integer("type", 1) == 1) {
                if (had != null) throw new Backend.Refusal(1006, "已经收藏过该用户");
                Backend.store().insert("collections", record("userId", me.get("id"), "targetUserId", worker.get("id"),
                        "kind", 2, "remark", "", "createTime", System.currentTimeMillis()));
                return new Backend.Reply("收藏成功", null);
            }
            if (had == null) throw new Backend.Refusal(1006, "尚未收藏该用户");
            Backend.store().table("collections").remove(had);
            return new Backend.Reply("取消收藏成功", null);
        });
        Backend.route("api/partTimeWork/my/confirmOrRefuse", c -> {
            Map<String, Object> o = ownOrder(c, c.integer("id", 0));
            Map<String, Object> t = Backend.store().get("partTasks", num(o, "taskId"));
            if (num(o, "status") != 1) throw new Backend.Refusal(1006, "该报名已处理");
            if (c.integer("type", 0) == 1) {
                if (surplus(t) <= 0) throw new Backend.Refusal(1006, "招募人数已满，不能再确认");
                o.put("status", 2);
                tellWorker(o, t, "雇主已确认", "雇主已确认您的报名：" + t.get("jobName"), 2, "已确认");
                return new Backend.Reply("确认成功", null);
            }
            String reason = c.need("content", "拒绝原因");
            o.put("status", 7);
            o.put("refuseReason", reason);
            tellWorker(o, t, "雇主已拒绝", "雇主已拒绝您的报名：" + reason, 0, "已拒绝");
            return new Backend.Reply("已拒绝该用户", null);
        });
        Backend.route("api/partTimeWork/my/employerConfirmSign", c -> {
            Map<String, Object> o = ownOrder(c, c.integer("id", 0));
            Map<String, Object> t = Backend.store().get("partTasks", num(o, "taskId"));
            rollOver(o);
            int type = c.integer("type", 0);
            if (type == 1 && num(o, "signStatus") == 2) {
                o.put("signStatus", 3);
                tellWorker(o, t, "雇主已确认签到", "雇主已确认您今天的签到，祝工作顺利", 3, "进行中");
                return new Backend.Reply("确认签到成功", null);
            }
            if (type != 3 || num(o, "signStatus") != 4) throw new Backend.Refusal(1006, "当前状态不能确认");
            settleDay(o, t);
            return new Backend.Reply("确认结算成功", null);
        });
        Backend.route("api/partTimeWork/my/examineAbsence", c -> {
            Map<String, Object> o = ownOrder(c, c.integer("id", 0));
            Map<String, Object> t = Backend.store().get("partTasks", num(o, "taskId"));
            if (num(o, "absenceStatus") != 2) throw new Backend.Refusal(1006, "没有待处理的缺勤申请");
            o.put("absenceStatus", 3);
            if (c.integer("type", 0) == 1) {
                finishOrder(o, t);
                tellWorker(o, t, "缺勤已处理", "雇主不再需要您继续工作，订单已提前结算", 4, "已结算");
            } else {
                o.put("workTotalDay", num(o, "workTotalDay") + num(o, "absenceDay"));
                tellWorker(o, t, "缺勤已处理", "雇主同意您缺勤" + num(o, "absenceDay") + "天，工期顺延", 3, "进行中");
            }
            return new Backend.Reply("处理成功", null);
        });
        Backend.route("api/partTimeWork/my/examineLateApply", c -> {
            Map<String, Object> o = ownOrder(c, c.integer("id", 0));
            Map<String, Object> t = Backend.store().get("partTasks", num(o, "taskId"));
            if (num(o, "lateApplyStatus") != 1) throw new Backend.Refusal(1006, "没有待处理的迟到申请");
            if (c.integer("type", 0) == 1) {
                o.put("lateApplyStatus", 2);
                tellWorker(o, t, "迟到申请已同意", "雇主已同意您的迟到申请，请尽快签到", 3, "进行中");
                return new Backend.Reply("已同意迟到申请", null);
            }
            o.put("lateApplyStatus", 3);
            o.put("status", 6);
            Scores.add(num(o, "userId"), 1, 1, -5, "迟到申请被拒绝");
            tellWorker(o, t, "迟到申请被拒绝", "雇主拒绝了您的迟到申请，订单已取消", 0, "已取消");
            return new Backend.Reply("已拒绝迟到申请", null);
        });
        Backend.route("api/appeal/appealTheme", c -> Backend.store().seed.get("appealThemes"));
        Backend.route("api/appeal/addAppeal", c -> {
            Map<String, Object> me = c.me();
            String orderNo = c.need("orderNo", "订单号").trim();
            String content = c.need("content", "申诉原因");
            Map<String, Object> o = Backend.store().first("partOrders", r -> orderNo.equals(r.get("orderNo"))
                    && me.get("id").equals(r.get("employerId")));
            if (o == null) throw new Backend.Refusal(1004, "没有找到该订单，请核对订单号");
            if (themeName(c.integer("id", 0)) == null) throw new Backend.Refusal(1002, "请选择申诉主题");
            if (Backend.store().first("appeals", a -> o.get("id").equals(a.get("orderId")) && num(a, "platformStatus") < 3) != null) {
                throw new Backend.Refusal(1006, "该订单正在申诉中");
            }
            Map<String, Object> a = Backend.store().insert("appeals", record("userId", me.get("id"),
                    "themeId", c.integer("id", 0), "orderNo", orderNo, "orderId", o.get("id"), "workerId", o.get("userId"),
                    "appealContent", content, "platformStatus", 1, "confirmStatus", 0, "replyContent", "", "address", "",
                    "systemMessage", "", "createTime", System.currentTimeMillis()));
            tellAppeal(a);
            return null;
        });
        Backend.route("api/appeal/list", c -> {
            Map<String, Object> me = c.me();
            boolean done = c.integer("type", 1) == 2;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : newest(Backend.store().where("appeals", a -> me.get("id").equals(a.get("userId"))
                    && (num(a, "platformStatus") == 3) == done))) {
                rows.add(record("id", a.get("id"), "platformStatus", named(num(a, "platformStatus"), APPEAL_STATUS),
                        "orderNo", a.get("orderNo"), "appealContent", a.get("appealContent"),
                        "createTime", fmt(((Number) a.get("createTime")).longValue()), "confirmStatus", a.get("confirmStatus"),
                        "address", a.get("address"), "replyContent", a.get("replyContent"), "systemMessage", a.get("systemMessage")));
            }
            return rows;
        });
        Backend.route("api/appeal/status", c -> {
            Map<String, Object> me = c.me();
            Map<String, Object> a = Backend.store().get("appeals", c.integer("id", 0));
            if (!me.get("id").equals(a.get("userId"))) throw new Backend.Refusal(1004, "记录不存在");
            int type = c.integer("type", 0);
            int status = num(a, "platformStatus");
            if ((type == 1 || type == 2) && status == 1 || (type == 3 || type == 4) && status == 2) {
                if (type == 1) {
                    Map<String, Object> o = Backend.store().get("partOrders", num(a, "orderId"));
                    finishOrder(o, Backend.store().get("partTasks", num(o, "taskId")));
                }
                if (type == 4) {
                    a.put("platformStatus", 1);
                    a.put("confirmStatus", 0);
                    tellAppeal(a);
                    return new Backend.Reply("已重新申诉", null);
                }
                a.put("platformStatus", 3);
                return new Backend.Reply(type == 1 ? "已申请早退结算" : type == 2 ? "已撤销申诉" : "已关闭申诉", null);
            }
            throw new Backend.Refusal(1006, "当前申诉状态不能进行该操作");
        });
        Backend.route("api/appeal/detail", c -> {
            Map<String, Object> me = c.me();
            Map<String, Object> a = Backend.store().get("appeals", c.integer("id", 0));
            if (!me.get("id").equals(a.get("userId")) && !me.get("id").equals(a.get("workerId"))) {
                throw new Backend.Refusal(1004, "记录不存在");
            }
            Map<String, Object> o = Backend.store().get("partOrders", num(a, "orderId"));
            return record("jobName", Backend.store().get("partTasks", num(o, "taskId")).get("jobName"),
                    "orderNo", a.get("orderNo"), "themeName", themeName(num(a, "themeId")),
                    "createTime", fmt(((Number) a.get("createTime")).longValue()));
        });
        Backend.route("api/appeal/confirmOrRefuse", c -> {
            Map<String, Object> me = c.me();
            Map<String, Object> a = Backend.store().get("appeals", c.integer("id", 0));
            if (!me.get("id").equals(a.get("workerId"))) throw new Backend.Refusal(1004, "记录不存在");
            if (num(a, "platformStatus") != 1) throw new Backend.Refusal(1006, "该申诉已处理");
            String content = c.str("content", "");
            if (c.integer("type", 0) == 1) {
                a.put("confirmStatus", 1);
                a.put("replyContent", content);
            } else {
                a.put("confirmStatus", 2);
                a.put("address", content);
                a.put("systemMessage", "工人定位：" + content);
            }
            a.put("platformStatus", 2);
            Map<String, Object> o = Backend.store().get("partOrders", num(a, "orderId"));
            Messages.send(num(a, "userId"), 2, 2, 2, "申诉已回复", "工人已回复您对订单" + a.get("orderNo") + "的申诉",
                    num(o, "taskId"), 2, "进行中", 3, 1);
            return new Backend.Reply("提交成功", null);
        });
        Backend.route("api/user/employer/weekly", c -> weekly(c.me(), c.str("id") == null ? thisWeek() : c.integer("id", 0)));
        Backend.route("api/user/employer/historyWeekly", c -> {
            c.me();
            List<Map<String, Object>> weeks = new ArrayList<>();
            for (int w = thisWeek() - 1; w >= thisWeek() - 8; w--) {
                weeks.add(record("id", w, "week", weekName(w), "dateStr", weekDates(w)));
            }
            return weeks;
        });
    }

    // ----- tasks and orders -----

    private static Map<String, Object> ownTask(Backend.Call c, int id) {
        Map<String, Object> t = Backend.store().get("partTasks", id);
        if (!c.me().get("id").equals(t.get("userId"))) throw new Backend.Refusal(1004, "记录不存在");
        return t;
    }

    private static Map<String, Object> ownOrder(Backend.Call c, int id) {
        Map<String, Object> o = Backend.store().get("partOrders", id);
        if (!c.me().get("id").equals(o.get("employerId"))) throw new Backend.Refusal(1004, "记录不存在");
        return o;
    }

    private static List<Map<String, Object>> orders(Map<String, Object> t) {
        return Backend.store().where("partOrders", o -> t.get("id").equals(o.get("taskId")));
    }

    private static int count(Map<String, Object> t, int from, int to) {
        int n = 0;
        for (Map<String, Object> o : orders(t)) if (num(o, "status") >= from && num(o, "status") <= to) n++;
        return n;
    }

    static int surplus(Map<String, Object> t) {
        return num(t, "requireNum") - count(t, 2, 5);
    }

    /** The row of the employer's task lists (EmployerTaskBean), also the base of the detail. */
    static Map<String, Object> taskRow(Map<String, Object> t) {
        int status = num(t, "status");
        int cancelType = status == 5 ? 4 : count(t, 2, 5) > 0 ? 3 : count(t, 1, 1) > 0 ? 2 : 1;
        return record("id", t.get("id"), "partType", named(num(t, "partType"), PART_TYPE), "jobName", t.get("jobName"),
                "salary", String.valueOf(num(t, "salary")),
                "settlementType", record("value", num(t, "settlementType"), "name", num(t, "settlementType") == 2 ? "线下结算" : "平台结算"),
                "require", require(t), "address", t.get("workAddress"), "requireNum", num(t, "requireNum"),
                "surplusNum", surplus(t), "enrollNum", orders(t).size() - count(t, 6, 7), "browseNum", num(t, "browseNum"),
                "hourNum", surplus(t), "startDateStamp", t.get("startDateStamp"), "orderStatusStr", TASK_STATUS[status],
                "orderStatus", record("value", status), "cancelType", cancelType, "payPrice", t.get("payPrice"));
    }

    static String require(Map<String, Object> t) {
        List<String> parts = new ArrayList<>();
        if (!str(t, "jobSex").isEmpty() && !"不限".equals(t.get("jobSex"))) parts.add(str(t, "jobSex"));
        if (!str(t, "age").isEmpty()) parts.add(t.get("age") + "岁");
        if (!str(t, "height").isEmpty()) parts.add(t.get("height") + "cm");
        return parts.isEmpty() ? null : String.join(" | ", parts);
    }

    static String workDate(Map<String, Object> t) {
        if (num(t, "partType") == 3) return str(t, "startDate") + " " + num(t, "workHour") + "小时";
        return str(t, "startDate") + " 至 " + str(t, "endDate");
    }

    /** A paid task whose live sign-ups are all settled, or whose end has passed with none, is done. */
    private static void finishIfDone(Map<String, Object> t) {
        int status = num(t, "status");
        if (status != 2 && status != 3) return;
        boolean live = count(t, 1, 3) > 0;
        boolean ended = stamp(str(t, num(t, "partType") == 3 ? "startDate" : "endDate")) < System.currentTimeMillis();
        if (!live && (count(t, 4, 5) > 0 && surplus(t) <= 0 || ended)) t.put("status", 4);
    }

    /** A day settled yesterday waits for today's sign-in (SCHEMA 2.3, lazy rollover). */
    static void rollOver(Map<String, Object> o) {
        if (num(o, "signStatus") == 5 && !today().equals(o.get("lastSettleDate"))) o.put("signStatus", 1);
    }

    /** Pays the worker the day's wage (platform settlement only) and moves the order on. */
    private static void settleDay(Map<String, Object> o, Map<String, Object> t) {
        boolean last = num(o, "workDay") >= num(o, "workTotalDay");
        double wage = num(t, "salary") * (num(t, "partType") == 3 ? Math.max(1, num(t, "workHour")) : 1);
        if (last) wage += num(t, "reward") + num(t, "carFee");
        if (num(t, "settlementType") != 2) {
            Map<String, Object> worker = Backend.store().get("users", num(o, "userId"));
            Money.move(worker, wage);
            Money.record(num(o, "userId"), 1, "兼职工资", wage, 1, "income");
            o.put("paidSoFar", Money.round(((Number) o.getOrDefault("paidSoFar", 0.0)).doubleValue() + wage));
        }
        if (last) {
            o.put("signStatus", 6);
            o.put("status", 4);
            tellWorker(o, t, "工作已结算", "雇主已确认结算，订单已完成，快去评价吧", 4, "已结算");
            finishIfDone(t);
        } else {
            o.put("workDay", num(o, "workDay") + 1);
            o.put("lastSettleDate", today());
            o.put("signStatus", 5);
            tellWorker(o, t, "今日已结算", "雇主已确认今天的结算，请明天按时签到", 3, "进行中");
        }
    }

    /** Ends an order before its last day (absence not needed, early-leave appeal). */
    private static void finishOrder(Map<String, Object> o, Map<String, Object> t) {
        o.put("signStatus", 6);
        o.put("status", 4);
        finishIfDone(t);
    }

    private static void tellWorker(Map<String, Object> o, Map<String, Object> t, String title, String content,
                                   int orderStatus, String statusName) {
        Messages.send(num(o, "userId"), 1, 2, 2, title, content, num(o, "id"), orderStatus, statusName, 2, 1);
    }

    private static void tellAppeal(Map<String, Object> a) {
        Messages.send(num(a, "workerId"), 1, 2, 2, "异常订单处理", "雇主对订单" + a.get("orderNo") + "发起了申诉："
                + a.get("appealContent"), num(a, "id"), 0, "申诉中", 2, 4);
    }

    private static String themeName(int id) {
        for (com.google.gson.JsonElement e : Backend.store().seed.getAsJsonArray("appealThemes")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().get("name").getAsString();
        }
        return null;
    }

    // ----- workers -----

    private static Map<String, Object> collection(Map<String, Object> me, Map<String, Object> worker) {
        return Backend.store().first("collections", r -> me.get("id").equals(r.get("userId"))
                && worker.get("id").equals(r.get("targetUserId")) && num(r, "kind") == 2);
    }

    /** A worker as the employer sees him (HaveUserInfoBean). */
    private static Map<String, Object> workerInfo(Map<String, Object> me, Map<String, Object> w) {
        List<Map<String, Object>> comments = new ArrayList<>();
        double stars = 0;
        for (Map<String, Object> r : newest(Backend.store().where("comments", r -> num(r, "type") == 2
                && w.get("id").equals(r.get("targetUserId"))))) {
            Map<String, Object> author = Backend.store().get("users", num(r, "userId"));
            comments.add(record("content", r.get("content"), "headImage", author.get("headImage"), "name", author.get("name"),
                    "createTime", fmt(((Number) r.get("createTime")).longValue()), "star", num(r, "star")));
            stars += num(r, "star");
        }
        int sex = num(w, "sex");
        Map<String, Object> labor = Backend.store().first("laborProfiles", p -> w.get("id").equals(p.get("userId")));
        return record("userId", w.get("id"), "name", w.get("name"), "headImage", w.get("headImage"), "phone", w.get("mobile"),
                "createTime", fmt(((Number) w.get("createTime")).longValue()),
                "sex", record("value", sex, "name", sex == 1 ? "男" : sex == 2 ? "女" : ""),
                "age", num(w, "age"), "height", num(w, "height"), "weight", num(w, "weight"),
                "receiptNum", Backend.store().where("partOrders", o -> w.get("id").equals(o.get("userId"))
                        && (num(o, "status") == 4 || num(o, "status") == 5)).size(),
                "commentScore", (int) Math.round(comments.isEmpty() ? 5 : stars / comments.size()),
                "creditScore", num(w, "creditScore"), "isCollect", collection(me, w) == null ? 0 : 1,
                "isAuth", num(w, "authType") >= 2 ? 1 : 0, "images", labor == null ? "" : str(labor, "images"),
                "commentVos", comments);
    }

    // ----- weekly report -----

    /** Weeks counted from the Monday before the epoch (1969-12-29); the local time zone decides days. */
    static int thisWeek() {
        return weekOf(System.currentTimeMillis());
    }

    private static int weekOf(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        long localDay = Math.floorDiv(millis + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET), 86400000L);
        return (int) Math.floorDiv(localDay + 3, 7);
    }

    private static Calendar monday(int week) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(1969, Calendar.DECEMBER, 29);
        c.add(Calendar.DATE, week * 7);
        return c;
    }

    private static String weekName(int week) {
        Calendar c = monday(week);
        c.setMinimalDaysInFirstWeek(4);
        c.setFirstDayOfWeek(Calendar.MONDAY);
        return "第" + c.get(Calendar.WEEK_OF_YEAR) + "周";
    }

    private static String weekDates(int week) {
        Calendar c = monday(week);
        SimpleDateFormat f = new SimpleDateFormat("MM.dd");
        String from = f.format(c.getTime());
        c.add(Calendar.DATE, 6);
        return from + "-" + f.format(c.getTime());
    }

    /** One week of an employer: tasks published, sign-ups received and money paid, per day. */
    private static Map<String, Object> weekly(Map<String, Object> me, int week) {
        List<Map<String, Object>> days = new ArrayList<>();
        int tasks = 0;
        int enrolls = 0;
        double paid = 0;
        long start = monday(week).getTimeInMillis();
        for (int d = 0; d < 7; d++) {
            long from = start + d * 86400000L;
            long to = from + 86400000L;
            int t = mine(me, "partTasks", from, to).size();
            int e = Backend.store().where("partOrders", o -> me.get("id").equals(o.get("employerId")) && in(o, from, to)).size();
            double p = 0;
            for (Map<String, Object> r : mine(me, "moneyRecords", from, to)) if (num(r, "status") == 2) p += ((Number) r.get("price")).doubleValue();
            days.add(record("day", WEEK_DAYS[d], "taskNum", String.valueOf(t), "enrollNum", String.valueOf(e),
                    "price", String.format("%.2f", p)));
            tasks += t;
            enrolls += e;
            paid += p;
        }
        List<Map<String, Object>> rankings = new ArrayList<>();
        for (Map<String, Object> u : Backend.store().table("users")) {
            int n = mine(u, "partTasks", start, start + 7 * 86400000L).size();
            double total = 0;
            for (Map<String, Object> t : mine(u, "partTasks", start, start + 7 * 86400000L)) total += ((Number) t.get("payPrice")).doubleValue();
            if (n > 0) rankings.add(record("name", Users.displayName(u), "taskNum", n, "totalPrice", Money.round(total)));
        }
        rankings.sort(Comparator.comparing((Map<String, Object> r) -> -num(r, "taskNum")));
        return record("week", weekName(week), "dateStr", weekDates(week),
                "summary", "本周您共发布" + tasks + "个任务，收到" + enrolls + "人报名，支出" + String.format("%.2f", paid) + "元。",
                "weeklyVos", days, "rankings", rankings.subList(0, Math.min(10, rankings.size())));
    }

    private static List<Map<String, Object>> mine(Map<String, Object> u, String table, long from, long to) {
        return Backend.store().where(table, r -> u.get("id").equals(r.get("userId")) && in(r, from, to));
    }

    private static boolean in(Map<String, Object> r, long from, long to) {
        long t = ((Number) r.get("createTime")).longValue();
        return t >= from && t < to;
    }

    // ----- small helpers -----

    static int num(Map<String, Object> r, String key) {
        Object v = r.get(key);
        if (v instanceof Number) return ((Number) v).intValue();
        if (v instanceof String && !((String) v).trim().isEmpty()) {
            try {
                return (int) Double.parseDouble((String) v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    static String str(Map<String, Object> r, String key) {
        Object v = r.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    static Map<String, Object> named(int value, String[] names) {
        return record("value", value, "name", value >= 0 && value < names.length ? names[value] : "");
    }

    /** Epoch ms of "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; 0 when empty or unreadable. */
    static long stamp(String date) {
        if (date == null || date.trim().isEmpty()) return 0L;
        try {
            return new SimpleDateFormat(date.trim().length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd").parse(date.trim()).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** Working days of a task as the app counts them (DateUtils.differentDaysByMillisecond). */
    static int days(Map<String, Object> t) {
        return (int) ((stamp(str(t, "endDate")) - stamp(str(t, "startDate"))) / 86400000L) + 1;
    }

    static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(millis);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
    }

    static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparing((Map<String, Object> r) -> -num(r, "id")));
        return rows;
    }

    static Map<String, Object> page(List<Map<String, Object>> rows, int pageNo) {
        int from = Math.max(0, (pageNo - 1) * 10);
        return record("totalPage", (rows.size() + 9) / 10,
                "list", from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + 10)));
    }
}
