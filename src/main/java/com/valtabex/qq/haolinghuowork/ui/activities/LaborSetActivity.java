/*
 * Lets the user set up a labor-market profile: skill labels, optional certificate labels, a
 * service area, a self-introduction and up to six work pictures. init requests the label config,
 * and getLaborConfigSuccess fills both LabelsViews; when ConstantInfo.laborMarketType is 2 it also
 * fetches the saved profile to preselect labels and prefill the text and pictures. mData holds
 * every picture the grid shows, mPicEditor the already-uploaded picture names, and mDataPath the
 * local paths of newly picked files. On save, new files are uploaded first with updatePics, and
 * updateImagesSuccess then calls setLaborInfo; with no new files setLaborInfo is called at once.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.LaborConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborHaveSetInfoBean;
import com.valtabex.qq.haolinghuowork.service.presenter.PersonalPresenter;
import com.valtabex.qq.haolinghuowork.service.view.PersonalView;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.GifSizeFilter;
import com.valtabex.qq.haolinghuowork.utils.GlideEngine;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.donkingliang.labels.LabelsView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LaborSetActivity extends BaseOneActivity implements PersonalView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.labels_skill)
    LabelsView labelsSkill;
    @BindView(R.id.labels_certificate)
    LabelsView labelsCertificate;

    @BindView(R.id.edt_input_service_area)
    EditText edtInputServiceArea;
    @BindView(R.id.edt_input_self_comment)
    EditText edtInputSelfComment;
    @BindView(R.id.mgv_qz_work_pic)
    MyGridView mgvQzWorkPic;

    /**
     * Skill ids (not label positions) of the selected skill labels, in selection order; joined
     * with commas on save.
     */
    private List<Integer> mSelectSkillList;
    /**
     * Text of each selected certificate label, sent as a comma-joined string on save.
     */
    private List<String> mSelectCertificateList;

    public CustomDialog customDialog;
    private GlideUtil glideUtil;
    private PersonalPresenter personalPresenter;

    /**
     * These request values are kept in fields because setLaborInfo may run later from
     * updateImagesSuccess, after the picture upload finishes; certificate and images stay null
     * until something assigns them.
     */
    private String serviceArea;
    private String introduce;
    private String industryTypeSkillIds;
    private String certificate;
    private String images;
    /**
     * Kept so getHaveSetLaborInfoSuccess can map saved skill ids and certificate texts back to
     * label positions.
     */
    private LaborConfigBean mLaborConfigBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_labor_set;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mSelectSkillList = new ArrayList<>();
        mSelectCertificateList = new ArrayList<>();
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        glideUtil = new GlideUtil();
        // The lists are created before setAdapter and before the config request, because getCount
        // reads mData.size() and the presenter callbacks write into these lists.
        mData = new ArrayList();
        mPicEditor = new ArrayList();
        mDataPath = new ArrayList<>();
        mAdapter = new UriAdapter();
        mgvQzWorkPic.setAdapter(mAdapter);

        mgvQzWorkPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              // Only the last visible cell opens the picker, which is the add tile while fewer
              // than six pictures exist; e.g. with 2 pictures the grid has 3 cells and tapping
              // position 2 calls addMainPicture. With six pictures there is no add tile, and
              // tapping the last picture reaches the limit toast in addMainPicture.
              if (position == (parent.getChildCount()- 1)) {
                    addMainPicture();
                }
            }
        });

        // The presenter is created, started and attached before the config request, so the result
        // can come back through getLaborConfigSuccess.
        personalPresenter = new PersonalPresenter(this);
        personalPresenter.onCreate();
        personalPresenter.attachView(this);
        personalPresenter.getLaborConfigData();

    }

    /**
     * Builds two parallel lists, names for display and ids at the same index, so a selected label
     * position maps straight to its skill id; certificate labels use the config strings directly.
     */
    public void initLabelListener(final LaborConfigBean laborConfigBean) {
        final List<String> skillsList = new ArrayList<>();
        final List<Integer> skillIdList = new ArrayList<>();
        for (int i = 0; i < laborConfigBean.getData().getIndustrySkills().size(); i++) {
            skillsList.add(laborConfigBean.getData().getIndustrySkills().get(i).getName());
            skillIdList.add(laborConfigBean.getData().getIndustrySkills().get(i).getIndustryTypeSkillId());
        }
        labelsSkill.setLabels(skillsList);
        labelsCertificate.setLabels(laborConfigBean.getData().getLabel());

        labelsSkill.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    // e.g. with skills [A id 5, B id 9], selecting position 1 adds 9 to
                    // mSelectSkillList.
                    mSelectSkillList.add(skillIdList.get(position));

                } else {


                    // On deselect, entries equal to the deselected id are removed.
                    for (int i = 0; i < mSelectSkillList.size(); i++) {

                        if (mSelectSkillList.get(i).equals(skillIdList.get(position))) {
                            mSelectSkillList.remove(i);
                        }
                    }

                }
            }
        });

        labelsCertificate.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    // Certificates are stored by label text, not by index.
                    mSelectCertificateList.add(laborConfigBean.getData().getLabel().get(position));

                } else {
                    for (int i = 0; i < mSelectCertificateList.size(); i++) {
                        if (mSelectCertificateList.get(i).equals(laborConfigBean.getData().getLabel().get(position))) {
                            mSelectCertificateList.remove(i);
                        }
                    }

                }

            }
        });

    }


    /**
     * Back closes the screen; save validates the input, builds the comma-joined request strings
     * and either uploads new pictures first or submits directly.
     */
    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                String mServiceArea = edtInputServiceArea.getText().toString();
                String selfIntroduce = edtInputSelfComment.getText().toString();
                // Checks run in order, and the first failure shows a toast and leaves the switch
                // without sending anything; the text checks compare only against "", so
                // whitespace-only input passes.
                if (mSelectSkillList.size() == 0) {
                    ToastUtil.showToast("请选择技能标签！");
                    break;
                }
                if ("".equals(mServiceArea)) {
                    ToastUtil.showToast("请输入您的服务区域！");
                    break;
                }
                if ("".equals(selfIntroduce)) {
                    ToastUtil.showToast("请输入您的自我介绍！");
                    break;
                }


                serviceArea = mServiceArea;
                introduce = selfIntroduce;

                StringBuilder skillBuild = new StringBuilder();
                for (int i = 0; i < mSelectSkillList.size(); i++) {

                    skillBuild.append(mSelectSkillList.get(i)).append(",");

                }
                // Drops the trailing comma, e.g. ids [5, 9] give "5,9," and then "5,9"; this
                // cannot fail here because the check above requires at least one skill.
                industryTypeSkillIds = skillBuild.toString().substring(0, skillBuild.toString().length() - 1);


                StringBuilder certificationBuild = new StringBuilder();
                for (int i = 0; i < mSelectCertificateList.size(); i++) {

                    certificationBuild.append(mSelectCertificateList.get(i)).append(",");
                }

                // The guard matters because an empty builder would call substring(0, -1) and
                // throw.
                if (mSelectCertificateList.size() > 0) {
                    certificate = certificationBuild.toString().substring(0, certificationBuild.toString().length() - 1);
                }


                // New local files are uploaded first (with the argument 2), and the save continues
                // in updateImagesSuccess; otherwise only already-uploaded names from mPicEditor
                // are joined into images.
                if (mDataPath.size() != 0) {
                    personalPresenter.updatePics(mDataPath, 2);

                } else {
                    if (mPicEditor.size()>0) {
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < mPicEditor.size(); i++) {
                            builder.append(mPicEditor.get(i)).append(",");
                        }
                        images = builder.toString().substring(0, builder.toString().length() - 1);
                    }

                    personalPresenter.setLaborInfo(certificate, images, industryTypeSkillIds, introduce, serviceArea);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Enforces the six-picture limit, asks for storage and camera permission, then opens Matisse
     * with capture enabled; maxSelectable is the remaining room, e.g. 4 existing pictures allow at
     * most 2 more.
     */
    private void addMainPicture() {

        if (mData.size() >= 6) {
            Toast.makeText(this, "上传图片不能超过6张", Toast.LENGTH_SHORT).show();
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {

                            Matisse.from(LaborSetActivity.this)
                                    .choose(MimeType.ofAll(), false)
                                    .countable(true)
                                    .capture(true)
                                    .captureStrategy(
                                            new CaptureStrategy(true, "com.valtabex.qq.haolinghuowork.fileprovider"))
                                    .maxSelectable(6 - mData.size())
                                    .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.qb_px_120))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new GlideEngine())
                                    .forResult(REQUEST_CODE_CHOOSE);
                            // Runs right after the picker is launched; it clears the adapter's own
                            // uri and path lists and triggers a redraw.
                            mAdapter.setData(null, null);
                        } else {
                            // 用户未同意
                            Toast.makeText(LaborSetActivity.this, R.string.permission_request_denied, Toast.LENGTH_SHORT).show();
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

    private ArrayList mData;
    private UriAdapter mAdapter;
    private List<String> mDataPath;
    private ArrayList mPicEditor;

    /**
     * Request code used to recognise the Matisse result in onActivityResult.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled, so a cancel leaves all lists unchanged; new
        // uris go to mData and their paths to mDataPath in the same order.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {

            mAdapter.setData(Matisse.obtainResult(data), Matisse.obtainPathResult(data));
            mData.addAll(Matisse.obtainResult(data));
            mDataPath.addAll(Matisse.obtainPathResult(data));
        }
    }

    /**
     * Grid adapter that renders the outer mData list plus an add tile, and removes pictures from
     * the outer lists when a delete button is tapped.
     */
    private class UriAdapter extends BaseAdapter {

        private List<Uri> mUris;
        private List<String> mPaths;

        public void setData(List<Uri> uris, List<String> paths) {
            mUris = uris;
            mPaths = paths;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Adds one extra cell for the add tile while fewer than six pictures exist, e.g. 3
            // pictures give 4 cells and 6 pictures give 6.
            if (mData.size() < 6) {
                return mData == null ? 0 : mData.size() + 1;
            } else {
                return mData == null ? 0 : mData.size();
            }
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = new ViewHolder();

            // A new cell is inflated on every call; the recycled view passed in is not reused.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid_picture, null);
            holder.imgUrl = (ImageView) view.findViewById(R.id.img_url);
            holder.deleteImg = (ImageView) view.findViewById(R.id.delete_picture);

            // Picture cells load mData entries through toString, which handles both saved name
            // strings and picked Uris; the extra cell shows the add icon with its delete button
            // hidden.
            if (i < mData.size()) {
                glideUtil.attach(holder.imgUrl)
                        .loadRectangleWithNull(mData.get(i)
                                .toString(), LaborSetActivity.this);
                Log.i("uri", mData.get(i)
                        .toString());
            } else {
                holder.imgUrl.setImageResource(R.mipmap.icon_add);

                holder.deleteImg.setVisibility(View.GONE);
            }

            class MyClick implements View.OnClickListener {
                private int position;


                public MyClick(int i) {
                    position = i;
                }

                /**
                 * Positions below mPicEditor.size() are saved pictures and are removed from mData
                 * and mPicEditor; later positions are new picks whose index in mDataPath is offset
                 * by the saved count, e.g. with 2 saved and 3 new pictures, position 3 removes
                 * mDataPath index 1.
                 */
                @Override
                public void onClick(View v) {
                    if (position < mPicEditor.size()) {
                        mData.remove(position);
                        mPicEditor.remove(position);
                    } else {
                        mData.remove(position);
                        mDataPath.remove(position - mPicEditor.size());
                    }
                    UriAdapter.this.notifyDataSetChanged();
                }
            }
            holder.deleteImg.setOnClickListener(new MyClick(i));

            class ImageClick implements View.OnClickListener {
                private int position;


                public ImageClick(int i) {
                    position = i;
                }

                @Override
                public void onClick(View v) {

                }
            }

            if (i < mData.size()) {
                holder.imgUrl.setOnClickListener(new ImageClick(i));

            }


            return view;

        }

        class ViewHolder {
            ImageView imgUrl;
            ImageView deleteImg;


        }

    }

    /**
     * Shows or hides customDialog when the PersonalView callbacks call for it.
     */
    @Override
    public void showProgress() {
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    @Override
    public void modifyPersonalSuccess(String msg) {

    }

    @Override
    public void modifyPersonalFailed(String msg) {

    }

    @Override
    public void updateSinglePicSuccess(String images) {

    }

    @Override
    public void updateSinglePicFailed(String msg) {

    }

    /**
     * Records the profile as set (type 2) in both ConstantInfo and shared preferences, committed
     * synchronously, then returns result code 120 to the caller and closes.
     */
    @Override
    public void addLaborInfoSuccess(String msg) {
        ToastUtil.showToast(msg);
        ConstantInfo.laborMarketType = 2;
        SharedPreferences.Editor edit = MyApplication.getSharedreferences().edit();

        edit.putInt("laborMarketType", 2);

        edit.commit();
        setResult(120);
        finish();


    }

    @Override
    public void addLaborInfoFailed(String msg) {
        // Only non-empty failure messages are shown.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * The config is stored before the saved profile is requested, because mapping saved values to
     * label positions needs it; type 2 is what a successful save writes, so a returning user gets
     * the fields prefilled.
     */
    @Override
    public void getLaborConfigSuccess(LaborConfigBean laborConfigBean) {
        mLaborConfigBean = laborConfigBean;
        initLabelListener(laborConfigBean);
        if(ConstantInfo.laborMarketType==2) {
            personalPresenter.getHaveSetLaborInfo();
        }
    }

    @Override
    public void getLaborConfigFailed(String msg) {

    }

    @Override
    public void updateImagesSuccess(String mImages) {

        // The server returns comma-separated names, which are appended to mPicEditor; mDataPath is
        // cleared so a later save does not upload the same files again. e.g. mPicEditor [a.jpg]
        // and reply "b.jpg,c.jpg" give images "a.jpg,b.jpg,c.jpg".
        mPicEditor.addAll(Arrays.asList(mImages.split(",")));
        mDataPath.clear();
        StringBuilder strBuild = new StringBuilder();
        for (int i = 0; i < mPicEditor.size(); i++) {
            strBuild.append(mPicEditor.get(i)).append(",");
        }

        if (strBuild.toString().length() > 1) {
            images = strBuild.toString().substring(0, strBuild.toString().length() - 1);
        }
        personalPresenter.setLaborInfo(certificate, images, industryTypeSkillIds, introduce, serviceArea);
    }

    @Override
    public void updateImagesFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Turns the saved profile back into UI state: skill ids are matched to config positions (first
     * match per id), certificate texts to every matching label position, and the text fields and
     * saved pictures are filled in.
     */
    @Override
    public void getHaveSetLaborInfoSuccess(LaborHaveSetInfoBean setInfoBean) {

        List<Integer> builderSkill = new ArrayList<>();
        List<Integer> builderCertification = new ArrayList<>();

        if (mLaborConfigBean != null) {

            // Saved skill ids arrive as a comma-separated string and are parsed with
            // Integer.parseInt before being compared with each config id.
            List<String> strSkillList = Arrays.asList(setInfoBean.getData().getIndustryTypeSkillIds().split(","));

            for (int i = 0; i < strSkillList.size(); i++) {
                for (int j = 0; j < mLaborConfigBean.getData().getIndustrySkills().size(); j++) {
                    if (mLaborConfigBean.getData().getIndustrySkills().get(j).getIndustryTypeSkillId() == Integer.parseInt(strSkillList.get(i))) {
                        builderSkill.add(j);
                        break;
                    }
                }

            }

            List<String> strCertificationList = null;
            // The certificate string is split only when it is non-null and non-empty, so a profile
            // without certificates selects no certificate labels.
            if (!(setInfoBean.getData().getCertificate() == null) && !"".equals(setInfoBean.getData().getCertificate())) {
                strCertificationList = Arrays.asList(setInfoBean.getData().getCertificate().split(","));
                for (int i = 0; i < strCertificationList.size(); i++) {
                    for (int j = 0; j < mLaborConfigBean.getData().getLabel().size(); j++) {

                        if (strCertificationList.get(i).equals(mLaborConfigBean.getData().getLabel().get(j))) {
                            builderCertification.add(j);

                            Log.i("name", strCertificationList.get(i) + j);
                        }
                    }

                }
            }
        }


        // LabelsView.setSelects is given an int array of positions for skills, while the
        // certificate positions are passed as the list itself.
        int[] positionSkills = new int[builderSkill.size()];
        for (int i = 0; i < builderSkill.size(); i++) {
            positionSkills[i] = builderSkill.get(i);
        }

        int[] positionCertification = new int[builderCertification.size()];
        for (int j = 0; j < builderCertification.size(); j++) {
            positionCertification[j] = builderCertification.get(j);
        }


        labelsSkill.setSelects(positionSkills);
        labelsCertificate.setSelects(builderCertification);

        edtInputServiceArea.setText(setInfoBean.getData().getServiceArea());
        edtInputSelfComment.setText(setInfoBean.getData().getIntroduce());

        // Saved picture names go into both mData and mPicEditor, so the grid shows them and delete
        // and save treat them as already uploaded; mDataPath gets no entries for them.
        if (!(setInfoBean.getData().getImages() == null) && !"".equals(setInfoBean.getData().getImages())) {
            List<String> mList = Arrays.asList(setInfoBean.getData().getImages().split(","));
            for (int i = 0; i < mList.size(); i++) {
                mData.add(mList.get(i)); mPicEditor.add(mList.get(i));
            }
            mAdapter.notifyDataSetChanged();

        }


    }

    @Override
    public void getHaveSetLaborInfoFailed(String msg) {

    }
}
