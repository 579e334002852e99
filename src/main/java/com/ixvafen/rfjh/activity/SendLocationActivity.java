/*
 * Lets the user pick a place on a map and returns it to the calling screen. Whenever the map stops
 * moving, its centre is reverse-geocoded within 500 m. onRegeocodeSearched turns the nearby points
 * of interest into LocationAdapter rows, with the first row selected. Tapping a row makes it the
 * only selected one. The confirm button returns that row's coordinates, address parts and a
 * static-map image link with result code 10001. The device fix starts through the map's
 * LocationSource callbacks only when no latitude was passed in; it places a marker and is then
 * stopped.
 */
package com.ixvafen.rfjh.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.LocationAdapter;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.BaseMapActivity;
import com.ixvafen.rfjh.beans.WeiZhiBean;
import com.ixvafen.rfjh.presenter.MapPresenter;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.view.EntityView;

import java.util.ArrayList;

public class SendLocationActivity extends BaseMapActivity<MapPresenter> implements EntityView<WeiZhiBean>, AMap.OnMarkerClickListener,
        AMap.OnMapClickListener , LocationSource, AMapLocationListener,
        GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener
{
    /**
     * Created in activate and stopped and destroyed in deactivate; it is null until the map
     * activates location.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Coordinates passed in as extras; 0 means none was given and decides whether the initial
     * camera move and the device fix happen.
     */
    public double lat;
    public double lng;
    public RecyclerView recyclerView;
    public LocationAdapter locationAdapter;
    public TextView tv_edit;
    /**
     * The last row confirmed; it stays set between button presses.
     */
    public WeiZhiBean weiZhiBeans;
    public ImageView iv_back;
    public String title;
    public Intent intent;
    public LinearLayout ll_weizhi;
    private String actualAddr;
    private Double actualLon,actualLat;
    private AMapLocation location;
    /**
     * The listener the map passes to activate; deactivate sets it to null, after which any fix
     * ends in the failure toast.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private MarkerOptions markOptions;
    /**
     * The single marker for the device fix; setMarker removes the previous one before adding a new
     * one.
     */
    private Marker mGPSMarker;
    private GeocodeSearch geocoderSearch;
    private String addressName;
    private Double custLon,custLat;
    private String custAddr;
    /**
     * The camera target from the last finished move.
     */
    private LatLng latLng;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_map_location;
    }

    @Override
    protected void initAllMembersView() {
        recyclerView = findViewById(R.id.recycle_view);
        tv_edit = findViewById(R.id.tv_edit);
        ll_weizhi = findViewById(R.id.ll_weizhi);
        // A missing extra reads as 0.
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        ll_weizhi.setVisibility(View.VISIBLE);
        tv_edit.setVisibility(View.VISIBLE);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans every row and keeps the last selected one. If none is selected now, the
                // row chosen on an earlier press is sent again; if there has never been one, the
                // press does nothing.
                for (int i = 0; i < locationAdapter.mData.size(); i++) {
                    if (locationAdapter.mData.get(i).isSelect){
                        weiZhiBeans = locationAdapter.mData.get(i);
                    }
                }
                if (weiZhiBeans != null) {
                    intent = new Intent();
                    intent.putExtra("latitude", weiZhiBeans.lat);
                    intent.putExtra("longitude", weiZhiBeans.lng);
                    // The full address is the parts joined with no separator: province, city,
                    // district, street text, then the place name.
                    intent.putExtra("address", weiZhiBeans.province + weiZhiBeans.city +
                            weiZhiBeans.district + weiZhiBeans.address + weiZhiBeans.name);
                    intent.putExtra("province", weiZhiBeans.province);
                    intent.putExtra("city", weiZhiBeans.city);
                    intent.putExtra("district", weiZhiBeans.district);
                    intent.putExtra("locuri", weiZhiBeans.photo);
                    // Returns the pick under result code 10001; the locuri extra carries the
                    // static-map link built for that row.
                    setResult(10001, intent);
                    finishActivity();
                }
            }
        });
        geocoderSearch = new GeocodeSearch(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setLocationSource(this);
        aMap.setOnCameraChangeListener(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        locationAdapter = new LocationAdapter(getContext());
        recyclerView.setAdapter(locationAdapter);
        // 设置点击监听
        locationAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Single selection: the tapped row becomes selected and every other row is
                // cleared, then the whole list is redrawn.
                for (int i = 0; i < locationAdapter.mData.size(); i++) {
                    if (i == position){
                        locationAdapter.mData.get(i).isSelect = true;
                    }else {
                        locationAdapter.mData.get(i).isSelect = false;
                    }
                }
                locationAdapter.notifyDataSetChanged();
            }
        });
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置amap可触发定位蓝点
        // A coordinate of exactly 0 counts as missing. In that case init stops here and skips the
        // initial camera move; the device fix places the map instead.
        if (lat == 0 || lng == 0) {
         return;
        }
        // Starts centred on the latitude and longitude strings stored in BaseApp's model, parsed
        // with Double.parseDouble (a non-numeric string throws NumberFormatException), at zoom 17
        // with no tilt or bearing.
        CameraUpdate cameraUpdate = CameraUpdateFactory
                .newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble
                                (BaseApp.getModel().getLat()),
                        Double.parseDouble(BaseApp.getModel().getLng())), 17, 0, 0));
        aMap.animateCamera(cameraUpdate);
    }

    @Override
    public MapPresenter createPresenter() {
        return new MapPresenter();
    }

    @Override
    public void showDialogLoading() {

    }

    @Override
    public void dissmissDialogLoading() {

    }

    @Override
    public void model(WeiZhiBean weiZhiBean) {

    }

    @Override
    protected String provideTitle() {
        return "位置";
    }

    @Override
    protected String provideButton() {
        return "确定";
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        Log.e("TAG", "位置信息1"+result);
        // 1000 is AMap's success code; any other code, or a result without a formatted address,
        // leaves the list as it was.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {

                ArrayList<WeiZhiBean> mList = new ArrayList<>();
                // Makes one row per point of interest near the centre. All rows share the
                // province, city and district of the whole result, while name, street text and
                // coordinates come from each point.
                for (int i = 0; i < result.getRegeocodeAddress().getPois().size() ; i++) {
                    WeiZhiBean weiZhiBean = new WeiZhiBean();
                    weiZhiBean.name = result.getRegeocodeAddress().getPois().get(i).getTitle();
                    weiZhiBean.address = result.getRegeocodeAddress().getPois().get(i).getSnippet();
                    weiZhiBean.lat = result.getRegeocodeAddress().getPois().get(i).getLatLonPoint().getLatitude();
                    weiZhiBean.lng = result.getRegeocodeAddress().getPois().get(i).getLatLonPoint().getLongitude();
                    weiZhiBean.province = result.getRegeocodeAddress().getProvince();
                    weiZhiBean.city = result.getRegeocodeAddress().getCity();
                    weiZhiBean.district = result.getRegeocodeAddress().getDistrict();
                    // Builds a static-map image link centred on the point with one marker on it;
                    // longitude comes before latitude in both places.
                    weiZhiBean.photo = "https://restapi.amap.com/v3/staticmap?location="+weiZhiBean.lng+","
                            +weiZhiBean.lat+"&scale=2&zoom=16&size=408*240&markers=mid,,A:"
                            +weiZhiBean.lng+","+weiZhiBean.lat+"&key=YOUR_AMAP_KEY";
                    // The first point starts selected, so confirming without a tap returns it.
                    if (i == 0){
                        weiZhiBean.isSelect = true;
                    }
                    mList.add(weiZhiBean);
                }
                // The rows are handed to the adapter as page 1.
                locationAdapter.addDatas(mList,1);
            }
        }
    }
    protected void onResume() {
        super.onResume();
        // Every resume sets the zoom back to 17.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        Log.e("TAG", "位置信息2"+result);
    }

    /**
     * 定位回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // The fix is stored before any check. A null fix or a missing listener shows the failure
        // toast, while a fix with a non-zero error code and a listener present is dropped without
        // a message.
        location = amapLocation;
        if (mListener != null&&location != null) {
            if (location != null
                    && location.getErrorCode() == 0) {
                // Only a fix with error code 0 moves the blue dot, places the marker and then
                // stops the client, so at most one good fix is used per activation even though the
                // options ask for repeating fixes every 20 s.
                mListener.onLocationChanged(location);// 显示系统小蓝点
                setMarker(new LatLng(location.getLatitude(), location.getLongitude()), location.getCity(), location.getAoiName());
                actualAddr = location.getAddress();
                actualLon = location.getLongitude();
                actualLat = location.getLatitude();
                // 停止定位后，本地定位服务并不会被销毁
                mLocationClient.stopLocation();
            }
        }else{
            ToolsUtils.toast(getContext(),"定位失败");
        }
    }
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Runs after every finished camera move and looks up the address of the new centre; the
        // answer arrives in onRegeocodeSearched.
        latLng = cameraPosition.target;
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        Log.e("latitude", latitude + "");
        Log.e("longitude", longitude + "");
        getAddress(new LatLonPoint(latitude, longitude));
    }
    /**
     * marker点击时显示或隐藏window
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Toggles the marker's info window, which shows the title and snippet set in setMarker:
        // the city and the area-of-interest name.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        return false;
    }
    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // Each call builds a new client, and fixes from it are reported to this listener through
        // onLocationChanged.
        mListener = listener;
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        mLocationClient.setLocationListener(this);
        // 初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption
                .AMapLocationMode.Hight_Accuracy);
        // Address details are requested so the fix carries the city, area and address text used by
        // setMarker and actualAddr.
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(20000);
        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // The device fix runs only when no latitude was passed in; only lat is checked here, while
        // init also treats a zero lng as missing.
        if (lat == 0){
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        // Releases the client created in activate; it is null if activate never ran.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /*设置Marker的位置、标题和内容*/
    private void setMarker(LatLng latLng,String title,String content){
        // Removing the previous marker keeps at most one on the map.
        if(mGPSMarker != null) {
            mGPSMarker.remove();
        }
        WindowManager wm = this.getWindowManager();
        // Pins the marker to a screen pixel 80 px above the display's centre; on a 1080 × 1920
        // display it sits at (540, 880).
        int x = wm.getDefaultDisplay().getWidth()/2;
        int y = wm.getDefaultDisplay().getHeight()/2-80;
        markOptions = new MarkerOptions();
        markOptions.draggable(true);
        mGPSMarker = aMap.addMarker(markOptions);
        mGPSMarker.setPosition(latLng);
        mGPSMarker.setTitle(title);
        mGPSMarker.setSnippet(content);
        mGPSMarker.setPositionByPixels(x,y);
        mMapView.invalidate();
    }
    public void getAddress(LatLonPoint point){
        // Asks for addresses within 500 m of the point, taking the point as AMap coordinates; the
        // call returns at once and the answer comes back through onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(point, 500,
                GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }
}
