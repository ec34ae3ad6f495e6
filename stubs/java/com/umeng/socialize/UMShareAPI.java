// Stand-in for the UMeng social SDK (host WeChat/QQ sign-in service). The device's signed-in accounts
// come from a properties file: system property "social.accounts", else env SOCIAL_ACCOUNTS, else
// stubs/config/social-accounts.properties (relative to the working dir). Keys are
// <platform>.<field> with platform weixin or qq; an account is signed in when <platform>.openid is set.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final int ACTION_GET_PROFILE = 2;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Hands the signed-in account's profile fields to onComplete, or reports onCancel when none. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> data = new HashMap<>();
        Properties accounts = new Properties();
        String path = System.getProperty("social.accounts", System.getenv("SOCIAL_ACCOUNTS"));
        try (Reader in = new InputStreamReader(new FileInputStream(path != null ? path
                : "stubs/config/social-accounts.properties"), StandardCharsets.UTF_8)) {
            accounts.load(in);
        } catch (Exception e) {
            // no settings file: no account signed in
        }
        String prefix = platform.name().toLowerCase(Locale.ROOT) + ".";
        for (String key : accounts.stringPropertyNames()) {
            if (key.startsWith(prefix)) data.put(key.substring(prefix.length()), accounts.getProperty(key));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (data.get("openid") != null) {
                    listener.onComplete(platform, ACTION_GET_PROFILE, data);
                } else {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
