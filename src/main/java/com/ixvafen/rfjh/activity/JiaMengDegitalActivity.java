/*
 * Shows the detail of one entry: on setup it makes the banner square at screen width and asks the
 * presenter to load the entry named by the intent's id and type extras. model, the EntityView
 * callback, keeps the loaded bean, fills the banner with its image paths and sets the text views.
 * The kept bean is shared with the submit tap, which requests the phone-call permission and dials
 * the entry's number only when the permission is granted and the bean has arrived.
 */
package com.ixvafen.rfjh.activity;

import android.Manifest;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.ToolBarActivity;
import com.ixvafen.rfjh.beans.JiaMengBean;
import com.ixvafen.rfjh.presenter.JiaMengDegitalPresenter;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.view.EntityView;

import java.util.ArrayList;
import java.util.List;

public class JiaMengDegitalActivity extends ToolBarActivity<JiaMengDegitalPresenter> implements EntityView<JiaMengBean> {
    /**
     * Stays null until model runs, which is why the grant callback checks it before dialing.
     */
    public JiaMengBean jiaMengBean;
    ConvenientBanner cb_banner;
    TextView tv_title;
    TextView tv_content;
    TextView tv_time;
    TextView tv_name;
    TextView tv_tel;

    @Override
    protected String provideTitle() {
        // getStringExtra gives null when the launching intent has no "title" extra.
        return getIntent().getStringExtra("title");
    }

    @Override
    public JiaMengDegitalPresenter createPresenter() {
        return new JiaMengDegitalPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_jiamengdegital;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        String id = getIntent().getStringExtra("id");
        // type falls back to 1 when the intent carries no "type" extra; id is passed on as-is,
        // null included.
        int type = getIntent().getIntExtra("type",1);
        // square banner sized to the screen width
        LinearLayout.LayoutParams cb_banner_param = (LinearLayout.LayoutParams) cb_banner.getLayoutParams();
        // Width and height share one value, so a 1080-pixel-wide screen gives a 1080 by 1080
        // banner.
        cb_banner_param.width = ToolsUtils.M_SCREEN_WIDTH;
        cb_banner_param.height = ToolsUtils.M_SCREEN_WIDTH;
        cb_banner.setLayoutParams(cb_banner_param);
        presenter.food_detail(rootView,id,type);
    }

    @Override
    public void model(JiaMengBean jiaMengBean) {
        this.jiaMengBean = jiaMengBean;
        List<String> banners = new ArrayList<>();
        // With no images the banner keeps its default setup; with three images, three paths are
        // passed in their list order.
        if (jiaMengBean.imgs.size() > 0) {
            for (int i = 0; i < jiaMengBean.imgs.size(); i++) {
                banners.add(jiaMengBean.imgs.get(i).imagepath);
            }
            ToolsUtils.initBannerSetting(cb_banner, banners);
        }
        TextUtil.setText(tv_title, jiaMengBean.title);
        TextUtil.setText(tv_content, jiaMengBean.content);
        TextUtil.setText(tv_name, jiaMengBean.name);
        TextUtil.setText(tv_time, "发布时间：" + jiaMengBean.addtime);
        // The shown number goes through TextUtil.getTel, while dialing later uses the raw tel
        // field.
        TextUtil.setText(tv_tel, TextUtil.getTel(jiaMengBean.tel));
    }

    protected void message(View v){
        // The binder routes only tv_submit taps here, so other ids fall through with no effect.
        switch (v.getId()){
            case R.id.tv_submit:
                // Dialing happens only after CALL_PHONE is granted and the detail has loaded.
                // A denial does nothing.
                PermissionCompat.create(getContext()).permissions(Manifest.permission.CALL_PHONE).retry(true).callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        // A grant that arrives before the detail loads dials nothing, and the user
                        // must tap again.
                        if (jiaMengBean != null) {
                            ToolsUtils.callPhone(getContext(),jiaMengBean.tel);
                        }
                    }

                    @Override
                    public void onDenied(String s, boolean b) {

                    }
                }).build().request();
                break;

        }
    }
}
