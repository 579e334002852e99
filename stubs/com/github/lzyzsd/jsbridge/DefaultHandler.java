// Stand-in for JsBridge's DefaultHandler (com.github.lzyzsd:jsbridge is not served): answers every
// page message with an empty JSON object.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) function.onCallBack("{}");
    }
}
