package com.ixvafen.rfjh.wheel;

import android.app.Activity;

/**
 * Picker of the payment type at checkout.
 */
public class LeiXingPicker extends OptionPicker {

    public LeiXingPicker(Activity activity) {
        super(activity, new String[]{"在线支付", "线下支付"});
    }
}
