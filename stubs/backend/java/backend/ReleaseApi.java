/*
 * Backend replacement, area E (employer publishing): the part-time release config, publishing
 * part-time, hourly (one or two shifts) and labor tasks, publishing full-time jobs, and the
 * employer's own full-time job tags. Records and prices as SCHEMA 1.3, 1.5 and 1.7 set them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Store.record;

final class ReleaseApi {
    private ReleaseApi() {
    }

    static void register() {
        Backend.route("api/partTimeWork/config", c -> record("platformFee", platformFee("platformFee", 5),
                "partJobTypes", Backend.store().seed.get("partJobTypes")));
        Backend.route("api/partTimeWork/add", c -> {
            Map<String, Object> me = publisher(c);
            Map<String, Object> task = body(c);
            int partType = EmployerApi.num(task, "partType");
            if (partType < 1 || partType > 5) throw new Backend.Refusal(1002, "任务类型不正确");
            c.need("jobName", "职位名称");
            task.put("userId", me.get("id"));
            task.put("status", 1);
            task.put("browseNum", 0);
            task.put("createTime", System.currentTimeMillis());
            if (partType == 3 && EmployerApi.num(task, "isTime") == 1) {
                Map<String, Object> pm = record();
                pm.putAll(task);
                shift(task, "morning", 2);
                shift(pm, "afternoon", 3);
                pm.put("platformFee", 0);
                Map<String, Object> am = save(task);
                save(pm);
                am.put("pairId", am.get("id"));
                pm.put("pairId", am.get("id"));
                return record("id", am.get("id"), "payPrice", Money.round(price(am) + price(pm)));
            }
            task.put("hourlyType", 1);
            Map<String, Object> saved = save(task);
            return record("id", saved.get("id"), "payPrice", price(saved));
        });
        Backend.route("api/fullTimeWork/add", c -> {
            Map<String, Object> me = publisher(c);
            Map<String, Object> job = body(c);
            c.need("jobName", "职位名称");
            int requireNum = EmployerApi.num(job, "requireNum");
            if (requireNum <= 0) throw new Backend.Refusal(1002, "职位人数不能为0");
            // the checkout total of QZTaskReleaseActivity: top-up days + fee (+ bonus for everyone under platform settlement)
            double pay = EmployerApi.num(job, "topDay") + EmployerApi.num(job, "platformFee")
                    + (EmployerApi.num(job, "settlementType") == 2 ? 0 : EmployerApi.num(job, "reward") * requireNum);
            job.put("userId", me.get("id"));
            job.put("status", 1);
            job.put("payPrice", Money.round(pay));
            job.put("browseNum", 0);
            job.put("fullTypeId", fullTypeOf(EmployerApi.num(job, "fullTypeSkillId")));
            job.put("isTop", EmployerApi.num(job, "topDay") > 0 ? 1 : 0);
            job.put("topEndStamp", 0L);
            job.put("createTime", System.currentTimeMillis());
            Map<String, Object> saved = Backend.store().insert("fullTasks", job);
            return record("id", saved.get("id"), "payPrice", saved.get("payPrice"));
        });
        Backend.route("api/fullTimeWork/addLabel", c -> {
            Map<String, Object> me = c.me();
            String name = c.need("name", "标签").trim();
            if (Backend.store().first("fullLabels", l -> me.get("id").equals(l.get("userId")) && name.equals(l.get("name"))) != null) {
                throw new Backend.Refusal(1006, "该标签已存在");
            }
            Backend.store().insert("fullLabels", record("userId", me.get("id"), "name", name,
                    "createTime", System.currentTimeMillis()));
            return new Backend.Reply("添加标签成功", null);
        });
        Backend.route("api/fullTimeWork/deleteLabel", c -> {
            Map<String, Object> me = c.me();
            Map<String, Object> label = Backend.store().find("fullLabels", c.integer("id", 0));
            if (label == null || !me.get("id").equals(label.get("userId"))) throw new Backend.Refusal(1006, "只能删除自己添加的标签");
            Backend.store().table("fullLabels").remove(label);
            return new Backend.Reply("删除标签成功", null);
        });
    }

    /** The signed-in user, who must be a certified employer or company to publish. */
    private static Map<String, Object> publisher(Backend.Call c) {
        Map<String, Object> me = c.me();
        int authType = EmployerApi.num(me, "authType");
        if (authType != 3 && authType != 4) throw new Backend.Refusal(1006, "请先完成雇主或企业认证");
        return me;
    }

    /** The JSON body as a record: whole numbers as Integer, others as Double, texts as String. */
    private static Map<String, Object> body(Backend.Call c) {
        Map<String, Object> r = record();
        if (c.json == null) throw new Backend.Refusal(1002, "参数不能为空");
        for (Map.Entry<String, JsonElement> e : c.json.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull() || !v.isJsonPrimitive()) continue;
            JsonPrimitive p = v.getAsJsonPrimitive();
            if (p.isNumber()) {
                double d = p.getAsDouble();
                r.put(e.getKey(), d == Math.rint(d) ? (Object) (int) d : (Object) d);
            } else {
                r.put(e.getKey(), p.getAsString());
            }
        }
        return r;
    }

    /** Makes an hourly task one shift of a two-shift release (hourlyType 2 morning, 3 afternoon). */
    private static void shift(Map<String, Object> task, String prefix, int hourlyType) {
        task.put("hourlyType", hourlyType);
        task.put("requireNum", EmployerApi.num(task, prefix + "RequireNum"));
        task.put("workHour", EmployerApi.num(task, prefix + "WorkHour"));
        task.put("startDate", task.get(prefix + "StartDate"));
    }

    private static Map<String, Object> save(Map<String, Object> task) {
        task.put("startDateStamp", EmployerApi.stamp((String) task.get("startDate")));
        task.put("payPrice", price(task));
        return Backend.store().insert("partTasks", task);
    }

    /** What the employer pays for a part-time or labor task (TaskReleaseActivity / LaborTaskReleaseActivity). */
    static double price(Map<String, Object> t) {
        int partType = EmployerApi.num(t, "partType");
        double fee = EmployerApi.num(t, "platformFee") + (partType == 5 ? EmployerApi.num(t, "earnestMoney") : 0);
        if (EmployerApi.num(t, "settlementType") == 2) return fee;
        int n = EmployerApi.num(t, "requireNum");
        double salary = EmployerApi.num(t, "salary");
        double workers = partType == 1 ? salary * n : partType == 2 ? salary * n * 7
                : partType == 3 ? salary * EmployerApi.num(t, "workHour") * n : salary * n * EmployerApi.days(t);
        return Money.round(workers + fee + (EmployerApi.num(t, "reward") + EmployerApi.num(t, "carFee")) * n);
    }

    /** A number of the seed's "config" (start area), or the fallback while it has none. */
    static int platformFee(String key, int fallback) {
        JsonObject config = Backend.store().seed.getAsJsonObject("config");
        return config != null && config.has(key) ? config.get(key).getAsInt() : fallback;
    }

    private static int fullTypeOf(int skillId) {
        JsonArray types = Backend.store().seed.getAsJsonArray("fullTypes");
        if (types == null) return 0;
        for (JsonElement type : types) {
            for (JsonElement skill : type.getAsJsonObject().getAsJsonArray("list")) {
                if (skill.getAsJsonObject().get("fullTypeSkillId").getAsInt() == skillId) {
                    return type.getAsJsonObject().get("id").getAsInt();
                }
            }
        }
        return 0;
    }

    /** The seed names of the part-time job types, by id. */
    static String partJobTypeName(int id) {
        JsonArray types = Backend.store().seed.getAsJsonArray("partJobTypes");
        if (types != null) {
            for (JsonElement t : types) {
                if (t.getAsJsonObject().get("id").getAsInt() == id) return t.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** The seed name of a labor skill (industries[].list[]). */
    static String skillName(int skillId) {
        JsonArray industries = Backend.store().seed.getAsJsonArray("industries");
        List<JsonElement> skills = new ArrayList<>();
        if (industries != null) for (JsonElement i : industries) i.getAsJsonObject().getAsJsonArray("list").forEach(skills::add);
        for (JsonElement s : skills) {
            if (s.getAsJsonObject().get("industryTypeSkillId").getAsInt() == skillId) return s.getAsJsonObject().get("name").getAsString();
        }
        return "";
    }
}
