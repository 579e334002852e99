/*
 * Password login screen that tracks two flags, isTel and isPassword, through text watchers on the
 * phone and password fields and recolours the login button from them. Every click arrives in
 * message(), which starts the login through LoginPresenter with the trimmed inputs and the device
 * IMEI, or opens another screen, or toggles password visibility. model() receives a UserBean,
 * saves it with UserUtil and moves on to MainActivity. A "from" extra on the launching intent
 * makes onResume show a one-time dialog about the account being signed in on another device.
 */
package com.ixvafen.rfjh.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.ToolBarActivity;
import com.ixvafen.rfjh.beans.UserBean;
import com.ixvafen.rfjh.presenter.LoginPresenter;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.EntityView;

public class LoginActivity extends ToolBarActivity<LoginPresenter> implements EntityView<UserBean> {
    /**
     * Package-private so LoginActivity$$ViewBinder in the same package can assign these views;
     * they stay null until it binds them.
     */
    EditText et_tel;
    EditText et_password;
    TextView tv_code_login;
    TextView tv_open;
    LinearLayout ll_register;
    LinearLayout ll_wx;
    TextView tv_login;
    TextView tv_text;
    /**
     * True while the password is shown as plain text; flipped by each tap on tv_open.
     */
    public boolean isOpen;
    public String other;
    /**
     * isPassword is true for any non-empty password. isTel is true for exactly 11 phone
     * characters, or when a stored mobile was pre-filled. The login button gets its ready drawable
     * only when both are true.
     */
    public boolean isPassword;
    public boolean isTel;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }
    @Override
    public void model(UserBean userBean) {
        // The user is stored before MainActivity starts, and finish() removes this screen so Back
        // does not return to it.
        UserUtil.putUser(userBean);
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The watcher below is only added after this pre-fill, so setting the text here does not
        // run it. That is why isTel is set by hand, for any non-empty stored mobile whatever its
        // length.
        if (UserUtil.getUser() != null && !StringUtil.isEmpty(UserUtil.getUser().mobile)) {
            isTel = true;
            TextUtil.setText(et_tel, UserUtil.getUser().mobile);
        }

        et_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = et_tel.getText().toString();
                // A phone counts only at exactly 11 characters. An empty field clears isTel and
                // greys the button.
                if (text.length() == 0) {
                    isTel = false;
                    tv_login.setBackground(getResources().getDrawable(R.drawable.radius_solid_theme_lary20));
                } else if (text.length() == 11) {
                    isTel = true;
                    // isTel was just set, so this really tests isPassword alone.
                    if (isTel && isPassword) {
                        tv_login.setBackground(getResources().getDrawable(R.drawable.radius_solid_color20));
                    } else {
                        tv_login.setBackground(getResources().getDrawable(R.drawable.radius_solid_theme_lary20));
                    }
                } else {
                    isTel = false;
                    tv_login.setBackground(getResources().getDrawable(R.drawable.radius_solid_theme_lary20));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Before each password edit, tv_text is hidden while isOpenKeyboard() reports true
                // and shown otherwise.
                if (isOpenKeyboard()) {
                    tv_text.setVisibility(View.GONE);
                } else {
                    tv_text.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = et_password.getText().toString();
                if (text.length() == 0) {
                    tv_login.setBackground(getResources().getDrawable(R.drawable.radius_solid_theme_lary20));
                    isPassword = false;
                } else {
                    // This background is replaced straight away by the block below, so the final
                    // look depends only on isTel && isPassword.
                    tv_login.setBackground(getResources().getDrawable(R.drawable.radius_solid_color));
                    isPassword = true;
                }

                if (isTel && isPassword) {
                    tv_login.setBackground(getResources().getDrawable(R.drawable.radius_solid_color20));
                } else {
                    tv_login.setBackground(getResources().getDrawable(R.drawable.radius_solid_theme_lary20));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The other-device dialog shows once: "from" is taken off the intent when it shows.
        if (!StringUtil.isEmpty(getIntent().getStringExtra("from"))) {
            // Removing the extra after showing the dialog keeps it from appearing again on later
            // resumes of the same intent.
            exit();
            getIntent().removeExtra("from");
        }
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return "遇到问题？";
    }

    /**
     * Dispatches by view id; ids with no case here fall through and do nothing.
     */
    protected void message(View view) {
        String tel;
        String password;
        switch (view.getId()){
            case R.id.tv_login:
                tel = et_tel.getText().toString().trim();
                password = et_password.getText().toString().trim();
                // The isTel and isPassword flags only style the button; login is requested on any
                // tap, with the trimmed field values.
                presenter.login(rootView, tel, password, ToolsUtils.getIMEI(getContext()));
                break;
            case R.id.ll_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_code_login:
                startActivity(CodeLoginActivity.class);
                break;
            case R.id.tv_open:
                // Example: the first tap turns isOpen true, sets the label to "隐藏" (hide) and
                // shows the password as visible text; the next tap restores "显示" (show) and masked
                // input.
                isOpen=!isOpen;
                if (isOpen) {
                    TextUtil.setText(tv_open,"隐藏");
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    TextUtil.setText(tv_open,"显示");
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.tv_edit:
                startActivity(GuanLiActivity.class);
                break;
        }
    }
    /**
     * 账号在其他设备登录的提示
     */
    public void exit() {
        // setButton supplies the positive button and setButton2 the negative one; both share the
        // listener below.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("系统提示");
        dialog.setMessage("账号在其他设备登录，如非本人操作，请及时修改密码");
        dialog.setButton("确定", listener);
        dialog.setButton2("修改密码", listener);
        dialog.show();
    }

    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only the negative "修改密码" button acts, by opening ChangeActivity; "确定" simply closes
            // the dialog.
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:// "修改密码"按钮
                    startActivity(ChangeActivity.class);
                    break;
            }
        }
    };

}
