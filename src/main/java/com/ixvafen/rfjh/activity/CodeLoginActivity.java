/*
 * Runs the SMS-code login screen. Watchers keep tel and code in step with their fields and
 * recolour the login button, an SMSSDK handler reacts to code sending and checking, and message
 * dispatches clicks. Pressing login hands phone and code to presenter.validDate; when SMSSDK later
 * reports a completed code submission, the stored tel and the device IMEI are posted to
 * presenter.code_login. flag gates code requests: it is set in initAllMembersView, cleared by
 * verification and restored when the 60-second MyCount finishes.
 */
package com.ixvafen.rfjh.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.ToolBarActivity;
import com.ixvafen.rfjh.presenter.CodeLoginPresenter;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.StateView;

import org.json.JSONObject;

public class CodeLoginActivity extends ToolBarActivity<CodeLoginPresenter> implements StateView {

    EditText et_tel;
    EditText et_code;
    TextView tv_password_login;
    TextView tv_code;
    LinearLayout ll_wx;
    TextView tv_login;
    TextView tv_text;

    public String tel;
    public String code;

    public boolean isTel; //是否填写了手机号
    public boolean isPassword;
    public boolean isOpen;

    @Override
    public CodeLoginPresenter createPresenter() {
        return new CodeLoginPresenter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return "遇到问题？";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_code_login;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // When a stored user exists, the phone field starts with that user's mobile number.
        if (UserUtil.getUser() != null) {
            TextUtil.setText(et_tel, UserUtil.getUser().mobile);
            // The watchers are added below, so the prefilled phone is taken by hand.
            tel = et_tel.getText().toString();
        }

        et_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before each phone edit: tv_text hides while isOpenKeyboard reports the
                // keyboard open and shows again otherwise.
                if (isOpenKeyboard()) { //键盘打开，就隐藏
                    tv_text.setVisibility(View.GONE);
                } else {  //键盘不是打开状态 就显示
                    tv_text.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tel = et_tel.getText().toString();
                // The login background takes the theme colour only when both phone and code are
                // non-empty. It is only a cue and does not stop message from calling validDate.
                if (StringUtil.isEmpty(tel) || StringUtil.isEmpty(code)) {
                    tv_login.setBackground(getResources().getDrawable(R.drawable.radius_solid_theme_lary20));
                } else {
                    tv_login.setBackground(getResources().getDrawable(R.drawable.radius_solid_color20));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                code = et_code.getText().toString();
                if (StringUtil.isEmpty(tel) || StringUtil.isEmpty(code)) {
                    tv_login.setBackground(getResources().getDrawable(R.drawable.radius_solid_theme_lary20));
                } else {
                    tv_login.setBackground(getResources().getDrawable(R.drawable.radius_solid_color20));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // From here on, tv_code taps may request a code until verification starts a countdown.
        flag = true;
        // 注册一个事件回调，用于处理发送验证码和提交验证码的结果
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        // 验证码验证通过
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        // 验证码已发送
                        snb("验证码已经发送");
                    }
                } else {
                    // A failure payload is parsed as JSON from the Throwable's message. It is
                    // shown only with a positive status and a non-empty detail. Anything that
                    // cannot be cast or parsed falls back to the fixed retry text.
                    try {
                        // 处理错误的结果
                        Throwable throwable = (Throwable) data;
                        JSONObject object = new JSONObject(throwable.getMessage());
                        String des = object.optString("detail");            // 错误描述
                        int status = object.optInt("status");            // 错误代码
                        if (status > 0 && !TextUtils.isEmpty(des)) {
                            snb(des);
                        }
                    } catch (Exception e) {
                        snb("发送端新验证码失败，请稍后再试!");
                    }
                }
            }
        });
    }

    private void updateUIPostAsyncTask() {
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // This runs on rootView's UI thread. The IMEI from ToolsUtils goes out with the
                // phone, and the code itself is not passed at this step.
                presenter.code_login(rootView, tel, ToolsUtils.getIMEI(getContext()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁所有回调监听
        SMSSDK.unregisterAllEventHandler();
        // Cancelling keeps the timer from writing to tv_code or flag after the screen is
        // destroyed.
        if (myCount != null) {
            myCount.cancel();
        }
    }

    /**
     * 点击事件
     *
     * @param v
     */
    protected void message(View v) {
        String phone = et_tel.getText().toString().trim();
        switch (v.getId()) {
            // tv_edit opens GuanLiActivity, and tv_password_login calls finishActivity to leave
            // this screen.
            case R.id.tv_edit:
                startActivity(GuanLiActivity.class);
                break;
            case R.id.tv_password_login: //密码登录
                finishActivity();
                break;
            case R.id.tv_code: //验证码
                // Only flag guards this, not isTel, so the request goes to presenter.validphone
                // whenever no countdown is running.
                if (flag) {
                    hideSoftMethod(et_tel);
                    presenter.validphone(phone);
                }
                break;
            case R.id.tv_login: //登录
                // No local checks happen here; validating phone and code is left to
                // presenter.validDate.
                hideSoftMethod(et_tel);
                presenter.validDate(phone, code);
                break;
        }
    }

    public String getAndroid() {
        ContentResolver cr = getContentResolver();
        // "android_id" is the Settings.Secure key for the device's Android ID.
        return Settings.Secure.getString(cr, "android_id");
    }

    public synchronized static String getDeviceId(Context context) {
        // getDeviceId needs the phone-state permission, and the platform throws SecurityException
        // without it. Being static synchronized, the method locks on the class.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }

    /**
     * Though declared here, these are shared like the fields above: message reads flag,
     * verification and MyCount write it, and onDestroy cancels myCount.
     */
    private boolean flag = false;
    private MyCount myCount;

    @Override
    public void verification() {
        flag = false;
        // Example: a tick with 59400 ms left shows "59s" on tv_code, and at the end the label
        // returns to its request text.
        myCount = new MyCount(60 * 1000, 1000);
        myCount.start();
    }

    @Override
    public void success() {
    }

    class MyCount extends CountDownTimer {

        /**
         * @param millisInFuture    倒计时总时间
         * @param countDownInterval 间隔时间
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables the code request that verification blocked.
            flag = true;
            if (tv_code != null) {
                tv_code.setText("获取验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_code != null) {
                // Shows whole seconds by integer division, and is skipped once tv_code has been
                // cleared.
                tv_code.setText((millisUntilFinished / 1000) + "s");
            }
        }
    }
}
