package com.personal.baseutils.bean;

/**
 * Reply with no payload the view needs. Gson skips keys this class does not declare, so any object
 * fits; mobile (bind phone) and percent (profile completeness after an edit) are read when
 * present.
 */
public class EmptyObject {
    private String mobile;
    private String percent;

    public String getMobile() {
        return mobile;
    }

    public String getPercent() {
        return percent;
    }
}
