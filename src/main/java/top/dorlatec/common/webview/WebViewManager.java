/*
 * Single eager instance that starts the X5 (TBS) web engine through QbSdk and records its load
 * state. initX5 first turns off core downloads outside Wi-Fi. Then, only when the TBS core is not
 * yet initialised, it starts environment setup with the application context.
 */
package top.dorlatec.common.webview;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import java.util.concurrent.atomic.AtomicInteger;

public class WebViewManager {
    static final String Tag = "WebViewManager";
    static final int X5NotLoad = 0;
    static final int X5Loading = 1;
    static final int X5Load = 2;
    private static WebViewManager sInst = new WebViewManager();

    //x5 load
    private AtomicInteger x5LoadingStatus = new AtomicInteger(X5NotLoad);

    private WebViewManager() {
    }

    public static WebViewManager get() {
        return sInst;
    }

    public void initX5(Context context) {
        //非wifi环境下不下载TBS内核
        QbSdk.setDownloadWithoutWifi(false);

        // When view setup ends, the callback stores X5Load for an X5 core and X5NotLoad otherwise.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                if (isX5Core) {
                    x5LoadingStatus.set(X5Load);
                } else {
                    x5LoadingStatus.set(X5NotLoad);
                }

            }


            @Override
            public void onCoreInitFinished() {
            }
        };

        if (!QbSdk.isTbsCoreInited()) {
            QbSdk.initX5Environment(context.getApplicationContext(), cb);
        }
    }

}
