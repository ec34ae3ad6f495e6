package com.personal.baseutils.bean.live;

/**
 * LIVE_DATA reply; no field of it is read.
 */
public class AnchorLiveDataBean {
}
