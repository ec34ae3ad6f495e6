/*
 * Has no setters or constructor, so its four strings stay null unless a parser fills the private
 * fields directly.
 */
package com.personal.baseutils.bean.common;

/**
 * A topic entry of the shop home page.
 */
public class SpceialBean {
    private String name;
    private String subtitle;
    private String icon;
    private String url;

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
