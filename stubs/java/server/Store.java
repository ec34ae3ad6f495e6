// Part of the backend stand-in (see BackendServer): its data, loaded from the data file into memory
// and changed there by the requests (never written back). The file is one JSON object: "config" (the
// app config answer) and tables, each an array of rows (JSON objects) named by what they hold
// ("users", "follows", ...); a table not in the file starts empty. The other *.json files beside it
// are read after it, in name order: their tables add rows to the tables of the same name.
package server;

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
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class Store {
    final JsonObject data;
    /** Seeded images, next to the data file. */
    final File imageDir;
    final String imageBaseUrl;
    /** Logins: jwt to uid. */
    final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    /** SMS codes sent, by mobile. */
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Uploaded images by file name. */
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    Store(File file, String imageBaseUrl) {
        data = read(file);
        File[] more = file.getAbsoluteFile().getParentFile().listFiles((dir, name) -> name.endsWith(".json") && !name.equals(file.getName()));
        Arrays.sort(more);
        for (File f : more) {
            for (Map.Entry<String, JsonElement> e : read(f).entrySet()) {
                if (e.getValue().isJsonArray()) table(e.getKey()).addAll(e.getValue().getAsJsonArray());
                else data.add(e.getKey(), e.getValue());
            }
        }
        imageDir = new File(file.getAbsoluteFile().getParentFile(), "images");
        this.imageBaseUrl = imageBaseUrl;
    }

    private static JsonObject read(File file) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the data file " + file.getAbsolutePath(), e);
        }
    }

    JsonObject config() {
        return data.getAsJsonObject("config");
    }

    JsonArray table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The rows of table whose field has value (compared as text). */
    List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(String.valueOf(value))) {
                rows.add(row);
            }
        }
        return rows;
    }

    JsonObject find(String table, String field, Object value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    int count(String table, String field, Object value) {
        return where(table, field, value).size();
    }

    /** Adds row to table under the next free number in its key field, and returns that number. */
    int insert(String table, String key, JsonObject row) {
        int next = 1;
        for (JsonElement e : table(table)) {
            next = Math.max(next, e.getAsJsonObject().get(key).getAsInt() + 1);
        }
        row.addProperty(key, next);
        table(table).add(row);
        return next;
    }

    /** The address of an image: a file name is served by this server, a full address stays as it is. */
    String imageUrl(String name) {
        return name == null || name.isEmpty() || name.startsWith("http") ? name : imageBaseUrl + name;
    }
}
