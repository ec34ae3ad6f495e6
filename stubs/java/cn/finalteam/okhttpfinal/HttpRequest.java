/*
 * Sends GET, form or multipart POST and download requests through one shared okhttp client with
 * 30-second timeouts, tagging each request with its url so cancel can find its queued and running
 * calls. For get and post, execute posts onStart to the main looper and enqueues the call. When
 * the call ends, it posts one result and then onFinish. The result is onSuccess with the raw body
 * when the callback's type argument is String, or with the body parsed by Gson otherwise; that
 * type is found by walking the callback's class up to BaseHttpRequestCallback. Otherwise the
 * result is onFailure with the HTTP status or a 1001–1003 code. A cancelled call has its result
 * dropped but still gets onFinish. A download streams the body to the target file in 8 KB chunks,
 * posts progress only when the whole percent changes, and deletes the target when the status is
 * not a success or a read or write fails.
 */
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for okhttpfinal's HttpRequest (cn.finalteam:okhttpfinal, not served by the registry),
 * built on okhttp 3. Requests run on okhttp's threads; every callback is delivered on the main
 * thread. Each call is tagged with its url so cancel(url) can find it.
 */
public class HttpRequest {
    /** The body was empty. */
    private static final int ERROR_RESPONSE_NULL = 1001;
    /** The body could not be parsed into the callback's type. */
    private static final int ERROR_RESPONSE_JSON_EXCEPTION = 1002;
    /** No response: connection failure or timeout. */
    private static final int ERROR_RESPONSE_UNKNOWN = 1003;

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * String fields take any JSON value: strings, numbers and booleans as their text, objects and
     * arrays as their JSON text (so an envelope's "data" object stays raw for a second parse).
     */
    private static final Gson gson = new GsonBuilder().registerTypeAdapter(String.class, new TypeAdapter<String>() {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token == JsonToken.BOOLEAN) {
                return String.valueOf(in.nextBoolean());
            }
            if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
                return JsonParser.parseReader(in).toString();
            }
            return in.nextString();
        }
    }).create();

    public static void get(String url, RequestParams params, BaseHttpRequestCallback callback) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (String[] p : params.params) {
            urlBuilder.addQueryParameter(p[0], p[1]);
        }
        execute(url, newRequest(url, params).url(urlBuilder.build()).get().build(), callback);
    }

    public static void post(String url, RequestParams params, BaseHttpRequestCallback callback) {
        RequestBody body;
        if (params.files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] p : params.params) {
                form.add(p[0], p[1]);
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : params.params) {
                multipart.addFormDataPart(p[0], p[1]);
            }
            for (int i = 0; i < params.files.size(); i++) {
                FileWrapper f = params.files.get(i);
                multipart.addFormDataPart(params.fileKeys.get(i), f.file.getName(), RequestBody.create(f.mediaType, f.file));
            }
            body = multipart.build();
        }
        execute(url, newRequest(url, params).post(body).build(), callback);
    }

    /** Saves the body of a GET of url to target, reporting progress as the bytes arrive. */
    public static void download(String url, final File target, final FileDownloadCallback callback) {
        mainHandler.post(callback::onStart);
        client.newCall(new Request.Builder().url(url).tag(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(callback::onFailure);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = target.getParentFile();
                    if (dir != null) {
                        dir.mkdirs();
                    }
                    long total = body.contentLength();
                    long done = 0;
                    long start = System.currentTimeMillis();
                    int lastProgress = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                final long speed = done * 1000 / Math.max(1, System.currentTimeMillis() - start);
                                mainHandler.post(() -> callback.onProgress(progress, speed));
                            }
                        }
                    }
                    mainHandler.post(callback::onDone);
                } catch (IOException e) {
                    target.delete();
                    mainHandler.post(callback::onFailure);
                }
            }
        });
    }

    /** Cancels every queued or running call made for url; a cancelled request only gets onFinish. */
    public static void cancel(String url) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (url.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (url.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private static Request.Builder newRequest(String url, RequestParams params) {
        Request.Builder builder = new Request.Builder().url(url).tag(url);
        for (Map.Entry<String, String> header : params.headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }

    @SuppressWarnings("unchecked")
    private static void execute(String url, Request request, final BaseHttpRequestCallback callback) {
        mainHandler.post(callback::onStart);
        final Type type = resultType(callback.getClass());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    mainHandler.post(() -> callback.onFailure(ERROR_RESPONSE_UNKNOWN, String.valueOf(e.getMessage())));
                }
                mainHandler.post(callback::onFinish);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Runnable result;
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (!response.isSuccessful()) {
                        result = () -> callback.onFailure(response.code(), response.message());
                    } else if (text.isEmpty()) {
                        result = () -> callback.onFailure(ERROR_RESPONSE_NULL, "empty response");
                    } else {
                        Object data = type == String.class ? text : gson.fromJson(text, type);
                        result = () -> callback.onSuccess(data);
                    }
                } catch (Exception e) {
                    result = () -> callback.onFailure(ERROR_RESPONSE_JSON_EXCEPTION, String.valueOf(e.getMessage()));
                }
                if (!call.isCanceled()) {
                    mainHandler.post(result);
                }
                mainHandler.post(callback::onFinish);
            }
        });
    }

    /** The type argument the callback's class gives BaseHttpRequestCallback; String when none. */
    private static Type resultType(Class<?> cls) {
        while (cls != BaseHttpRequestCallback.class && cls.getSuperclass() != BaseHttpRequestCallback.class) {
            cls = cls.getSuperclass();
        }
        Type superType = cls.getGenericSuperclass();
        return superType instanceof ParameterizedType ? ((ParameterizedType) superType).getActualTypeArguments()[0] : String.class;
    }
}
