/*
 * Runs the launch screen. It first requests four permissions: granting all of them stores the
 * device IMEI as the model token and calls into, while any denial closes the screen. into plays a
 * fade animation when a network is available, waits TIME ms, and then picks one of three targets:
 * IntroActivity if the intro flag is empty, a re-login request if a user is stored, or
 * LoginActivity. With no network it offers to open wireless settings, and coming back from there
 * runs into again. Every route leaves through startActivityForAnim, which also finishes this
 * screen.
 */
package com.ixvafen.rfjh.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.UserBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.ActivityUtil;
import com.ixvafen.rfjh.utils.NetManager;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;

import java.util.HashMap;

public class WelcomeActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds between the end of the fade and the routing decision.
     */
    private static int TIME = 1500;
    private View view;
    private Context context;
    private NetManager netManager; //网络管理器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.addActivity(this);
        view = View.inflate(this, R.layout.ui_activity_welcome, null);
        setContentView(view);
        context = this;
        netManager = new NetManager(context);
        PermissionCompat.create(WelcomeActivity.this)
                .permissions(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION})
                .retry(true)
                .callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        // The IMEI is read only after the grant, since READ_PHONE_STATE is among
                        // the requested permissions.
                        BaseApp.getModel().setToken(ToolsUtils.getIMEI(WelcomeActivity.this));
                        into();
                    }

                    @Override
                    public void onDenied(String permission, boolean isPermanent) {
                        // Any denied permission, permanent or not, closes the launch screen.
                        finish();
                    }
                })
                .build()
                .request();
    }

    private void into() {
        if (netManager.isOpenNetwork()) {
            //网络正常
            Animation animationSet = AnimationUtils.loadAnimation(WelcomeActivity.this, R.anim.alpha);
            view.startAnimation(animationSet);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The delay starts only when the fade ends, so the total wait is the animation
                    // length plus TIME.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // An empty intro flag means the intro has not been recorded, so it
                            // takes priority over any stored user.
                            if (StringUtil.isEmpty(BaseApp.getModel().getIsIntro())) {
                                startActivityForAnim(IntroActivity.class);
                            } else {
                                if (UserUtil.getUser() != null) {
                                    anginlogin();
                                } else {
                                    startActivityForAnim(LoginActivity.class);
                                }
                            }
                        }
                    }, TIME);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            //网络出了问题，提示用户，并且提供设置
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setTitle("没有可用的网络");
            alertDialog.setMessage("是否对网络进行设置?");
            alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //点击确定按钮后执行的代码
                    try {
                        String sdkVersion = android.os.Build.VERSION.SDK;
                        Intent intent;
                        // Build.VERSION.SDK is a numeric string; above 10 the standard settings
                        // action is used, otherwise an explicit settings component is targeted.
                        if (Integer.valueOf(sdkVersion) > 10) {
                            intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                        } else {
                            intent = new Intent();
                            ComponentName comp = new ComponentName("com.android.settings",
                                    "com.android.settings.WirelessSettings");
                            intent.setComponent(comp);
                            intent.setAction("android.intent.action.VIEW");
                        }
                        // Back from the settings, onActivityResult checks the network again.
                        WelcomeActivity.this.startActivityForResult(intent, 1);
                    } catch (Exception e) {
                        // If the settings screen cannot be started, the exception is only printed.
                        e.printStackTrace();
                    }

                }
            });
            alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Declining network setup closes the app's launch screen.
                    finish();
                }
            });
            alertDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // into runs again for any request or result code, so if the network is still off the
        // dialog appears again.
        into();
    }

    public void anginlogin() {
        HashMap<String, Object> map = new HashMap<>();
        // Both id and userid carry the stored user's id, and code carries the device IMEI.
        map.put("id", UserUtil.getUser().id);
        map.put("userid", UserUtil.getUser().id);
        map.put("code", ToolsUtils.getIMEI(this));
        HttpUtils.my(new SubscriberRes<UserBean>(view) {
            @Override
            public void onSuccess(UserBean user) {
                // The refreshed user is saved before MainActivity opens.
                UserUtil.putUser(user);
                startActivityForAnim(MainActivity.class);
            }

            @Override
            public void completeDialog() {
                // When SubscriberRes calls completeDialog, the flow falls back to LoginActivity.
                startActivityForAnim(LoginActivity.class);
            }
        }, HttpUtils.getMap(map));
    }

    private void startActivityForAnim(Class clz) {
        Intent intent = new Intent(this, clz);
        startActivity(intent);
        // The slide transition is set right after startActivity and before finish, so the new
        // screen enters from the right as this one leaves.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finish();
    }
}
