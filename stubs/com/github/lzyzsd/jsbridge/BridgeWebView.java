// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd:jsbridge is not served). A page sends a
// message by loading "yy://" + encodeURIComponent(message); BridgeWebViewClient hands it to the
// default handler, and the handler's reply is passed to the page's window.onBridgeReply(reply).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

public class BridgeWebView extends WebView {

    static final String SCHEME = "yy://";

    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    void handleMessage(String data) {
        defaultHandler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String reply) {
                evaluateJavascript("window.onBridgeReply && window.onBridgeReply("
                        + JSONObject.quote(reply == null ? "" : reply) + ")", null);
            }
        });
    }
}
