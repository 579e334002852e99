/*
 * Creates or edits a store entry. initAllMembersView picks a mode from the intent: a non-empty
 * isfrom extra means a new entry tied to that origin, a MyShopBean extra means editing that store,
 * and neither means a plain new entry. message opens dialogs, pickers and sub-screens, and
 * onActivityResult writes their answers into the public fields and views. The submit button then
 * hands the collected state to CreatPresenter.
 */
package com.ixvafen.rfjh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.ToolBarActivity;
import com.ixvafen.rfjh.beans.CreatShopBean;
import com.ixvafen.rfjh.beans.MyShopBean;
import com.ixvafen.rfjh.beans.ShrBean;
import com.ixvafen.rfjh.presenter.CreatPresenter;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.view.EntityView;

import java.util.List;

public class CreatShopActivity extends ToolBarActivity<CreatPresenter> implements EntityView<CreatShopBean>{


    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return "确定";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_creatshop;
    }

    /**
     * Empty EntityView callback; this screen does nothing with a CreatShopBean it receives.
     */
    @Override
    public void model(CreatShopBean creatShopBean) {

    }

    TextView tv_id;
    TextView tv_name;
    TextView tv_fzr;
    TextView tv_shr;
    LinearLayout ll_shr;
    TextView tv_weizhi;
    TextView tv_address;
    ImageView iv_image;
    ImageView iv_moren;
    View view_line;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // A non-empty isfrom wins over any MyShopBean extra. The presenter is told the origin, the
        // consignee row and its divider are hidden, and the switch starts on.
        String isfrom = getIntent().getStringExtra("isfrom");
        if (!StringUtil.isEmpty(isfrom)){
            presenter.setFrom(isfrom);
            ll_shr.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            ismoren = true;//添加新地址时 默认是开启状态 true
        }else {
            // Edit mode preloads the location fields from the bean, so a submit without picking a
            // new position keeps the stored values.
            myShopBean = (MyShopBean) getIntent().getSerializableExtra("MyShopBean");
            if (myShopBean!=null){
                ll_shr.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
                // Appends the store id inside the label's full-width parentheses, so an id of 5
                // ends the label with ID：5.
                TextUtil.setText(tv_id,"门店信息（门店ID："+myShopBean.id+"）");
                TextUtil.setText(tv_name,myShopBean.name);
                province = myShopBean.province_name;
                city = myShopBean.city_name;
                district = myShopBean.district_name;
                lng = myShopBean.lng;
                lat = myShopBean.lat;
                address = myShopBean.address;
                // The consignee row stays visible only when auId is non-empty. The ll_shr case in
                // message relies on this, because it reads myShopBean.id.
                if (!StringUtil.isEmpty(myShopBean.auId)){
                    TextUtil.setText(tv_fzr,myShopBean.names);
                    TextUtil.setText(tv_shr,myShopBean.names);
                }else {
                    ll_shr.setVisibility(View.GONE);
                }
                TextUtil.setText(tv_weizhi,myShopBean.store_address);
                TextUtil.setText(tv_address, myShopBean.address);
                // An is_default of 0 means off, and any other value, such as 1, means on. The
                // switch image is set to match ismoren.
                if (myShopBean.is_default==0){
                        ismoren = false;
                        iv_moren.setImageResource(R.mipmap.kaiguan0);
                }else {
                        ismoren = true;
                        iv_moren.setImageResource(R.mipmap.kauguan1);
                }
                TextUtil.getImagePath(getContext(),myShopBean.store_src, iv_image,1);
            }else {
                ll_shr.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
                ismoren = true;//添加新地址时 默认是开启状态 true
            }
        }
    }

    /**
     * Single handler for every listener the view binder attaches. Each case is chosen by the
     * clicked view's id, and ids not listed here do nothing.
     */
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.ll_name:
                    presenter.dialog(tv_name,0);
                break;
            case R.id.ll_shr:
                // Request code 10010 must match the check in onActivityResult, which also requires
                // result code 10010.
                startActivityForResult(new Intent(getContext(),ShrActivity.class).putExtra("address_id",myShopBean.id),10010);
                break;
            case R.id.ll_weizhi:
                // With no stored latitude, the map picker starts at 0 and 0. Otherwise the stored
                // strings are parsed, and parseDouble throws if either one is not a number.
                if (StringUtil.isEmpty(BaseApp.getModel().getLat())){
                    startActivityForResult(new Intent(getContext(),SendLocationActivity.class)
                            .putExtra("lat",0)
                            .putExtra("lng",0),10001);
                }else {
                    startActivityForResult(new Intent(getContext(),SendLocationActivity.class)
                            .putExtra("lat", Double.parseDouble(BaseApp.getModel().getLat()))
                            .putExtra("lng", Double.parseDouble(BaseApp.getModel().getLng())),10001);
                }
                return;
            case R.id.ll_address:
                presenter.dialog(tv_address,1);
                return;
            case R.id.iv_image:
                presenter.config(this);
                return;
            case R.id.iv_moren:
                if (ismoren){
                    ismoren = false;
                    iv_moren.setImageResource(R.mipmap.kaiguan0);
                }else {
                    ismoren = true;
                    iv_moren.setImageResource(R.mipmap.kauguan1);
                }
                return;
            case R.id.tv_edit://提交
                // tv_address text is sent as contact. address is overwritten with the text shown
                // in tv_weizhi, which replaces the value set in edit mode or by the location
                // picker.
                String title = tv_name.getText().toString();
                String contact = tv_address.getText().toString();
                address = tv_weizhi.getText().toString();
                // Whether myShopBean was set decides between updating the store by its id and
                // adding a new one.
                if(myShopBean != null){//编辑
                    presenter.alterstore(rootView,title,lng,lat,province,city,district,ismoren,imgpath,address,contact,myShopBean.id);
                }else {
                    presenter.addstores(rootView,title,lng,lat,province,city,district,ismoren,imgpath,address,contact);
                }
                return;
        }

    }
    public ShrBean shrBean;
    public MyShopBean myShopBean;
    public String lng;
    public String lat;
    public String province;
    public String city;
    public String district;
    public boolean ismoren;
    public String address;
    public String imgpath;
    @Override
    public CreatPresenter createPresenter() {
        return new CreatPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen consignee is kept in shrBean and shown in tv_shr.
        if (requestCode == 10010 && resultCode == 10010 && data != null) {//收货人
            shrBean = (ShrBean) data.getSerializableExtra("shr");
            TextUtil.setText(tv_shr,shrBean.name);
        } else if (requestCode == 10001 && resultCode == 10001 && data != null){//收货地址
            // Coordinates become strings by concatenation, so a longitude of 116.4 is stored as
            // 116.4 and a missing extra becomes 0.0.
            lng = "" + data.getDoubleExtra("longitude", 0);
            lat = "" + data.getDoubleExtra("latitude", 0);
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            district = data.getStringExtra("district");
            address = data.getStringExtra("address");
            TextUtil.setText(tv_weizhi,address);
        }else if (requestCode == 10086 && resultCode == RESULT_OK && data != null){//门店图片
            // Only the first selected item is used, and its compressed path is what submit sends
            // as imgpath. An empty result list would throw here.
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);//图片、视频、音频选择结果集
            imgpath = result.get(0).getCompressPath();
            TextUtil.getImagePath(getContext(),imgpath,iv_image,101);
        }
    }
}
