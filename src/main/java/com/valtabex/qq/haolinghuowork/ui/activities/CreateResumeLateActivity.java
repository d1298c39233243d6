/*
 * Collects the last step of a resume (work experience, education status, a personal comment and up
 * to nine work pictures) and submits it through ResumePresenter. Pressing done checks the three
 * inputs. It then calls createResumeThree directly when no pictures were picked, or first uploads
 * the picture paths with updatePics and calls createResumeThree from updateImagesSuccess with the
 * returned image string. Pictures come from Matisse once RxPermissions grants storage and camera
 * access. onActivityResult appends them to mData and mDataPath, which UriAdapter reads to draw the
 * grid with a trailing add cell.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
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
import com.valtabex.qq.haolinghuowork.base.BaseActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the ResumeView for its presenter, so only the create, image upload and progress
 * callbacks do anything here; the others are left empty.
 */
public class CreateResumeLateActivity extends BaseActivity implements ResumeView {

    @BindView(R.id.edt_input_work_experience)
    EditText edtInputWorkExperience;
    @BindView(R.id.tv_to_perfect)
    TextView tvToPerfect;
    @BindView(R.id.edt_input_education_experience)
    EditText edtInputEducationExperience;
    @BindView(R.id.edt_input_personal_comment)
    EditText edtInputPersonalComment;
    @BindView(R.id.mgv_qz_work_pic)
    MyGridView mgvQzWorkPic;
    private CustomDialog customDialog;
    /**
     * Picked image URIs shown in the grid; mDataPath keeps the file path for the same picture at
     * the same index, and deleting a cell removes that index from both lists.
     */
    private ArrayList mData;
    private List<String> mDataPath;
    private UriAdapter mAdapter;
    private GlideUtil glideUtil;
    private ResumePresenter resumePresenter;
    /**
     * These three strings are filled on the done click and read again in updateImagesSuccess, so
     * the delayed second request sends the same text.
     */
    private String workExperience = "";
    private String eduExperience = "";
    private String comment = "";
    /**
     * Stays empty unless an upload succeeded, so createResumeThree without pictures sends an empty
     * string.
     */
    private String images = "";
    private int type = 3;
    public int resumeId;
    /**
     * Only the value 1 counts as education already completed; any other value, including the
     * default 0, shows the unfinished label.
     */
    private int eduType;//判断简历状态

    @Override
    protected int getLayoutId() {
        // Lays the content out under a transparent status bar; the check matters because
        // setStatusBarColor only exists from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_create_resume_late;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Missing extras fall back to 0 for both the resume id and the education state.
            resumeId = getIntent().getIntExtra("resumeId", 0);
            eduType = getIntent().getIntExtra("eduType", 0);
            if (eduType == 1) {
                tvToPerfect.setText("已完善");
            } else {
                tvToPerfect.setText("未完善");
            }
        }
        customDialog = new CustomDialog(this, R.style.CustomDialog);

