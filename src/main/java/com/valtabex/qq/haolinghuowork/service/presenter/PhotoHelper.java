/*
 * Picks, crops and uploads images for presenters. popSelectPhoto shows a bottom popup that
 * launches the camera or the gallery, and the two crop methods launch a square crop that writes to
 * a given URI. Their results come back through the calling activity's onActivityResult under the
 * request codes defined here. The instance methods build multipart parts from files, show the
 * view's progress dialog and send the parts through DataManager. update then parses the JSON reply
 * and calls updateSuccess with its data field or updateFailed with a message.
 */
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
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;

import io.reactivex.Observable;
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
 * 选择头像的弹框(拍照或从相册选择)、裁剪和图片上传，PersonalPresenter、ResumePresenter共用，
 * 单张图片上传CertificationPresenter也用。每种上传一个对象，界面回调由presenter转给自己当前的界面
 */
abstract class PhotoHelper {
    //与页面onActivityResult中的请求码一致
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int RESULT_REQUEST_CODE = 2;
    private static final int CROP_BIG_PICTURE = 3;
    /**
     * Reply text written by onNext and read by onComplete in update. It is per instance, so
     * uploads on different helpers keep separate text.
     */
    private String updateJson;

    //当前界面(进度框)
    abstract BaseView view();

    //上传成功，返回图片地址
    abstract void updateSuccess(String data);

    abstract void updateFailed(String msg);

    /**
     * 选择头像的弹框：拍照(存到相册目录的fileName，回调后裁剪)或从相册选择
     */
    static void popSelectPhoto(final Activity activity, View parent, final String fileName) {
        // Created before the listeners so each click can dismiss it.
        final PopupWindow popPhoto = new PopupWindow();
        View convertView = LayoutInflater.from(activity).inflate(R.layout.pop_select_photo, null);
        TextView tvTakePhoto = convertView.findViewById(R.id.tv_take_photo);
        TextView tvSelectAlbum = convertView.findViewById(R.id.tv_select_album);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);
        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before launching, so the popup is gone when the camera or picker
                // returns.
                popPhoto.dismiss();
                // The full photo goes to the public DCIM directory under fileName. It is passed as
                // a file URI through EXTRA_OUTPUT so the camera writes there.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), fileName);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
            }
        });
        tvSelectAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popPhoto.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                // Limits the picker to images in external storage.
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity.startActivityForResult(intent, IMAGE_REQUEST_CODE);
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
        // Color 0 is fully transparent, so only the inflated layout shows. Together with the
        // outside-touchable and focusable settings, a tap outside or the back key closes the
        // popup.
        popPhoto.setBackgroundDrawable(new ColorDrawable(0));
        popPhoto.setTouchable(true);
        popPhoto.setOutsideTouchable(true);
        popPhoto.setAnimationStyle(R.style.style_down_to_up_animation);
        popPhoto.setFocusable(true);
        // Shown at the bottom of parent's window, centered horizontally and spanning the full
        // width set above.
        popPhoto.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 裁剪相册选择的图片，结果写入imageUri
     */
    static void startPhotoZoom(Activity activity, Uri uri, Uri imageUri) {
        // Gallery images are always cropped to 400 by 400. The camera path lets the caller choose
        // the size.
        cropImage(activity, uri, 400, 400, imageUri, RESULT_REQUEST_CODE);
    }

    /**
     * 裁剪拍照得到的图片，结果写入imageUri
     */
    static void cropImageUri(Activity activity, Uri uri, int outputX, int outputY, Uri imageUri) {
        cropImage(activity, uri, outputX, outputY, imageUri, CROP_BIG_PICTURE);
    }

    private static void cropImage(Activity activity, Uri uri, int outputX, int outputY, Uri imageUri, int requestCode) {
        // Uses the platform crop action. The read-permission flag lets the crop app read a content
        // URI it does not own.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // An aspect of 1 to 1 forces a square selection. outputX and outputY set the pixel size of
        // the result.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // With return-data false the crop is written as PNG to imageUri instead of being returned
        // as a bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        activity.startActivityForResult(intent, requestCode);
    }

    //上传单张图片，返回图片地址
    void updateSinglePic(DataManager dataManager, File file, int type) {
        // The part is named "file" and carries the file's own name. okhttp reads the file when the
        // request is written, not here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // update hides this dialog on both completion and error.
        view().showProgress();
        update(dataManager.updateSinglePic(part, type));
    }

    //上传多张图片，返回图片地址(逗号分隔)
    void updatePics(DataManager dataManager, List<String> mDataPath, int type) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Each path becomes one part, and all parts share the field name "file". Example: two
        // paths give two "file" parts with their own file names, and an empty list gives no parts.
        for (int i = 0; i < mDataPath.size(); i++) {
            File file = new File(mDataPath.get(i));
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
        }
        view().showProgress();
        update(dataManager.updateImages(parts, type));
    }

    private void update(Observable<ResponseBody> observable) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // Reads the full reply as text for onComplete.
                            updateJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // The view gets a fixed network message. The exception text is only
                        // logged.
                        updateFailed("网络连接异常,请检查后重试");
                        view().hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Code 1000 passes the reply's data field to updateSuccess, and any other
                        // code passes message to updateFailed. A JSON error is only printed, but
                        // the progress dialog is still hidden.
                        if (updateJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(updateJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    updateSuccess(jsonObject.getString("data"));
                                } else {
                                    updateFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        view().hideProgress();
                    }
                });
    }
}
