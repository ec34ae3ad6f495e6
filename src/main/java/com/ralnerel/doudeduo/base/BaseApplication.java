package com.ralnerel.doudeduo.base;

import android.app.Application;
import android.content.Context;

import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.utils.BusinessUtil;

import java.io.File;

/**
 * The app's process: keeps a static handle for code that has no Context of its own and sets the
 * file paths in Global.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    public static Context context;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();

        File imageDir = new File(getExternalCacheDir(), "image");
        imageDir.mkdirs();
        Global.FILE_IMAGE_PATH = imageDir.getAbsolutePath();
        Global.FILE_APK_SOURCE_PATH = new File(getExternalCacheDir(), "app.apk").getAbsolutePath();
        Global.FILE_IMAGE_SOURCE_MIPMAP_PATH = getExternalFilesDir("mipmap").getAbsolutePath();

        // 省市区数据，地址选择器用
        BusinessUtil.initAddressJsonData(this);
    }
}
