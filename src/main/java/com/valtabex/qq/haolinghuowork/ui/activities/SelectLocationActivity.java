/*
 * Lets the user fill in an address, prefilled from a single AMap location fix, and returns it with
 * coordinates to the caller. init starts from the ConstantInfo coordinates, then requests one
 * high-accuracy fix with address data. A successful fix overwrites the coordinates and every text
 * field. The confirm button packs the five texts and two doubles into an intent with result code
 * 22, and onDestroy releases the location client.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

/**
 * 选择地址：用当前定位预填省、市、区、街道和详细地址，可以修改，确定后以结果码22返回
 * province、city、area、streetName、address(String)和lat、lon(double)
 */
public class SelectLocationActivity extends BaseOneActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_province)
    EditText edtProvince;
    @BindView(R.id.edt_city)
    EditText edtCity;
    @BindView(R.id.edt_area)
    EditText edtArea;
    @BindView(R.id.edt_street)
    EditText edtStreet;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.tv_location_lat_lng)
    TextView tvLocationLatLng;

    private AMapLocationClient mLocationClient;
    /**
     * Start as ConstantInfo.lat and lng and are replaced only by a successful fix; editing the
     * text fields never changes them.
     */
    private double latitude;
    private double longitude;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_location;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("选择地址");
        latitude = ConstantInfo.lat;
        longitude = ConstantInfo.lng;
        showLatLng();
        //定位一次，用定位结果预填地址
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // AMap reports success as error code 0; the edtProvince null check skips filling
                // when the bound view is null.
                if (amapLocation != null && amapLocation.getErrorCode() == 0 && edtProvince != null) {
                    latitude = amapLocation.getLatitude();
                    longitude = amapLocation.getLongitude();
                    edtProvince.setText(amapLocation.getProvince());
                    edtCity.setText(amapLocation.getCity());
                    edtArea.setText(amapLocation.getDistrict());
                    edtStreet.setText(amapLocation.getStreet());
                    // The detail line joins the street number and the area-of-interest name with
                    // no separator.
                    edtAddress.setText(amapLocation.getStreetNum() + amapLocation.getAoiName());
                    showLatLng();
                } else if (amapLocation != null) {
                    ToastUtil.showToast("定位失败，请手动填写地址");
                }
            }
        });
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // One fix only, so later movement does not overwrite what the user has typed.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    private void showLatLng() {
        tvLocationLatLng.setText("经度：" + longitude + "  纬度：" + latitude);
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                String address = edtAddress.getText().toString();
                // Only the detailed address is required; province, city, area and street may be
                // empty strings.
                if ("".equals(address)) {
                    ToastUtil.showToast("请输入详细地址");
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("province", edtProvince.getText().toString());
                intent.putExtra("city", edtCity.getText().toString());
                intent.putExtra("area", edtArea.getText().toString());
                intent.putExtra("streetName", edtStreet.getText().toString());
                intent.putExtra("address", address);
                // Coordinates go as doubles, so callers must read them with getDoubleExtra.
                intent.putExtra("lat", latitude);
                intent.putExtra("lon", longitude);
                setResult(22, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            // Releases the location client together with the activity.
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
