/*
 * Account management screen whose only working action opens ChangeActivity.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.base.ToolBarActivity;

public class GuanLiActivity extends ToolBarActivity{

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // iv_col is hidden, so its click binding cannot fire while it stays gone.
        iv_back.setImageResource(R.mipmap.fanhuilv);
        iv_col.setImageResource(R.mipmap.tel);
        iv_col.setVisibility(View.GONE);
    }

    @Override
    protected String provideTitle() {
        return "账号管理中心";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_guanli;
    }

    protected void message(View view){
        // Only ll_change does anything. Clicks on iv_col and ll_problem are received and ignored.
        switch (view.getId()){
            case R.id.iv_col:
                break;
            case R.id.ll_change:
                 startActivity(ChangeActivity.class);
                break;
            case R.id.ll_problem:
                break;
        }
    }
    /**
     * Returns null, because this screen has no presenter to call.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
