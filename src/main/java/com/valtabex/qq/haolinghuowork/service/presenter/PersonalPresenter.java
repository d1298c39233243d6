package com.valtabex.qq.haolinghuowork.service.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.employers.activities.EmployerPersonalInfoActivity;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.LaborConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborHaveSetInfoBean;
import com.valtabex.qq.haolinghuowork.service.view.PersonalView;
import com.valtabex.qq.haolinghuowork.ui.activities.PerfectInfoActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.PersonalInfoActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料(完善信息、修改资料、头像)和劳务信息设置的presenter
 */
public class PersonalPresenter implements BasePresenter {
    private Activity mContext;
    private PersonalView personalView;
    private DataManager dataManager;
    private String updateSinglePicJson;
    private String perfectModifyPersonalInfoJson;
    private LaborConfigBean mLaborConfigBean;
    private LaborHaveSetInfoBean mLaborHaveSetInfoBean;
    private String updatePicsJson;
    private String setLaborInfoJson;
    //与页面onActivityResult中的请求码一致
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int RESULT_REQUEST_CODE = 2;
    private static final int CROP_BIG_PICTURE = 3;

    public PersonalPresenter(Activity context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        dataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        personalView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        personalView = (PersonalView) view;
    }

    /**
     * 头像选择弹框
     * @param type 1完善信息 2个人资料 3雇主资料，拍照的文件名取各页面的常量
     */
    public void selectCityPopWindow(View parent, int type) {
        String fileName;
        if (type == 1) {
            fileName = PerfectInfoActivity.IMAGE_FILE_NAME_ONE;
        } else if (type == 2) {
            fileName = PersonalInfoActivity.IMAGE_FILE_NAME;
        } else {
            fileName = EmployerPersonalInfoActivity.IMAGE_FILE_NAME_TWO;
        }
        popSelectPhoto(parent, fileName);
    }

