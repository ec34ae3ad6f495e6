package com.personal.baseutils.bean.common;

/**
 * COMMON_TAG reply; no field of it is read.
 */
public class TagsBean {
}
