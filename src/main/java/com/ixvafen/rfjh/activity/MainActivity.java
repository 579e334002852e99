/*
 * Hosts a five-tab main screen: taps on the bottom bar, or local broadcasts from other screens,
 * recolour the bar and switch which of five lazily created fragments is visible in fl_content. On
 * creation it registers a JPush alias from the user id, requests camera, storage, phone and
 * location permissions, and starts AMap location, writing each fix into BaseApp's model. Each
 * resume re-checks the server version, which can open an update popup that downloads and installs
 * an APK, with progress passed through a Handler. Each resume also refreshes the cart badge, which
 * the fly-to-cart animation and several broadcasts refresh as well.
 */
package com.ixvafen.rfjh.activity;

import android.Manifest;
import android.animation.Animator;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pgyersdk.update.DownloadFileListener;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.UserBean;
import com.ixvafen.rfjh.beans.VersonBean;
import com.ixvafen.rfjh.fragment.HomeFragment;
import com.ixvafen.rfjh.fragment.MyChangFragment;
import com.ixvafen.rfjh.fragment.SelfFragemnt;
import com.ixvafen.rfjh.fragment.ShopCarFragment;
import com.ixvafen.rfjh.fragment.ShopClassFragment;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.AESCrypt;
import com.ixvafen.rfjh.utils.ActivityUtil;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Set;

import okhttp3.Call;

public class MainActivity extends AppCompatActivity {

    RelativeLayout snack_layout;
    LinearLayout ll_shouye;
    LinearLayout ll_caipin;
    LinearLayout ll_qingdan;
    LinearLayout ll_gouwuche;
    LinearLayout ll_wode;

    ImageView iv_shouye;
    ImageView iv_caipin;
    ImageView iv_qingdan;
    ImageView iv_gouwuche;
    ImageView iv_wode;
    TextView tv_shouye;
    TextView tv_caipin;
    TextView tv_qingdan;
    TextView tv_gouwuche;
    TextView tv_wode;

