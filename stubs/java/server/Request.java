// Part of the backend stand-in (see BackendServer): one API request as a handler sees it.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Request {
    final Store store;
    /** Query and form fields. */
    final Map<String, String> params = new HashMap<>();
    /** Files of a multipart form, in order. */
    final List<Upload> files = new ArrayList<>();
    /** The logged-in user (a row of "users"), or null. */
    JsonObject user;

    Request(Store store) {
        this.store = store;
    }

    /** The field's value, "" when absent. */
    String get(String key) {
        String value = params.get(key);
        return value == null ? "" : value.trim();
    }

    int getInt(String key, int otherwise) {
        try {
            return Integer.parseInt(get(key));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    int uid() {
        return user.get("uid").getAsInt();
    }

    static class Upload {
        final String field;
        final String fileName;
        final byte[] bytes;

        Upload(String field, String fileName, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }
}
