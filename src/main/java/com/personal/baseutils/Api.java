/*
 * Holds the network endpoints as public static, non-final strings. The first three are server
 * addresses and the fourth a key, all taken from system properties. The rest are relative path
 * constants, grouped by their first segment (common, dynamic, gift, live, member, pay, shop) and
 * sorted by constant name within each group. The properties are read once, when the class is first
 * initialized, so setting a property later has no effect. Assigning a field directly does take
 * effect, for every caller that reads it afterwards.
 */
package com.personal.baseutils;

/**
 * Server addresses and the interface paths, relative to baseUrl. The addresses come from the
 * settings doudeduo.baseUrl, doudeduo.imageBaseUrl, doudeduo.imUrl and doudeduo.socketKey (Java
 * system properties), which point at the servers on this machine when unset.
 */
public class Api {
    public static String baseUrl = System.getProperty("doudeduo.baseUrl", "http://127.0.0.1:18080/");
    /**
     * Uses the same host and port as the default baseUrl but is a separate setting, so overriding
     * baseUrl alone leaves image links pointing at the local server.
     */
    public static String imageBaseUrl = System.getProperty("doudeduo.imageBaseUrl", "http://127.0.0.1:18080/images/");
    /**
     * The IM server has its own address and its own default port, 18081 against 18080 for baseUrl,
     * so each of the two can be pointed elsewhere without touching the other.
     */
    public static String IM_URL = System.getProperty("doudeduo.imUrl", "http://127.0.0.1:18081/");
    /**
     * Not an address, but it is read and fixed at class load in the same way as the three fields
     * above.
     */
    public static String socketKey = System.getProperty("doudeduo.socketKey", "doudeduo-dev-key");

    /**
     * Each value is a path relative to baseUrl, not a full URL. Only the string reaches the
     * request, so a constant can be renamed, but its value must stay exactly as written.
     */
    public static String COMMON_CONFIG = "common/config";
    public static String COMMON_FOLLOW = "common/follow";
    public static String COMMON_NOTICE_INDEX = "common/notice_index";
    public static String COMMON_NOTICE_LIST = "common/notice_list";
    public static String COMMON_POPUPADS = "common/popupads";
    public static String COMMON_SEARCH = "common/search";
    public static String COMMON_SHAREPIC = "common/sharepic";
    public static String COMMON_TAG = "common/tag";
    public static String COMMON_UPLOAD = "common/upload";
    public static String COMMON_VERSION = "common/version";

    public static String DYNAMIC_FOLLOW = "dynamic/follow";

    public static String GIFT_LIST = "gift/list";

    /**
     * Several live actions pair with a list path of the same stem: kick and kicklist, nosay and
     * nosaylist, master and masterlist.
     */
    public static String LIVE_ADDFORESHOW = "live/addforeshow";
    public static String LIVE_ADDGOODS = "live/addgoods";
    public static String LIVE_CHECKFORESHOW = "live/checkforeshow";
    public static String LIVE_CLEARGOODS = "live/cleargoods";
    public static String LIVE_DATA = "live/data";
    public static String LIVE_END = "live/end";
    public static String LIVE_FORESHOW = "live/foreshow";
    public static String LIVE_GETFORESHOW = "live/getforeshow";
    public static String LIVE_GOODS = "live/goods";
    public static String LIVE_GUESS = "live/guess";
    public static String LIVE_INDEX = "live/index";
    public static String LIVE_INFO = "live/info";
    public static String LIVE_KICK = "live/kick";
    public static String LIVE_KICKLIST = "live/kicklist";
    public static String LIVE_LIST = "live/list";
    public static String LIVE_MASTER = "live/master";
    public static String LIVE_MASTERLIST = "live/masterlist";
    public static String LIVE_MYGOODS = "live/mygoods";
    public static String LIVE_NOSAY = "live/nosay";
    public static String LIVE_NOSAYLIST = "live/nosaylist";
    public static String LIVE_ORDERANCHOR = "live/orderanchor";
    public static String LIVE_ORDERHOT = "live/orderhot";
    public static String LIVE_ORDERREWARD = "live/orderreward";
    public static String LIVE_RANDROOM = "live/randroom";
    public static String LIVE_RECOMMEND = "live/recommend";
    public static String LIVE_SHAREORDER = "live/shareorder";

