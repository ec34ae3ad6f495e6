package cn.finalteam.okhttpfinal;

/**
 * Stand-in for okhttpfinal's FileDownloadCallback (cn.finalteam:okhttpfinal, not served by the
 * registry). HttpRequest.download calls these on the main thread.
 */
public class FileDownloadCallback {

    public void onStart() {
    }

    /** progress is 0..100; networkSpeed is in bytes per second. */
    public void onProgress(int progress, long networkSpeed) {
    }

    public void onFailure() {
    }

    public void onDone() {
    }
}
