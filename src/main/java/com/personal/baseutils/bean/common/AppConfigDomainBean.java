package com.personal.baseutils.bean.common;

/**
 * Domain part of the app config; no field of it is read.
 */
public class AppConfigDomainBean {
}
