/*
 * First registration screen: the user types a phone number, ticks the agreement, can open the
 * privacy page or switch to login, and then moves on to RegisterTwoActivity with the number. Two
 * flags hold the state: a text watcher on et_tel keeps isTel and the tv_next background current,
 * and taps on iv_agree flip isAgree. message checks both flags before it validates the number and
 * moves on. model is a no-op, so this screen itself makes no presenter request.
 */
package com.ixvafen.rfjh.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.ToolBarActivity;
import com.ixvafen.rfjh.beans.UserBean;
import com.ixvafen.rfjh.presenter.RegisterPresenter;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.view.EntityView;

/**
 * 注册
 */
public class RegisterActivity extends ToolBarActivity<RegisterPresenter> implements EntityView<UserBean> {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_register;
    }

    @Override
    protected String provideTitle() {
        return "注册";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    EditText et_tel;
    LinearLayout ll_login;
    ImageView iv_agree;
    LinearLayout ll_xieyi;
    TextView tv_next;
    /**
     * True only while the field holds exactly 11 characters, spaces included; tv_next does nothing
     * while it is false.
     */
    public boolean isTel;
    public boolean isAgree = false;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The watcher reacts on onTextChanged, so the flag and the button background follow every
        // edit, including pasted text.
        et_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String tel = et_tel.getText().toString();
                // An empty field only clears the flag and leaves the background unchanged; every
                // other length except 11 also sets the tv_next background to
                // radius_solid_theme_lary20.
                if (tel.length() == 0) {
                    isTel = false;
                } else if (tel.length() == 11) {
                    isTel = true;
                    if (isTel) {
                        tv_next.setBackground(getResources().getDrawable(R.drawable.radius_solid_color20));
                    } else {
                        tv_next.setBackground(getResources().getDrawable(R.drawable.radius_solid_theme_lary20));
                    }
                } else {
                    isTel = false;
                    tv_next.setBackground(getResources().getDrawable(R.drawable.radius_solid_theme_lary20));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    protected void message(View view) {
        switch (view.getId()) {
            case R.id.ll_login:
                // This screen is closed before LoginActivity starts, so Back from the login screen
                // does not return here.
                finishActivity();
                startActivity(LoginActivity.class);
                break;
            case R.id.iv_agree:
                isAgree = !isAgree;
                if (isAgree) {
                    iv_agree.setImageResource(R.mipmap.xuanzhong);
                } else {
                    iv_agree.setImageResource(R.mipmap.weixuanzhong);
                }
                break;
            case R.id.ll_xieyi:
                // WebUrlActivity receives the title and type 0 as extras and decides from them
                // which page to show.
                startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("title", "隐私声明").putExtra("type", 0));
                break;
            case R.id.tv_next:
                // With isTel false the tap is silently ignored, without any toast.
                if (isTel) {
                    if (!isAgree) {
                        ToolsUtils.toast(getContext(), "注册需同意隐私声明");
                    } else {
                        // isTel counted untrimmed characters, so ten digits plus a trailing space
                        // pass the flag, trim to ten digits here and are then rejected by
                        // isMobile.
                        String tel = et_tel.getText().toString().trim();
                        // Catches a field of 11 spaces, which passes the length check but trims to
                        // nothing.
                        if (StringUtil.isEmpty(tel)) {
                            ToolsUtils.toast(getContext(), "手机号不能为空！");
                            return;
                        }
                        if (!TextUtil.isMobile(tel)) {
                            ToolsUtils.toast(getContext(), "手机号格式无效！");
                            return;
                        }
                        // The trimmed number is passed on under the "tel" extra; this screen stays
                        // open behind RegisterTwoActivity.
                        startActivity(new Intent(getContext(), RegisterTwoActivity.class).putExtra("tel", tel));
                    }
                }
                break;
        }
    }

    @Override
    public void model(UserBean userBean) {

    }
}
