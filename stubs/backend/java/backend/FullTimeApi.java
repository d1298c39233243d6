/*
 * Backend replacement, area Q (full-time jobs and resumes, the worker's side): the full-time
 * config, list and detail, collecting a publisher and reporting a job, the worker's applications
 * (fullOrders) through interview and entry, and resumes. Tables and states follow SCHEMA 1.5-1.8,
 * 1.14 and 2.5. Seed (SCHEMA 7): the config lists under their own keys ("fullTypes", "workYears", ...,
 * "qzLabels", "reportLabels"), the fee and age ranges under "fullTime", a few open jobs under "fullTasks".
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Store.record;

public final class FullTimeApi {
    /** fullOrders.status 1..9: the worker's name, the employer's name and the worker's icon (SCHEMA 2.5). */
    static final String[] WORKER = {"", "投递成功", "邀请面试", "待面试", "已拒绝面试", "不合适", "已录用", "已同意入职", "已入职", "已取消"};
    static final String[] EMPLOYER = {"", "新投递", "已邀约面试", "待面试", "已拒绝面试", "不合适", "已录用", "待确认入职", "已入职", "已取消"};
    private static final int[] ICON = {0, 1, 2, 7, 3, 6, 4, 5, 5, 6};
    private static final String[] ICON_CONTENT = {"", "您的简历已投递成功，请耐心等待企业回复", "企业邀请您参加面试，请及时回复",
            "您已拒绝了企业的面试邀请", "恭喜您已被录用，请确认是否入职", "请按入职通知按时到岗报到", "很遗憾，本次申请已结束",
            "您已同意面试，请按时参加面试并签到"};
    private static final String[] FIELDS = {"bottomSalary", "countSalary", "totalSalary", "regionRequire", "nationRequire",
            "restDay", "overTime", "overTimeSalary", "sendSalaryDate", "trainDate", "trainSalary", "internship", "contract",
            "insurance", "classSystem", "age", "companyWelfare"};
    private static final double DEPOSIT = 10.0;

    private FullTimeApi() {
    }

    static void register() {
        Backend.route("api/fullTimeWork/config", c -> {
            JsonObject s = Backend.store().seed;
            List<Object> labels = new ArrayList<>();
            s.getAsJsonArray("qzLabels").forEach(labels::add);
            if (c.user != null) {
                for (Map<String, Object> l : Backend.store().where("fullLabels", l -> c.user.get("id").equals(l.get("userId")))) {
                    labels.add(record("id", l.get("id"), "name", l.get("name")));
                }
            }
            JsonObject own = s.getAsJsonObject("fullTime");
            Map<String, Object> data = record("platformFee", own.get("platformFee"), "ages1", own.get("ages1"), "labels", labels);
            for (String k : new String[]{"fullTypes", "workYears", "eduLevels", "salarys", "contracts", "classSystem",
                    "insurances", "companySize"}) data.put(k, s.get(k));
            return data;
        });
        Backend.route("api/fullTimeWork/list", FullTimeApi::list);
        Backend.route("api/fullTimeWork/detail", FullTimeApi::detail);
        Backend.route("api/fullTimeWork/collect", c -> {
            Map<String, Object> me = c.me();
            Object target = task(c.integer("id", 0)).get("userId");
            List<Map<String, Object>> table = Backend.store().table("collections");
            Map<String, Object> old = Backend.store().first("collections", r -> me.get("id").equals(r.get("userId"))
                    && target.equals(r.get("targetUserId")) && Integer.valueOf(1).equals(r.get("kind")));
            if (c.integer("type", 1) == 2) {
                table.remove(old);
                return new Backend.Reply("取消收藏成功", null);
            }
            if (old != null) throw new Backend.Refusal(1006, "您已收藏该雇主");
            Backend.store().insert("collections", record("userId", me.get("id"), "targetUserId", target, "kind", 1,
                    "remark", c.str("content", ""), "createTime", System.currentTimeMillis()));
            return new Backend.Reply("收藏成功", null);
        });
        Backend.route("api/fullTimeWork/report", c -> {
            boolean full = c.integer("type", 0) == 1;
            Map<String, Object> t = Backend.store().get(full ? "fullTasks" : "partTasks", c.integer("id", 0));
            Map<String, Object> pub = Backend.store().find("users", num(t.get("userId")));
            JsonObject labels = Backend.store().seed.getAsJsonObject("reportLabels");
            Map<String, Object> data = record("jobName", t.get("jobName"), "salary", String.valueOf(t.get("salary")),
                    "phone", full ? (pub == null ? "" : pub.get("mobile")) : t.get("userPhone"));
            for (Map.Entry<String, JsonElement> e : labels.entrySet()) data.put(e.getKey(), e.getValue());
            return data;
        });
        Backend.route("api/fullTimeWork/addReport", c -> {
            Map<String, Object> me = c.me();
            if (c.str("reason", "").isEmpty() && c.str("contactLabel", "").isEmpty() && c.str("falseLabel", "").isEmpty()
                    && c.str("illegalLabel", "").isEmpty()) throw new Backend.Refusal(1002, "请选择举报原因");
            Map<String, Object> r = record("userId", me.get("id"), "createTime", System.currentTimeMillis());
            for (String k : new String[]{"contactLabel", "falseLabel", "illegalLabel", "jobName", "phone", "reason", "salary"}) {
                r.put(k, c.str(k, ""));
            }
            r.put("taskId", c.integer("id", 0));
            r.put("type", c.integer("type", 0));
            Backend.store().insert("reports", r);
            return new Backend.Reply("举报成功", null);
        });
        Backend.route("api/fullTimeWork/grabSingle", FullTimeApi::apply);
        Backend.route("api/fullTimeWork/my/orderList", c -> {
            Map<String, Object> me = c.me();
            List<Integer> states = c.integer("type", 1) == 2 ? Arrays.asList(4, 5, 8, 9) : Arrays.asList(1, 2, 3, 6, 7);
            List<Map<String, Object>> mine = Backend.store().where("fullOrders",
                    o -> me.get("id").equals(o.get("userId")) && states.contains(o.get("status")));
            mine.sort(Comparator.comparing((Map<String, Object> o) -> num(o.get("id"))).reversed());
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> o : page(mine, c.integer("pageNo", 1))) {
                Map<String, Object> t = task(num(o.get("taskId")));
                int st = num(o.get("status"));
                rows.add(record("id", o.get("id"), "jobName", t.get("jobName"), "companyName", t.get("companyName"),
                        "companyHeadImage", companyHead(t), "salary", t.get("salary"), "workYear", t.get("workYear"),
                        "createTime", time(o.get("createTime")), "userStatus", userStatus(st)));
            }
            return record("totalPage", (mine.size() + 9) / 10, "list", rows);
        });
        Backend.route("api/fullTimeWork/my/orderDetail", c -> {
            Map<String, Object> o = myOrder(c);
            Map<String, Object> t = task(num(o.get("taskId")));
            int st = num(o.get("status"));
            List<Object> progresses = new ArrayList<>();
            for (Object p : (List<?>) o.get("progresses")) {
                Map<?, ?> m = (Map<?, ?>) p;
                progresses.add(record("number", m.get("number"), "name", m.get("name"), "createTime", time(m.get("createTime"))));
            }
            return record("fullWorkId", t.get("id"), "jobName", t.get("jobName"), "companyName", t.get("companyName"),
                    "companyHeadImage", companyHead(t), "interviewStatus", o.get("interviewStatus"),
                    "iconType", record("value", ICON[st], "title", WORKER[st], "content", ICON_CONTENT[ICON[st]]),
                    "progresses", progresses);
        });
        Backend.route("api/fullTimeWork/my/cancelOrder", c -> {
            Map<String, Object> o = myOrder(c);
            if (num(o.get("status")) != 1) throw new Backend.Refusal(1006, "当前状态不能取消报名");
            move(o, 9, "取消报名");
            unfreeze(o);
            return new Backend.Reply("取消报名成功", null);
        });
        Backend.route("api/fullTimeWork/my/refuse", c -> {
            Map<String, Object> o = myOrder(c);
            if (num(o.get("status")) != 2) throw new Backend.Refusal(1006, "当前状态不能处理面试邀请");
            if (c.integer("type", 0) == 2) {
                o.put("interviewStatus", 1);
                move(o, 3, "同意面试");
                return new Backend.Reply("已同意面试", null);
            }
            move(o, 4, "拒绝面试");
            Map<String, Object> me = c.me();
            me.put("frozenMoney", Money.round(Math.max(0, num2(me.get("frozenMoney")) - num2(o.get("deposit")))));
            Money.record(num(me.get("id")), 1, "拒绝面试，报名押金不退", num2(o.get("deposit")), 2, "deposit");
            o.put("deposit", 0.0);
            return new Backend.Reply("已拒绝面试", null);
        });
        Backend.route("api/fullTimeWork/interviewSign", c -> {
            Map<String, Object> me = c.me();
            boolean worker = c.integer("type", 1) == 1;
            Map<String, Object> o = Backend.store().get("fullOrders", c.integer("id", 0));
            if (!me.get("id").equals(o.get(worker ? "userId" : "employerId"))) throw new Backend.Refusal(1004, "记录不存在");
            int is = num(o.get("interviewStatus"));
            if (num(o.get("status")) != 3 || is != (worker ? 1 : 2)) {
                throw new Backend.Refusal(1006, worker && is >= 2 ? "您已签到，请等待雇主确认签到" : "当前状态不能签到");
            }
            o.put("interviewStatus", is + 1);
            if (worker) {
                o.put("signLatitude", c.str("latitude"));
                o.put("signLongitude", c.str("longitude"));
            }
            note(o, worker ? "面试已签到" : "雇主已确认面试签到", worker);
            return new Backend.Reply(worker ? "签到成功，请等待雇主确认" : "确认签到成功", null);
        });
        Backend.route("api/fullTimeWork/my/agreeEntry", c -> {
            Map<String, Object> me = c.me();
            boolean worker = c.integer("type", 1) == 1;
            Map<String, Object> o = Backend.store().get("fullOrders", c.integer("id", 0));
            if (!me.get("id").equals(o.get(worker ? "userId" : "employerId"))) throw new Backend.Refusal(1004, "记录不存在");
            if (num(o.get("status")) != (worker ? 6 : 7)) throw new Backend.Refusal(1006, "当前状态不能确认入职");
            if (worker) {
                move(o, 7, "同意入职");
                return new Backend.Reply("已同意入职", null);
            }
            move(o, 8, "已入职");
            unfreeze(o);
            o.put("rewardStatus", num(task(num(o.get("taskId"))).get("reward")) > 0 ? 2 : 1);
            return new Backend.Reply("确认入职成功", null);
        });
        Backend.route("api/fullTimeWork/my/getInterview", c -> {
            Object notice = myOrder(c).get(c.integer("type", 1) == 2 ? "entry" : "interview");
            if (notice == null) throw new Backend.Refusal(1004, "暂无通知");
            return notice;
        });
        Backend.route("api/fullTimeWork/my/requirement", c -> {
            Object entry = myOrder(c).get("entry");
            if (entry == null) throw new Backend.Refusal(1004, "暂无入职要求");
            return ((Map<?, ?>) entry).get("interviewContent");
        });
        Backend.route("api/resume/addResume", FullTimeApi::addResume);
        Backend.route("api/resume/editResume", c -> {
            Map<String, Object> r = myResume(c);
            for (String k : new String[]{"headImage", "name", "phone", "weChat", "birthday", "eduLevel", "workYear",
                    "position", "salary", "area", "workExperience", "eduExperience", "comment", "images"}) {
                if (c.str(k) != null) r.put(k, c.str(k));
            }
            r.put("sex", c.integer("sex", num(r.get("sex"))));
            r.put("status", c.integer("status", num(r.get("status"))));
            steps(r).addAll(Arrays.asList(1, 2, 3));
            return new Backend.Reply("修改简历成功", null);
        });
        Backend.route("api/resume/list", c -> {
            Map<String, Object> me = c.me();
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> r : Backend.store().where("resumes",
                    r -> me.get("id").equals(r.get("userId")) && !Integer.valueOf(1).equals(r.get("deleted")))) {
                rows.add(record("id", r.get("id"), "position", r.get("position"), "workYear", r.get("workYear"),
                        "salary", r.get("salary"), "progress", 25 * steps(r).size(), "eduType", steps(r).contains(4) ? 1 : 0,
                        "createTime", time(r.get("createTime")), "status", status(r)));
            }
            return rows;
        });
        Backend.route("api/resume/detail", c -> {
            Map<String, Object> r = myResume(c);
            Map<String, Object> d = new LinkedHashMap<>(r);
            d.put("sex", record("value", r.get("sex")));
            d.put("age", age(String.valueOf(r.get("birthday"))));
            d.put("eduType", steps(r).contains(4) ? 1 : 0);
            d.put("status", status(r));
            d.put("eduExperience", r.get("eduExperience") != null ? r.get("eduExperience") : r.get("school"));
            d.put("createTime", time(r.get("createTime")));
            d.remove("steps");
            return d;
        });
        Backend.route("api/resume/delete", c -> {
            myResume(c).put("deleted", 1);
            return new Backend.Reply("删除简历成功", null);
        });
    }

    /** The seed's open full-time jobs, published by the seed's company employer (status 2, SCHEMA 7). */
    static void load(Store store) {
        long now = System.currentTimeMillis();
        Map<String, Object> employer = store.first("users", u -> "13800000002".equals(u.get("mobile")));
        for (JsonElement e : store.seed.getAsJsonArray("fullTasks")) {
            Map<String, Object> t = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonPrimitive p = f.getValue().getAsJsonPrimitive();
                t.put(f.getKey(), p.isNumber() ? (Object) p.getAsInt() : p.getAsString());
            }
            t.putAll(record("userId", employer.get("id"), "status", 2, "browseNum", 0, "isTop", 0, "createTime", now - 3600000L * (5 - store.table("fullTasks").size())));
            store.insert("fullTasks", t);
        }
    }

    private static Object list(Backend.Call c) {
        String city = c.str("city", "").replace("市", ""), jobName = c.str("jobName", "");
        int typeId = c.integer("fullTypeId", 0), skillId = c.integer("fullTypeSkillId", 0);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> t : Backend.store().where("fullTasks", t -> num(t.get("status")) == 2)) {
            String region = c.str("region", ""), tCity = String.valueOf(t.get("city")).replace("市", "");
            if (!city.isEmpty() && !PartTimeApi.district(city) && !city.equals(tCity)) continue;
            if (!any(region) && !region.equals(t.get("region")) && !region.replace("市", "").equals(tCity)) continue;
            if (!any(c.str("street", "")) && !c.str("street").equals(t.get("street"))) continue;
            if (skillId != 0 && skillId != num(t.get("fullTypeSkillId"))) continue;
            if (typeId != 0 && typeId != typeOf(num(t.get("fullTypeSkillId")))) continue;
            if (!String.valueOf(t.get("jobName")).contains(jobName)) continue;
            if (!fits(c.str("eduLevel", ""), t.get("eduLevel")) || !fits(c.str("workYear", ""), t.get("workYear"))
                    || !fits(c.str("salary", ""), t.get("salary"))) continue;
            Map<String, Object> company = cert(t, 3);
            if (!fits(c.str("companySize", ""), company == null ? null : company.get("scale"))) continue;
            found.add(t);
        }
        boolean nearest = c.integer("sort", 2) == 1 && located(c);
        found.sort(Comparator.comparing((Map<String, Object> t) -> -isTop(t))
                .thenComparing(t -> nearest ? km(c, t) : -num2(t.get("createTime"))));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> t : page(found, c.integer("pageNo", 1))) rows.add(row(t, c));
        return record("totalPage", (found.size() + 9) / 10, "list", rows);
    }

    private static Object detail(Backend.Call c) {
        Map<String, Object> t = task(c.integer("id", 0));
        t.put("browseNum", num(t.get("browseNum")) + 1);
        Map<String, Object> d = row(t, c);
        Map<String, Object> pub = Backend.store().find("users", num(t.get("userId")));
        Map<String, Object> employer = cert(t, 2);
        boolean top = isTop(t) == 1 && t.get("topEndStamp") != null;
        d.putAll(record("effectiveDate", t.get("effectiveDate"), "endTimeStamp", top ? String.valueOf(t.get("topEndStamp")) : "",
                "isTop", isTop(t), "authType", d.get("authType").equals(4) ? 2 : 3,
                "employerName", employer != null ? employer.get("employerName") : pub != null ? pub.get("name") : t.get("companyName"),
                "introduce", employer != null ? employer.get("introduce") : "",
                "creditScore", pub != null ? pub.get("employerCreditScore") : 100,
                "isCollect", c.user == null || pub == null ? 0 : Backend.store().first("collections", r -> c.user.get("id").equals(r.get("userId"))
                        && pub.get("id").equals(r.get("targetUserId")) && Integer.valueOf(1).equals(r.get("kind"))) == null ? 0 : 1));
        for (String k : FIELDS) d.put(k, t.get(k));
        if (pub != null) d.put("releaseUser", pub.get("name") + " " + pub.get("mobile")); // 电话 dials the number in it
        List<Object> others = new ArrayList<>();
        for (Map<String, Object> o : Backend.store().where("fullTasks", o -> num(o.get("status")) == 2
                && o != t && o.get("userId").equals(t.get("userId")))) others.add(row(o, c));
        d.put("tasks", others);
        return d;
    }

    /** A list row (QZListBean) of a job; the detail adds to it. */
    private static Map<String, Object> row(Map<String, Object> t, Backend.Call c) {
        Map<String, Object> pub = Backend.store().find("users", num(t.get("userId")));
        Map<String, Object> company = cert(t, 3);
        String images = t.get("images") == null ? "" : String.valueOf(t.get("images"));
        int reward = num(t.get("reward")), st = num(t.get("settlementType"));
        return record("id", t.get("id"), "jobName", t.get("jobName"), "requireNum", t.get("requireNum"),
                "salary", t.get("salary"), "label", t.get("label"), "distance", located(c) ? String.format("%.1fkm", km(c, t)) : null,
                "effectiveDay", t.get("effectiveDate"), "createTime", time(t.get("createTime")), "rewardDay", t.get("rewardDay"),
                "reward", reward > 0 ? String.valueOf(reward) : null, "requireCondition", t.get("requireCondition"),
                "longitude", t.get("longitude"), "latitude", t.get("latitude"), "province", t.get("province"),
                "city", t.get("city"), "region", t.get("region"), "street", t.get("street"), "workAddress", t.get("workAddress"),
                "coverImage", images.isEmpty() ? null : images.split(",")[0], "images", images,
                "workYear", t.get("workYear"), "eduLevel", t.get("eduLevel"), "isShowBar", isTop(t),
                "authType", pub != null && num(pub.get("authType")) == 4 ? 4 : 1, "browseNum", num(t.get("browseNum")),
                "enrollNum", Backend.store().where("fullOrders", o -> t.get("id").equals(o.get("taskId")) && num(o.get("status")) != 9).size(),
                "companyHeadImage", companyHead(t), "companyIntroduce", company == null ? "" : company.get("introduce"),
                "companyName", t.get("companyName"), "companySize", company == null ? "" : company.get("scale"),
                "description", t.get("description"), "releaseUser", pub == null ? t.get("companyName") : pub.get("name"),
                "settlementType", record("value", st, "name", st == 1 ? "平台结算" : "线下结算"));
    }

    /** Q3: apply with one of my resumes; freezes the 10-yuan deposit (SCHEMA 2.5, 4 #12). */
    private static Object apply(Backend.Call c) {
        Map<String, Object> me = c.me();
        Map<String, Object> t = task(c.integer("id", 0));
        Map<String, Object> r = Backend.store().find("resumes", c.integer("resumeId", 0));
        if (r == null || !me.get("id").equals(r.get("userId")) || Integer.valueOf(1).equals(r.get("deleted"))) {
            throw new Backend.Refusal(1004, "请选择您的简历");
        }
        if (steps(r).size() < 2) throw new Backend.Refusal(1006, "您的简历未完成，请先去完成简历！");
        if (num(t.get("status")) != 2) throw new Backend.Refusal(1006, "该职位已停止招聘");
        if (me.get("id").equals(t.get("userId"))) throw new Backend.Refusal(1006, "不能报名自己发布的职位");
        if (Backend.store().first("fullOrders", o -> me.get("id").equals(o.get("userId")) && t.get("id").equals(o.get("taskId"))
                && num(o.get("status")) != 9) != null) throw new Backend.Refusal(1006, "您已报名该职位");
        Money.move(me, -DEPOSIT);
        me.put("frozenMoney", Money.round(num2(me.get("frozenMoney")) + DEPOSIT));
        Money.record(num(me.get("id")), 1, "全职报名押金", DEPOSIT, 2, "deposit");
        r.put("deliverNum", num(r.get("deliverNum")) + 1);
        Map<String, Object> o = Backend.store().insert("fullOrders", record("userId", me.get("id"), "taskId", t.get("id"),
                "employerId", t.get("userId"), "resumeId", r.get("id"), "status", 1, "interviewStatus", 0, "rewardStatus", 1,
                "rewardDecided", 0, "deposit", DEPOSIT, "interview", null, "entry", null, "progresses", new ArrayList<>(),
                "createTime", System.currentTimeMillis()));
        progress(o, 1, WORKER[1]);
        note(o, "新的简历投递", true);
        return new Backend.Reply("职位报名成功", null);
    }

    private static Object addResume(Backend.Call c) {
        Map<String, Object> me = c.me();
        int step = c.integer("type", 1);
        Map<String, Object> r;
        if (step == 1) {
            r = Backend.store().insert("resumes", record("userId", me.get("id"), "headImage", c.str("headImage", ""),
                    "name", c.need("name", "姓名"), "sex", c.integer("sex", 1), "phone", c.need("phone", "手机号"),
                    "weChat", c.str("weChat", ""), "birthday", c.str("birthday", ""), "eduLevel", c.str("eduLevel", ""),
                    "workYear", c.str("workYear", ""), "steps", new LinkedHashSet<Integer>(), "deliverNum", 0, "lockNum", 0,
                    "deleted", 0, "createTime", System.currentTimeMillis()));
        } else {
            r = myResume(c);
            String[] keys = step == 2 ? new String[]{"position", "salary", "area"} : step == 3
                    ? new String[]{"workExperience", "comment", "images"} : new String[]{"school", "mbti", "entranceTime", "graduationTime", "certificate"};
            for (String k : keys) r.put(k, c.str(k, ""));
            if (step == 2) r.put("status", c.integer("status", 1));
        }
        steps(r).add(step);
        return record("id", r.get("id"));
    }

    /** Changes an application's state, notes it in its progress and tells the employer. */
    private static void move(Map<String, Object> o, int status, String step) {
        o.put("status", status);
        progress(o, status, WORKER[status]);
        note(o, step, true);
    }

    /** A step of the application's progress: its new state and that state's name (as area F notes them). */
    private static void progress(Map<String, Object> o, int number, String name) {
        @SuppressWarnings("unchecked")
        List<Object> list = (List<Object>) o.get("progresses");
        list.add(record("number", number, "name", name, "createTime", System.currentTimeMillis()));
    }

    /** A full-time message to the employer (toEmployer) or to the worker about this application. */
    private static void note(Map<String, Object> o, String title, boolean toEmployer) {
        Map<String, Object> t = task(num(o.get("taskId")));
        int st = num(o.get("status"));
        Messages.send(num(o.get(toEmployer ? "employerId" : "userId")), toEmployer ? 2 : 1, 1, 1, title,
                "「" + t.get("jobName") + "」" + title, num(o.get("id")), st, toEmployer ? EMPLOYER[st] : WORKER[st],
                toEmployer ? 3 : 2, 1);
    }

    /** Gives the worker's frozen deposit back, once. */
    private static void unfreeze(Map<String, Object> o) {
        double deposit = num2(o.get("deposit"));
        if (deposit <= 0) return;
        Map<String, Object> worker = Backend.store().get("users", num(o.get("userId")));
        worker.put("frozenMoney", Money.round(Math.max(0, num2(worker.get("frozenMoney")) - deposit)));
        Money.move(worker, deposit);
        Money.record(num(worker.get("id")), 1, "全职报名押金退还", deposit, 1, "unfreeze");
        o.put("deposit", 0.0);
    }

    private static Map<String, Object> userStatus(int st) {
        return record("value", st, "name", WORKER[st], "employerName", EMPLOYER[st]);
    }

    private static Map<String, Object> myOrder(Backend.Call c) {
        Map<String, Object> o = Backend.store().get("fullOrders", c.integer("id", 0));
        if (!c.me().get("id").equals(o.get("userId"))) throw new Backend.Refusal(1004, "记录不存在");
        return o;
    }

    private static Map<String, Object> myResume(Backend.Call c) {
        Map<String, Object> r = Backend.store().get("resumes", c.integer("id", 0));
        if (!c.me().get("id").equals(r.get("userId")) || Integer.valueOf(1).equals(r.get("deleted"))) {
            throw new Backend.Refusal(1004, "简历不存在");
        }
        return r;
    }

    @SuppressWarnings("unchecked")
    private static Set<Integer> steps(Map<String, Object> r) {
        return (Set<Integer>) r.computeIfAbsent("steps", k -> new LinkedHashSet<Integer>());
    }

    private static Map<String, Object> status(Map<String, Object> r) {
        if (r.get("status") == null || num(r.get("status")) == 0) return null;
        return record("value", r.get("status"), "name", num(r.get("status")) == 1 ? "公开" : "仅投递企业可见");
    }

    private static Map<String, Object> task(int id) {
        return Backend.store().get("fullTasks", id);
    }

    /** The publisher's certification of this type (2 employer, 3 company), or null. */
    private static Map<String, Object> cert(Map<String, Object> t, int type) {
        return Backend.store().first("certifications", r -> t.get("userId").equals(r.get("userId")) && Integer.valueOf(type).equals(r.get("type")));
    }

    private static Object companyHead(Map<String, Object> t) {
        Map<String, Object> company = cert(t, 3);
        if (company != null && company.get("logo") != null) return company.get("logo");
        Map<String, Object> pub = Backend.store().find("users", num(t.get("userId")));
        return pub == null ? null : pub.get("headImage");
    }

    private static int typeOf(int skillId) {
        for (JsonElement type : Backend.store().seed.getAsJsonArray("fullTypes")) {
            for (JsonElement skill : type.getAsJsonObject().getAsJsonArray("list")) {
                if (skill.getAsJsonObject().get("fullTypeSkillId").getAsInt() == skillId) return type.getAsJsonObject().get("id").getAsInt();
            }
        }
        return 0;
    }

    private static int isTop(Map<String, Object> t) {
        return num(t.get("isTop")) == 1 && (t.get("topEndStamp") == null || num2(t.get("topEndStamp")) > System.currentTimeMillis()) ? 1 : 0;
    }

    private static boolean any(String filter) {
        return filter == null || filter.isEmpty() || "不限".equals(filter);
    }

    /** A filter value matches the job's own value, and any job that asks for nothing special. */
    private static boolean fits(String filter, Object value) {
        return any(filter) || filter.equals(value) || "不限".equals(value);
    }

    private static boolean located(Backend.Call c) {
        return c.number("latitude", 0) != 0 && c.number("longitude", 0) != 0;
    }

    private static double km(Backend.Call c, Map<String, Object> t) {
        double la1 = Math.toRadians(c.number("latitude", 0)), la2 = Math.toRadians(num2(t.get("latitude")));
        double dLng = Math.toRadians(num2(t.get("longitude")) - c.number("longitude", 0));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static <T> List<T> page(List<T> all, int pageNo) {
        int from = Math.max(0, (pageNo - 1) * 10);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + 10));
    }

    static String time(Object ms) {
        return ms == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((long) num2(ms)));
    }

    private static int age(String birthday) {
        if (birthday.length() < 4) return 0;
        try {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            int years = Integer.parseInt(today.substring(0, 4)) - Integer.parseInt(birthday.substring(0, 4));
            return birthday.length() >= 10 && today.substring(5).compareTo(birthday.substring(5, 10)) < 0 ? years - 1 : years;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int num(Object v) {
        return (int) num2(v);
    }

    static double num2(Object v) {
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            return v == null ? 0 : Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
