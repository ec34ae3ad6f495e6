package com.personal.baseutils.bean.member;

/**
 * MEMBER_INFOR noble reply; no field of it is read.
 */
public class NobleInforBean {
}
