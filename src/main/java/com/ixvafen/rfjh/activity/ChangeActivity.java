/*
 * Runs the password-reset screen. Four text watchers copy the phone, code and both password fields
 * into public strings and recolour the code and save views as the fields fill, while an SMSSDK
 * event handler reacts to code sending and checking. Clicks reach message, which either asks the
 * presenter to validate the phone for a code or checks the form and passes phone and code to
 * presenter.validDate. A later completed code-submit event posts presenter.forget with the stored
 * phone and passwords. The shared flag is set in initAllMembersView and cleared by verification
 * until MyCount finishes, which blocks repeat code requests during the 60-second countdown.
 */
package com.ixvafen.rfjh.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.ToolBarActivity;
import com.ixvafen.rfjh.presenter.ChangePresenter;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.view.StateView;

import org.json.JSONObject;

public class ChangeActivity extends ToolBarActivity<ChangePresenter> implements StateView {

    EditText et_tel;
    TextView tv_code;
    EditText et_code;
    EditText et_password;
    EditText et_passwords;
    TextView tv_save;

    /**
     * These strings mirror the field text as of the last edit and stay null until their field
     * first changes; message and updateUIPostAsyncTask read them instead of the views.
     */
    public String tel;
    public String code;
    public String password;
    public String passwords;
    public boolean isTel; //是否填写了手机号

    /**
     * 是否允许发送验证码
     */
    private boolean flag = false;
    /**
     * Holds the running countdown so onDestroy can cancel it; it stays null until verification
     * first runs.
     */
    private MyCount myCount;

    @Override
    public ChangePresenter createPresenter() {
        return new ChangePresenter();
    }

    @Override
    protected String provideTitle() {
        return "找回密码";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_change;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        iv_back.setImageResource(R.mipmap.fanhuilv);

        // Besides storing tel, this watcher sets isTel, which message requires before requesting a
        // code, and greys tv_code while the phone is empty.
        et_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tel = et_tel.getText().toString();
                if (StringUtil.isEmpty(tel)) {
                    isTel = false;
                    tv_code.setTextColor(getResources().getColor(R.color.theme_hint));
                } else {
                    isTel = true;
                    tv_code.setTextColor(getResources().getColor(R.color.theme_color));
                }
                // The save background is only a visual cue. It takes the theme colour when all
                // four strings are non-empty and reverts as soon as any one is cleared, while
                // message still runs its own checks.
                if (!StringUtil.isEmpty(tel) && !StringUtil.isEmpty(code) && !StringUtil.isEmpty(password) && !StringUtil.isEmpty(passwords)) {
                    tv_save.setBackground(getResources().getDrawable(R.drawable.radius_solid_color5));
                } else {
                    tv_save.setBackground(getResources().getDrawable(R.drawable.radius_solid_lgray5));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The other three watchers repeat the same four-field check, so the save button reflects
        // whichever field changed last.
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                code = et_code.getText().toString();
                if (!StringUtil.isEmpty(tel) && !StringUtil.isEmpty(code) && !StringUtil.isEmpty(password) && !StringUtil.isEmpty(passwords)) {
                    tv_save.setBackground(getResources().getDrawable(R.drawable.radius_solid_color5));
                } else {
                    tv_save.setBackground(getResources().getDrawable(R.drawable.radius_solid_lgray5));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = et_password.getText().toString();
                if (!StringUtil.isEmpty(tel) && !StringUtil.isEmpty(code) && !StringUtil.isEmpty(password) && !StringUtil.isEmpty(passwords)) {
                    tv_save.setBackground(getResources().getDrawable(R.drawable.radius_solid_color5));
                } else {
                    tv_save.setBackground(getResources().getDrawable(R.drawable.radius_solid_lgray5));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        et_passwords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passwords = et_passwords.getText().toString();
                if (!StringUtil.isEmpty(tel) && !StringUtil.isEmpty(code) && !StringUtil.isEmpty(password) && !StringUtil.isEmpty(passwords)) {
                    tv_save.setBackground(getResources().getDrawable(R.drawable.radius_solid_color5));
                } else {
                    tv_save.setBackground(getResources().getDrawable(R.drawable.radius_solid_lgray5));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Code requests are allowed from here on; verification turns this off again while a
        // countdown runs.
        flag = true;
        // 注册一个事件回调，用于处理发送验证码和提交验证码的结果
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // Only a completed result counts as success. For a submit event it means the code
                // was accepted and the reset request goes out; for a get event a snackbar confirms
                // the send.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        // 验证码验证通过
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        // 验证码已发送
                        snb("验证码已经发送");
                    }
                } else {
                    // On failure, data is treated as a Throwable whose message is JSON. optInt and
                    // optString fall back to 0 and empty, so a payload without a positive status
                    // shows nothing. A failed cast or parse, such as a plain-text message, lands
                    // in the catch and shows the fixed retry text.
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
        // post queues the presenter call on rootView's UI thread, so it runs there and not inside
        // the SDK callback.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                presenter.forget(rootView, tel, password, passwords);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁所有回调监听
        SMSSDK.unregisterAllEventHandler();
        // Cancelling stops any further onTick or onFinish calls after the screen is destroyed.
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
        // phone is the trimmed text sent to the presenter, while the checks below read the
        // untrimmed tel kept by the watcher.
        String phone = et_tel.getText().toString().trim();

        switch (v.getId()) {
            case R.id.tv_save: //保存
                // Checks run in order and only the first failure is toasted. For example, password
                // "abc" with confirmation "abd" passes the earlier checks and stops at the
                // mismatch toast, so validDate is not called.
                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.toast(getContext(), "手机号不能为空！");
                } else if (!TextUtil.isMobile(tel)) {
                    ToolsUtils.toast(getContext(), "手机号格式无效！");
                } else if (StringUtil.isEmpty(password)) {
                    ToolsUtils.toast(getContext(), "密码不能为空！");
                } else if (StringUtil.isEmpty(passwords)) {
                    ToolsUtils.toast(getContext(), "请再次输入密码！");
                } else if (!password.equals(passwords)) {
                    ToolsUtils.toast(getContext(), "两次密码不一致！");
                } else {
                    hideSoftMethod(et_tel);
                    presenter.validDate(phone, code);
                }
                break;
            case R.id.tv_code: //获取验证码
                // isTel requires a non-empty phone, and flag is false while a countdown runs, so
                // taps during those 60 seconds are ignored.
                if (isTel && flag) {
                    hideSoftMethod(et_tel);
                    presenter.validphone(phone);
                }
                break;
        }
    }

    @Override
    public void verification() {
        flag = false;
        // A 60 * 1000 ms total with a tick every 1000 ms gives about sixty label updates before
        // onFinish.
        myCount = new MyCount(60 * 1000, 1000);
        myCount.start();
    }

    /**
     * Shows the countdown on tv_code and re-enables code sending when it ends; as an inner class
     * it writes the activity's flag directly.
     */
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
            // Lifts the block that verification set, so the next tap on tv_code can request a code
            // again.
            flag = true;
            if (tv_code != null) {
                tv_code.setText("获取验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_code != null) {
                // Integer division truncates to whole seconds, so 59400 ms left shows "59s"; the
                // null check skips updates once tv_code has been cleared.
                tv_code.setText((millisUntilFinished / 1000) + "s");
            }
        }
    }

    @Override
    public void success() {
    }
}
