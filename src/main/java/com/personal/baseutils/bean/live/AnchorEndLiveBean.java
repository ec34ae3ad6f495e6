package com.personal.baseutils.bean.live;

/**
 * Summary of a live that the anchor ended: length in seconds, new fans, income and the viewer
 * count as text.
 */
public class AnchorEndLiveBean {
    private long time;
    private int fans;
    private int income;
    private String view;

    public long getTime() {
        return time;
    }

    public int getFans() {
        return fans;
    }

    public int getIncome() {
        return income;
    }

    public String getView() {
        return view;
    }
}
