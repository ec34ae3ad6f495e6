/*
 * Holds one footprint entry, which is either an anchor or goods. Every field except selected has
 * only a getter. isLiving reduces the live integer to a boolean. Callers decide which kind an
 * entry is from which fields are filled.
 */
package com.personal.baseutils.bean.member;

/**
 * A browsing footprint: either an anchor (aid, nickname, icon, room_title, room_pic, live = 1
 * while living) or goods (id, title, pic, price). selected is screen state.
 */
public class FootprintBean {
    private int id;
    private String title;
    private String pic;
    private String price;
    private int aid;
    private String nickname;
    private String icon;
    private String room_title;
    private String room_pic;
    /**
     * Read raw through getLive or as a flag through isLiving. Only 1 counts as living.
     */
    private int live;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public int getAid() {
        return aid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }

    public String getRoom_title() {
        return room_title;
    }

    public String getRoom_pic() {
        return room_pic;
    }

    public int getLive() {
        return live;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Any value other than 1, including the default 0 of goods entries, returns false.
     */
    public boolean isLiving() {
        return live == 1;
    }
}
