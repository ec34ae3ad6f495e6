// Stand-in for the host payment services (WeChat Pay and Alipay SDKs): the order is handed over and
// the user's answer comes back on the main thread. Nobody pays here, so the answer is "not paid";
// only test code may set `paid`.
package pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PayService {
    public static final int ALIPAY = 1;
    public static final int WECHAT = 2;

    static boolean paid;

    public interface Result {
        void onResult(boolean paid);
    }

    public static void pay(Context context, int channel, String order, final Result result) {
        final boolean answer = paid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                result.onResult(answer);
            }
        });
    }
}
