package com.personal.baseutils.bean.live;

/**
 * LIVE_RANDROOM reply; no field of it is read.
 */
public class RecommendRoomBean {
}
