package com.personal.baseutils.bean.member;

/**
 * The user level: total experience, experience gained in this level (expWidth) and the experience
 * of the whole level (leftExp).
 */
public class LevelBean {
    private int level;
    private String exp;
    private float expWidth;
    private float leftExp;

    public int getLevel() {
        return level;
    }

    public String getExp() {
        return exp;
    }

    public float getExpWidth() {
        return expWidth;
    }

    public float getLeftExp() {
        return leftExp;
    }
}
