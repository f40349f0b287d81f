// Stand-in for the app's order server, written for this app: its data, seeded from stubs/server/seed.
package orderstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The stand-in server's data: named tables of JSON rows, seeded from every {@code *.json} file in
 * {@code stubs/server/seed} (each an object of table name to rows; tables of the same name are
 * joined), then changed by the requests. Row fields carry the app's bean field names. All of the
 * server's state lives here, so {@link #reload()} starts it afresh.
 */
public class Db {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private long nextId = 100000;

    Db() {
        reload();
    }

    /** Drops every change: the tables hold the seeded rows again. */
    public synchronized void reload() {
        tables.clear();
        File dir = new File(System.getProperty("order.seed", "stubs/server/seed"));
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IllegalStateException("no seed data in " + dir.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File file : files) {
            try {
                JsonObject seed = new JsonParser().parse(
                        new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                    for (JsonElement row : table.getValue().getAsJsonArray()) {
                        table(table.getKey()).add(row.getAsJsonObject());
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("seed " + file, e);
            }
        }
    }

    /** The table's rows, in order; a table not seeded starts empty. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (test.test(row)) {
                found.add(row);
            }
        }
        return found;
    }

    /** The first row whose field equals value (compared as strings), or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            if (String.valueOf(value).equals(str(row, field))) {
                return row;
            }
        }
        return null;
    }

    public synchronized JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    /** Removes the rows that pass the test; answers how many. */
    public synchronized int remove(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = table(table);
        int before = rows.size();
        rows.removeIf(test);
        return before - rows.size();
    }

    public synchronized long nextId() {
        return nextId++;
    }

    /** The field as a string: "" when absent or null. */
    public static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The field as a number: 0 when absent, null or empty. */
    public static double num(JsonObject row, String field) {
        String value = str(row, field);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /** Page page (from 1) of size rows; a page past the end is empty. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A copy of the rows, for answers that must not change the stored ones. */
    public static JsonArray copy(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row.deepCopy());
        }
        return array;
    }
}
