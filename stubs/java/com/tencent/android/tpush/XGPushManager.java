// Stand-in for the Tencent XG push SDK (host push service): registration and tags succeed and the
// tags are kept in TAGS; registration hands over this device's token (made once per process).
package com.tencent.android.tpush;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class XGPushManager {
    public static final Set<String> TAGS = new LinkedHashSet<>();
    private static final String TOKEN = UUID.randomUUID().toString().replace("-", "");

    public static void registerPush(Context context, XGIOperateCallback callback) {
        callback.onSuccess(TOKEN, 0);
    }

    public static void setTag(Context context, String tag, XGIOperateCallback callback) {
        synchronized (TAGS) {
            TAGS.add(tag);
        }
        callback.onSuccess(tag, 0);
    }

    public static void deleteTag(Context context, String tag, XGIOperateCallback callback) {
        synchronized (TAGS) {
            TAGS.remove(tag);
        }
        callback.onSuccess(tag, 0);
    }
}
