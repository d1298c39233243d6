/*
 * Lists every city name from the bundled province.json, below the current located city, and
 * returns the chosen name to the caller. init parses the file with Gson into province beans and
 * flattens each province's city list into mCityList in file order. An ArrayAdapter is backed by
 * that list, so a clicked row's position indexes mCityList directly. Both the list and the
 * current-city label end through backWithCity.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.service.model.JsonBean;
import com.valtabex.qq.haolinghuowork.utils.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择：当前定位城市和assets/province.json里的所有城市，选中后以结果码221返回"picked_city"
 */
public class CitySelectActivity extends BaseOneActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_current_city)
    TextView tvCurrentCity;
    @BindView(R.id.lv_city)
    ListView lvCity;

    /**
     * Filled only in init, which keeps list positions aligned with adapter rows.
     */
    private List<String> mCityList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_select;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("选择城市");
        // ConstantInfo.mCity is read once here, so the label does not follow later changes while
        // the page is open.
        if (TextUtils.isEmpty(ConstantInfo.mCity)) {
            tvCurrentCity.setText("暂未定位");
        } else {
            tvCurrentCity.setText(ConstantInfo.mCity);
        }
        String json = new GetJsonDataUtil().getJson(this, "province.json");
        List<JsonBean> provinceList = null;
        try {
            provinceList = new Gson().fromJson(json, new TypeToken<List<JsonBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (provinceList != null) {
            for (JsonBean province : provinceList) {
                // Provinces without a city list are skipped rather than breaking the loop.
                if (province.getCityList() == null) {
                    continue;
                }
                for (JsonBean.CityBean city : province.getCityList()) {
                    mCityList.add(city.getName());
                }
            }
        }
        lvCity.setAdapter(new ArrayAdapter<>(this, R.layout.item_city_select, mCityList));
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                backWithCity(mCityList.get(position));
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_current_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_current_city:
                // With no located city the tap does nothing and the page stays open.
                if (!TextUtils.isEmpty(ConstantInfo.mCity)) {
                    backWithCity(ConstantInfo.mCity);
                }
                break;
        }
    }

    private void backWithCity(String city) {
        Intent intent = new Intent();
        intent.putExtra("picked_city", city);
        // Callers look for result code 221 and the "picked_city" extra; the back button finishes
        // without setting a result.
        setResult(221, intent);
        finish();
    }
}
