package cn.finalteam.okhttpfinal;

/**
 * Stand-in for okhttpfinal's BaseHttpRequestCallback (cn.finalteam:okhttpfinal, not served by the
 * registry). Subclasses name T as the type argument; HttpRequest parses the response body into T
 * with Gson and calls these methods on the main thread: onStart, then onSuccess or onFailure, then
 * onFinish.
 */
public class BaseHttpRequestCallback<T> {

    public void onStart() {
    }

    protected void onSuccess(T t) {
    }

    /** errorCode is the HTTP status, or 1001 (empty body), 1002 (unparsable body) or 1003 (no response). */
    public void onFailure(int errorCode, String msg) {
    }

    public void onFinish() {
    }
}
