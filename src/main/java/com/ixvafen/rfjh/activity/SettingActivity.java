/*
 * Settings screen. During setup it shows the cache size and the app version name. Its message
 * handler, reached through the view binder's click listeners, opens the account screen, clears the
 * cache, reports the version as current, or opens a full-screen logout confirmation popup.
 * Confirming the logout removes the stored user info, finishes both the main activity and this
 * one, and starts the login screen.
 */
package com.ixvafen.rfjh.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.base.ToolBarActivity;
import com.ixvafen.rfjh.utils.CleanMessageUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;

/**
 * 个人设置
 */

public class SettingActivity extends ToolBarActivity {
    /**
     * Set by the view binder; shows the current cache size and is reset to "0.00KB" after
     * clearing.
     */
    TextView tv_clean;
    TextView tv_update;

    public PopupWindow window;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // If reading the cache size throws, the label falls back to "0.00KB" instead of staying
        // empty, the same text shown right after a clear.
        String cacheSize = null;
        try {
            cacheSize = CleanMessageUtil.getTotalCacheSize(getContext());
        } catch (Exception e) {
            cacheSize = "0.00KB";
            e.printStackTrace();
        }
        TextUtil.setText(tv_clean, cacheSize);
        // The label is "V" followed by the version name; for example, a version name of 1.2 shows
        // as "V1.2".
        TextUtil.setText(tv_update, "V" + ToolsUtils.getVerName(getContext()));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_setting;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null, so this screen runs without a presenter.
        return null;
    }

    /**
     * Shared click handler for the views wired in the view binder, dispatched by view id. Clearing
     * the cache sets the label straight to "0.00KB" rather than measuring the cache again.
     */
    protected void message(View view){
        switch (view.getId()){
            case R.id.ll_account:
                startActivity(ChangeActivity.class);
                break;
            case R.id.ll_clean:
                CleanMessageUtil.clearAllCache(getContext());
                TextUtil.setText(tv_clean, "0.00KB");
                break;
            case R.id.ll_update:
                ToolsUtils.toast(getContext(), "已是最新版本");
                break;
            case R.id.tv_exit:
                showPopwindowExit();
                break;
        }
    }

    @Override
    protected String provideTitle() {
        return "设置";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Builds a new popup on every call and keeps it in window so the button listeners can dismiss
     * it. The popup covers the whole screen with a translucent background and is anchored to
     * tv_head.
     */
    private void showPopwindowExit(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        View inflate = inflater.inflate(R.layout.ui_pop_exit, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置宽度及高度
        window = new PopupWindow(inflate,ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup takes touch and key input away from the activity while it is shown.
        window.setFocusable(true);
        // 设置背景
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        // 设置动画
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window,tv_head,0,0,0);
        TextView tv_no = (TextView) inflate.findViewById(R.id.tv_no);
        TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // User info is removed before the login screen starts, and the main activity is
                // finished through its static reference, so only the login screen remains.
                UserUtil.removeUserInfo();
                MainActivity.mMainActivity.finish();
                finish();
                startActivity(LoginActivity.class);
                window.dismiss();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Tapping the outer container dismisses the popup just like the cancel button.
        LinearLayout ll_setting = (LinearLayout) inflate.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

}
