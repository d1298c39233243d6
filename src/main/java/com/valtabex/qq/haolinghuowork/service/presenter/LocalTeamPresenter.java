/*
 * Drives the local-team screens for a LocalTeamView: team config, team list, team detail, joining
 * a team, uploading images and deleting a team. Each request comes from DataManager, runs on the
 * io scheduler and is observed on the main thread. Its Disposable is added through doOnSubscribe
 * to a shared CompositeDisposable, which onStop clears. Typed responses are kept in fields and
 * checked in onComplete. The add, upload and delete calls instead read the raw ResponseBody into a
 * string in onNext and parse it with JSONObject in onComplete. Code 1000 means success; other
 * codes pass the server message to the matching failure callback. onCreate and attachView must run
 * before the first request.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.LocalTeamDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.LocalTeamListBean;
import com.valtabex.qq.haolinghuowork.service.model.TeamConfigBean;
import com.valtabex.qq.haolinghuowork.service.view.LocalTeamView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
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
 *   @desc    : 本地团队的Presenter
 */

public class LocalTeamPresenter implements BasePresenter {

    private Context mContext;
    private DataManager dataManager;
    /**
     * clear() disposes every held subscription but leaves the container usable, so requests made
     * after onStop are still tracked.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private LocalTeamView localTeamView;
    private LocalTeamListBean mLocalTeamListBean;
    private TeamConfigBean mTeamConfigBean;
    private LocalTeamDetailBean mLocalTeamDetailBean;
    /**
     * Raw JSON text of the last add, upload and delete responses. Each stays set until the next
     * response of its kind replaces it.
     */
    private String mAddJson;
    private String updateJson;
    private String deleteJson;

    public LocalTeamPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // Every request dereferences dataManager, so requests must come after onCreate.
        dataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    /**
     * Disposes the requests still in flight, so no callback reads the cleared view reference.
     */
    @Override
    public void onStop() {
        compositeDisposable.clear();
        localTeamView = null;

    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the given view is not a LocalTeamView.
        localTeamView = (LocalTeamView) view;
    }

