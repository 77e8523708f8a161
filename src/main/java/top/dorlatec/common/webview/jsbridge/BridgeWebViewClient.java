package top.dorlatec.common.webview.jsbridge;

import com.tencent.smtt.sdk.WebViewClient;

/**
 * BridgeWebView 的 WebViewClient。
 * It keeps the X5 client's default behaviour (links open in the same WebView); subclasses
 * override the callbacks they need.
 */
public class BridgeWebViewClient extends WebViewClient {

    protected BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }
}
