package com.ixvafen.rfjh.base;

import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.ixvafen.rfjh.R;

/**
 * Title-bar screen holding a map (map_view). The map follows the screen's lifecycle and aMap is
 * ready when initAllMembersView() runs.
 */
public abstract class BaseMapActivity<P extends BasePresenter> extends ToolBarActivity<P> {
    protected MapView mMapView;
    protected AMap aMap;
    private Bundle savedState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    /**
     * The map is created with the layout, before the bindings and initAllMembersView().
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mMapView = findViewById(R.id.map_view);
        mMapView.onCreate(savedState);
        aMap = mMapView.getMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
