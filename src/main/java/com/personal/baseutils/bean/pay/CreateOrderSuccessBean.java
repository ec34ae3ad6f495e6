package com.personal.baseutils.bean.pay;

/**
 * An order the server created, handed on to the payment; no field of it is read here.
 */
public class CreateOrderSuccessBean {
}
