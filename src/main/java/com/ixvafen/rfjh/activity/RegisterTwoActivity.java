/*
 * Drives the second registration step: it masks the phone number from the intent, starts a
 * 60-second resend countdown and asks the presenter to check the phone. Text watchers on the code
 * and password boxes keep two flags that set the login button's look and gate the submit path in
 * message. Submitting passes the phone and code to presenter.validDate, and a completed
 * code-submit event from the SMS SDK posts a task that calls presenter.register. The presenter
 * reports back through success, which opens the main screen, and verification, which restarts the
 * countdown. A popup lets the user pick one of two warehouses, stored in xiangmu and in the saved
 * user.
 */
package com.ixvafen.rfjh.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.ToolBarActivity;
import com.ixvafen.rfjh.beans.UserBean;
import com.ixvafen.rfjh.presenter.RegisterPresenter;
import com.ixvafen.rfjh.utils.ActivityUtil;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.StateView;

import org.json.JSONObject;

/**
 * 名称：注册2
 */
public class RegisterTwoActivity extends ToolBarActivity<RegisterPresenter> implements StateView {

    // 视图由 RegisterTwoActivity$$ViewBinder 绑定
    EditText et_code;
    TextView tv_title_code;
    TextView tv_login;
    ImageView iv_clean_code;
    TextView tv_code;
    TextView tv_tel;
    TextView tv_cang;
    EditText et_password;
    EditText et_up;
    ImageView iv_clean_password;

