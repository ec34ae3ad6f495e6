package com.personal.baseutils.bean.common;

/**
 * A goods category from the server (CateModel.list), also cached in the local CATE_BEAN table by
 * CateManager through CateBeanDao. The table has no key column of its own.
 */
public class CateBean {
    private int id;
    private String name;
    private String icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
