/*
 * Backend replacement, area L: the labor market (config, my labor profile, the online laborers and
 * one laborer's detail) and local teams (config, list, detail, create/edit, delete) — SCHEMA 1.10,
 * 1.11, 6.4. Also loads the area's seed records (sample laborers, teams and rewards).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.RewardApi.city;
import static backend.RewardApi.num;
import static backend.RewardApi.time;
import static backend.Store.record;

public final class LaborApi {
    private static final String[] TEAM_KEYS = {"ability", "city", "detailAddress", "images", "introduce", "label", "name",
            "phone", "province", "region", "serviceArea", "teamTypeIds", "workAdept", "workRange", "latitude", "longitude"};

    private LaborApi() {
    }

    static void register() {
        Backend.route("api/laborMarket/config", c -> {
            JsonObject seed = Backend.store().seed;
            List<Object> skills = new ArrayList<>();
            for (JsonElement t : seed.getAsJsonArray("industries")) t.getAsJsonObject().getAsJsonArray("list").forEach(skills::add);
            List<Object> images = new ArrayList<>();
            for (JsonElement i : seed.getAsJsonArray("laborImages")) images.add(record("image", url(i.getAsJsonObject().get("image").getAsString())));
            JsonElement industries = seed.get("industries").deepCopy();
            for (JsonElement t : industries.getAsJsonArray()) {
                t.getAsJsonObject().addProperty("icon", url(t.getAsJsonObject().get("icon").getAsString()));
            }
            return record("introduce", seed.get("laborIntroduce"), "industryTypes", industries,
                    "industrySkills", skills, "label", seed.get("laborLabels"), "ages", seed.get("laborAges"), "images", images);
        });
        Backend.route("api/laborMarket/getInfo", c -> {
            Map<String, Object> p = profile(num(c.me(), "id"));
            if (p == null) throw new Backend.Refusal(1004, "您还没有设置劳务信息");
            return record("industryTypeSkillIds", p.get("industryTypeSkillIds"), "certificate", p.get("certificate"),
                    "serviceArea", p.get("serviceArea"), "introduce", p.get("introduce"), "images", p.get("images"));
        });
        Backend.route("api/laborMarket/addInfo", c -> {
            Map<String, Object> me = c.me();
            Map<String, Object> p = profile(num(me, "id"));
            if (p == null) p = Backend.store().insert("laborProfiles", record("userId", me.get("id"), "isCraftsman", 0));
            p.put("industryTypeSkillIds", c.need("industryTypeSkillIds", "技能标签"));
            p.put("serviceArea", c.need("serviceArea", "服务区域"));
            p.put("introduce", c.need("introduce", "自我介绍"));
            p.put("certificate", c.str("certificate", ""));
            p.put("images", c.str("images", ""));
            p.put("createTime", System.currentTimeMillis());
            me.put("laborMarketType", 2);
            return new Backend.Reply("劳务信息设置成功", null);
        });
        Backend.route("api/laborMarket/onlineList", LaborApi::laborers);
        Backend.route("api/laborMarket/onlineDetails", c -> {
            Map<String, Object> u = Backend.store().get("users", c.integer("id", 0));
            Map<String, Object> p = profile(num(u, "id"));
            if (p == null) throw new Backend.Refusal(1004, "该用户没有劳务信息");
            List<Map<String, Object>> comments = comments(k -> num(k, "type") == 2 && num(k, "targetUserId") == num(u, "id"));
            return record("name", u.get("name"), "headImage", u.get("headImage"), "phone", u.get("mobile"),
                    "createTime", time(u.get("createTime")), "age", u.get("age"), "industryType", skills(p),
                    "isCraftsman", p.get("isCraftsman"), "region", "", "street", "",
                    "authType", record("value", num(u, "authType") >= 2 ? 2 : 1),
                    "orderCount", Backend.store().where("partOrders", o -> num(o, "userId") == num(u, "id")
                            && (num(o, "status") == 4 || num(o, "status") == 5)).size(),
                    "commentScore", Math.round(((Number) u.get("commentScore")).doubleValue()), "creditScore", u.get("creditScore"),
                    "certificate", p.get("certificate"), "serviceArea", p.get("serviceArea"), "introduce", p.get("introduce"),
                    "images", p.get("images"), "comments", comments);
        });

        Backend.route("api/team/teamConfig", c -> {
            List<Object> all = new ArrayList<>();
            all.add(record("id", 0, "name", "全部"));
            Backend.store().seed.getAsJsonArray("teamTypes").forEach(all::add);
            return record("types", Backend.store().seed.get("teamTypes"), "types2", all, "labels", Backend.store().seed.get("teamLabels"));
        });
        Backend.route("api/team/addTeam", c -> {
            Map<String, Object> me = c.me();
            Map<String, Object> team;
            if (c.str("id") != null) {
                team = own(c, me);
            } else {
                if (Backend.store().find("teams", num(me, "teamId")) != null) throw new Backend.Refusal(1006, "您已经入驻过团队了");
                team = record("userId", me.get("id"), "createTime", System.currentTimeMillis());
            }
            c.need("name", "团队名称");
            c.need("phone", "团队联系电话");
            for (String k : TEAM_KEYS) team.put(k, c.str(k, ""));
            team.put("teamNum", c.integer("teamNum", 0));
            if (team.get("id") == null) me.put("teamId", Backend.store().insert("teams", team).get("id"));
            return record("id", team.get("id"));
        });
        Backend.route("api/team/teamList", c -> {
            String city = city(c.str("city", ""));
            int type = c.integer("type", 0);
            String name = c.str("searchName", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : Backend.store().table("teams")) {
                if ((city.isEmpty() || city.equals(city((String) t.get("city")))) && t.get("name").toString().contains(name)
                        && (type == 0 || Arrays.asList(t.get("teamTypeIds").toString().split(",")).contains(String.valueOf(type)))) {
                    rows.add(0, team(t));
                }
            }
            return RewardApi.page(rows, c.integer("pageNo", 1));
        });
        Backend.route("api/team/teamDetail", c -> {
            Map<String, Object> t = Backend.store().get("teams", c.integer("id", 0));
            Map<String, Object> d = team(t);
            Map<String, Object> owner = Backend.store().find("users", num(t, "userId"));
            d.put("userName", owner == null ? "" : owner.get("name"));
            d.put("vip", owner == null ? 0 : owner.get("vip"));
            for (String k : new String[]{"teamTypeIds", "teamNum", "workRange", "latitude", "longitude", "workAdept", "ability", "images"}) {
                d.put(k, t.get(k));
            }
            d.put("commentVos", comments(k -> num(k, "type") == 3 && num(k, "teamId") == num(t, "id")));
            return d;
        });
        Backend.route("api/team/deleteTeam", c -> {
            Map<String, Object> me = c.me();
            Backend.store().table("teams").remove(own(c, me));
            me.put("teamId", 0);
            return null;
        });
    }

    private static Object laborers(Backend.Call c) {
        String age = c.str("age", "");
        int[] range = age.matches("\\d+-\\d+") ? Arrays.stream(age.split("-")).mapToInt(Integer::parseInt).toArray() : null;
        int authType = c.integer("authType", 0), sex = c.integer("sex", 0);
        int industry = c.integer("industryTypeId", 0), skill = c.integer("industryTypeSkillId", 0);
        String city = city(c.str("city", "")), region = c.str("region", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : Backend.store().table("laborProfiles")) {
            Map<String, Object> u = Backend.store().find("users", num(p, "userId"));
            if (u == null) continue;
            String area = String.valueOf(p.get("serviceArea"));
            List<String> ids = Arrays.asList(String.valueOf(p.get("industryTypeSkillIds")).split(","));
            boolean certified = num(u, "authType") >= 2;
            if (range != null && (num(u, "age") < range[0] || num(u, "age") > range[1])) continue;
            if (authType == 1 && !certified || authType == 2 && certified || sex != 0 && sex != num(u, "sex")) continue;
            if (c.integer("craftsmanType", 1) == 2 && num(p, "isCraftsman") != 1 || !area.contains(city) || !area.contains(region)) continue;
            if (skill != 0 && !ids.contains(String.valueOf(skill)) || industry != 0 && !inIndustry(industry, ids)) continue;
            rows.add(0, record("id", u.get("id"), "name", u.get("name"), "sex", record("name", num(u, "sex") == 1 ? "男" : num(u, "sex") == 2 ? "女" : ""),
                    "age", u.get("age"), "industryType", skills(p), "isCraftsman", p.get("isCraftsman"),
                    "authType", record("value", certified ? 2 : 1), "phone", u.get("mobile"), "introduce", p.get("introduce"),
                    "headImage", u.get("headImage")));
        }
        return RewardApi.page(rows, c.integer("pageNo", 1));
    }

    private static boolean inIndustry(int industry, List<String> skillIds) {
        for (JsonElement t : Backend.store().seed.getAsJsonArray("industries")) {
            if (t.getAsJsonObject().get("id").getAsInt() != industry) continue;
            for (JsonElement s : t.getAsJsonObject().getAsJsonArray("list")) {
                if (skillIds.contains(s.getAsJsonObject().get("industryTypeSkillId").getAsString())) return true;
            }
        }
        return false;
    }

    /** The profile's skill names, joined with spaces. */
    private static String skills(Map<String, Object> p) {
        List<String> ids = Arrays.asList(String.valueOf(p.get("industryTypeSkillIds")).split(","));
        List<String> names = new ArrayList<>();
        for (JsonElement t : Backend.store().seed.getAsJsonArray("industries")) {
            for (JsonElement s : t.getAsJsonObject().getAsJsonArray("list")) {
                if (ids.contains(s.getAsJsonObject().get("industryTypeSkillId").getAsString())) names.add(s.getAsJsonObject().get("name").getAsString());
            }
        }
        return String.join(" ", names);
    }

    private static Map<String, Object> profile(int userId) {
        return Backend.store().first("laborProfiles", p -> num(p, "userId") == userId);
    }

    private static Map<String, Object> own(Backend.Call c, Map<String, Object> me) {
        Map<String, Object> team = Backend.store().get("teams", c.integer("id", 0));
        if (!me.get("id").equals(team.get("userId"))) throw new Backend.Refusal(1006, "这不是您的团队");
        return team;
    }

    /** A team as the list rows show it (LocalTeamListBean), with its owner's picture and scores. */
    private static Map<String, Object> team(Map<String, Object> t) {
        Map<String, Object> owner = Backend.store().find("users", num(t, "userId"));
        List<String> ids = Arrays.asList(String.valueOf(t.get("teamTypeIds")).split(","));
        List<String> types = new ArrayList<>();
        for (JsonElement e : Backend.store().seed.getAsJsonArray("teamTypes")) {
            if (ids.contains(e.getAsJsonObject().get("id").getAsString())) types.add(e.getAsJsonObject().get("name").getAsString());
        }
        return record("id", t.get("id"), "name", t.get("name"), "headImage", owner == null ? "" : owner.get("headImage"),
                "creditScore", owner == null ? 100 : owner.get("creditScore"),
                "isAuthType", owner != null && num(owner, "authType") >= 2 ? 1 : 0, "teamType", String.join(" ", types),
                "label", t.get("label"), "province", t.get("province"), "city", t.get("city"), "region", t.get("region"),
                "detailAddress", t.get("detailAddress"), "introduce", t.get("introduce"), "serviceArea", t.get("serviceArea"),
                "phone", t.get("phone"));
    }

    /** Comments in the shape every comment list reads, newest first, with their authors. */
    private static List<Map<String, Object>> comments(java.util.function.Predicate<Map<String, Object>> which) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> k : Backend.store().where("comments", which)) {
            Map<String, Object> a = Backend.store().find("users", num(k, "userId"));
            out.add(0, record("content", k.get("content"), "headImage", a == null ? "" : a.get("headImage"),
                    "name", a == null ? "" : a.get("name"), "createTime", time(k.get("createTime")), "star", k.get("star")));
        }
        return out;
    }

    /**
     * Puts the area's sample records (seed "rewardLabor": laborers with their profiles, teams and
     * paid rewards near the location stand-in's default place) into a new store; owners are named
     * by mobile and made as plain accounts when the seed has no such user.
     */
    static void seed(Store store) {
        JsonObject s = store.seed.getAsJsonObject("rewardLabor");
        long now = System.currentTimeMillis();
        for (JsonElement e : s.getAsJsonArray("users")) {
            Map<String, Object> given = plain(e.getAsJsonObject());
            if (store.first("users", u -> given.get("mobile").equals(u.get("mobile"))) != null) continue;
            Map<String, Object> u = record("password", "123456", "prePassword", "123456", "headImage", "", "sex", 0, "age", 0,
                    "birthday", "", "height", 0, "weight", 0, "availableBalances", 0.0, "frozenMoney", 0.0, "creditScore", 100,
                    "commentScore", 5.0, "employerCreditScore", 100, "employerCommentScore", 5.0, "vip", 0, "vipEndDate", "",
                    "authType", 1, "employerAuthCheck", 1, "companyAuthCheck", 1, "laborMarketType", 1, "teamId", 0,
                    "account", "", "aliName", "", "inviterId", 0, "bmReleaseNum", 3, "cancelled", 0, "createTime", now);
            u.putAll(given);
            store.insert("users", u);
        }
        for (String table : new String[]{"laborProfiles", "teams", "rewards"}) {
            for (JsonElement e : s.getAsJsonArray(table)) {
                Map<String, Object> r = plain(e.getAsJsonObject());
                Map<String, Object> owner = store.first("users", u -> u.get("mobile").equals(r.get("owner")));
                r.remove("owner");
                r.put("userId", owner.get("id"));
                r.put("createTime", now);
                store.insert(table, r);
                if (table.equals("laborProfiles")) owner.put("laborMarketType", 2);
                if (table.equals("teams")) owner.put("teamId", r.get("id"));
                if (table.equals("rewards")) {
                    r.put("orderNo", "XS" + r.get("id"));
                    r.put("workDateStamp", RewardApi.lifetimeEnd(r));
                }
            }
        }
        int color = 0x3F7FBF;
        for (String name : new String[]{"seed_labor1.png", "seed_labor2.png", "seed_industry1.png", "seed_industry2.png",
                "seed_industry3.png", "seed_industry4.png"}) {
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 256; i++) image.setRGB(i % 16, i / 16, color);
            color = (color + 0x305010) & 0xFFFFFF;
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            store.files.put(name, png.toByteArray());
        }
    }

    /** A seed object as a record: whole numbers as Integer, other numbers as Double. */
    private static Map<String, Object> plain(JsonObject o) {
        Map<String, Object> r = record();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                double d = v.getAsDouble();
                r.put(e.getKey(), d == Math.rint(d) && !e.getKey().matches("salary|platformFee|payPrice") ? (Object) (int) d : (Object) d);
            } else {
                r.put(e.getKey(), v.getAsString());
            }
        }
        return r;
    }

    private static String url(String value) {
        return value.startsWith("files/") ? Backend.baseUrl() + value : value;
    }
}
