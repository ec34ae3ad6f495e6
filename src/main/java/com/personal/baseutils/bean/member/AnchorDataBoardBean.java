/*
 * Read-only holder of twelve display strings, with getters only. The values are kept as sent, with
 * no parsing, so a key missing from the reply reads as null rather than zero.
 */
package com.personal.baseutils.bean.member;

/**
 * Anchor statistics, of all lives or of one (start and end time). All values are display text.
 */
public class AnchorDataBoardBean {
    private String title;
    private String start;
    private String end;
    private String time;
    private String live;
    private String view;
    private String fans;
    private String good;
    private String sell;
    private String income;
    private String share;
    private String chat;

    /**
     * Every getter returns its field unchanged. A caller that does arithmetic on these values must
     * parse the text itself and handle null.
     */
    public String getTitle() {
        return title;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getTime() {
        return time;
    }

    public String getLive() {
        return live;
    }

    public String getView() {
        return view;
    }

    public String getFans() {
        return fans;
    }

    public String getGood() {
        return good;
    }

    public String getSell() {
        return sell;
    }

    public String getIncome() {
        return income;
    }

    public String getShare() {
        return share;
    }

    public String getChat() {
        return chat;
    }
}