    /**
     * True while et_code holds at least one character; set by its watcher and read by the password
     * watcher and by message.
     */
    public boolean isCode;
    /**
     * Same rule for et_password; both flags must be true for the login button to get its active
     * background and for submit to go on.
     */
    public boolean isPassword;
    public String tel;
    /**
     * False while a countdown runs and set to true when MyCount finishes; tv_code clicks resend
     * only when it is true.
     */
    private boolean flag = false;
    /**
     * Holds "cang" or "cangs"; initAllMembersView sets "cang", so a warehouse is selected from the
     * start.
     */
    public String xiangmu = "";//选择项目
    /**
     * Created on the first popup and reused on later calls.
     */
    public PopupWindow window;
    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);

        tel = getIntent().getStringExtra("tel");
        xiangmu = "cang";
        UserBean userBean = new UserBean();
        userBean.xiangmu = "cang";
        UserUtil.putUser(userBean);
        // The mask keeps the first three characters and everything from index 7, e.g.
        // "12345678901" becomes "123****8901"; a non-empty number shorter than seven characters
        // makes substring throw.
        if (!StringUtil.isEmpty(tel)){
            TextUtil.setText(tv_tel,tel.substring(0,3)+"****"+tel.substring(7));
        }else {
            TextUtil.setText(tv_tel,"****");
        }
        flag = false;
        // The countdown starts immediately, so tv_code clicks are ignored for the first 60
        // seconds.
        new MyCount(60000, 1000).start();

        et_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only gaining focus is handled, so the code title stays visible after focus
                // leaves.
                if (hasFocus){
                    tv_title_code.setVisibility(View.VISIBLE);
                }
            }
        });
        et_code.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // The length is untrimmed, so a code made only of spaces still sets isCode; the
                // trimmed check in message catches that case.
                if (et_code.getText().toString().length() == 0){
                    iv_clean_code.setVisibility(View.GONE);
                    isCode = false;
                }else {
                    iv_clean_code.setVisibility(View.VISIBLE);
                    isCode = true;
                }

                // Both watchers recompute the background from both flags, so whichever box changed
                // last decides the look.
                if (isCode&& isPassword){
                    tv_login.setBackground(getResources().getDrawable(R.drawable.radius_solid_color25));
                }else {
                    tv_login.setBackground(getResources().getDrawable(R.drawable.radius_solid_theme_lary20));
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_password.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                if (et_password.getText().toString().length() == 0){
                    isPassword = false;
                }else {
                    isPassword = true;
                }

                if (isCode&&isPassword ){
                    tv_login.setBackground(getResources().getDrawable(R.drawable.radius_solid_color25));
                }else {
                    tv_login.setBackground(getResources().getDrawable(R.drawable.radius_solid_theme_lary20));
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The handler stays registered until onDestroy removes all handlers.
        SMSSDK.registerEventHandler(new EventHandler(){
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // Only a completed submit-verification event goes on to registration; a
                    // completed get-code event just shows a notice.
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {//提交验证码成功
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {//获取验证码成功
                        snb("验证码已经发送");
                    }
                } else {
                    try {
                        // On failure data is treated as a Throwable whose message is JSON. A
                        // positive status with a non-empty detail shows that detail, any other
                        // parsed result shows nothing, and a cast or parse error shows the generic
                        // failure text.
                        Throwable throwable = (Throwable) data;
                        JSONObject object = new JSONObject(throwable.getMessage());
                        String des = object.optString("detail");
                        int status = object.optInt("status");
                        if (status > 0 && !TextUtils.isEmpty(des)) {
                            snb(des);
                            return;
                        }
                    } catch (Exception e) {
                        snb("发送端新验证码失败，请稍后再试!");
                    }
                }
            }
        });
        // Called with the raw tel, even when it was empty and shown as "****".
        presenter.validphone(tel);
    }

    private void updateUIPostAsyncTask() {
        // post queues the work on the main thread, so the EditText reads and the register call run
        // there whichever thread afterEvent runs on; the password is sent untrimmed, while the
        // et_up text is trimmed.
        rootView.post(new Runnable() {

            @Override
            public void run() {
                String password = et_password.getText().toString();
                String imgCode = et_up.getText().toString().trim();

                presenter.register(rootView,tel,password, ToolsUtils.getIMEI(getContext()),imgCode);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes every SMSSDK event handler, including the one from initAllMembersView, so no
        // later event reaches this activity.
        SMSSDK.unregisterAllEventHandler();

        finishActivity();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_register_two;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    protected void message(View view) {
        // Every bound click handler lands here, and the views are told apart by id.
        switch (view.getId()) {
            case R.id.iv_clean_code:
                TextUtil.setText(et_code,"");
                break;

            case R.id.iv_close:
                finishActivity();
                break;

            case R.id.tv_cang:
                showPopwindowCang();
                break;
            case R.id.tv_code:
                // flag stays false until MyCount finishes, so taps during the countdown do
                // nothing.
                if (flag){
                    presenter.validphone(tel);
                }
                break;
            case R.id.tv_login:
                // The flags use untrimmed lengths, so the trimmed checks below can still fail,
                // e.g. a code of " " sets isCode but trims to empty and shows the code toast.
                if (isCode &&isPassword){
                    String code= et_code.getText().toString().trim();
                   String password= et_password.getText().toString().trim();
                   // Checks run in the order warehouse, code, password; the first one that fails
                   // shows its toast and returns without calling the presenter.
                   if (StringUtil.isEmpty(xiangmu)){
                       ToolsUtils.toast(getContext(),"请选择仓库");
                       return;
                   }
                   if (StringUtil.isEmpty(code)){
                       ToolsUtils.toast(getContext(),"请输入验证码");
                       return;
                   }
                   if (StringUtil.isEmpty(password)){
                       ToolsUtils.toast(getContext(),"请输入密码");
                       return;
                   }
                    presenter.validDate(tel,code);
                }else {
                    ToolsUtils.toast(getContext(),"请检查验证码和密码是否正确");
                }
                break;
        }
    }

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // This re-enables resend through tv_code.
            flag = true;
            // The null checks cover a timer that keeps ticking after unbind has cleared the
            // fields.
            if (tv_code !=null){
                tv_code.setTextColor(getResources().getColor(R.color.theme_color));
                tv_code.setText("验证码");
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_code !=null){
                tv_code.setTextColor(getResources().getColor(R.color.theme_blacker));
                // Integer division shows whole seconds, e.g. 59400 ms left shows 59.
                tv_code.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

        }
    }
    @Override
    public void success() {
        // Finishes the activities tracked by ActivityUtil, this one included since it was added at
        // start, before opening MainActivity.
        ActivityUtil.finishActivitys();
        startActivity(MainActivity.class);
    }

    @Override
    public void verification() {
        // Locks resend again and starts a new 60-second countdown.
        flag = false;
        new MyCount(60000, 1000).start();
    }

    private void showPopwindowCang() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vg = inflater.inflate(R.layout.ui_pop_cang, null);
        LinearLayoutManager l = new LinearLayoutManager(getContext());
        l.setOrientation(LinearLayoutManager.VERTICAL);

        // The window and its content view come from the first call only.
        if (window == null) {
            window = new PopupWindow(vg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        window.setFocusable(true); //获得焦点
        window.setTouchable(true);
        // 设置允许在外点击消失
        window.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0X38000000);
        // The background drawable is set together with outside-touchable so that touches outside
        // the window close it.
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);//添加弹出、弹入的动画
        // ToolsUtils anchors the window to tv_tel with zero offsets.
        ToolsUtils.showAsDropDown(window,tv_tel,0,0,0);

        ImageView iv_close = (ImageView) vg.findViewById(R.id.iv_close);
        ImageView iv_beijing = (ImageView) vg.findViewById(R.id.iv_beijing);
        ImageView iv_zhengzhou = (ImageView) vg.findViewById(R.id.iv_zhengzhou);
        LinearLayout ll_beijing = (LinearLayout) vg.findViewById(R.id.ll_beijing);
        LinearLayout ll_zhengzhou = (LinearLayout) vg.findViewById(R.id.ll_zhengzhou);
        TextView tv_sure = (TextView) vg.findViewById(R.id.tv_sure);

        ll_beijing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row sets its own icon to the selected image and the other row's icon to the
                // unselected one. It stores the choice at once in xiangmu and in a new UserBean
                // that carries only xiangmu, before tv_sure is pressed.
                iv_beijing.setImageResource(R.mipmap.xuanzhong);
                iv_zhengzhou.setImageResource(R.mipmap.weixuanzhong);
                xiangmu = "cang";
                UserBean userBean = new UserBean();
                userBean.xiangmu = "cang";
                UserUtil.putUser(userBean);
            }
        });
        ll_zhengzhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_beijing.setImageResource(R.mipmap.weixuanzhong);
                iv_zhengzhou.setImageResource(R.mipmap.xuanzhong);
                xiangmu = "cangs";
                UserBean userBean = new UserBean();
                userBean.xiangmu = "cangs";
                UserUtil.putUser(userBean);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });


        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only "cang" gives the first label; any other value, "cangs" included, gives the
                // second.
                if (xiangmu.equals("cang")){
                    TextUtil.setText(tv_cang,"北京仓");
                }else {
                    TextUtil.setText(tv_cang,"郑州仓");
                }
                window.dismiss();
            }
        });

        LinearLayout ll_setting = (LinearLayout) vg.findViewById(R.id.ll_setting);
        // The empty listener makes the panel clickable, so taps on it are consumed there and do
        // not reach the views behind it.
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
