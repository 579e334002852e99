/*
 * Shows the details of one order. On setup it reads the order id and a type from the launching
 * intent, wires up the goods list and the two buttons, and asks the presenter to load the order.
 * model(), the EntityView callback, then fills the contact, price, number, time and payment
 * fields, hands the goods to the list adapter and places a marker for the order's position on the
 * map. The map and the refresh button are shown only for type 3 with a non-zero open_position. The
 * marker field is shared between calls, so each refresh replaces the old marker instead of
 * stacking a new one.
 */
package com.ixvafen.rfjh.activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.ProduceAdapter;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.BaseMapActivity;
import com.ixvafen.rfjh.beans.OrderDegitalBean;
import com.ixvafen.rfjh.presenter.OrderDegitalPresenter;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.view.EntityView;

public class OrderDegitalActivity extends BaseMapActivity<OrderDegitalPresenter> implements EntityView<OrderDegitalBean> {

    ImageView iv_back;
    TextView tv_name;
    TextView tv_tel;
    TextView tv_address;
    RecyclerView recycle_view;
    TextView tv_num;
    TextView tv_all_money;
    TextView tv_danhao;
    TextView tv_time;
    TextView tv_wuliu;
    TextView tv_content;
    LinearLayout ll_pay_type;
    TextView tv_paytype;
    TextView tv_edit;
    View view_line;

    public Animation animation;
    /**
     * Marker from the latest model() call; it stays null until the first result arrives.
     */
    public Marker marker;
    public ProduceAdapter produceAdapter;
    /**
     * Read from the intent extra "type", and 0 when that extra is absent; only the value 3 lets
     * the map show.
     */
    public int type = 0;
    public String order_formId;

    @Override
    public OrderDegitalPresenter createPresenter() {
        return new OrderDegitalPresenter();
    }

    @Override
    protected void initAllMembersView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycle_view.setLayoutManager(linearLayoutManager);
        produceAdapter = new ProduceAdapter(getContext());
        recycle_view.setAdapter(produceAdapter);
        // The adapter is attached and the type is read before the first request, because model()
        // uses both when the result arrives.
        type = getIntent().getIntExtra("type", 0);
        order_formId = getIntent().getStringExtra("orderId");
        presenter.order_xiang(rootView, order_formId);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_edit is the refresh button. It re-requests the same order, so model() runs
                // again and puts the marker at the order's point anew.
                presenter.order_xiang(rootView, order_formId);
            }
        });
    }

    @Override
    public void model(OrderDegitalBean bean) {
        // For example, type 3 with open_position 1 shows the map and a refresh button, while type
        // 3 with open_position 0, or any other type, hides both. The marker and camera below are
        // still set in every case.
        if (type == 3) {
            if(bean.order.open_position==0){
                mMapView.setVisibility(View.GONE);
                tv_edit.setVisibility(View.GONE);
            }else{
                mMapView.setVisibility(View.VISIBLE);
                TextUtil.setText(tv_edit,"刷新");
                tv_edit.setVisibility(View.VISIBLE);
            }
        } else {
            mMapView.setVisibility(View.GONE);
            tv_edit.setVisibility(View.GONE);
        }
        LatLng latLng = new LatLng(bean.order.lat, bean.order.lng);
        // The device's stored position comes back as strings. Double.parseDouble throws if either
        // one is null or not a number, so both must be set before an order is shown.
        LatLng myLatLng = new LatLng(Double.parseDouble(BaseApp.getModel().getLat()), Double.parseDouble(BaseApp.getModel().getLng()));
        // Removing the previous marker keeps a single order marker on the map across refreshes.
        if (marker != null) {
            marker.remove();
        }
        marker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.huoches))));
        // The zoom comes from the span between the order point and the device's point, while the
        // camera below centres on the order point alone.
        float zoom = aMap.getZoomToSpanLevel(latLng, myLatLng);//设置缩放大小
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(false);//禁止小蓝点显示
        //设置地图的可视范围
        CameraUpdate cameraupdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoom, 0, 0));
        aMap.animateCamera(cameraupdate);//开启动画效果
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);//设置定位蓝点（定位一次）
        aMap.setMyLocationStyle(myLocationStyle);//设置地图 的定位样式
        aMap.setMyLocationEnabled(true);//显示定位图层
        TextUtil.setText(tv_name, bean.order.addressuser);
        TextUtil.setText(tv_tel, bean.order.addresstel);
        TextUtil.setText(tv_address, bean.order.address);
        TextUtil.setText(tv_num, "共计" + bean.order.zongnum + "件");
        TextUtil.setText(tv_all_money, "总金额：" + bean.order.total_price + "元");
        TextUtil.setText(tv_content, bean.order.beizhu);
        TextUtil.setText(tv_wuliu, bean.order.coupon_price);
        TextUtil.setText(tv_danhao, bean.order.order_no);
        TextUtil.setText(tv_time, bean.order.addtime);
        // Order type 0 hides the payment row and its divider. Any other type shows them, and
        // payment codes 1, 2 and 3 each pick one fixed label. Any other payment code leaves
        // tv_paytype showing whatever it held before.
        if (bean.order.type == 0) {
            ll_pay_type.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        } else {
            ll_pay_type.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            if (bean.order.payment == 1) {
                TextUtil.setText(tv_paytype, "支付宝支付");
            } else if (bean.order.payment == 2) {
                TextUtil.setText(tv_paytype, "微信支付");
            } else if (bean.order.payment == 3) {
                TextUtil.setText(tv_paytype, "线下支付");
            }
        }
        // Runs on every call, so each refresh hands the goods to the adapter again.
        produceAdapter.addDatas(bean.goods, 1);
    }

    @Override
    protected String provideTitle() {
        return "订单详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_order_degital;
    }

    /**
     * Left empty, so no loading dialog appears while the order loads or refreshes.
     */
    @Override
    public void showDialogLoading() {

    }

    @Override
    public void dissmissDialogLoading() {

    }
}
