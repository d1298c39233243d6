/*
 * Collects a local team's registration or edit form, checks it, and sends it through
 * LocalTeamPresenter, which answers through the LocalTeamView callbacks implemented here. In edit
 * mode (intent extra type 1) the team's detail is fetched first and fills the form, the hidden
 * fields and the list of remote image URLs. Industry, address and labour qualification come back
 * from other screens through onActivityResult and are kept in fields that the submit check reads;
 * photos come from Matisse. On submit, local photos are uploaded first and updateImagesSuccess
 * then sends the team request; without local photos the request goes out at once with the remote
 * URLs.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.service.model.LocalTeamDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.LocalTeamListBean;
import com.valtabex.qq.haolinghuowork.service.model.TeamConfigBean;
import com.valtabex.qq.haolinghuowork.service.presenter.LocalTeamPresenter;
import com.valtabex.qq.haolinghuowork.service.view.LocalTeamView;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.GifSizeFilter;
import com.valtabex.qq.haolinghuowork.utils.GlideEngine;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the view passed to the presenter and owns the three image lists that the inner grid
 * adapter reads and edits.
 */
public class TeamJoinActivity extends BaseOneActivity implements LocalTeamView {
    @BindView(R.id.edt_input_team_name)
    EditText edtInputTeamName;
    @BindView(R.id.tv_select_classify)
    TextView tvSelectClassify;
    @BindView(R.id.edt_team_phone)
    EditText edtTeamPhone;
    @BindView(R.id.edt_team_num)
    EditText edtTeamNum;
    @BindView(R.id.btn_join)
    Button btnJoin;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.edt_team_detail_address)
    EditText edtTeamDetailAddress;
    @BindView(R.id.tv_labor_qualification)
    TextView tvLaborQualification;
    @BindView(R.id.edt_business_range)
    EditText edtBusinessRange;
    @BindView(R.id.edt_business_advantage)
    EditText edtBusinessAdvantage;
    @BindView(R.id.edt_ability)
    EditText edtAbility;
    @BindView(R.id.edt_serve_area)
    EditText edtServeArea;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_business_introduce)
    EditText edtBusinessIntroduce;
    @BindView(R.id.tv_update_num)
    TextView tvUpdateNum;
    @BindView(R.id.gv_team_pic)
    MyGridView gvTeamPic;
    /**
     * Raw list holding URL strings from the detail and Uri objects from Matisse; the delete
     * handler treats positions below mPicEditor.size() as remote entries, so remote URLs must come
     * before local Uris.
     */
    private ArrayList mData;  //主页信息集合.包括远程和本地的.
    /**
     * Remote image URLs of the team being edited; they are joined with commas into images when the
     * team is sent.
     */
    private ArrayList mPicEditor; //展示编辑过程中的图片数
    /**
     * Index i here matches grid position mPicEditor.size() + i, which the delete handler relies
     * on.
     */
    private List<String> mDataPath;//本地图片的Path
    private UriAdapter mAdapter;  //展示图片的adapter.
    /**
     * Matisse request code, matched in onActivityResult together with RESULT_OK.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * 0 adds a team and 1 edits one; it is passed first to addLocalTeam and decides whether
     * updateImagesSuccess merges remote URLs.
     */
    private int type;
    private GlideUtil glideUtil;  //加载图片工具
    private LocalTeamPresenter localTeamPresenter;
    /**
     * Photo limit, read by addMainPicture, the Matisse maxSelectable value and the adapter's
     * getCount; a VIP level outside 0 to 3 keeps the default of 3.
     */
    private int canUpdateNum = 3;
    private String ability = "";
    private String city = "";
    private String detailAddress = "";
    private String images = "";
    private String introduce = "";
    private String label = "";
    private String name = "";
    private String phone = "";
    private String province = "";
    private String region = "";
    private String serviceArea = "";
    private int teamNum = 0;
    /**
     * Has no text field; it is filled only by the industry screen result or the team detail, so
     * the submit check reads this field directly.
     */
    private String teamTypeIds = "";
    private String workAdept = "";
    private String workRange = "";
    private String latitude = ""; //纬度
    private String longitude = ""; //经度
    /**
     * Stays 0 in add mode, where the intent carries no teamId.
     */
    private int teamId; //如果是编辑,会传入此ID.
    private CustomDialog mCustomDialog;
    /**
     * Null until getTeamConfigData succeeds; the industry picker is not opened while it is null.
     */
    private TeamConfigBean mTeamConfigBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_join;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter must be created and have this view attached before the detail and config
        // requests below are issued.
        localTeamPresenter = new LocalTeamPresenter(this);
        localTeamPresenter.onCreate();
        localTeamPresenter.attachView(this);
        // Level 0 allows 3 photos, 1 allows 6, 2 allows 9 and 3 allows 16; the label shows the
        // chosen limit.
        if (ConstantInfo.userVipLevel == 0) {
            canUpdateNum = 3;
            tvUpdateNum.setText("案例照片上传（普通用户最多" + canUpdateNum + "张）");
        } else if (ConstantInfo.userVipLevel == 1) {
            canUpdateNum = 6;
            tvUpdateNum.setText("案例照片上传（VIP1用户最多" + canUpdateNum + "张）");
        } else if (ConstantInfo.userVipLevel == 2) {
            canUpdateNum = 9;
            tvUpdateNum.setText("案例照片上传（VIP2用户最多" + canUpdateNum + "张）");
        } else if (ConstantInfo.userVipLevel == 3) {
            canUpdateNum = 16;
            tvUpdateNum.setText("案例照片上传（VIP3用户最多" + canUpdateNum + "张）");
        }
        mCustomDialog = new CustomDialog(this, R.style.CustomDialog);
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
            // Edit mode reads teamId and asks for the team detail, which is handled in
            // getLocalTeamDetailSuccess.
            if (type == 1) {
                tvTitle.setText("团队修改");
                btnJoin.setText("立即修改");
                teamId = getIntent().getIntExtra("teamId", 0);
                localTeamPresenter.getLocalTeamDetailData(teamId);
            } else {
                tvTitle.setText("团队入驻");
                btnJoin.setText("立即入驻");
            }
        }
        glideUtil = new GlideUtil();
        mData = new ArrayList<>();
        mPicEditor = new ArrayList<>();
        mDataPath = new ArrayList<>();
        mAdapter = new UriAdapter();
        gvTeamPic.setAdapter(mAdapter);
        // Only the last child opens the picker; with two photos and a limit of 3 the grid has
        // three children, so tapping position 2, the add tile, calls addMainPicture.
        gvTeamPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == adapterView.getChildCount() - 1) {
                    addMainPicture();
                }
            }
        });
        // Config is fetched in both modes because the industry and qualification screens take it
        // as an extra.
        localTeamPresenter.getTeamConfigData();

    }

    /**
     * Routes the back button, the submit button and the three picker rows; each picker uses its
     * own request code that onActivityResult matches against a set result code.
     */
    @OnClick({R.id.iv_back, R.id.btn_join, R.id.tv_select_classify, R.id.tv_select_address, R.id.tv_labor_qualification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.btn_join: //入驻申请
                //参数 type 操作类型 0.添加 1.编辑,
                // id 当为编辑的时候需要指定id,
                // ability 承接能力
                // city 申请入驻的省份对应的城市
                // detailAddress 团队详细地址
                // images 上传的图片 多张请用逗号（,）拼接
                // introduce 团队简介
                // label 团队标签
                // name 团队名称
                // phone 团队电话
                // province 申请入驻的省份
                // region 申请入驻的省份对应的地区
                // serviceArea 服务范围
                // teamNum 团队人数
                // teamTypeIds 团队所属行业id，请用逗号（,）分隔，输入多个
                // workAdept 从事专业
                // workRange 业务范围
                // latitude 纬度
                // longitude 经度
                name = edtInputTeamName.getText().toString();//团队名称
                phone = edtTeamPhone.getText().toString();//团队联系电话
                String num = edtTeamNum.getText().toString();//团队人数
                workRange = edtBusinessRange.getText().toString();//业务范围
                workAdept = edtBusinessAdvantage.getText().toString();//业务优势
                ability = edtAbility.getText().toString();//接单能力
                serviceArea = edtServeArea.getText().toString();//服务区域
                introduce = edtBusinessIntroduce.getText().toString();//业务介绍

                // Checks run in form order and the first empty value shows its toast and stops;
                // teamTypeIds, province and label are empty until their screen returns or the
                // detail loads, and the text is not trimmed, so spaces alone pass.
                if ("".equals(name)) {
                    ToastUtil.showToast("请输入团队名称！");
                    return;
                }
                if ("".equals(teamTypeIds)) {
                    ToastUtil.showToast("请选择行业分类！");
                    return;
                }
                if ("".equals(phone)) {
                    ToastUtil.showToast("请输入团队联系手机号！");
                    return;
                }

                if ("".equals(num)) {
                    ToastUtil.showToast("请输入团队人数！");
                    return;
                }
                if ("".equals(introduce)) {
                    ToastUtil.showToast("请输入团队介绍！");
                    return;
                }
                if ("".equals(province)) {
                    ToastUtil.showToast("请选择团队地址！");
                    return;
                }
                if ("".equals(label)) {
                    ToastUtil.showToast("请选择劳务资质！");
                    return;
                }
                if ("".equals(workRange)) {
                    ToastUtil.showToast("请输入团队业务范围！");
                    return;
                }
                if ("".equals(workAdept)) {
                    ToastUtil.showToast("请输入团队业务擅长！");
                    return;
                }
                if ("".equals(ability)) {
                    ToastUtil.showToast("请输入团队承接能力！");
                    return;
                }

                if ("".equals(serviceArea)) {
                    ToastUtil.showToast("请输入团队服务区域！");
                    return;
                }
                // num is known to be non-empty here; text that is not a whole number or is out of
                // int range is refused with a toast.
                try {
                    teamNum = Integer.parseInt(num);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("请输入正确的团队人数！");
                    return;
                }
                // Remote URLs ["a","b"] are joined as "a,b," and cut to "a,b"; with no remote URLs
                // either, images keeps its current value, "" at first.
                if (mDataPath.size() == 0) {//没有本地图片,只提交远程图片.
                    if (mPicEditor.size() > 0) {
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < mPicEditor.size(); i++) {
                            builder.append(mPicEditor.get(i)).append(",");
                        }
                        images = builder.toString().substring(0, builder.toString().length() - 1);
                    }
                    localTeamPresenter.addLocalTeam(type, teamId, ability, city, detailAddress, images, introduce,
                            label, name, phone, province, region, serviceArea, teamNum, teamTypeIds, workAdept, workRange,
                            latitude, longitude);
                } else { //有本地图片 先上传图片,在添加团队逻辑
                    // The upload answer arrives in updateImagesSuccess, which builds images and
                    // then sends the team.
                    localTeamPresenter.updatePics(mDataPath, 2);
                }
                break;
            // The industry screen is expected to answer with result code 11.
            case R.id.tv_select_classify: //选择行业领域
                if (mTeamConfigBean != null) {
                    Intent intent = new Intent(this, MoreTeamIndustryActivity.class);
                    intent.putExtra("type", "addLocalTeam");
                    intent.putExtra("teamConfigBean", mTeamConfigBean);
                    startActivityForResult(intent, 10);
                }
                break;
            case R.id.tv_select_address: //选择地址
                // The location screen is expected to answer with result code 22.
                Intent intent = new Intent(TeamJoinActivity.this, SelectLocationActivity.class);
                startActivityForResult(intent, 21);
                break;
            case R.id.tv_labor_qualification: //选择劳务资质
                // The qualification screen gets the config even while it is still null and is
                // expected to answer with result code 31.
                Intent conditionIntent = new Intent(TeamJoinActivity.this, ConditionMultiSelectActivity.class);
                conditionIntent.putExtra("teamConfigBean", mTeamConfigBean);
                startActivityForResult(conditionIntent, 30);
                break;
        }
    }

    @Override
    public void showProgress() {
        // The dialog is created in init, so this relies on being called only after init.
        mCustomDialog.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialog.dismiss();
    }

    @Override
    public void getLocalTeamConfigSuccess(TeamConfigBean teamConfigBean) {
        // Kept for the industry and qualification screens launched from onViewClicked.
        mTeamConfigBean = teamConfigBean;
    }

    @Override
    public void getLocalTeamConfigFailed(String msg) {

    }

    @Override
    public void getLocalTeamListDataSuccess(LocalTeamListBean mLocalTeamListBean) {

    }

    @Override
    public void getLocalTeamListDataFailed(String msg) {

    }

    @Override
    public void getLocalTeamDetailSuccess(LocalTeamDetailBean mLocalTeamDetailBean) {
        // Hidden fields are copied from the detail because validation and the request read them,
        // not the form fields.
        teamTypeIds = mLocalTeamDetailBean.getData().getTeamTypeIds();
        province = mLocalTeamDetailBean.getData().getProvince();
        city = mLocalTeamDetailBean.getData().getCity();
        region = mLocalTeamDetailBean.getData().getRegion();
        detailAddress = mLocalTeamDetailBean.getData().getDetailAddress();
        label = mLocalTeamDetailBean.getData().getLabel();
        latitude = mLocalTeamDetailBean.getData().getLatitude();
        longitude = mLocalTeamDetailBean.getData().getLongitude();
        edtInputTeamName.setText(mLocalTeamDetailBean.getData().getName());
        tvSelectClassify.setText(mLocalTeamDetailBean.getData().getTeamType());
        // The int team count is turned into text so the submit parse reads it back.
        edtTeamNum.setText(mLocalTeamDetailBean.getData().getTeamNum() + "");
        edtTeamPhone.setText(mLocalTeamDetailBean.getData().getPhone());
        tvSelectAddress.setText(mLocalTeamDetailBean.getData().getDetailAddress());
        tvLaborQualification.setText(mLocalTeamDetailBean.getData().getLabel());
        edtBusinessIntroduce.setText(mLocalTeamDetailBean.getData().getIntroduce());
        edtBusinessRange.setText(mLocalTeamDetailBean.getData().getWorkRange());
        edtBusinessAdvantage.setText(mLocalTeamDetailBean.getData().getWorkAdept());
        edtServeArea.setText(mLocalTeamDetailBean.getData().getServiceArea());
        edtAbility.setText(mLocalTeamDetailBean.getData().getAbility());
        // An images string "x,y" is split and each URL goes into both mData for display and
        // mPicEditor for resubmission.
        if (mLocalTeamDetailBean.getData().getImages() != null &&
                !"".equals(mLocalTeamDetailBean.getData().getImages())) {
            List<String> mList = Arrays.asList(mLocalTeamDetailBean.getData().getImages().split(","));
            for (int i = 0; i < mList.size(); i++) {
                mData.add(mList.get(i));
                mPicEditor.add(mList.get(i));
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getLocalTeamDetailFailed(String msg) {

    }

    /**
     * Hands result code 106 to the caller before closing.
     */
    @Override
    public void addLocalTeamSuccess(String msg) {
        ToastUtil.showToast(msg);
        setResult(106);
        finish();
    }

    @Override
    public void addLocalTeamFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Builds the final comma-joined images value from the upload answer and then sends the same
     * request that onViewClicked sends when there is nothing to upload.
     */
    @Override
    public void updateImagesSuccess(String mImages) {
        if (type == 1) {
            // Remote URLs go first: mPicEditor ["a"] and an upload answer "b,c" give "a,b,c".
            List<String> allPics = new ArrayList<String>(mPicEditor);
            allPics.addAll(Arrays.asList(mImages.split(",")));
            StringBuilder strBuild = new StringBuilder();
            for (int i = 0; i < allPics.size(); i++) {
                strBuild.append(allPics.get(i)).append(",");
            }
            if (strBuild.toString().length() > 1) {
                // Drops the trailing comma added by the loop.
                images = strBuild.toString().substring(0, strBuild.toString().length() - 1);
            }
            localTeamPresenter.addLocalTeam(type, teamId, ability, city, detailAddress, images, introduce,
                    label, name, phone, province, region, serviceArea, teamNum, teamTypeIds, workAdept, workRange,
                    latitude, longitude);
        } else {
            // In add mode there are no remote URLs, so the upload answer is used as is.
            images = mImages;
            localTeamPresenter.addLocalTeam(type, teamId, ability, city, detailAddress, images, introduce,
                    label, name, phone, province, region, serviceArea, teamNum, teamTypeIds, workAdept, workRange,
                    latitude, longitude);
        }

    }

    @Override
    public void updateImagesFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void deleteLocalTeamSuccess(String msg) {

    }

    @Override
    public void deleteLocalTeamFailed(String msg) {

    }

    /**
     * 添加图片
     */
    private void addMainPicture() {
        // The count includes both remote and local photos in mData; with a limit of 3 and three
        // photos only the toast is shown.
        if (mData.size() >= canUpdateNum) {
            Toast.makeText(TeamJoinActivity.this, "上传图片不能超过" + canUpdateNum + "张", Toast.LENGTH_SHORT).show();
        } else {
            RxPermissions rxPermissions = new RxPermissions(TeamJoinActivity.this);
            // RxPermissions emits one Boolean for the request, true only when both storage and
            // camera are granted.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                Matisse.from(TeamJoinActivity.this)
                                        .choose(MimeType.ofAll(), false)
                                        .countable(true)
                                        .capture(true)
                                        .captureStrategy(
                                                new CaptureStrategy(true, "com.valtabex.qq.haolinghuowork.fileprovider"))
                                        .maxSelectable(canUpdateNum - mData.size())
                                        .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                        .gridExpectedSize(
                                                getResources().getDimensionPixelSize(R.dimen.qb_px_120))
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                        .thumbnailScale(0.85f)
                                        .imageEngine(new GlideEngine())
                                        .forResult(REQUEST_CODE_CHOOSE);
                                // Clears the adapter's Uri and path lists and redraws; the grid
                                // still draws from mData, so shown photos remain.
                                mAdapter.setData(null, null);
                            } else {
                                Toast.makeText(TeamJoinActivity.this,
                                        R.string.permission_request_denied,
                                        Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21 && resultCode == 22) {
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            region = data.getStringExtra("area");
            // A missing coordinate extra falls back to 0 and is stored as "0.0".
            latitude = String.valueOf(data.getDoubleExtra("lat", 0));
            longitude = String.valueOf(data.getDoubleExtra("lon", 0));
            detailAddress = data.getStringExtra("address");
            tvSelectAddress.setText(province + city + region + " " + detailAddress);
        } else if (requestCode == 10 && resultCode == 11) {
            String name = data.getStringExtra("classifyName");
            // A single industry id is stored as text, "0" when the extra is missing.
            teamTypeIds = String.valueOf(data.getIntExtra("classifyId", 0));
            tvSelectClassify.setText(name);
        } else if (requestCode == 30 && resultCode == 31) { //劳务资质
            label = data.getStringExtra("select");
            tvLaborQualification.setText(label);
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {//选择图片
            // Picked Uris are appended after the remote entries and their paths appended in the
            // same order, keeping the position mapping used by delete.
            mAdapter.setData(Matisse.obtainResult(data), Matisse.obtainPathResult(data));
            mData.addAll(Matisse.obtainResult(data));//展示用.
            mDataPath.addAll(Matisse.obtainPathResult(data));//上传的是本地数据.
        }
    }

    /**
     * Grid adapter that draws each entry of the activity's mData plus an add tile while the photo
     * limit is not reached.
     */
    private class UriAdapter extends BaseAdapter {
        private List<String> mPaths;
        private List<Uri> mUris;

        public void setData(List<Uri> uris, List<String> paths) {
            mUris = uris;
            mPaths = paths;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Two photos with a limit of 3 give 3 cells, the last being the add tile; three photos
            // give 3 cells and no add tile.
            return mData.size() < canUpdateNum ? (mData == null ? 0 : mData.size() + 1) : (mData == null ? 0 : mData.size());
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions stand in for ids.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = new ViewHolder();
            // A new cell is inflated on each call instead of reusing convertView.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_picture, null);
            holder.imgUrl = (ImageView) convertView.findViewById(R.id.img_url);
            holder.deleteImg = (ImageView) convertView.findViewById(R.id.delete_picture);
            if (position < mData.size()) {
                // toString gives the URL for remote strings and the Uri text for picked photos, so
                // both load the same way.
                glideUtil.attach(holder.imgUrl).loadRectangleWithNull(mData.get(position).toString(), TeamJoinActivity.this);
                Log.i("uri", mData.get(position).toString());
            } else {
                // Position equal to mData.size() is the add tile, which has no delete icon.
                holder.imgUrl.setImageResource(R.mipmap.icon_add);
                holder.deleteImg.setVisibility(View.GONE);
            }
            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remote entries are removed from mData and mPicEditor; a local entry at grid
                    // position p is removed from mData at p and from mDataPath at p minus the
                    // remote count, so with two remote photos position 3 removes mDataPath[1].
                    if (position < mPicEditor.size()) {
                        mData.remove(position);
                        mPicEditor.remove(position);
                    } else {
                        mData.remove(position);              //包含那网络图片跟本地图片，显示做用
                        mDataPath.remove(position - mPicEditor.size());  //本地图片减去网络图片，上传作用
                    }
                    // Redraws so getCount and the add tile follow the new size.
                    notifyDataSetChanged();
                }
            });
            if (position < mData.size()) {
                // Photo cells get a click listener that does nothing.
                holder.imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            return convertView;
        }

        /**
         * Holds the two image views of one cell; a new holder is made for each cell.
         */
        class ViewHolder {
            ImageView imgUrl; //图片
            ImageView deleteImg;//删除图片
        }
    }
}