    /**
     * The login paths (mobile, QQ, WeChat, plus sms) sit here beside the profile, anchor, binding,
     * cash and invite paths; there is no separate login group.
     */
    public static String MEMBER_ANCHORAPPLY = "member/anchorapply";
    public static String MEMBER_ANCHORDATA = "member/anchordata";
    public static String MEMBER_ANCHORSTATUS = "member/anchorstatus";
    public static String MEMBER_BINDALIPAY = "member/bindalipay";
    public static String MEMBER_BINDINVITE = "member/bindinvite";
    public static String MEMBER_BINDTAOKE = "member/bindtaoke";
    public static String MEMBER_BIND_MOBLIE = "member/bind_moblie";
    public static String MEMBER_CASH = "member/cash";
    public static String MEMBER_CASHLOG = "member/cashlog";
    public static String MEMBER_COUPON = "member/coupon";
    public static String MEMBER_DELIVER = "member/deliver";
    public static String MEMBER_DELIVERLIST = "member/deliverlist";
    public static String MEMBER_EDITINFO = "member/editinfo";
    public static String MEMBER_EXCHANGE = "member/exchange";
    public static String MEMBER_HISTORY = "member/history";
    public static String MEMBER_HISTORYDEL = "member/historydel";
    public static String MEMBER_HOME = "member/home";
    public static String MEMBER_INCOME = "member/income";
    public static String MEMBER_INFOCARD = "member/infocard";
    public static String MEMBER_INFOR = "member/infor";
    public static String MEMBER_INVITEBUYER = "member/invitebuyer";
    public static String MEMBER_INVITEGOODSORDER = "member/invitegoodsorder";
    public static String MEMBER_INVITEMEMBER = "member/invitemember";
    public static String MEMBER_INVITEORDER = "member/inviteorder";
    public static String MEMBER_LIVEHISTORY = "member/livehistory";
    public static String MEMBER_MOBLILE_LOGIN = "member/moblile_login";
    public static String MEMBER_QQLOGIN = "member/qqlogin";
    public static String MEMBER_REALNAME = "member/realname";
    public static String MEMBER_RELATION = "member/relation";
    public static String MEMBER_SMS = "member/sms";
    public static String MEMBER_WECHATLOGIN = "member/wechatlogin";

    public static String PAY_LIST = "pay/list";
    public static String PAY_ORDER = "pay/order";

    /**
     * The shop paths cover the cart (addshopcarts, delshopcarts, shopcarts, updategoodsnum),
     * addresses, coupons, orders, and pickup and pickupaddress.
     */
    public static String SHOP_ADDRESS = "shop/address";
    public static String SHOP_ADDSHOPCARTS = "shop/addshopcarts";
    public static String SHOP_BUY = "shop/buy";
    public static String SHOP_COUPON = "shop/coupon";
    public static String SHOP_DELADDRESS = "shop/deladdress";
    public static String SHOP_DELSHOPCARTS = "shop/delshopcarts";
    public static String SHOP_GETCOUPON = "shop/getcoupon";
    public static String SHOP_GOODSCATE = "shop/goodscate";
    public static String SHOP_GOODSDETAILS = "shop/goodsdetails";
    public static String SHOP_GOODSLIST = "shop/goodslist";
    public static String SHOP_INDEX = "shop/index";
    public static String SHOP_LIST = "shop/list";
    public static String SHOP_ORDER = "shop/order";
    public static String SHOP_ORDERCANCEL = "shop/ordercancel";
    public static String SHOP_ORDERCHECK = "shop/ordercheck";
    public static String SHOP_ORDERCHECKDO = "shop/ordercheckdo";
    public static String SHOP_ORDERINFO = "shop/orderinfo";
    public static String SHOP_ORDERLIST = "shop/orderlist";
    public static String SHOP_PICKUP = "shop/pickup";
    public static String SHOP_PICKUPADDRESS = "shop/pickupaddress";
    public static String SHOP_SEARCH = "shop/search";
    public static String SHOP_SHOPCARTS = "shop/shopcarts";
    public static String SHOP_SHOPGOODS = "shop/shopgoods";
    public static String SHOP_UPDATEADDRESS = "shop/updateaddress";
    public static String SHOP_UPDATEGOODSNUM = "shop/updategoodsnum";
}
