package cn.finalteam.okhttpfinal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for okhttpfinal's RequestParams (cn.finalteam:okhttpfinal, not served by the registry):
 * request headers plus form fields and file parts, in the order they were added. HttpRequest sends
 * the fields as the query string of a GET, or as a form (multipart when files are present) of a POST.
 */
public class RequestParams {
    final Map<String, String> headers = new LinkedHashMap<>();
    final List<String[]> params = new ArrayList<>();
    final List<String> fileKeys = new ArrayList<>();
    final List<FileWrapper> files = new ArrayList<>();

    /** A header with no value is not sent. */
    public void addHeader(String name, String value) {
        if (value != null) headers.put(name, value);
    }

    /** A field with no value is not sent. */
    public void addFormDataPart(String key, String value) {
        if (value != null) params.add(new String[]{key, value});
    }

    public void addFormDataPart(String key, int value) {
        addFormDataPart(key, String.valueOf(value));
    }

    public void addFormDataPart(String key, long value) {
        addFormDataPart(key, String.valueOf(value));
    }

    public void addFormDataPart(String key, double value) {
        addFormDataPart(key, String.valueOf(value));
    }

    /** Each file becomes one part named key. */
    public void addFormDataPart(String key, List<FileWrapper> fileList) {
        for (FileWrapper file : fileList) {
            fileKeys.add(key);
            files.add(file);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String[] p : params) {
            sb.append(sb.length() > 0 ? "&" : "").append(p[0]).append('=').append(p[1]);
        }
        for (int i = 0; i < files.size(); i++) {
            sb.append(sb.length() > 0 ? "&" : "").append(fileKeys.get(i)).append('=').append(files.get(i).file.getName());
        }
        return sb.toString();
    }
}
