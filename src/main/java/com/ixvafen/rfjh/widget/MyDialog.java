package com.ixvafen.rfjh.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixvafen.rfjh.R;

/**
 * Input dialog on ui_dialog: a title, an edit field and 取消 / 确定. 确定 hands the dialog to the
 * listener, which reads the input and dismisses it when it accepts the value.
 */
public class MyDialog extends Dialog {

    public interface DCListener {
        void onRightBtnClick(Dialog dialog);
    }

    public MyDialog(Context context, final DCListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ui_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightBtnClick(MyDialog.this);
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The text of a TextView or EditText of the dialog.
     */
    public String getText(int viewId) {
        TextView textView = findViewById(viewId);
        return textView.getText().toString();
    }

    public MyDialog setText(int viewId, CharSequence text) {
        TextView textView = findViewById(viewId);
        textView.setText(text);
        return this;
    }
}