    /**
     * 选择头像的弹框：拍照(存到相册目录的fileName，回调后裁剪)或从相册选择
     */
    private void popSelectPhoto(View parent, final String fileName) {
        final PopupWindow popPhoto = new PopupWindow();
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.pop_select_photo, null);
        TextView tvTakePhoto = convertView.findViewById(R.id.tv_take_photo);
        TextView tvSelectAlbum = convertView.findViewById(R.id.tv_select_album);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);
        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popPhoto.dismiss();
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), fileName);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                mContext.startActivityForResult(intent, CAMERA_REQUEST_CODE);
            }
        });
        tvSelectAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popPhoto.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                mContext.startActivityForResult(intent, IMAGE_REQUEST_CODE);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popPhoto.dismiss();
            }
        });
        popPhoto.setContentView(convertView);
        popPhoto.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popPhoto.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popPhoto.setBackgroundDrawable(new ColorDrawable(0));
        popPhoto.setTouchable(true);
        popPhoto.setOutsideTouchable(true);
        popPhoto.setAnimationStyle(R.style.style_down_to_up_animation);
        popPhoto.setFocusable(true);
        popPhoto.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 裁剪相册选择的图片，结果写入imageUri
     */
    public void startPhotoZoom(Uri uri, Uri imageUri) {
        cropImage(uri, 400, 400, imageUri, RESULT_REQUEST_CODE);
    }

    /**
     * 裁剪拍照得到的图片，结果写入imageUri
     */
    public void cropImageUri(Uri uri, int outputX, int outputY, Uri imageUri) {
        cropImage(uri, outputX, outputY, imageUri, CROP_BIG_PICTURE);
    }

    private void cropImage(Uri uri, int outputX, int outputY, Uri imageUri, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        mContext.startActivityForResult(intent, requestCode);
    }

    //上传头像，返回图片地址
    public void updateSinglePic(Uri imageUri, int type) {
        File file = new File(imageUri.getPath());
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        personalView.showProgress();
        dataManager.updateSinglePic(part, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            updateSinglePicJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", e.getMessage());
                        personalView.updateSinglePicFailed("网络连接异常,请检查后重试");
                        personalView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (updateSinglePicJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(updateSinglePicJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    personalView.updateSinglePicSuccess(jsonObject.getString("data"));
                                } else {
                                    personalView.updateSinglePicFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        personalView.hideProgress();
                    }
                });
    }

    //完善和修改个人信息
    public void perfectModifyPersonalInfo(int age, String birthday, String headImage, int height,
                                          int id, String name, int sex, int weight) {
        personalView.showProgress();
        dataManager.perfectModifyPersonalInfo(age, birthday, headImage, height, id, name, sex, weight)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            perfectModifyPersonalInfoJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", e.getMessage());
                        personalView.modifyPersonalFailed("网络连接异常,请检查后重试");
                        personalView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (perfectModifyPersonalInfoJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(perfectModifyPersonalInfoJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    personalView.modifyPersonalSuccess(msg);
                                } else {
                                    personalView.modifyPersonalFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        personalView.hideProgress();
                    }
                });
    }

    //获取劳务配置信息
    public void getLaborConfigData() {
        personalView.showProgress();
        dataManager.getLaborConfigData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<LaborConfigBean>() {
                    @Override
                    public void onNext(LaborConfigBean value) {
                        mLaborConfigBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", e.getMessage());
                        personalView.getLaborConfigFailed("获取数据失败！");
                        personalView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mLaborConfigBean != null) {
                            if (mLaborConfigBean.getCode() == 1000) {
                                personalView.getLaborConfigSuccess(mLaborConfigBean);
                            } else {
                                personalView.getLaborConfigFailed(mLaborConfigBean.getMessage());
                            }
                        }
                        personalView.hideProgress();
                    }
                });
    }

    //获取已设置的劳务信息
    public void getHaveSetLaborInfo() {
        personalView.showProgress();
        dataManager.getHaveSetLaborInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<LaborHaveSetInfoBean>() {
                    @Override
                    public void onNext(LaborHaveSetInfoBean value) {
                        mLaborHaveSetInfoBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", e.getMessage());
                        personalView.getHaveSetLaborInfoFailed("获取数据失败！");
                        personalView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mLaborHaveSetInfoBean != null) {
                            if (mLaborHaveSetInfoBean.getCode() == 1000) {
                                personalView.getHaveSetLaborInfoSuccess(mLaborHaveSetInfoBean);
                            } else {
                                personalView.getHaveSetLaborInfoFailed(mLaborHaveSetInfoBean.getMessage());
                            }
                        }
                        personalView.hideProgress();
                    }
                });
    }

    //上传多张图片，返回图片地址(逗号分隔)
    public void updatePics(List<String> mDataPath, int type) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < mDataPath.size(); i++) {
            File file = new File(mDataPath.get(i));
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
        }
        personalView.showProgress();
        dataManager.updateImages(parts, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            updatePicsJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", e.getMessage());
                        personalView.updateImagesFailed("网络连接异常,请检查后重试");
                        personalView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (updatePicsJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(updatePicsJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    personalView.updateImagesSuccess(jsonObject.getString("data"));
                                } else {
                                    personalView.updateImagesFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        personalView.hideProgress();
                    }
                });
    }

    //设置劳务信息
    public void setLaborInfo(String certificate, String images, String industryTypeSkillIds,
                             String introduce, String serviceArea) {
        personalView.showProgress();
        dataManager.setLaborInfo(certificate, images, industryTypeSkillIds, introduce, serviceArea)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            setLaborInfoJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", e.getMessage());
                        personalView.addLaborInfoFailed("网络连接异常,请检查后重试");
                        personalView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (setLaborInfoJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(setLaborInfoJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    personalView.addLaborInfoSuccess(msg);
                                } else {
                                    personalView.addLaborInfoFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        personalView.hideProgress();
                    }
                });
    }
}
