package com.personal.baseutils.bean.dynamic;

/**
 * DYNAMIC_FOLLOW reply; no field of it is read.
 */
public class FollowDynamicListBean {
}
