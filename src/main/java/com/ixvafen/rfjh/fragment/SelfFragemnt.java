/*
 * Builds the account screen. It shows the shop name and image from the UserBean delivered to
 * model(), and a badge with the count of unread customer-service messages. It also offers a set of
 * entries; their clicks reach message() through the view binder and start activities, send a local
 * broadcast, or open a SobotApi chat. Each onResume asks the presenter to reload the user and
 * recounts unread messages. A local broadcast receiver, registered at view setup and unregistered
 * in onDestroy, repeats the recount on SHUAXINKEFU. showPopwindowCall builds a full-screen
 * confirm-and-dial popup.
 */
package com.ixvafen.rfjh.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.activity.DaiJinQuanActivity;
import com.ixvafen.rfjh.activity.FuWuActivity;
import com.ixvafen.rfjh.activity.JiLuActivity;
import com.ixvafen.rfjh.activity.JiaMengActivity;
import com.ixvafen.rfjh.activity.KaiPiaoActivity;
import com.ixvafen.rfjh.activity.MyOrderActivity;
import com.ixvafen.rfjh.activity.MyShopActivity;
import com.ixvafen.rfjh.activity.MyTuiGuangActivity;
import com.ixvafen.rfjh.activity.SettingActivity;
import com.ixvafen.rfjh.activity.TelActivity;
import com.ixvafen.rfjh.activity.XuQiuActivity;
import com.ixvafen.rfjh.base.ToolBarFragment;
import com.ixvafen.rfjh.beans.UserBean;
import com.ixvafen.rfjh.presenter.SelfPresenter;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.EntityView;

public class SelfFragemnt extends ToolBarFragment<SelfPresenter> implements EntityView<UserBean> {
    @Override
    protected String provideTitle() {
        // Uses the stored user's realname when StringUtil.isEmpty reports it non-empty, and
        // otherwise the fixed default title text.
        return  StringUtil.isEmpty(UserUtil.getUser().realname)?"美食品尝家":UserUtil.getUser().realname;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_self;
    }

