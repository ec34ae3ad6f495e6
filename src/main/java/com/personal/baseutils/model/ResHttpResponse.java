/*
 * Holds a response's code and message, with its data kept as a string.
 */
package com.personal.baseutils.model;

public class ResHttpResponse {

 public int code;
 public String msg;
 public String data;

}
