/*
 * Displays one place on an AMap map. The title, address and optional distance come from string
 * extras, and the lat and lng extras are parsed into a marker with the camera centred on it. The
 * MapView is driven by hand from the activity lifecycle, because the map widget needs its
 * onCreate, onResume, onPause and onDestroy calls.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;

/**
 * 在地图上标出打开者传来的地点：lat、lng(String)为坐标，address为地址，employer为标题，
 * location为距离(可不传)
 */
public class MapPathDetailActivity extends BaseOneActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_map_address)
    TextView tvMapAddress;
    @BindView(R.id.tv_map_distance)
    TextView tvMapDistance;

    private AMap aMap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_path_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before getMap so the map exists for the marker below.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        String lat = getIntent().getStringExtra("lat");
        String lng = getIntent().getStringExtra("lng");
        String address = getIntent().getStringExtra("address");
        String employer = getIntent().getStringExtra("employer");
        String location = getIntent().getStringExtra("location");
        tvTitle.setText(TextUtils.isEmpty(employer) ? "工作地点" : employer);
        tvMapAddress.setText(address);
        // Both an empty value and the literal text "null" leave the distance row as the layout
        // sets it.
        if (!TextUtils.isEmpty(location) && !"null".equals(location)) {
            tvMapDistance.setVisibility(View.VISIBLE);
            tvMapDistance.setText("距离：" + location);
        }
        //坐标有误时只显示地址
        try {
            // Double.parseDouble throws NullPointerException for a missing extra and
            // NumberFormatException for bad text. Both are caught, so the address still shows,
            // without a marker.
            LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            aMap.addMarker(new MarkerOptions().position(latLng));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
