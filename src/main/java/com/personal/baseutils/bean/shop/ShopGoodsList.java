package com.personal.baseutils.bean.shop;

/**
 * SHOP_LIST reply; no field of it is read.
 */
public class ShopGoodsList {
}
