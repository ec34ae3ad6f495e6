/*
 * Carries one user or anchor profile, and its setters let screens change single fields in place.
 * ChatMessageBean.modifyObject copies uid and nickname out of it for chat lines. It is
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape, and
 * adding or removing a field makes older serialized copies unreadable. The elements of the goods
 * list must also be serializable for a write to succeed.
 */
package com.personal.baseutils.bean.member;

import com.personal.baseutils.bean.shop.GoodsInforBean;

import java.io.Serializable;
import java.util.List;

/**
 * A user or anchor profile as the server sends it. The int flags are 1 when set (live: living,
 * isfollow, master: room manager, nosay: muted, anchor, seller, driver); foreshow is the id of a
 * coming live, 0 when there is none. sex is 1 or 2, 0 for undisclosed, and -1 in a new bean: an
 * edit request sends only the fields that were set, and sex only when it is not -1.
 */
public class AppUserInforBean implements Serializable {
    /**
     * These are three distinct ids. ChatMessageBean.modifyObject copies only uid, so a profile
     * used as a chat sender needs uid filled, not just aid or mid.
     */
    private int uid;
    private int aid;
    private int mid;
    private String nickname;
    private String icon;
    private String intro;
    /**
     * There is no setter for sex: only parsing or changeSexInt changes it. changeSexInt yields 1,
     * 2 or 0, so once it has been called the -1 marker cannot come back.
     */
    private int sex = -1;
    private String mobile;
    private String truename;
    private int level;
    private int money;
    private int point;
    private String num;
    private long fans;
    private long follow;
    private long good;
    private String track;
    private String inviteCode;
    private String inviteNum;
    private String time;
    private int live;
    /**
     * Unlike AnchorItemInforBean.foreshow, which is a string tested for being non-empty and not
     * "0", this one is an int, and isForeshow compares it numerically.
     */
    private int foreshow;
    private int isfollow;
    private int master;
    private int nosay;
    private int order;
    private int anchor;
    private int realname;
    private int seller;
    private int driver;
    private String view;
    private String percent;
    private String pic;
    /**
     * A count kept as text and sent separately from the list; it is not derived from goods.size()
     * and can differ from it.
     */
    private String goodsCount;
    /**
     * Stays null until parsing sets it. getGoods returns this list itself, not a copy, so a caller
     * that edits the list edits the bean.
     */
    private List<GoodsInforBean> goods;
    private String spend;
    private String bindtime;
    /**
     * isOrderFlag reads this count: 0 gives false, 3 gives true, and a negative value would also
     * give false.
     */
    private int buyNumber;
    private String lastBuyTime;
    private String photo;
    private String prov;
    private String city;
    private String birthday;
    private String industry;
    private String work;
    private String sport;
    private String music;
    private String book;
    private String food;
    private String movie;
    private String tags;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getMid() {
        return mid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public int getLevel() {
        return level;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getNum() {
        return num;
    }

    public long getFans() {
        return fans;
    }

    public long getFollow() {
        return follow;
    }

    public long getGood() {
        return good;
    }

    public String getTrack() {
        return track;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInviteNum() {
        return inviteNum;
    }

    public String getTime() {
        return time;
    }

    public int getLive() {
        return live;
    }

    public void setLive(int live) {
        this.live = live;
    }

    public int getForeshow() {
        return foreshow;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public int getMaster() {
        return master;
    }

    public void setMaster(int master) {
        this.master = master;
    }

    public int getNosay() {
        return nosay;
    }

    public void setNosay(int nosay) {
        this.nosay = nosay;
    }

    public int getOrder() {
        return order;
    }

    public int getAnchor() {
        return anchor;
    }

    public int getRealname() {
        return realname;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getPic() {
        return pic;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public List<GoodsInforBean> getGoods() {
        return goods;
    }

    public String getSpend() {
        return spend;
    }

    public String getBindtime() {
        return bindtime;
    }

    public int getBuyNumber() {
        return buyNumber;
    }

    public String getLastBuyTime() {
        return lastBuyTime;
    }

    public String getPhoto() {
        return photo;
    }

    public String getProv() {
        return prov;
    }

    public String getCity() {
        return city;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIndustry() {
        return industry;
    }

    public String getWork() {
        return work;
    }

    public String getSport() {
        return sport;
    }

    public String getMusic() {
        return music;
    }

    public String getBook() {
        return book;
    }

    public String getFood() {
        return food;
    }

    public String getMovie() {
        return movie;
    }

    public String getTags() {
        return tags;
    }

    /**
     * The int flags are tested with == 1, so 0, 2 or any other value reads as false; for example,
     * setLive(2) makes isLiving return false.
     */
    public boolean isLiving() {
        return live == 1;
    }

    /**
     * Tests > 0 rather than == 1: a foreshow of 57 gives true, while 0 or any negative value gives
     * false.
     */
    public boolean isForeshow() {
        return foreshow > 0;
    }

    public boolean isFollow() {
        return isfollow == 1;
    }

    public boolean isMaster() {
        return master == 1;
    }

    public boolean isNosayFlag() {
        return nosay == 1;
    }

    public boolean isAnchor() {
        return anchor == 1;
    }

    public boolean isSeller() {
        return seller == 1;
    }

    public boolean isDriver() {
        return driver == 1;
    }

    /**
     * True when the invited user has ordered at least once.
     */
    public boolean isOrderFlag() {
        return buyNumber > 0;
    }

    /**
     * Sets sex from the picker text: "男" 1, "女" 2, anything else 0.
     */
    public void changeSexInt(String sexStr) {
        // Calling equals on the literal keeps a null sexStr from throwing; a null falls through to
        // the else branch and sets 0.
        if ("男".equals(sexStr)) {
            sex = 1;
        } else if ("女".equals(sexStr)) {
            sex = 2;
        } else {
            // Any other text, including either label with extra spaces, gives 0 (undisclosed) and
            // never -1, so a later edit request will carry sex.
            sex = 0;
        }
    }
}
