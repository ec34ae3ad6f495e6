/*
 * Defines a fixed set of distinct string keys as public static final constants, so other code can
 * name these actions by one shared value.
 */
package com.ralnerel.doudeduo.rb;

/**
 * Holds only constants and no state, and no two values are equal.
 */
public class RbAction {

    /**
     * These are compile-time constants, so Java inlines them into any class that reads them, and
     * changing a value requires recompiling those classes.
     */
    public static final String UPDATE_GOODS_NUM = "update_goods_num";                   //更新直播间商品数量

    public static final String REMOVE_PLAYER_VIDE = "remove_player_view";               //销毁播放器

    public static final String COLOSE_ACTIVITY = "colose_activity";                     //关闭Aty页面

    public static final String AUTH_REAL_NAME_STEP = "auth_real_name_step";             //实名认证界面刷新

    public static final String APP_JUMP_TABAO = "app_jump_tabao";                       //跳转淘宝

    public static final String BIND_MOBILE = "bind_mobile";                       //绑定手机号

    public static final String APP_EXITE_ACCOUNT = "app_exite_account";                 //退出登录

    public static final String SIGN_UPDATE = "sign_update";                             //更新签名

    public static final String PERLIVE_GOTO_ROOM = "perlive_goto_room";                 //跳转个播室

    public static final String OPEN_NOBLE_RIGHT = "open_noble_right";                   //跳转VIP权益界面

    public static final String OSLIVE_UPDATE_RECOMMEND_GOODS = "oslive_update_recommend_goods";             //更新官播间商品数

    public static final String OSLIVE_GOTO_ROOM = "oslive_goto_room";                   //跳转官播间

    public static final String OSLIVE_CHOISE_GOODS = "oslive_choise_goods";             //官播间商品选择完成

    public static final String PAY_WX_STATUS = "pay_wx_status";                         //支付状态

    /**
     * This value and the next are upper case and equal their constant names, unlike the others,
     * and string comparison is case-sensitive.
     */
    public static final String MAIN_HTTP_ERROR_CODE = "MAIN_HTTP_ERROR_CODE";           //失败后跳到登录界面

    public static final String MAIN_APP_POWER = "MAIN_APP_POWER";                       //欠费

    public static final String PAY_CLOSE_PAGE  = "pay_close_page";                      //支付成功后关闭支付界面

    /**
     * The value has one underscore where the name has two, so a key typed by hand from the name
     * would not match.
     */
    public static final String UPDATE_FOLLOW__DATE  = "update_follow_date";             //喜欢

    public static final String UPDATE_DEFAULT_ADDRESS = "update_default_address";       //更新默认地址


}
