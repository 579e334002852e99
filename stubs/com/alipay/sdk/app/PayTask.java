// Stand-in for Alipay's PayTask. Billing is not rebuilt: payV2 never pays and always answers that
// the payment was cancelled (resultStatus 6001) with nothing charged.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "未付款：此版本不接入支付宝，没有发生付款");
        return result;
    }
}