    TextView tv_count;
    /**
     * fragmet and son are read in onCreate from the launching intent's "fragment" and "son"
     * extras, defaulting to 0 when absent. That read replaces son's initial 1.
     */
    public int fragmet = 0;
    public int son = 1;
    public int classId = 0;
    /**
     * Each tab fragment stays null until the first setSelect call for it creates and adds it.
     * After that it is only hidden or shown, so the instance is kept across tab switches.
     */
    private Fragment mTab01;//我的
    private Fragment mTab02;//主页
    private Fragment mTab03;//全部菜品
    private Fragment mTab04;//购物车
    private Fragment mTab05;//常用清单
    public static String shopListLoaded = "";
    /**
     * Scratch buffer that PathMeasure.getPosTan fills with the x and y of the current point on
     * each animation frame. It is static and shared by all animations, which works because each
     * update writes it and then reads it within the same callback.
     */
    private static float[] mCurrentPosition = new float[2];
    public static int allCount = 0;
    public static AppCompatActivity mMainActivity;
    /**
     * The what value that makes mHandler call JPush with the alias carried in msg.obj.
     */
    private static final int MSG_SET_ALIAS = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_main);
        // Must run before anything touches the widget fields, since bind fills them and wires the
        // five containers to tab.
        ButterKnife.bind(this);
        ActivityUtil.addActivity(this);
        mMainActivity = this;
        // The receiver is registered before the fragments exist, so any broadcast they send later
        // reaches this activity. onDestroy unregisters it.
        createLocalBroadcastManager();
        fragmet = getIntent().getIntExtra("fragment", 0);
        son = getIntent().getIntExtra("son", 0);
        // Creates the cart, class and home fragments in that order, each call hiding those added
        // before it. After onCreate all three exist in fl_content and only HomeFragment is
        // visible. Tabs 4 and 5 are created on first use.
        setSelect(3);
        setSelect(2);
        setSelect(1);
        // The alias is queued on mHandler rather than sent directly, so a timeout retry from
        // mAliasCallback goes through the same message path.
        setAlias();
        //设置定位监听
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                Log.e("TAG", "位置：" + (location != null ? location.getAoiName() : null));
                // Only a non-null result with error code 0 is stored. Latitude and longitude are
                // saved as strings by concatenation, so a latitude of 31.23 becomes "31.23".
                if (null != location && location.getErrorCode() == 0) {
                    location.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    double lat = location.getLatitude();//获取纬度
                    double lng = location.getLongitude();//获取经度
                    float acc = location.getAccuracy();//获取精度信息
                    String address = location.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果
                    String country = location.getCountry();//国家信息
                    String province = location.getProvince();//省信息
                    String city = location.getCity();//城市信息
                    String district = location.getDistrict();//城区信息
                    String street = location.getStreet();//街道信息
                    String weizhi = location.getPoiName();
                    // Each successful fix overwrites the previous values in the shared BaseApp
                    // model, where other code can read them.
                    BaseApp.getModel().setWeizhi(weizhi);
                    BaseApp.getModel().setLat("" + lat);
                    BaseApp.getModel().setLng("" + lng);
                    BaseApp.getModel().setCity(city.toString());
                    BaseApp.getModel().setProvince(province);
                    BaseApp.getModel().setDistrict(district);
                    Log.e("TAG", "纬度：" + BaseApp.getModel().getLat());
                    Log.e("TAG", "经度：" + BaseApp.getModel().getLng());
                    Log.e("TAG", "省：" + province);
                    Log.e("TAG", "市：" + city);
                    Log.e("TAG", "县：" + district);
                    Log.e("TAG", "1：" + location.getSpeed());
                }
            }
        };
        // The location client is created only inside onGrant, so mLocationClient stays null until
        // the permissions are granted. onDestroy checks for that null.
        PermissionCompat.create(this)
                //需要的权限
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                )
                //拒绝后重试
                .retry(true)
                .callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {

                        mLocationClient = new AMapLocationClient(getApplicationContext());
                        //设置定位监听
                        mLocationClient.setLocationListener(mLocationListener);
                        mLocationOption = new AMapLocationClientOption();
                        //设置定位参数
                        if (null != mLocationClient) {
                            // The option object is passed to the client here, then configured,
                            // then passed once more immediately before startLocation.
                            mLocationClient.setLocationOption(mLocationOption);
                            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                            //获取一次定位结果：
                            mLocationOption.setOnceLocationLatest(true);
                            //设置定位间隔3s
                            mLocationOption.setInterval(3000);
                            //设置是否返回地址信息
                            mLocationOption.setNeedAddress(true);
                            //设置是否允许模拟位置
                            mLocationOption.setMockEnable(true);
                            //请求超时时间，单位是毫秒
                            mLocationOption.setHttpTimeOut(8000);
                            //给定位客户端对象设置定位参数
                            mLocationClient.setLocationOption(mLocationOption);
                            //启动定位
                            mLocationClient.startLocation();
                        }
                    }

                    @Override
                    public void onDenied(String permission, boolean never) { //权限未允许


                        // A denial finishes this activity, so the main screen closes instead of
                        // running without these permissions.
                        MainActivity.this.finish();
                    }
                }).build().request();
    }

    /**
     * Null until onGrant creates it. The listener below is assigned in onCreate before the
     * permission request, so it is ready when the client is built.
     */
    public AMapLocationClient mLocationClient = null;
    //声明mListener对象，定位监听器
    public AMapLocationListener mLocationListener = null;
    //声明AMapLocationClientOption对象，定位参数
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests repeat on every resume. The update popup can reappear while the installed
        // version is still older, and the badge picks up cart changes made on other screens.
        updates(ll_shouye);
        parameter();
    }

    private void setAlias() {
        // The user id becomes a string by concatenation (id 57 gives "57"), and that string is
        // sent as the alias.
        String rid = UserUtil.getUser().id + "";
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, rid));
    }

    /**
     * Code 0 is logged as success. 6002 (a timeout) re-queues the same alias on mHandler after 60
     * 000 ms. Any other code is only logged and is not retried.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e("TAG", "Set tag and alias success");
                    break;
                case 6002:
                    Log.e("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    Log.e("TAG", "Failed with errorCode = " + code);
                    break;
            }
        }

    };

    /**
     * Created with the no-argument constructor, it runs on the looper of the thread that built the
     * activity, the main thread. It handles both the first alias request from setAlias and the
     * delayed retries.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Tags are passed as null; only the alias string comes from the message.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                default:
                    Log.e("TAG", "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * The binder calls this for the five ll_ containers. Each branch paints its own label
     * theme_color and the other four theme_hint, swaps the icons, sends a refresh broadcast, then
     * shows the fragment. The setSelect numbers do not follow bar order: ll_qingdan uses 4
     * (MyChangFragment) and ll_gouwuche uses 3 (ShopCarFragment). Any other view ID does nothing.
     */
    public void tab(View view) {
        switch (view.getId()) {
            case R.id.ll_shouye://首页
                tv_shouye.setTextColor(getResources().getColor(R.color.theme_color));
                tv_caipin.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_qingdan.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_gouwuche.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_wode.setTextColor(getResources().getColor(R.color.theme_hint));
                iv_shouye.setImageResource(R.mipmap.shouye88);
                iv_caipin.setImageResource(R.mipmap.quanbucaipin_2);
                iv_qingdan.setImageResource(R.mipmap.changyongqingdan_2);
                iv_gouwuche.setImageResource(R.mipmap.gouwuche_2);
                iv_wode.setImageResource(R.mipmap.wode0);
                // This activity's own receiver does not list this action, so only receivers
                // registered elsewhere get it.
                Intent shuaxinHome = new Intent("android.intent.action.SHUAXINHOME");
                LocalBroadcastManager.getInstance(this).sendBroadcast(shuaxinHome);
                setSelect(1);
                break;
            case R.id.ll_caipin://全部菜品
                tv_shouye.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_caipin.setTextColor(getResources().getColor(R.color.theme_color));
                tv_qingdan.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_gouwuche.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_wode.setTextColor(getResources().getColor(R.color.theme_hint));
                iv_shouye.setImageResource(R.mipmap.shouye2);
                iv_caipin.setImageResource(R.mipmap.quanbucaipin);
                iv_qingdan.setImageResource(R.mipmap.changyongqingdan_2);
                iv_gouwuche.setImageResource(R.mipmap.gouwuche_2);
                iv_wode.setImageResource(R.mipmap.wode0);
                Intent shuaxinClass = new Intent("android.intent.action.SHUAXINCLASS");
                LocalBroadcastManager.getInstance(this).sendBroadcast(shuaxinClass);
                setSelect(2);
                break;
            case R.id.ll_qingdan://常用清单
                tv_shouye.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_caipin.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_qingdan.setTextColor(getResources().getColor(R.color.theme_color));
                tv_gouwuche.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_wode.setTextColor(getResources().getColor(R.color.theme_hint));
                iv_shouye.setImageResource(R.mipmap.shouye2);
                iv_caipin.setImageResource(R.mipmap.quanbucaipin_2);
                iv_qingdan.setImageResource(R.mipmap.changyongqingdan);
                iv_gouwuche.setImageResource(R.mipmap.gouwuche_2);
                iv_wode.setImageResource(R.mipmap.wode0);
                Intent shuaxinChang = new Intent("android.intent.action.SHUAXINCHANGYONG");
                LocalBroadcastManager.getInstance(this).sendBroadcast(shuaxinChang);
                setSelect(4);
                break;
            case R.id.ll_gouwuche://购物车
                tv_shouye.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_caipin.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_qingdan.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_gouwuche.setTextColor(getResources().getColor(R.color.theme_color));
                tv_wode.setTextColor(getResources().getColor(R.color.theme_hint));
                iv_shouye.setImageResource(R.mipmap.shouye2);
                iv_caipin.setImageResource(R.mipmap.quanbucaipin_2);
                iv_qingdan.setImageResource(R.mipmap.changyongqingdan_2);
                iv_gouwuche.setImageResource(R.mipmap.gouwuche);
                iv_wode.setImageResource(R.mipmap.wode0);
                Intent shuaCar = new Intent("android.intent.action.SHUAXINCAR");
                LocalBroadcastManager.getInstance(this).sendBroadcast(shuaCar);
                setSelect(3);
                break;
            case R.id.ll_wode://我的
                tv_shouye.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_caipin.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_qingdan.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_gouwuche.setTextColor(getResources().getColor(R.color.theme_hint));
                tv_wode.setTextColor(getResources().getColor(R.color.theme_color));
                iv_shouye.setImageResource(R.mipmap.shouye2);
                iv_caipin.setImageResource(R.mipmap.quanbucaipin_2);
                iv_qingdan.setImageResource(R.mipmap.changyongqingdan_2);
                iv_gouwuche.setImageResource(R.mipmap.gouwuche_2);
                iv_wode.setImageResource(R.mipmap.wode1);
                Intent shuaxinSelf = new Intent("android.intent.action.SHUAXINSELF");
                LocalBroadcastManager.getInstance(this).sendBroadcast(shuaxinSelf);
                setSelect(5);
                break;
        }
    }

    /**
     * 设置对应的Fragment
     */
    private void setSelect(int i) {
        // Every call opens a new transaction, hides every fragment created so far, then adds the
        // requested one on first use or shows it again. Example: setSelect(4) while home is
        // showing hides mTab02 and adds a new MyChangFragment if mTab05 is null. An i outside 1 to
        // 5 leaves everything hidden and fl_content blank. The commit allows state loss, so a call
        // made after state is saved (for example from a broadcast) does not throw, though the
        // switch may not be restored.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        //作用是为了隐藏所有的Fragment
        hideFragment(transaction);
        switch (i) {
            case 1://主页
                if (mTab02 == null) {
                    mTab02 = new HomeFragment();
                    transaction.add(R.id.fl_content, mTab02);
                } else {
                    transaction.show(mTab02);
                }
                break;
            case 2://全部菜品
                if (mTab03 == null) {
                    mTab03 = new ShopClassFragment();
                    transaction.add(R.id.fl_content, mTab03);
                } else {
                    transaction.show(mTab03);
                }
                break;
            case 3://购物车
                if (mTab04 == null) {
                    mTab04 = new ShopCarFragment();
                    transaction.add(R.id.fl_content, mTab04);
                } else {
                    transaction.show(mTab04);
                }
                break;
            case 4://常用清单
                if (mTab05 == null) {
                    mTab05 = new MyChangFragment();
                    transaction.add(R.id.fl_content, mTab05);
                } else {
                    transaction.show(mTab05);
                }
                break;
            case 5://我的
                if (mTab01 == null) {
                    mTab01 = new SelfFragemnt();
                    transaction.add(R.id.fl_content, mTab01);
                } else {
                    transaction.show(mTab01);
                }
                break;
        }
        //这里记得提交事务
        transaction.commitAllowingStateLoss();
    }

    /**
     * 作用是为了隐藏所有的Fragment
     *
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Hiding only non-null tabs lets this run before any fragment exists, as in the first
        // setSelect call from onCreate.
        if (mTab01 != null) {
            transaction.hide(mTab01);
        }
        if (mTab02 != null) {
            transaction.hide(mTab02);
        }
        if (mTab03 != null) {
            transaction.hide(mTab03);
        }
        if (mTab04 != null) {
            transaction.hide(mTab04);
        }
        if (mTab05 != null) {
            transaction.hide(mTab05);
        }

    }

    /**
     * Both buttons of the exit dialog share this listener; only the positive button acts, by
     * finishing the activity.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:// "确认"按钮退出程序
                    MainActivity.this.finish();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:// "取消"第二个按钮取消对话框
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press builds and shows a new confirmation dialog. The method returns false
        // for all keys, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog dialog = new AlertDialog.Builder(MainActivity.this).create();
            dialog.setTitle("系统提示");
            dialog.setMessage("确定要退出吗？");
            dialog.setButton("确定", listener);
            dialog.setButton2("取消", listener);
            dialog.show();
        }
        return false;
    }

    public BroadcastReceiver mItemViewListClickReceiver;
    public LocalBroadcastManager broadcastManager;

    /**
     * Releases what this activity started: the AMap client if permission was granted, the update
     * popup if one was ever created, and the local receiver registered in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (window != null) {
            window.dismiss();
        }

        //取消广播
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    /**
     * Registers one receiver for eight actions, which lets other screens switch tabs or refresh
     * the badge. The receiver runs on the main thread, so it can touch the views and run fragment
     * transactions directly.
     */
    public void createLocalBroadcastManager() {
        /*
         * 获取LocalBroadcastManager的实例
         */
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SHUAXIN");
        intentFilter.addAction("android.intent.action.GOUWUCHE");
        intentFilter.addAction("android.intent.action.ADDCAR");
        intentFilter.addAction("android.intent.action.JIAN");
        intentFilter.addAction("android.intent.action.CHUSHI");
        intentFilter.addAction("android.intent.action.ALLCAIPIN");
        intentFilter.addAction("android.intent.action.HAVEBUY");
        intentFilter.addAction("android.intent.action.TIAOZHUANCHUANGYONG");
        mItemViewListClickReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // TIAOZHUANCHUANGYONG repeats the ll_qingdan branch of tab, including its
                // broadcast. ALLCAIPIN and GOUWUCHE repeat the ll_caipin and ll_gouwuche branches
                // without their broadcasts. ADDCAR, JIAN and HAVEBUY only refresh the cart count.
                // SHUAXIN and CHUSHI do nothing.
                switch (action) {
                    case "android.intent.action.SHUAXIN":
                        break;
                    case "android.intent.action.TIAOZHUANCHUANGYONG":
                        tv_shouye.setTextColor(getResources().getColor(R.color.theme_hint));
                        tv_caipin.setTextColor(getResources().getColor(R.color.theme_hint));
                        tv_qingdan.setTextColor(getResources().getColor(R.color.theme_color));
                        tv_gouwuche.setTextColor(getResources().getColor(R.color.theme_hint));
                        tv_wode.setTextColor(getResources().getColor(R.color.theme_hint));
                        iv_shouye.setImageResource(R.mipmap.shouye2);
                        iv_caipin.setImageResource(R.mipmap.quanbucaipin_2);
                        iv_qingdan.setImageResource(R.mipmap.changyongqingdan);
                        iv_gouwuche.setImageResource(R.mipmap.gouwuche_2);
                        iv_wode.setImageResource(R.mipmap.wode0);
                        Intent sChang = new Intent("android.intent.action.SHUAXINCHANGYONG");
                        // SHUAXINCHANGYONG is not in this receiver's filter, so the broadcast
                        // cannot loop back here.
                        LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(sChang);
                        setSelect(4);
                        break;
                    case "android.intent.action.ALLCAIPIN":
                        tv_shouye.setTextColor(getResources().getColor(R.color.theme_hint));
                        tv_caipin.setTextColor(getResources().getColor(R.color.theme_color));
                        tv_qingdan.setTextColor(getResources().getColor(R.color.theme_hint));
                        tv_gouwuche.setTextColor(getResources().getColor(R.color.theme_hint));
                        tv_wode.setTextColor(getResources().getColor(R.color.theme_hint));
                        iv_shouye.setImageResource(R.mipmap.shouye2);
                        iv_caipin.setImageResource(R.mipmap.quanbucaipin);
                        iv_qingdan.setImageResource(R.mipmap.changyongqingdan_2);
                        iv_gouwuche.setImageResource(R.mipmap.gouwuche_2);
                        iv_wode.setImageResource(R.mipmap.wode0);
                        setSelect(2);
                        break;
                    case "android.intent.action.CHUSHI":

                        break;
                    case "android.intent.action.ADDCAR":
                        parameter();
                        break;
                    case "android.intent.action.JIAN":
                        parameter();
                        break;
                    case "android.intent.action.GOUWUCHE":
                        tv_shouye.setTextColor(getResources().getColor(R.color.theme_hint));
                        tv_caipin.setTextColor(getResources().getColor(R.color.theme_hint));
                        tv_qingdan.setTextColor(getResources().getColor(R.color.theme_hint));
                        tv_gouwuche.setTextColor(getResources().getColor(R.color.theme_color));
                        tv_wode.setTextColor(getResources().getColor(R.color.theme_hint));
                        iv_shouye.setImageResource(R.mipmap.shouye2);
                        iv_caipin.setImageResource(R.mipmap.quanbucaipin_2);
                        iv_qingdan.setImageResource(R.mipmap.changyongqingdan_2);
                        iv_gouwuche.setImageResource(R.mipmap.gouwuche);
                        iv_wode.setImageResource(R.mipmap.wode0);
                        setSelect(3);
                        break;
                    case "android.intent.action.HAVEBUY":
                        parameter();
                        break;
                    default:
                        break;
                }

            }
        };
        //注册广播
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }


    /**
     * Flies a 6 dp dot from givingAnimImage to the tv_count badge along a curve, then removes it
     * and refreshes the count. Start and end are window positions minus snack_layout's own window
     * position. That puts them in snack_layout's coordinates, so they can be used as translations
     * of the dot added to it.
     */
    public void addGoods2CartAnim(ImageView givingAnimImage) {
        // 创建执行动画的第一个图片添加到父布局里面
        final ImageView goods = new ImageView(BaseApp.getContext());
        goods.setImageResource(R.mipmap.hongdian);
        int px = ToolsUtils.dp2px(BaseApp.getContext(), 6);
        // 传入图片的参数
        goods.setLayoutParams(new ViewGroup.LayoutParams(px, px));
        snack_layout.addView(goods);
        // 2,获取第一个图片的位置
        int[] startLoc = new int[2];
        int[] goodsMapLoc = new int[2];
        // 父布局的位置
        snack_layout.getLocationInWindow(goodsMapLoc);
        // 开始结束的位置，开始的imageview就是加入购物车的图片
        givingAnimImage.getLocationInWindow(startLoc);
        int[] endLoc = new int[2];
        // 结束的位置
        tv_count.getLocationInWindow(endLoc);
        // Example: snack_layout at (0,200), the image at (100,800) and the badge at (300,1400)
        // give a start of (100,600) and an end of (300,1200).
        int startX = startLoc[0] - goodsMapLoc[0];
        int startY = startLoc[1] - goodsMapLoc[1];
        int endX = endLoc[0] - goodsMapLoc[0];
        int endY = endLoc[1] - goodsMapLoc[1];
        // 3，计算位移
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point is at the horizontal midpoint and the start's height, (200,600) in the
        // example, so the dot leaves sideways and bends down to the badge. The integer division
        // truncates odd sums.
        path.quadTo((startX + endX) / 2, startY,
                endX, endY);
        final PathMeasure mPathMeasure = new PathMeasure(path, false);
        // Animating from 0 to the path length lets each frame's value be used directly as the
        // distance along the curve passed to getPosTan.
        final android.animation.ValueAnimator valueAnimator = android.animation.ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        final int disX = Math.abs(startX - endX);
        final int disY = Math.abs(startY - endY);
        final double distance = Math.sqrt(disX * disX + disY * disY);
        final double speed = 0.3;//自己调整速度
        // In the example disX is 200 and disY is 600, giving a distance of about 632.5 px and a
        // duration of (int) 189.7, which is 189 ms. An identical start and end give 0 ms.
        final int duration = (int) (distance * speed);//填充动画，当开始的位置与结束的位置之间越远的话，时间就越长
        valueAnimator.setDuration(duration);
        valueAnimator.start();
        valueAnimator.setInterpolator(new android.view.animation.AccelerateInterpolator());
        // 开始执行动画
        valueAnimator.addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(android.animation.ValueAnimator animation) {
                // 计算出来当前的位置
                float value = (Float) animation.getAnimatedValue();
                // 获取当前点坐标封装到mCurrentPosition
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // 移动的商品图片（动画图片）的坐标设置为该中点的坐标
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        // 动画监听，移除刚刚飞进去的图片
        valueAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the dot here stops snack_layout from keeping one extra view per
                // animation. The count request then refreshes the badge once the dot has arrived.
                snack_layout.removeView(goods);
                parameter();
            }
        });

    }

    /**
     * Requests the cart count using the user id, plus the model's token as code, passed through
     * HttpUtils.getMap. A carcount of 3 shows "3" in tv_count. A carcount of 0 or less hides the
     * badge with GONE, so it takes no space. completeDialog is left empty.
     */
    public void parameter() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("code", BaseApp.getModel().getToken());
        map.put("userid", UserUtil.getUser().id);
        HttpUtils.parameter(new SubscriberRes<UserBean>(tv_count) {
            @Override
            public void onSuccess(UserBean userBean) {
                TextUtil.setText(tv_count, userBean.carcount + "");
                if (userBean.carcount > 0) {
                    tv_count.setVisibility(View.VISIBLE);
                } else {
                    tv_count.setVisibility(View.GONE);
                }
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }

    public NotificationManager notificationManager;
    public Notification notification;
    public NotificationCompat.Builder builder;
    public String url;
    public ProgressDialog progressDialog;

    /**
     * Creates and shows a new non-cancelable horizontal dialog with a max of 100, matching the 0
     * to 100 values that handler receives. It must run before any progress message or download
     * callback, since those use progressDialog directly.
     */
    public void initProgress() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setTitle("文件下载");
        progressDialog.setIcon(R.mipmap.logo);//设置图标
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//样式为条形
        progressDialog.setMessage("亿嘉鲜正在下载，请稍后！");
        progressDialog.incrementProgressBy(0);
        progressDialog.setIndeterminate(false);//是否显示条形图中间进度指示标记，即是否具体进度
        progressDialog.setCancelable(false);//是否可以通过返回键取消
        progressDialog.show();
    }

    /**
     * Sends the member id as AES-encrypted JSON in a single "args" field. It opens the update
     * popup when the installed version code is lower than the server's: 12 against 13 shows it,
     * while 13 against 13 does not.
     */
    public void updates(View view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().id);
        String json = StringUtil.toJson(map);
        // 给信息加密
        String args = null;
        // If encryption throws, the stack trace is printed and args stays null. That null is then
        // passed to replaceBlank, the log and the request.
        try {
            args = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        args = StringUtil.replaceBlank(args);
        Log.e("TAG", args);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("args", args);
        HttpUtils.updates(new SubscriberRes<VersonBean>(view) {
            @Override
            public void onSuccess(VersonBean versonBean) {
                if (ToolsUtils.getVersionCode(MainActivity.this) < versonBean.code) {
                    showUpdate(versonBean);
                }
            }

            @Override
            public void completeDialog() {
            }
        }, map1);
    }

    public PopupWindow window;

    /**
     * Inflates a fresh popup view on every call but reuses the PopupWindow once created, anchoring
     * it to ll_shouye through ToolsUtils. The version name and Android notes from the bean fill
     * the text views. The close icon dismisses the popup, and the update label starts the Pgyer
     * check that leads to the download.
     */
    private void showUpdate(final VersonBean versonBean) {
        View popView = ((LayoutInflater) (this).getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.ui_pop_update, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        if (window == null) {
            window = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        window.setContentView(popView);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // An alpha of 0x38 is 56 of 255, about a 22% black dim behind a popup that fills the
        // screen.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, ll_shouye, 0, 0, 0);
        LinearLayout ll_update = (LinearLayout) popView.findViewById(R.id.ll_gengxin);
        TextView tv_update = (TextView) popView.findViewById(R.id.tv_update);
        TextView tv_versonName = (TextView) popView.findViewById(R.id.tv_versonName);
        TextView tv_content = (TextView) popView.findViewById(R.id.tv_content);
        ImageView iv_close = (ImageView) popView.findViewById(R.id.iv_close);
        TextUtil.setText(tv_versonName, versonBean.android);
        TextUtil.setText(tv_content, versonBean.content_android);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        ll_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When Pgyer reports a newer build, onUpdateAvailable shows the progress dialog
                // and downloads the APK through showDownloadAPK with OkHttp, not through Pgyer's
                // own download.
                new PgyUpdateManager.Builder()
                        .setForced(true)                //设置是否强制提示更新
                        .setUserCanRetry(false)         //失败后是否提示重新下载
                        .setDeleteHistroyApk(true)     // 检查更新前是否删除本地历史 Apk
                        .setUpdateManagerListener(new UpdateManagerListener() {
                            @Override
                            public void onNoUpdateAvailable() {
                                //没有更新是回调此方法
                                Log.d("pgyer", "there is no new version");
                            }

                            @Override
                            public void onUpdateAvailable(final AppBean appBean) {
                                //有更新时回调此方法
                                Log.d("pgyer", "there is new version can update"
                                        + "new versionCode is " + appBean.getVersionCode());
                                // Must come before showDownloadAPK, since handler and the download
                                // callbacks use progressDialog.
                                initProgress();
                                // 进度条下载安装包
                                try {
                                    showDownloadAPK(MainActivity.this, appBean.getDownloadURL());
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void checkUpdateFailed(Exception e) {
                                //更新检测失败回调
                                Log.e("pgyer", "check update failed ", e);
                            }
                        })
                        //注意 ： 下载方法调用 PgyUpdateManager.downLoadApk(appBean.getDownloadURL()); 此回调才有效
                        .setDownloadFileListener(new DownloadFileListener() {
                            @Override
                            public void downloadFailed() {
                                //下载失败
                                Log.e("pgyer", "download apk failed");
                            }

                            @Override
                            public void downloadSuccessful(Uri uri) {
                                Log.e("pgyer", "download apk failed");
                                PgyUpdateManager.installApk(uri);  // 使用蒲公英提供的安装方法提示用户 安装apk
                            }

                            @Override
                            public void onProgressUpdate(Integer... args) {
                                Log.e("pgyer", "update download apk progress" + args);
                            }
                        })
                        .register();
                // The popup is dismissed right after registering, without waiting for the check's
                // result.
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

    /**
     * The download runs on a worker thread, so progress goes through this handler, which runs on
     * the main thread that created it, before reaching the dialog. Only what 0 is handled; its
     * "msg" int is the percentage, so 45 sets the bar to 45 of 100.
     */
    public android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    int count = msg.getData().getInt("msg");
                    progressDialog.setProgress(count);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }

        }
    };

    /**
     * Starts a new thread that downloads url into yijiaxian.apk in the app's external Pictures
     * directory. On success it calls showSelectAPK; on error it closes the dialog and shows a
     * toast.
     */
    public void showDownloadAPK(final Context context, final String url) throws InterruptedException {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtils
                        .get()
                        .url(url)
                        .build()
                        .execute(new FileCallBack(MainActivity.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), "yijiaxian.apk")
                        {
                            @Override
                            public void inProgress(float progress, long total, int id) {
                                // 进度
                                super.inProgress(progress, total, id);
                                Message message = new Message();
                                message.what = 0;
                                Bundle bundle = new Bundle();
                                // progress is a fraction from 0 to 1 scaled to a whole percent, so
                                // 0.456 becomes 45. The value is posted to handler rather than set
                                // on the dialog from this callback.
                                bundle.putInt("msg", (int) (progress * 100));
                                message.setData(bundle);
                                handler.sendMessage(message);
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.e("pgyer", e.toString());
                                progressDialog.dismiss();
                                ToolsUtils.toast(context, "下载失败");
                            }

                            @Override
                            public void onResponse(File file, int id) {
                                // showSelectAPK rebuilds the path from getExternalFilesDir instead
                                // of using the file passed in, so both places must keep the same
                                // directory and file name.
                                showSelectAPK(context);
                            }

                        });
            }
        }).start();
    }

    /**
     * Opens the downloaded APK with the system installer, returning early if the file is absent.
     * From Android N on, a file URI cannot be handed to another app, so a FileProvider content URI
     * with a read grant is used; older versions get the plain file URI.
     */
    private void showSelectAPK(Context context) {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "yijiaxian.apk");
        if (!file.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setFlags replaces every flag, so it must come before the addFlags grant below. In the
        // reverse order the read permission would be lost.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//for activity
        Uri data;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // "com.ixvafen.rfjh.FileProvider"即是在清单文件中配置的authorities
            // 通过FileProvider创建一个content类型的Uri
            data = FileProvider.getUriForFile(context, "com.ixvafen.rfjh.FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 给目标应用一个临时授权
        } else {
            data = Uri.fromFile(file);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        startActivity(intent);
        // The progress dialog is closed only after the installer activity has been started.
        progressDialog.dismiss();
    }

}
