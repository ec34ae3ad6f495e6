/*
 * Server status codes compared with ResHttpResponse.code; success is 100, not 200.
 */
package com.ralnerel.doudeduo.http;

public class HttpConstant {
    public static int CODE_OK = 100;
    public static int CODE_402= 402;
    public static int CODE_403 = 403;
}
