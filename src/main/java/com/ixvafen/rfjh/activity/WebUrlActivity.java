/*
 * Shows one web page in a JavaScript-enabled BridgeWebView, chosen by the intent's integer type.
 * Type 0 loads a bundled asset page. Types 1 and 2 build the same team URL from a server base and
 * the intent's path. Type 3 builds a push URL that also carries the user id, then broadcasts a
 * local action. A default bridge handler receives page messages, and the back key walks the page
 * history before leaving the screen.
 */
package com.ixvafen.rfjh.activity;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.ToolBarActivity;
import com.ixvafen.rfjh.beans.BridgeBean;
import com.ixvafen.rfjh.presenter.WebUrlPresenter;
import com.ixvafen.rfjh.utils.UserUtil;

public class WebUrlActivity extends ToolBarActivity<WebUrlPresenter> {
    BridgeWebView wv_recharge;
    public String url;
    private AlertDialog dialog;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_webview;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public WebUrlPresenter createPresenter() {
        return new WebUrlPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        wv_recharge.getSettings().setJavaScriptEnabled(true);
        wv_recharge.setDefaultHandler(new myHadlerCallBack());
        wv_recharge.setWebViewClient(new MyWebViewClient(wv_recharge));
        // The path extra becomes the id query value in every server URL.
        String path = getIntent().getStringExtra("path");
        Log.e("TAG", "进入H5加载页");
        // Type defaults to 0 and is re-read in each branch; any value other than 0 to 3 loads no
        // page.
        if (getIntent().getIntExtra("type", 0) == 0) {
            url = "file:///android_asset/index.html";
            wv_recharge.loadUrl(url);
        } else if (getIntent().getIntExtra("type", 0) == 1) {
            if (UserUtil.getUser().xiangmu.equals("cang")) {
                // The base comes from the rfjh.server system property when it is set, otherwise
                // from the built-in default; the user's xiangmu value decides whether the cangs/
                // segment is inserted.
                url = System.getProperty("rfjh.server", "http://203.0.113.10/") + "FF/api.php/Hfive/team?id=" + path;
            } else {
                url = System.getProperty("rfjh.server", "http://203.0.113.10/") + "cangs/FF/api.php/Hfive/team?id=" + path;
            }
            wv_recharge.loadUrl(url);
        } else if (getIntent().getIntExtra("type", 0) == 2) {
            if (UserUtil.getUser().xiangmu.equals("cang")) {
                url = System.getProperty("rfjh.server", "http://203.0.113.10/") + "FF/api.php/Hfive/team?id=" + path;
            } else {
                url = System.getProperty("rfjh.server", "http://203.0.113.10/") + "cangs/FF/api.php/Hfive/team?id=" + path;
            }
            wv_recharge.loadUrl(url);
        } else if (getIntent().getIntExtra("type", 0) == 3) {
            if (UserUtil.getUser().xiangmu.equals("cang")) {
                url = System.getProperty("rfjh.server", "http://203.0.113.10/") + "FF/api.php/Hfive/push?id=" + path + "&userid=" + UserUtil.getUser().id;
            } else {
                url = System.getProperty("rfjh.server", "http://203.0.113.10/") + "cangs/FF/api.php/Hfive/push?id=" + path + "&userid=" + UserUtil.getUser().id;
            }
            wv_recharge.loadUrl(url);
            // Only the push page sends this broadcast, and it goes out right after the load
            // starts.
            final String action = "android.intent.action.SHUAXINTONGZHI";
            Intent intent = new Intent(action);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }

        Log.e("TAG", url);
    }

    //全局handler 与js交互
    class myHadlerCallBack extends DefaultHandler {
        /**
         * Messages with no registered handler land here; the data is parsed as JSON into
         * BridgeBean only when the page supplied a callback.
         */
        @Override
        public void handler(String data, CallBackFunction function) {
            if (null != function) {
                BridgeBean bridgeBean = new Gson().fromJson(data, BridgeBean.class);
            }

        }
    }

    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            // BridgeWebViewClient is given the web view so it can deliver bridge messages to it.
            super(webView);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through page history and reports the key as handled; only with no
        // history does the activity handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_recharge.canGoBack()) {  //表示按返回键 时的操作
            wv_recharge.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }
}
