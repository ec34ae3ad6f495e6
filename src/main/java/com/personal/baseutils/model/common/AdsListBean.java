package com.personal.baseutils.model.common;

/**
 * COMMON_POPUPADS reply; no field of it is read.
 */
public class AdsListBean {
}
