package com.personal.baseutils.bean.common;

/**
 * COMMON_VERSION reply; no field of it is read.
 */
public class AppBean {
}
