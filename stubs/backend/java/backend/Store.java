/*
 * Backend replacement: the server's state, in memory. Records are plain maps whose keys are the
 * JSON names the app's beans read; each table keeps its records in insertion order with ids from 1.
 * The seed (seed.json beside this class) holds the fixed lists: configs, cities, industries, ...
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public final class Store {
    public final JsonObject seed;
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Integer> nextIds = new HashMap<>();
    private final Map<String, Map<String, Object>> tokens = new HashMap<>();

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseString(new String(Backend.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Seeds.load(this);
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a record under the next id of its table and returns it. */
    public Map<String, Object> insert(String table, Map<String, Object> record) {
        int id = nextIds.merge(table, 1, Integer::sum);
        record.put("id", id);
        table(table).add(record);
        return record;
    }

    public Map<String, Object> find(String table, int id) {
        for (Map<String, Object> r : table(table)) {
            if (r.get("id") instanceof Number && ((Number) r.get("id")).intValue() == id) return r;
        }
        return null;
    }

    /** The record, or a refusal saying it does not exist. */
    public Map<String, Object> get(String table, int id) {
        Map<String, Object> r = find(table, id);
        if (r == null) throw new Backend.Refusal(1004, "记录不存在");
        return r;
    }

    public List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) if (test.test(r)) out.add(r);
        return out;
    }

    public Map<String, Object> first(String table, Predicate<Map<String, Object>> test) {
        for (Map<String, Object> r : table(table)) if (test.test(r)) return r;
        return null;
    }

    /** Signs a user in: a new token that names the account. */
    public String issueToken(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        user.put("token", token);
        return token;
    }

    Map<String, Object> userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Signs the user out everywhere: none of its tokens names it any more. */
    public void dropTokens(Map<String, Object> user) {
        tokens.values().removeIf(u -> u == user);
    }

    /** Stores an upload and gives the URL it is served at. */
    public String keepFile(byte[] bytes, String extension) {
        String name = UUID.randomUUID().toString().replace("-", "") + extension;
        files.put(name, bytes);
        return Backend.baseUrl() + "files/" + name;
    }

    public static Map<String, Object> record(Object... keysAndValues) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) r.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return r;
    }
}
