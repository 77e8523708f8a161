/*
 * Shows one web page whose address arrives as the "url" intent extra. It has a top progress bar,
 * and the title bar follows the page's title. initDatas reads the extra, and initWidget installs
 * the chrome and bridge clients, sets up the view and loads the page. Back presses walk the page's
 * history before closing the activity. The lifecycle overrides pause and resume the view and its
 * timers, and onDestroy detaches and tears it down.
 */
package top.dorlatec.westylewin.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.rxbus.RxBus;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import top.dorlatec.common.base.BaseActivity;
import top.dorlatec.common.webview.jsbridge.BridgeWebViewClient;
import top.dorlatec.common.widget.HProgressBarLoading;
import top.dorlatec.common.widget.titleview.TitleBarView;
import top.dorlatec.westylewin.databinding.ActivityWebviewBinding;

public class WebViewActivity extends BaseActivity<ActivityWebviewBinding> {

    /**
     * Filled from the intent in initDatas, and initWidget relies on it already being set when it
     * calls loadUrl.
     */
    private String url;

    /**
     * The address travels under the "url" key, the same key initDatas reads back.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void initDatas(Bundle bundle) {
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initWidget() {

        mViewBinding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Only INVISIBLE is checked, so a bar set to GONE in onPageFinished is not shown
                // again by this check.
                if (View.INVISIBLE == mViewBinding.topProgress.getVisibility()) {
                    mViewBinding.topProgress.setVisibility(View.VISIBLE);
                }
                // Below 80 the bar tracks the real value, so 50 shows 50. From 80 on it animates
                // to 100, with 3000 passed as the animation length, and the end listener pins it
                // at 100.
                if (newProgress >= 80) {
                    mViewBinding.topProgress.setCurProgress(100, 3000,
                            new HProgressBarLoading.OnEndListener() {
                                @Override
                                public void onEnd() {
                                    mViewBinding.topProgress.setNormalProgress(100);
                                }
                            });
                } else {
                    mViewBinding.topProgress.setNormalProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title bar text is replaced whenever the page reports its document title.
                mViewBinding.title.setTitle(title);
            }
        });
        // Subclasses the bridge client bound to this same view, so every override here should call
        // super where the bridge behaviour must be kept.
        mViewBinding.webview.setWebViewClient(new BridgeWebViewClient(mViewBinding.webview) {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling means a page with a certificate error is not loaded, and nothing is
                // shown to the user.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // GONE rather than INVISIBLE keeps the bar hidden for the rest of this page's
                // life.
                mViewBinding.topProgress.setVisibility(View.GONE);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The request is reduced to its URL string and passed to the superclass's String
                // overload, so only the address reaches that handler.
                return super.shouldInterceptRequest(view, request.getUrl().toString());
            }
        });
        mViewBinding.webview.getSettings().setAllowFileAccess(true);
        mViewBinding.webview.getSettings().setAppCacheEnabled(true);
        mViewBinding.webview.getSettings().setDatabaseEnabled(true);
        mViewBinding.webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mViewBinding.webview.getSettings().setDomStorageEnabled(true);
        mViewBinding.webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mViewBinding.webview.getSettings().setLoadsImagesAutomatically(true);
        mViewBinding.webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mViewBinding.webview.getSettings().setAppCacheEnabled(true);
        mViewBinding.webview.getSettings().setJavaScriptEnabled(true);

        // The page sees the engine's default user agent with this suffix appended.
        mViewBinding.webview.getSettings().setUserAgentString(mViewBinding.webview.getSettings().getUserAgentString() + " edgetech/ANDROID");
        mViewBinding.webview.loadUrl(this.url);


    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewBinding.webview.onResume();
        mViewBinding.webview.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mViewBinding.webview.onPause();
        mViewBinding.webview.pauseTimers();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching from the parent comes before destroy. Stopping, clearing and loading a blank
        // page then leave the view inert before it is released.
        if (mViewBinding.webview != null) {
            ViewGroup parent = (ViewGroup) mViewBinding.webview.getParent();
            if (parent != null) {
                parent.removeView(mViewBinding.webview);
            }
            mViewBinding.webview.stopLoading();
            mViewBinding.webview.clearMatches();
            mViewBinding.webview.clearHistory();
            mViewBinding.webview.clearSslPreferences();
            mViewBinding.webview.clearCache(true);

            mViewBinding.webview.loadUrl("about:blank");
            mViewBinding.webview.getSettings().setJavaScriptEnabled(false);
            // The JavaScript interface is removed explicitly only on API levels below 18.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mViewBinding.webview.removeJavascriptInterface("AndroidNative");
            }
            mViewBinding.webview.removeAllViews();
            mViewBinding.webview.destroy();
        }
        // Drops any RxBus subscriptions registered under this activity.
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void initClick() {
        mViewBinding.title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                onBackPressed();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public void initRequest() {
    }

    @Override
    public void onBackPressed() {
        // Walks the page's own history first, and finishes the activity only once there is nothing
        // left to go back to.
        if (mViewBinding.webview.canGoBack()) {
            mViewBinding.webview.goBack();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected ActivityWebviewBinding getViewBinding() {
        return ActivityWebviewBinding.inflate(getLayoutInflater());
    }
}
