package com.ralnerel.doudeduo;

import android.graphics.Typeface;
import android.view.View;

/**
 * State shared by the screens for the life of the process. The file paths are set by
 * BaseApplication at start.
 */
public class Global {
    /** 登录凭证，随每个请求发出 */
    public static String jwt;
    public static String uuid;
    /** 当前用户id */
    public static int userId;
    /** 定位到的经纬度 */
    public static double mCurrentLat;
    public static double mCurrentLon;

    /** 压缩、裁剪后的图片目录 */
    public static String FILE_IMAGE_PATH;
    /** 下载的安装包 */
    public static String FILE_APK_SOURCE_PATH;
    /** 保存的图片目录 */
    public static String FILE_IMAGE_SOURCE_MIPMAP_PATH;

    public static Typeface fontFace = Typeface.DEFAULT;

    /** 直播间 */
    public static int roomHeight;
    public static View roomPullVideoView;
    public static boolean isStreamView;
    public static boolean softInputStateFlag;
    public static boolean dialogSoftInputFlag = true;
    public static boolean initPushNotificationFlag;

    /** 返回时需要刷新的页面 */
    public static boolean refreshMyDataView;
    public static boolean refreshFollowDataView;
    public static boolean refreshFollowRelationView;
    public static boolean refreshDataView;
    public static boolean refreshShoppingCartData;
    public static boolean refreshOrderDataFlag;
}
