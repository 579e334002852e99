/*
 * Shows a customer-service web page in a bridge web view and lets the page pick images from the
 * device. initAllMembersView enables JavaScript, installs a default bridge handler and a chrome
 * client, and then loads a fixed address. When the page asks for files, its callback is stored in
 * uploadMessage or uploadMessageAboveL and a system image chooser is started. onActivityResult
 * later passes the chosen URIs to whichever callback is pending and clears it. The back key steps
 * back through the page history before it leaves the screen.
 */
package com.ixvafen.rfjh.activity;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.base.ToolBarActivity;
import com.ixvafen.rfjh.beans.BridgeBean;

public class KeFuUrlActivity extends ToolBarActivity {

    BridgeWebView wv_recharge;
    public String url;
    /**
     * This request code links the chooser launch to its result in onActivityResult; results with
     * any other code are ignored there.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Each pending callback is set to null after it receives a value, so a later result finds
     * nothing to deliver to.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private AlertDialog dialog;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // JavaScript must be on for the chat page and for the bridge's script messaging.
        wv_recharge.getSettings().setJavaScriptEnabled(true);
        wv_recharge.setDefaultHandler(new myHadlerCallBack());
        wv_recharge.setWebChromeClient(new WebChromeClient() {
            // File chooser callbacks: every variant opens the image picker
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        });
        Log.e("TAG", "进入H5加载页");
        url = "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID";
        wv_recharge.loadUrl(url);
    }

    /**
     * This default handler receives bridge messages that have no registered handler name, and it
     * parses the data into BridgeBean only when a callback is supplied.
     */
    class myHadlerCallBack extends DefaultHandler {

        @Override
        public void handler(String data, CallBackFunction function) {
            if (function != null) {
                BridgeBean bean = new Gson().fromJson(data, BridgeBean.class);
            }
        }
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // With no callback pending there is no one to notify, so the result is dropped.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // The value is null when the user cancels or no intent comes back; passing null to the
            // callback still completes the page's request.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();

            // When both callbacks are set, the array-based one takes precedence and the single-URI
            // one is left as it is.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;

        // The array stays null on cancel, and null is what the callback then receives.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // ClipData carries multi-selection results, with one URI per item.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];

                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces any array built from ClipData; for example,
                // three ClipData items plus a data string yield a single-element array.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Clearing the callback after delivery makes the null check at the top of onActivityResult
        // skip any later stray results.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }
    }

    /**
     * Back navigates within the page history while there is a previous page, and the event is
     * consumed; otherwise default handling proceeds.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_recharge.canGoBack()) {
            wv_recharge.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This screen uses no presenter, so null is returned.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_webview;
    }

    @Override
    protected String provideTitle() {
        return "在线客服";
    }
}
