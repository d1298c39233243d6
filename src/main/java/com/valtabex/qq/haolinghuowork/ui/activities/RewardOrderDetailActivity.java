/*
 * Shows the details of a reward order built only from Intent extras, with no network call. init
 * copies the extras into text views and fields, and onViewClicked uses the stored coordinates and
 * phone number. type 2 hides the work-time row. classifyType 1 shows the paotui block with its
 * song and qu addresses and hides the single work-position row; any other value does the reverse.
 * Tapping an address opens MapPathDetailActivity with that location, and tapping the contact phone
 * passes the number to PopupWindowUtils.requestPermission.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;

public class RewardOrderDetailActivity extends BaseOneActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reward_name)
    TextView tvRewardName;
    @BindView(R.id.tv_reward_detail_status)
    TextView tvRewardDetailStatus;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.tv_detail_work_content)
    TextView tvDetailWorkContent;
    @BindView(R.id.tv_detail_work_money)
    TextView tvDetailWorkMoney;
    @BindView(R.id.tv_detail_work_position)
    TextView tvDetailWorkPosition;
    @BindView(R.id.tv_detail_work_contact)
    TextView tvDetailWorkContact;
    @BindView(R.id.tv_detail_work_contact_phone)
    TextView tvDetailWorkContactPhone;
    @BindView(R.id.tv_detail_work_number)
    TextView tvDetailWorkNumber;
    @BindView(R.id.tv_detail_work_release_time)
    TextView tvDetailWorkReleaseTime;
    @BindView(R.id.rl_work_time)
    RelativeLayout rlWorkTime;
    @BindView(R.id.ll_paotui)
    LinearLayout llPaotui;
    @BindView(R.id.tv_detail_song_position)
    TextView tvDetailSongPosition;
    @BindView(R.id.tv_detail_qu_position)
    TextView tvDetailQuPosition;
    @BindView(R.id.rl_work_detail_position)
    RelativeLayout rlWorkDetailPosition;
    /**
     * These empty defaults are overwritten in init, and getStringExtra returns null for an absent
     * extra, so after init these fields may hold null rather than an empty string.
     */
    private String lat = "";
    private String lon = "";
    private String rewardName;
    private String rewardAddress;
    private String rewardContactPhone;
    /**
     * Read from the "type" extra; only the value 2 hides the work-time row and its divider line.
     */
    private int type;
    @BindView(R.id.v_line_work)
    View vLineWork;
    private String songLat = "";
    private String songLon = "";
    private String songDetail = "";
    private String quLat = "";
    private String quLon = "";
    private String quDetail = "";
    /**
     * Read from the "classifyType" extra; 1 selects the paotui layout with separate song and qu
     * addresses, and any other value, including the default 0, selects the single work-position
     * layout.
     */
    private int classifyType = 0;
    @BindView(R.id.v_work_position)
    View vWorkPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_order_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The title is set even without an intent, while every other view is filled only inside
        // the intent check.
        tvTitle.setText("悬赏详情");
        if (getIntent() != null) {
            lat = getIntent().getStringExtra("lat");
            lon = getIntent().getStringExtra("lon");
            rewardName = getIntent().getStringExtra("rewardName");
            String rewardStatus = getIntent().getStringExtra("rewardStatus");
            String rewardTime = getIntent().getStringExtra("rewardTime");
            String rewardContent = getIntent().getStringExtra("rewardContent");
            rewardAddress = getIntent().getStringExtra("rewardAddress");
            String rewardMoney = getIntent().getStringExtra("rewardMoney");
            String rewardContact = getIntent().getStringExtra("rewardContact");
            rewardContactPhone = getIntent().getStringExtra("rewardContactPhone");
            String rewardOrderNo = getIntent().getStringExtra("rewardOrderNo");
            String rewardCreateTime = getIntent().getStringExtra("rewardCreateTime");
            classifyType = getIntent().getIntExtra("classifyType", 0);
            quLat = getIntent().getStringExtra("quLat");
            // The longitude extras are read under the keys quLng and songLng, while the work
            // longitude uses "lon", so a sender must use these exact keys.
            quLon = getIntent().getStringExtra("quLng");
            quDetail = getIntent().getStringExtra("quDetail");
            songLat = getIntent().getStringExtra("songLat");
            songLon = getIntent().getStringExtra("songLng");
            songDetail = getIntent().getStringExtra("songDetail");

            type = getIntent().getIntExtra("type", 0);
            // For example, type 2 hides both rlWorkTime and vLineWork, while type 0, the default
            // when the extra is missing, shows both.
            if (type == 2) {
                rlWorkTime.setVisibility(View.GONE);
                vLineWork.setVisibility(View.GONE);
            } else {
                rlWorkTime.setVisibility(View.VISIBLE);
                vLineWork.setVisibility(View.VISIBLE);
            }

            tvRewardName.setText(rewardName);
            tvRewardDetailStatus.setText(rewardStatus);
            tvWorkTime.setText(rewardTime);
            tvDetailWorkContent.setText(rewardContent);
            // The unit is appended to the money string exactly as received, with no number
            // formatting.
            tvDetailWorkMoney.setText(rewardMoney + "元");
            tvDetailWorkPosition.setText(rewardAddress);
            tvDetailWorkContact.setText(rewardContact);
            tvDetailWorkContactPhone.setText(rewardContactPhone);
            tvDetailWorkNumber.setText(rewardOrderNo);
            tvDetailWorkReleaseTime.setText(rewardCreateTime);
            // The song and qu texts are set in every mode, but their container is visible only
            // when classifyType is 1.
            tvDetailSongPosition.setText(songDetail);
            tvDetailQuPosition.setText(quDetail);
            if (classifyType == 1) {
                llPaotui.setVisibility(View.VISIBLE);
                vWorkPosition.setVisibility(View.GONE);
                rlWorkDetailPosition.setVisibility(View.GONE);
            } else {
                llPaotui.setVisibility(View.GONE);
                vWorkPosition.setVisibility(View.VISIBLE);
                rlWorkDetailPosition.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each address case builds its own Intent with the same four keys (lat, lng, address,
     * employer), so the map screen reads one format whatever address was tapped.
     */
    @OnClick({R.id.iv_back, R.id.tv_detail_work_position,R.id.tv_detail_qu_position,
            R.id.tv_detail_song_position, R.id.tv_detail_work_contact_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_detail_work_position:
                // The work position sends the fields read from the "lat" and "lon" extras, with
                // the longitude renamed to the "lng" key.
                Intent intent = new Intent(this, MapPathDetailActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lon);
                intent.putExtra("address", rewardAddress);
                intent.putExtra("employer", rewardName);
                startActivity(intent);
                break;

            case R.id.tv_detail_qu_position:
                Intent intent2 = new Intent(this, MapPathDetailActivity.class);
                intent2.putExtra("lat", quLat);
                intent2.putExtra("lng", quLon);
                intent2.putExtra("address", quDetail);
                intent2.putExtra("employer", rewardName);
                startActivity(intent2);
                break;
            case R.id.tv_detail_song_position:
                Intent intent1 = new Intent(this, MapPathDetailActivity.class);
                intent1.putExtra("lat", songLat);
                intent1.putExtra("lng", songLon);
                intent1.putExtra("address", songDetail);
                intent1.putExtra("employer", rewardName);
                startActivity(intent1);
                break;
            case R.id.tv_detail_work_contact_phone:
                // The stored number and this activity are passed to
                // PopupWindowUtils.requestPermission, and nothing else happens in this case.
                PopupWindowUtils.requestPermission(rewardContactPhone, this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and registers onViewClicked for the listed
        // ids; the Unbinder it returns is not kept.
        ButterKnife.bind(this);

    }
}
