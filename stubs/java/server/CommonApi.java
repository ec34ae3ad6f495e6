// Part of the backend stand-in (see BackendServer): the common/* endpoints.
package server;

import com.google.gson.JsonObject;

class CommonApi {

    static void register() {
        BackendServer.add("common/config", false, CommonApi::config);
        BackendServer.add("common/upload", true, CommonApi::upload);
    }

    /** The app config (AppConfigModel): login ways and keys, live-room switches, recharge, update. */
    static Object config(Request r) {
        return r.store.config().deepCopy();
    }

    /** Keeps each uploaded file as an image of this server; answers the first one's address as img. */
    static Object upload(Request r) throws BackendServer.Fail {
        if (r.files.isEmpty()) throw new BackendServer.Fail("没有上传文件");
        String first = null;
        for (Request.Upload file : r.files) {
            int dot = file.fileName.lastIndexOf('.');
            String name = "upload" + (r.store.uploads.size() + 1) + (dot < 0 ? ".png" : file.fileName.substring(dot));
            r.store.uploads.put(name, file.bytes);
            if (first == null) first = name;
        }
        JsonObject data = new JsonObject();
        data.addProperty("img", r.store.imageUrl(first));
        return data;
    }
}