    @Override
    public SelfPresenter createPresenter() {
        return new SelfPresenter();
    }
    /**
     * broadcastManager and mItemViewListClickReceiver are both assigned in
     * createLocalBroadcastManager; onDestroy relies on that pairing when it checks only the
     * receiver.
     */
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;
    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        createLocalBroadcastManager();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads user data every time the screen comes back into view. As an
        // EntityView<UserBean>, the fragment receives user data through model().
        presenter.my(rootView);
        int Unread = SobotApi.getUnreadMsg(getContext(), UserUtil.getUser().id);
        // tv_count is null until the view binder has run. Badge rules: a count of 0 or below hides
        // the badge, 1 to 99 shows the count, and anything higher is capped, so 150 unread shows
        // "99".
        if (tv_count!=null){
            if (Unread>0){
                tv_count.setVisibility(View.VISIBLE);
                if (Unread>99){
                    TextUtil.setText(tv_count,"99");
                }else {
                    // The string concatenation turns the int into text, so 7 becomes "7".
                    TextUtil.setText(tv_count,""+Unread+"");
                }
            }else {
                tv_count.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the last UserBean passed to model() for other code to read.
     */
    public UserBean userBean;
    @Override
    public void model(UserBean model) {
        userBean = model;
        // Dereferences userBean.addressuser and userBean.shop, so the model must carry both or
        // this line throws.
        TextUtil.setText(tv_name2,StringUtil.isEmpty(userBean.addressuser.name)?userBean.shop.name:userBean.addressuser.name);
        // Sets tv_name2 again right after the line above, so the view ends up showing shop.name
        // whichever branch that line chose.
        TextUtil.setText(tv_name2,userBean.shop.name);
        TextUtil.getImagePath(getContext(),model.shop.store_src,iv_head,1);
    }

    // bound in SelfFragemnt$$ViewBinder
    ImageView iv_head;
    /**
     * The fields are package-private so SelfFragemnt$$ViewBinder, in the same package, can assign
     * them in bind and null them in unbind.
     */
    TextView tv_name2;
    TextView tv_count;
    /**
     * Chooses an action by the clicked view's id. The ll_wenti and ll_kefudianhua cases, and any
     * id with no case, do nothing.
     */
    protected void message(View v) {
    	switch (v.getId()) {
            case R.id.tv_youhuiquan:
                startActivity(DaiJinQuanActivity.class);
                break;
            case R.id.iv_setting2:
                startActivity(SettingActivity.class);
                break;
            case R.id.iv_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.iv_head:
                startActivity(MyShopActivity.class);
                break;
            case R.id.iv_dingdan_more:
                // Every order entry opens MyOrderActivity, differing only in the "position" extra.
                // The more entry passes 0, and the four status entries pass 1 to 4 in the order
                // listed.
                startActivity(new Intent(getContext(), MyOrderActivity.class).putExtra("position", 0));
                break;
            case R.id.ll_daifukuan:
                startActivity(new Intent(getContext(), MyOrderActivity.class).putExtra("position", 1));
                break;
            case R.id.ll_daifahuo:
                startActivity(new Intent(getContext(), MyOrderActivity.class).putExtra("position", 2));
                break;
            case R.id.ll_daishouhuo:
                startActivity(new Intent(getContext(), MyOrderActivity.class).putExtra("position", 3));
                break;
            case R.id.ll_yishouhuo:
                startActivity(new Intent(getContext(), MyOrderActivity.class).putExtra("position", 4));
                break;
            case R.id.ll_shouhou:
                startActivity(FuWuActivity.class);
                break;
            case R.id.ll_jiameng:
                // The franchise and sublet entries share JiaMengActivity and differ only in the
                // title extra and a type of 1 or 2.
                startActivity(new Intent(getContext(), JiaMengActivity.class).putExtra("title", "餐饮加盟").putExtra("type",1));
                break;
            case R.id.ll_zhuanzu:
                startActivity(new Intent(getContext(), JiaMengActivity.class).putExtra("title", "转租转让").putExtra("type",2));
                break;
            case R.id.ll_qingdan:
                // This entry starts no activity. It sends the TIAOZHUANCHUANGYONG action through
                // the local broadcast manager, and only a receiver registered in this app for that
                // action responds.
                Intent mItemViewListClickIntent = new Intent("android.intent.action.TIAOZHUANCHUANGYONG");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(mItemViewListClickIntent);
                break;
            case R.id.ll_jilu:
                startActivity(JiLuActivity.class);
                break;
            case R.id.ll_xuqiu:
                startActivity(XuQiuActivity.class);
                break;
            case R.id.ll_fapiao:
                startActivity(KaiPiaoActivity.class);
                break;
            case R.id.ll_wenti:
                break;
            case R.id.ll_fuwu:
                startActivity(TelActivity.class);
                break;
            case R.id.ll_kefu:
                // Fills the SobotApi Information from the stored user: id as uid, the shop name
                // (or a fixed nickname when it is empty) as name, the mobile number, and the shop
                // image path as avatar. It then opens the chat.
                Information information = new Information();
                information.setAppkey("YOUR_SOBOT_APP_KEY");
                information.setUid(UserUtil.getUser().id);
                information.setUname(StringUtil.isEmpty(UserUtil.getUser().shop.name)?"小萌新":UserUtil.getUser().shop.name);
                information.setTel(UserUtil.getUser().mobile);
                information.setFace(TextUtil.getImagePaths(UserUtil.getUser().shop.store_src));
                SobotApi.startSobotChat(getContext(), information);
                break;
            case R.id.ll_tuiguang:
                startActivity(MyTuiGuangActivity.class);
                break;
            case R.id.ll_kefudianhua:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is null if the views were never set up; otherwise broadcastManager was
        // assigned alongside it.
        if (mItemViewListClickReceiver!=null){
            Log.e("TAG","在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    public void createLocalBroadcastManager(){
        // 1.实例化BroadcastReceiver子类  && IntentFilter
        broadcastManager =  LocalBroadcastManager.getInstance(getContext());
        IntentFilter mItemViewListClickIntentFilter = null;
        // 2.设定具体接收哪个Action的广播
        mItemViewListClickIntentFilter = new IntentFilter();
        // Registers three actions, but only SHUAXINKEFU does work in onReceive. The other two are
        // received and ignored.
        mItemViewListClickIntentFilter.addAction("android.intent.action.SHUAXINALL");
        mItemViewListClickIntentFilter.addAction("android.intent.action.SHUAXINSELF");
        mItemViewListClickIntentFilter.addAction("android.intent.action.SHUAXINKEFU");
        mItemViewListClickReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                int Unread = 0;
                switch (intent.getAction()) {
                    case "android.intent.action.SHUAXINALL":
                        break;
                    case "android.intent.action.SHUAXINSELF":

                        break;
                    case "android.intent.action.SHUAXINKEFU":
                        // Recounts unread messages for the stored user's id and applies the same
                        // badge rules as onResume, including the cap at "99".
                        Unread = SobotApi.getUnreadMsg(getContext(), UserUtil.getUser().id);
                        if (tv_count!=null){
                            if (Unread>0){
                                tv_count.setVisibility(View.VISIBLE);
                                if (Unread>99){
                                    TextUtil.setText(tv_count,"99");
                                }else {
                                    TextUtil.setText(tv_count,""+Unread+"");
                                }
                            }else {
                                tv_count.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, mItemViewListClickIntentFilter);
    }
    /**
     * Kept in a field so the listeners created inside showPopwindowCall can dismiss this popup.
     */
    public PopupWindow window;
    /**
     * Creates a focusable popup that fills the screen and drops it down from tv_head. It fills in
     * the title and number, and wires the call button, the cancel button and the ll_setting area.
     */
    private void showPopwindowCall(String title,String phone) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ui_pop_call, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        window = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置popWindow可聚焦
        window.setFocusable(true);
        // ARGB color with alpha 0x38 (56 of 255, about 22 percent) over black, which gives a light
        // translucent dim behind the dialog.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        // 设置popWindow弹出窗体的动画
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        TextUtil.setText(view.findViewById(R.id.tv_call_title),title);//标题
        TextUtil.setText(view.findViewById(R.id.tv_tel),phone);
        view.findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL places the call at once rather than opening the dialer, and Android
                // requires the CALL_PHONE permission for it.
                Intent intent = new Intent(Intent.ACTION_CALL);
                // The number becomes a tel: URI, so "12345" turns into "tel:12345". phone is
                // captured by the listener, so it is never reassigned in this method.
                Uri data = Uri.parse("tel:"+phone);
                intent.setData(data);
                startActivity(intent);
                window.dismiss();
            }
        });
        (view.findViewById(R.id.tv_no)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        (view.findViewById(R.id.ll_setting)).setOnClickListener(new View.OnClickListener() {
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
