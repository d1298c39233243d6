/*
 * Fills in the education part of a resume: school, major (held in the field named mbti), entrance
 * and graduation dates, and up to six certificate pictures. On start it asks ResumePresenter for
 * the resume with the "id" extra, and getResumeDetailSuccess fills the form and the saved pictures
 * into it. Picture state lives in three lists: mData holds everything the grid shows (saved
 * entries first, then picked Uris), mPicEditor holds the saved entries, and mDataPath holds local
 * paths of picked files not yet uploaded. Saving sends the form through createResumeFour at once,
 * or, when local paths exist, uploads them first and sends the form from updateImagesSuccess.
 * Success sets result 120 and closes the screen.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.service.model.FirstCreateResumeBean;
import com.valtabex.qq.haolinghuowork.service.model.QZConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.ResumeDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.ResumeListBean;
import com.valtabex.qq.haolinghuowork.service.presenter.ResumePresenter;
import com.valtabex.qq.haolinghuowork.service.view.ResumeView;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddEducationActivity extends BaseOneActivity implements ResumeView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_input_school)
    EditText edtInputSchool;
    @BindView(R.id.edt_input_profession)
    EditText edtInputProfession;
    @BindView(R.id.tv_enter_school_time)
    TextView tvEnterSchoolTime;
    @BindView(R.id.tv_exit_school_time)
    TextView tvExitSchoolTime;
    @BindView(R.id.mgv_certificate_pic)
    MyGridView mgvCertificatePic;

    private ResumePresenter presenter;

    /**
     * Raw list mixing String entries from the saved certificate field with Uri entries from the
     * picker. The grid renders it in order, and its size is what caps pictures at six.
     */
    private ArrayList mData;

    /**
     * Saved picture entries. They always sit at the front of mData, so index i means the same
     * picture in both lists, which the delete handler relies on.
     */
    private ArrayList mPicEditor;
    /**
     * Local paths of picked files awaiting upload; entry k belongs to mData position
     * mPicEditor.size() + k because picks are appended after the saved entries.
     */
    private List<String> mDataPath;
    /**
     * These form values are captured at save time and read again in updateImagesSuccess after the
     * asynchronous upload, so they must be set before updatePics is called.
     */
    private String school = "";
    private String mbti = "";
    private String entranceTime = "";
    private String graduationTime = "";
    private String certificate = "";
    public static final int REQUEST_CODE_CHOOSE = 23;
    private UriAdapter mAdapter;
    private CustomDialog customDialog;
    private GlideUtil glideUtil;
    /**
     * Comes from the "id" extra, 0 when absent, and is used both to load the detail and to save
     * the form.
     */
    private int resumeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_education;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("教育经历");
        if (getIntent() != null) {
            resumeId = getIntent().getIntExtra("id", 0);
        }
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        glideUtil = new GlideUtil();
        mData = new ArrayList();
        mPicEditor = new ArrayList();
        mDataPath = new ArrayList();
        mAdapter = new UriAdapter();
        mgvCertificatePic.setAdapter(mAdapter);
        mgvCertificatePic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add tile is the last child only while fewer than six pictures exist; with
                // six, getCount drops it, so tapping the last picture reaches addMainPicture,
                // which then just shows the limit toast.
                if (position == parent.getChildCount() - 1) {
                    //点击最后一个
                    addMainPicture();
                }
            }
        });
        // The presenter is created, attached to this view and then asked for the detail, whose
        // result arrives in getResumeDetailSuccess.
        presenter = new ResumePresenter(this);
        presenter.onCreate();
        presenter.attachView(this);
        presenter.getResumeDetail(resumeId);
    }

    @OnClick({R.id.iv_back, R.id.tv_enter_school_time, R.id.tv_exit_school_time, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_enter_school_time:
                // The picker is rebuilt on each tap; the TextView passed to show() comes back as v
                // in onTimeSelect, so the chosen date is written into whichever field was tapped.
                initSelectDateTime();
                pvTime.show(tvEnterSchoolTime);
                break;
            case R.id.tv_exit_school_time:
                initSelectDateTime();
                pvTime.show(tvExitSchoolTime);
                break;
            case R.id.btn_save:
                school = edtInputSchool.getText().toString();
                mbti = edtInputProfession.getText().toString();
                entranceTime = tvEnterSchoolTime.getText().toString();
                graduationTime = tvExitSchoolTime.getText().toString();
                // Only empty strings are rejected; text made of spaces passes.
                if ("".equals(school)) {
                    ToastUtil.showToast("请输入您就读的学校！");
                } else if ("".equals(mbti)) {
                    ToastUtil.showToast("请输入您所学的专业！");
                } else if ("".equals(entranceTime)) {
                    ToastUtil.showToast("请选择您的入学时间！");
                } else if ("".equals(graduationTime)) {
                    ToastUtil.showToast("请选择您的毕业时间！");
                } else {
                    // With no new local pictures the certificate string is built straight from the
                    // saved entries; otherwise updatePics uploads the paths and the save continues
                    // in updateImagesSuccess.
                    if (mDataPath.size() == 0) {
                        if (mPicEditor.size() > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < mPicEditor.size(); i++) {
                                builder.append(mPicEditor.get(i)).append(",");
                            }
                            // Drops the trailing comma, e.g. entries a and b build "a,b," and
                            // become "a,b". When mPicEditor is empty, certificate keeps whatever
                            // it last held.
                            certificate = builder.toString().substring(0, builder.toString().length() - 1);
                        }
                        presenter.createResumeFour(resumeId, school, mbti, entranceTime, graduationTime, certificate);
                    } else {
                        //上传
                        presenter.updatePics(mDataPath, 2);
                    }

                }
                break;
        }
    }

    private TimePickerView pvTime;

    /**
     * 时间选择器
     */
    private void initSelectDateTime() {
        Calendar mCal = Calendar.getInstance();
        int dYear = mCal.get(Calendar.YEAR);
        int dMonth = mCal.get(Calendar.MONTH);
        int dDay = mCal.get(Calendar.DATE);

        Calendar sCal = Calendar.getInstance();
        // Calendar months are zero based, so month 1 here is February and the lower bound is the
        // first of February 1900.
        sCal.set(1900, 1, 1);

        Calendar eCal = Calendar.getInstance();
        // The upper bound is today, so no future date can be chosen.
        eCal.set(dYear, dMonth, dDay);

        // Only the year, month and day wheels are shown, and the picker opens on today's date.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                TextView btn = (TextView) v;
                btn.setText(getTimes(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "", "", "").isCenterLabel(true).setDividerColor(getResources().getColor(R.color.divide)).setLineSpacingMultiplier(2f).setTextColorCenter(getResources().getColor(R.color.textColor)).setTextColorOut(getResources().getColor(R.color.textColorTwo)).setDate(mCal).setRangDate(sCal, eCal).setDecorView(null).build();
    }

    /**
     * 返回时间文本
     */
    private String getTimes(Date date) {
        // Produces zero-padded year-month-day text with hyphens; this displayed text is exactly
        // what the save sends as the date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }


    /***
     * 添加图片
     */
    private void addMainPicture() {
        // The limit counts saved and newly picked pictures together, since both are in mData.
        if (mData.size() >= 6) {
            Toast.makeText(this, "上传图片不能超过6张", Toast.LENGTH_SHORT).show();
        } else {
            RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
            // RxPermissions emits a single true only when both storage and camera are granted; any
            // denial shows the denied toast instead.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {

                        Matisse.from(AddEducationActivity.this).choose(MimeType.ofAll(), false)//图片类型
                                .countable(true)//true:选中后显示数字;false:选中后显示对号
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.valtabex.qq.haolinghuowork.fileprovider"))//存储到哪里
                                .maxSelectable(6 - mData.size())//最大选择数量
                                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.qb_px_120))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)//缩放比例
                                .imageEngine(new GlideEngine())  //Glide,Picasso（图片加载库）
                                .forResult(REQUEST_CODE_CHOOSE);
                        mAdapter.setData(null, null);
                    } else {
                        Toast.makeText(AddEducationActivity.this, R.string.permission_request_denied, Toast.LENGTH_SHORT).show();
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
        // Uris and paths are appended in the same order, so each new mData position past the saved
        // entries lines up with its mDataPath index.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            //Uri：返回原始图片，显示压缩图；Path：返回原始路径，压缩
            mAdapter.setData(Matisse.obtainResult(data), Matisse.obtainPathResult(data));
            mData.addAll(Matisse.obtainResult(data));
            mDataPath.addAll(Matisse.obtainPathResult(data));
        }
    }


    /**
     * Grid adapter that reads the outer mData list: one cell per picture plus a trailing add tile
     * while fewer than six exist.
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
            int count = 0;
            // E.g. three pictures give four cells (three plus the add tile), while six give
            // exactly six cells.
            if (mData.size() < 6) {
                count = mData == null ? 0 : mData.size() + 1;
            } else {
                count = mData == null ? 0 : mData.size();
            }

            return count;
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
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder = new ViewHolder();
            // A fresh cell is inflated for every position; the recycled view passed in is not
            // reused.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid_picture, null);

            holder.imgUrl = (ImageView) view.findViewById(R.id.img_url);
            holder.deleteImg = (ImageView) view.findViewById(R.id.delete_picture);
            // toString lets both String entries and Uri entries go to the image loader.
            if (position < mData.size()) {
                //当前有图片显示

                glideUtil.attach(holder.imgUrl).loadRectangleWithNull(mData.get(position).toString(), AddEducationActivity.this);
                Log.i("uri", mData.get(position).toString());
            } else {
                //保存添加照片按钮
                holder.imgUrl.setImageResource(R.mipmap.icon_add);
                // The add tile hides its delete icon so only real pictures can be removed.
                holder.deleteImg.setVisibility(View.GONE);
            }
            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions below mPicEditor.size() are saved pictures; later ones map into
                    // mDataPath with an offset, e.g. two saved and three picked, deleting position
                    // 3 removes mData[3] and mDataPath[1].
                    if (position < mPicEditor.size()) {
                        //删除已经上传的图片
                        mData.remove(position);
                        mPicEditor.remove(position);
                    } else {
                        //删除未上传的图片
                        mData.remove(position);
                        mDataPath.remove(position - mPicEditor.size());
                    }
                    notifyDataSetChanged();

                }
            });
            if (position < mData.size()) {
                holder.imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击图片


                    }
                });
            }

            return view;
        }

        class ViewHolder {
            ImageView imgUrl;
            ImageView deleteImg;
        }

    }


    @Override
    public void showProgress() {
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    @Override
    public void getResumeListDataSuccess(ResumeListBean resumeListBean) {

    }

    @Override
    public void getResumeListDataFailed(String msg) {

    }

    @Override
    public void getResumeDetailSuccess(ResumeDetailBean resumeDetailBean) {
        // getData() is dereferenced without a check; only its individual fields are null-tested.
        if (resumeDetailBean.getData().getSchool() != null) {
            edtInputSchool.setText(resumeDetailBean.getData().getSchool());
        }
        if (resumeDetailBean.getData().getMbti() != null) {
            edtInputProfession.setText(resumeDetailBean.getData().getMbti());
        }

        if (resumeDetailBean.getData().getEntranceTime() != null) {
            tvEnterSchoolTime.setText(resumeDetailBean.getData().getEntranceTime());
        }

        if (resumeDetailBean.getData().getGraduationTime() != null) {
            tvExitSchoolTime.setText(resumeDetailBean.getData().getGraduationTime());
        }

        // The saved certificate is a comma-separated list, and each entry is appended to both
        // mData and mPicEditor so the two stay aligned at the front.
        if (resumeDetailBean.getData().getCertificate() != null && !"".equals(resumeDetailBean.getData().getCertificate())) {
            List<String> mList = Arrays.asList(resumeDetailBean.getData().getCertificate().split(","));
            for (int i = 0; i < mList.size(); i++) {
                mData.add(mList.get(i));
                mPicEditor.add(mList.get(i));
            }
            mAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void getResumeDetailFailed(String msg) {

    }

    @Override
    public void deleteResumeSuccess(String msg) {

    }

    @Override
    public void deleteResumeFailed(String msg) {

    }

    @Override
    public void getQZConfigDataSuccess(QZConfigBean mQzConfigBean) {

    }

    @Override
    public void getQZConfigDataFailed(String msg) {

    }

    @Override
    public void firstCreateResumeSuccess(FirstCreateResumeBean firstCreateResumeBean) {

    }

    @Override
    public void firstCreateResumeFailed(String message) {

    }

    @Override
    public void secondCreateResumeSuccess(FirstCreateResumeBean firstCreateResumeBean) {
        ToastUtil.showToast("教育经历完善成功！");
        // Result code 120 tells the caller the education section was saved.
        setResult(120);
        finish();
    }

    @Override
    public void secondCreateResumeFailed(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void updateSinglePicSuccess(String images) {

    }

    @Override
    public void updateSinglePicFailed(String msg) {

    }


    @Override
    public void updateImagesSuccess(String images) {
        // Uploaded entries from the comma-separated response are appended after the saved ones,
        // and the path list is cleared, so mData and mPicEditor now count the same pictures and a
        // repeated save skips the upload.
        mPicEditor.addAll(Arrays.asList(images.split(",")));
        mDataPath.clear();
        StringBuilder strBuild = new StringBuilder();
        for (int i = 0; i < mPicEditor.size(); i++) {
            strBuild.append(mPicEditor.get(i)).append(",");
        }
        // Guards substring against an empty builder when there are no pictures at all.
        if (strBuild.toString().length() > 1) {
            certificate = strBuild.toString().substring(0, strBuild.toString().length() - 1);
        }
        presenter.createResumeFour(resumeId, school, mbti, entranceTime, graduationTime, certificate);
    }

    @Override
    public void updateImagesFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void editorResumeSuccess(String msg) {

    }

    @Override
    public void editorResumeFailed(String msg) {

    }


}
