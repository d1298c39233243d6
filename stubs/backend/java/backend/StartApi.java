/*
 * Backend replacement, area A (the start): the home page's config, the update check, the splash
 * advert and its detail, and the home notice. Fixed values come from seed.json ("config",
 * "banners", "advert", "version", "boardNotice", "teamTypes", "fullTypes"); seed images named
 * under "seedImages" are drawn as plain coloured PNGs and served from files/.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static backend.Store.record;

public final class StartApi {
    private StartApi() {
    }

    static void register() {
        Backend.route("api/config/index", c -> {
            JsonObject config = seed().getAsJsonObject("config");
            Map<String, Object> data = Backend.GSON.fromJson(config, Map.class);
            data.put("privacyUrl", url(config.get("privacyUrl").getAsString()));
            data.put("useUrl", url(config.get("useUrl").getAsString()));
            List<Object> images = new ArrayList<>();
            for (JsonElement e : seed().getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                images.add(record("id", url(b.get("id").getAsString()), "title", b.get("title").getAsString(),
                        "content", b.get("content").getAsString()));
            }
            data.put("indexImages", images);
            // The home's team row shows four team types (PrefectureAdapter reads exactly four).
            data.put("teamTypes", idNames("teamTypes").subList(0, Math.min(4, seed().getAsJsonArray("teamTypes").size())));
            data.put("fullTypes", idNames("fullTypes"));
            return data;
        });
        // 省市区: the city's districts and their streets (matched with or without the 市 suffix)
        Backend.route("api/area/getCity", c -> {
            String name = c.str("cityName", "").replace("市", "");
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement city : Backend.store().seed.getAsJsonArray("cities")) {
                if (city.getAsJsonObject().get("name").getAsString().replace("市", "").equals(name)) found.add(city);
            }
            return found;
        });
        Backend.route("api/config/apk", c -> {
            JsonObject v = seed().getAsJsonObject("version");
            return record("code", v.get("code").getAsString(), "introduce", v.get("introduce").getAsString(),
                    "url", url(v.get("url").getAsString()));
        });
        Backend.route("api/config/advertList", c -> {
            JsonObject advert = seed().getAsJsonObject("advert");
            return record("image", url(advert.get("image").getAsString()), "id", advert.get("id").getAsInt());
        });
        Backend.route("api/config/advertDetail", c -> {
            JsonObject advert = seed().getAsJsonObject("advert");
            if (advert.get("id").getAsInt() != c.integer("id", 0)) throw new Backend.Refusal(1004, "广告不存在");
            List<Object> list = new ArrayList<>();
            List<Map<String, Object>> open = Backend.store().where("fullTasks", t -> num(t.get("status")) == 2);
            for (int i = open.size() - 1; i >= 0; i--) list.add(fullTaskRow(open.get(i)));
            return record("introduce", advert.get("introduce").getAsString(), "list", list);
        });
        Backend.route("api/message/newChatRecord", c -> {
            String city = c.str("city", "");
            Map<String, Object> latest = null;
            for (Map<String, Object> m : Backend.store().table("bmMessages")) {
                if (city.equals(m.get("city"))) latest = m;
            }
            String notice = latest == null ? seed().get("boardNotice").getAsString() : (String) latest.get("content");
            return new Backend.Reply(notice, null);
        });
    }

    /** Draws the seed's placeholder images (file name → colour) into the new store's files. */
    static void seed(Store store) {
        JsonObject images = store.seed.getAsJsonObject("seedImages");
        for (String name : images.keySet()) {
            BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
            Color color = Color.decode(images.get(name).getAsString());
            for (int x = 0; x < 64; x++) for (int y = 0; y < 32; y++) image.setRGB(x, y, color.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            store.files.put(name, out.toByteArray());
        }
    }

    /** A full-time task as the advert detail's recruiting list shows it (AdvertiseDetailBean.ListBean). */
    private static Map<String, Object> fullTaskRow(Map<String, Object> t) {
        Map<String, Object> publisher = Backend.store().find("users", num(t.get("userId")));
        String images = (String) t.get("images");
        int reward = num(t.get("reward"));
        return record("id", t.get("id"), "authType", publisher != null && num(publisher.get("authType")) == 4 ? 4 : 1,
                "jobName", t.get("jobName"), "salary", str(t.get("salary")), "workAddress", t.get("workAddress"),
                "coverImage", images == null || images.isEmpty() ? null : images.split(",")[0],
                "province", t.get("province"), "city", t.get("city"), "region", t.get("region"),
                "street", t.get("street"), "latitude", str(t.get("latitude")), "longitude", str(t.get("longitude")),
                "requireCondition", t.get("requireCondition"), "reward", reward == 0 ? null : String.valueOf(reward),
                "createTime", time(t.get("createTime")), "effectiveDay", str(t.get("effectiveDate")),
                "distance", null, "workYear", t.get("workYear"), "eduLevel", t.get("eduLevel"));
    }

    private static List<Object> idNames(String key) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : seed().getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            out.add(record("id", o.get("id").getAsInt(), "name", o.get("name").getAsString()));
        }
        return out;
    }

    private static JsonObject seed() {
        return Backend.store().seed;
    }

    /** A seed value under files/ (or api/) is served by this backend: make it a full URL. */
    static String url(String value) {
        return value.startsWith("files/") || value.startsWith("api/") ? Backend.baseUrl() + value : value;
    }

    private static int num(Object value) {
        return value instanceof Number ? ((Number) value).intValue()
                : value == null || value.toString().isEmpty() ? 0 : (int) Double.parseDouble(value.toString());
    }

    private static String str(Object value) {
        return value == null ? null : value instanceof Double && (Double) value % 1 == 0
                ? String.valueOf(((Double) value).longValue()) : value.toString();
    }

    private static String time(Object stamp) {
        return stamp instanceof Number ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(((Number) stamp).longValue())) : str(stamp);
    }
}
