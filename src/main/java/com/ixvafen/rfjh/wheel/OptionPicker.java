/*
 * Shows the options as a list in an AlertDialog and hands the tapped string to the listener set
 * before show(); subclasses only supply the array. A tap closes the dialog and then calls the
 * listener, if one is set. The negative button only closes the dialog.
 */
package com.ixvafen.rfjh.wheel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Lets the user pick one of the given options from a list dialog.
 */
public class OptionPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(String option);
    }

    protected final Activity activity;
    protected final String[] options;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (onOptionPickListener != null) {
                            // which is the tapped row's index in options, so the listener gets
                            // exactly the string that was shown.
                            onOptionPickListener.onOptionPicked(options[which]);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