        glideUtil = new GlideUtil();
        mData = new ArrayList();
        mDataPath = new ArrayList();
        mAdapter = new UriAdapter();
        mgvQzWorkPic.setAdapter(mAdapter);
        //点击最后一格（添加按钮）时选择图片
        mgvQzWorkPic.setOnItemClickListener((parent, view, position, id) -> {
            // Opens the picker only on the last child, which is the add cell; with three pictures
            // the grid has four cells and position 3 triggers it.
            if (position == parent.getChildCount() - 1) {
                addMainPicture();
            }
        });
        // The presenter is created, started and given this view before any click can reach it.
        resumePresenter = new ResumePresenter(this);
        resumePresenter.onCreate();
        resumePresenter.attachView(this);
    }

    @OnClick({R.id.tv_to_perfect, R.id.btn_done, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                workExperience = edtInputWorkExperience.getText().toString();
                // Reads the label text rather than typed education; it is only compared against
                // the unfinished label below.
                eduExperience = tvToPerfect.getText().toString();
                comment = edtInputPersonalComment.getText().toString();
                // Each check shows a toast and leaves the switch, so only the first missing field
                // is reported per click.
                if ("".equals(workExperience)) {
                    ToastUtil.showToast("请填写您的工作经历！");
                    break;
                }
                if ("未完善".equals(eduExperience)) {
                    ToastUtil.showToast("请完善您的教育经历！");
                    break;
                }
                if ("".equals(comment)) {
                    ToastUtil.showToast("请填写您的个人评价！");
                    break;
                }
                //如果传了图片就先去上传图片
                if (mDataPath.size() == 0) {
                    resumePresenter.createResumeThree(resumeId, workExperience, comment, images, type);
                } else {
                    resumePresenter.updatePics(mDataPath, 2);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_to_perfect:
                //跳转下个界面
                Intent exPerIntent = new Intent(this, AddEducationActivity.class);
                exPerIntent.putExtra("id", resumeId);
                startActivityForResult(exPerIntent, 110);
                break;
        }
    }


    private void addMainPicture() {
        // Caps the total at nine pictures, matching the grid, which hides the add cell once nine
        // are held.
        if (mData.size() >= 9) {
            Toast.makeText(this, "上传图片不能超过9张", Toast.LENGTH_SHORT).show();
        } else {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(new Observer<Boolean>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                //All requested permissions are granted
                                Matisse.from(CreateResumeLateActivity.this)
                                        .choose(MimeType.ofAll(), false)
                                        .countable(true)
                                        .capture(true)
                                        .captureStrategy(
                                                new CaptureStrategy(true, "com.valtabex.qq.haolinghuowork.fileprovider"))
                                        .maxSelectable(9 - mData.size())
                                        .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                        .gridExpectedSize(
                                                getResources().getDimensionPixelSize(R.dimen.qb_px_120))
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                        .thumbnailScale(0.85f)
                                        .imageEngine(new GlideEngine())
                                        .forResult(REQUEST_CODE_CHOOSE);
                                // Clears only the adapter's own lists; cells are drawn from mData,
                                // so pictures already picked stay visible.
                                mAdapter.setData(null, null);
                            } else {
                                //At least one permission is denied
                                Toast.makeText(CreateResumeLateActivity.this, R.string.permission_request_denied,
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

    public static final int REQUEST_CODE_CHOOSE = 23;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each successful pick appends its batch to both lists in the same order, keeping URIs and
        // paths aligned by index.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            mAdapter.setData(Matisse.obtainResult(data), Matisse.obtainPathResult(data));
            mData.addAll(Matisse.obtainResult(data));
            mDataPath.addAll(Matisse.obtainPathResult(data));
        } else if (requestCode == 110 && resultCode == 120) {
            tvToPerfect.setText("已完善");
        }
    }

    @Override
    public void showProgress() {
        // Called by the presenter around requests; the dialog built in init is reused for every
        // request.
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
        // Sets the shared ConstantInfo.isRefresh flag before closing so code that reads it knows
        // the resume changed.
        ToastUtil.showToast("完善简历成功！");
        ConstantInfo.isRefresh = true;
        finish();
    }

    @Override
    public void secondCreateResumeFailed(String message) {
        // Empty or null messages are dropped instead of showing a blank toast.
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
    public void updateImagesSuccess(String mImages) {
        //上传图片成功
        images = mImages;
        //接下来上传别的信息
        resumePresenter.createResumeThree(resumeId, workExperience, comment, images, type);
    }

    @Override
    public void updateImagesFailed(String msg) {
        // A failed upload stops the chain here, so the resume is not submitted and the picked
        // pictures remain for another try.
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

    /**
     * Draws one cell per picked picture from the outer mData and, below nine, one trailing add
     * cell.
     */
    private class UriAdapter extends BaseAdapter {

        /**
         * Written by setData but never read when cells are drawn.
         */
        private List<Uri> mUris;
        private List<String> mPaths;

        public void setData(List<Uri> uris, List<String> paths) {
            mUris = uris;
            mPaths = paths;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // With fewer than nine pictures there is one extra add cell, e.g. 4 pictures give 5
            // cells; at nine the add cell disappears.
            int count = 0;
            if (mData.size() < 9) {
                count = mData.size() + 1;
            } else {
                count = mData.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new cell on every call, ignoring convertView, so each cell starts with
            // the delete icon visible.
            ViewHolder viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_picture, null);
            viewHolder.imgUrl = (ImageView) convertView.findViewById(R.id.img_url);
            viewHolder.deleteImg = (ImageView) convertView.findViewById(R.id.delete_picture);
            // Positions below the picture count show a picture; the one past the end becomes the
            // add icon with its delete icon hidden.
            if (position < mData.size()) {
                glideUtil.attach(viewHolder.imgUrl).loadRectangleWithNull(mData.get(position).toString(), CreateResumeLateActivity.this);
                Log.i("uri", mData.get(position).toString());
            } else {
                viewHolder.imgUrl.setImageResource(R.mipmap.icon_add);
                viewHolder.deleteImg.setVisibility(View.GONE);
            }
            viewHolder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the same index from both lists so URIs and paths stay paired, then
                    // redraws, which brings back the add cell if it was hidden.
                    mData.remove(position);
                    mDataPath.remove(position);
                    notifyDataSetChanged();
                }
            });
            // Picture cells get a click listener that does nothing, unlike the add cell, whose
            // click reaches the grid's item listener.
            if (position < mData.size()) {
                viewHolder.imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            return convertView;
        }

        /**
         * Holds the two image views found in the freshly inflated cell.
         */
        class ViewHolder {
            ImageView imgUrl;
            ImageView deleteImg;
        }
    }
}