    /**
     * 获取本地团队中团队样式，特色等信息
     */
    public void getTeamConfigData() {
        // doOnSubscribe registers the Disposable before any item arrives, so clearing the
        // container in onStop stops both onNext and onComplete for this request.
        dataManager.getTeamConfigData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(compositeDisposable::add).subscribe(new DefaultObserver<TeamConfigBean>() {
            @Override
            public void onNext(TeamConfigBean teamConfigBean) {
                mTeamConfigBean = teamConfigBean;
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; the view receives no config callback.
                Log.i("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {
                if (mTeamConfigBean != null) {
                    if (mTeamConfigBean.getCode() == 1000) {
                        localTeamView.getLocalTeamConfigSuccess(mTeamConfigBean);
                    } else {
                        localTeamView.getLocalTeamConfigFailed(mTeamConfigBean.getMessage());
                    }
                }

            }
        });
    }


    /**
     * 获取本地团队列表
     *
     * @param city       城市名
     * @param teamTypeId 团队类型
     * @param pageNo     页码
     * @param searchName 搜索关键字
     */
    public void getLocalTeamDataList(String city, int teamTypeId, int pageNo, String searchName) {
        // Results arrive on the main thread. Errors reach the view as a failure.
        dataManager.getLocalTeamData(city, teamTypeId, pageNo, searchName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(compositeDisposable::add).subscribe(new DefaultObserver<LocalTeamListBean>() {
            @Override
            public void onNext(LocalTeamListBean localTeamListBean) {
                mLocalTeamListBean = localTeamListBean;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                // The failure text is fixed and does not come from the exception.
                localTeamView.getLocalTeamListDataFailed("获取数据失败！");
            }

            @Override
            public void onComplete() {
                if (mLocalTeamListBean != null) {
                    // Only code 1000 counts as success; any other code hands the server message to
                    // the failure callback.
                    if (mLocalTeamListBean.getCode() == 1000) {
                        localTeamView.getLocalTeamListDataSuccess(mLocalTeamListBean);
                    } else {
                        localTeamView.getLocalTeamListDataFailed(mLocalTeamListBean.getMessage());
                    }
                }

            }
        });
    }

    /**
     * 获取团队详情
     *
     * @param teamId 团队id
     */
    public void getLocalTeamDetailData(int teamId) {
        // The indicator is hidden in both onError and onComplete, so either ending removes it.
        localTeamView.showProgress();
        dataManager.getLocalTeamDetailData(teamId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(compositeDisposable::add).subscribe(new DefaultObserver<LocalTeamDetailBean>() {
            @Override
            public void onNext(LocalTeamDetailBean localTeamDetailBean) {
                mLocalTeamDetailBean = localTeamDetailBean;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                localTeamView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mLocalTeamDetailBean != null) {

                    if (mLocalTeamDetailBean.getCode() == 1000) {
                        localTeamView.getLocalTeamDetailSuccess(mLocalTeamDetailBean);
                    } else {
                        localTeamView.getLocalTeamDetailFailed(mLocalTeamDetailBean.getMessage());
                    }

                }
                localTeamView.hideProgress();
            }
        });
    }


    /**
     * 本地团队入驻
     */
    public void addLocalTeam(int type, int teamId, String ability, String city, String detailAddress, String images, String introduce, String label, String name, String phone, String province, String region, String serviceArea, int teamNum, String teamTypeIds, String workAdept, String workRange, String latitude, String longitude) {
        // All nineteen arguments go to DataManager unchanged. The response is read as a raw body
        // and not mapped to a bean.
        dataManager.addLocalTeam(type, teamId, ability, city, detailAddress, images, introduce, label, name, phone, province, region, serviceArea, teamNum, teamTypeIds, workAdept, workRange, latitude, longitude).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(compositeDisposable::add).subscribe(new DefaultObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    // string() reads the whole body; if it throws IOException, mAddJson keeps its
                    // earlier value or stays null.
                    mAddJson = body.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {
                if (mAddJson != null) {
                    try {
                        // A missing "message" or "code" key throws JSONException. The catch only
                        // prints the trace, so the view then gets no callback.
                        JSONObject jsonObject = new JSONObject(mAddJson);
                        // The message is read before the code check, so a response without
                        // "message" fails parsing even when its code is 1000.
                        String meg = jsonObject.getString("message");
                        if (jsonObject.getInt("code") == 1000) {
                            // On success the view gets fixed text; the server message is used only
                            // on failure.
                            localTeamView.addLocalTeamSuccess("团队入驻成功，等待后台审核！");
                        } else {
                            localTeamView.addLocalTeamFailed(meg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Holds the parts of the latest updatePics call. Each call starts with a new list.
     */
    List<MultipartBody.Part> parts = new ArrayList<>();

    /**
     * 批量上传图片
     */
    public void updatePics(List<String> list,int type) {
        localTeamView.showProgress();
        parts = new ArrayList<>();
        // Each path becomes one part named "file" that carries the file's own name. For example,
        // two paths give two "file" parts. An empty list gives zero parts, and the request is
        // still sent.
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i));
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            parts.add(part);
        }
        // The type is sent with the parts; the reply is read as raw JSON text.
        dataManager.updateImages(parts,type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(compositeDisposable::add).subscribe(new DefaultObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    updateJson = body.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                localTeamView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (updateJson != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(updateJson);
                        String msg = jsonObject.getString("message");
                        // "data" is read before the code check, so a reply without it throws
                        // JSONException even on failure codes, and neither view callback fires.
                        String data = jsonObject.getString("data");
                        if (jsonObject.getInt("code") == 1000) {
                            // The data string is handed to the view as it is, without further
                            // parsing.
                            localTeamView.updateImagesSuccess(data);
                        } else {
                            localTeamView.updateImagesFailed(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Sits outside the try, so the indicator is hidden even when parsing throws.
                localTeamView.hideProgress();
            }
        });
    }


    /**
     * 删除本地团队
     */
    public void deleteLocalTeam(int teamId) {
        // Progress is shown before the request and hidden in onError or at the end of onComplete.
        localTeamView.showProgress();
        dataManager.deleteLocalTeam(teamId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(compositeDisposable::add).subscribe(new DefaultObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    deleteJson = body.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                localTeamView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (deleteJson != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(deleteJson);
                        // The message is read up front, so a reply without "message" ends in the
                        // catch block with no view callback.
                        String meg = jsonObject.getString("message");
                        if (jsonObject.getInt("code") == 1000) {
                            // Success uses fixed text and ignores the server message.
                            localTeamView.deleteLocalTeamSuccess("删除团队成功！");

                        } else {
                            localTeamView.deleteLocalTeamFailed(meg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs even when deleteJson is null or parsing failed, so the indicator always
                // comes down on completion.
                localTeamView.hideProgress();
            }
        });

    }

}
