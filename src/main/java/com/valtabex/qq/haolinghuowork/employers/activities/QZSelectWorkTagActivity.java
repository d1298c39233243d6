/*
 * Lets the user pick work tags from a list loaded through the presenter, add custom tags and
 * delete tags, then hands the chosen names back to the calling screen. On start, init asks the
 * presenter for config data, and getQZConfigDataSuccess puts its labels into a grid adapter.
 * Checking and unchecking grid items updates haveSelectedTagList, which the adapter also reads to
 * redraw checkbox state. The add and delete popups call the presenter, and the success callbacks
 * reload the config so the grid rebuilds. Confirming returns the selection as one comma-joined
 * string.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.CityAreaBean;
import com.valtabex.qq.haolinghuowork.service.model.QZConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.QZDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.QZListBean;
import com.valtabex.qq.haolinghuowork.service.model.ReleaseSuccessBean;
import com.valtabex.qq.haolinghuowork.service.presenter.QZWorkPresenter;
import com.valtabex.qq.haolinghuowork.service.view.QZWorkView;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class QZSelectWorkTagActivity extends BaseOneActivity implements QZWorkView {

    @BindView(R.id.gv_qz_tag)
    GridView gvQzTag;

    private QZTagAdapter qzTagAdapter;
    /**
     * Names of the checked tags, in the order they were checked; shared by the activity and the
     * adapter, and matched by name rather than by id.
     */
    private List<String> haveSelectedTagList;
    /**
     * Each popup field is replaced on every open, so its listeners dismiss the window created in
     * the same call.
     */
    private PopupWindow popSetTags;
    private PopupWindow popDeleteTags;

    //各种逻辑业务
    private QZWorkPresenter qzWorkPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_tag;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        haveSelectedTagList = new ArrayList<>();

        // The presenter is created, started and given this view before the first request, so the
        // config result can reach the callbacks below.
        qzWorkPresenter = new QZWorkPresenter(this);
        qzWorkPresenter.onCreate();
        qzWorkPresenter.attachView(this);
        qzWorkPresenter.getQZConfigData(1);
    }

    @OnClick({R.id.iv_back, R.id.tv_add_tag, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:// 标签确认
                // This guard also keeps the substring below safe, since an empty builder would
                // give an end index of -1.
                if (haveSelectedTagList.size() == 0) {
                    ToastUtil.showToast("\u60a8\u8fd8\u6ca1\u6709\u9009\u62e9\u6807\u7b7e\uff01");
                } else {
                    StringBuilder strBuild = new StringBuilder();
                    for (int i = 0; i < haveSelectedTagList.size(); i++) {
                        strBuild.append(haveSelectedTagList.get(i)).append(",");
                    }
                    // Drops the trailing comma, e.g. ["a","b"] builds "a,b," and becomes "a,b".
                    String strTags = strBuild.toString().substring(0, strBuild.toString().length() - 1);
                    Intent intent = new Intent();
                    intent.putExtra("tags", strTags);
                    // The caller reads the result code 33 and the "tags" extra; both must match
                    // what it expects.
                    setResult(33, intent);
                    finish();
                }
                break;
            case R.id.tv_add_tag:
                popSetQZTags();
                break;
            default:
                break;
        }
    }

    /**
     * 自定义标签
     */
    public void popSetQZTags() {
        // A new window and layout are built on each tap, so no text typed earlier carries over.
        popSetTags = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_select_tag, null);
        final EditText edtInputTag = (EditText) convertView.findViewById(R.id.edt_input_tag);
        Button btnConfirm = (Button) convertView.findViewById(R.id.btn_confirm);
        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popSetTags.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mTags = edtInputTag.getText().toString();
                // Only an exactly empty string is rejected; whitespace-only input is still sent.
                if ("".equals(mTags)) {
                    ToastUtil.showToast("\u8bf7\u5148\u8f93\u5165\u6807\u7b7e\uff01");
                } else {
                    // 添加标签
                    qzWorkPresenter.addQzLabel(mTags);
                    // 已选标签清零
                    haveSelectedTagList.clear();
                    popSetTags.dismiss();
                }
            }
        });
        //设置弹出窗体的View
        popSetTags.setContentView(convertView);
        //设置弹出窗体的宽
        popSetTags.setWidth(MyApplication.getPxFromDp(310));
        //设置弹出窗体的高
        popSetTags.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景透明
        popSetTags.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置弹出窗体可点击
        popSetTags.setTouchable(true);
        popSetTags.setOutsideTouchable(true);
        popSetTags.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims the activity window before the popup shows; the dismiss listener set below restores
        // it, including when the popup closes by an outside touch.
        backgroundAlpha(0.3f);
        popSetTags.setFocusable(true);
        // 显示在屏幕中央
        popSetTags.showAtLocation(findViewById(R.id.ll_worker_tag), Gravity.CENTER, 0, 0);
        //窗口消失时恢复背景透明度
        popSetTags.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 删除已选标签
     */
    public void popDeleteQZTags(final int id) {
        // Same window setup as the add popup; the label id is captured when the delete icon is
        // tapped and used only if the user confirms.
        popDeleteTags = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_delete_prompt_window, null);
        Button btnConfirm = (Button) convertView.findViewById(R.id.btn_confirm);
        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popDeleteTags.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The grid is not changed here; it refreshes only when deleteLabelSuccess reloads
                // the config.
                qzWorkPresenter.deleteQzLabel(id);
                popDeleteTags.dismiss();
            }
        });
        //设置弹出窗体的View
        popDeleteTags.setContentView(convertView);
        //设置弹出窗体的宽
        popDeleteTags.setWidth(MyApplication.getPxFromDp(310));
        //设置弹出窗体的高
        popDeleteTags.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景透明
        popDeleteTags.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置弹出窗体可点击
        popDeleteTags.setTouchable(true);
        popDeleteTags.setOutsideTouchable(true);
        popDeleteTags.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popDeleteTags.setFocusable(true);
        // 显示在屏幕中央
        popDeleteTags.showAtLocation(findViewById(R.id.ll_worker_tag), Gravity.CENTER, 0, 0);
        //窗口消失时恢复背景透明度
        popDeleteTags.setOnDismissListener(new poponDismissListener());
    }

    //添加黑色半透明背景
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not of a single view; 1f is full
        // opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * pop界面消失监听，消失时背景透明度恢复为原先
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        //在dismiss中恢复透明度
        @Override
        public void onDismiss() {
            //恢复亮度
            backgroundAlpha(1f);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getQZConfigDataSuccess(QZConfigBean qzConfigBean) {
        // 获取个人工作标签成功
        qzTagAdapter = new QZTagAdapter(qzConfigBean.getData().getLabels());
        gvQzTag.setAdapter(qzTagAdapter);
    }

    @Override
    public void getQZConfigDataFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Callbacks from here to the adapter that this screen does not use are left as no-ops.
     */
    @Override
    public void getCityAreaDataSuccess(CityAreaBean cityAreaBean) {

    }

    @Override
    public void getCityAreaDataFailed(String msg) {

    }

    @Override
    public void getQZListDataSuccess(QZListBean mQzListBean) {

    }

    @Override
    public void getQZListDataFailed(String message) {

    }

    @Override
    public void getFullWorkDetailSuccess(QZDetailBean mQzDetailBean) {

    }

    @Override
    public void getFullWorkDetailFailed(String msg) {

    }

    @Override
    public void updateImagesSuccess(String images) {

    }

    @Override
    public void updateImagesFailed(String msg) {

    }

    @Override
    public void releaseQzTaskSuccess(ReleaseSuccessBean mReleaseSuccessBean) {

    }

    @Override
    public void releaseQzTaskFailed(String message) {

    }

    @Override
    public void addLabelSuccess(String msg) {
        // 提交标签成功
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
            qzWorkPresenter.getQZConfigData(1);
        }
    }

    @Override
    public void addLabelFailed(String msg) {
        // 提交标签失败
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void deleteLabelSuccess(String msg) {
        // 删除标签成功
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
            // Clearing before the reload keeps deleted names out of the selection that would
            // otherwise be returned on confirm.
            haveSelectedTagList.clear();
            qzWorkPresenter.getQZConfigData(1);
        }
    }

    @Override
    public void deleteLabelFailed(String msg) {
        // 删除标签失败
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void signQzTaskSuccess(String msg) {

    }

    @Override
    public void signQzTaskFailed(String msg) {

    }

    @Override
    public void collectOrCancelSuccess(String msg) {

    }

    @Override
    public void collectOrCancelFailed(String msg) {

    }

    /**
     * Binds each label to a checkbox with a delete icon; the icon is visible only while its box is
     * checked.
     */
    private class QZTagAdapter extends BaseAdapter {

        private List<QZConfigBean.DataBean.LabelsBean> mData;

        public QZTagAdapter(List<QZConfigBean.DataBean.LabelsBean> mData) {
            this.mData = mData;
        }

        @Override
        public int getCount() {
            // A null label list shows an empty grid instead of failing.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the item id; the server label id is used only for the delete
            // request.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            QZViewHolder holder;
            if (convertView == null) {
                // Inflates against the parent without attaching it, and stores the holder in the
                // view's tag so recycled views skip the lookups.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qz_tag, parent, false);
                holder = new QZViewHolder();
                holder.cbQzTag = (CheckBox) convertView.findViewById(R.id.cb_qz_tag);
                holder.ivDeleteTag = (ImageView) convertView.findViewById(R.id.iv_delete_tag);
                convertView.setTag(holder);
            } else {
                holder = (QZViewHolder) convertView.getTag();
            }
            holder.cbQzTag.setText(mData.get(position).getName());
            // The old listener must be removed before setChecked, or a recycled view would fire a
            // listener bound to a different position and change the selection list while only
            // redrawing.
            holder.cbQzTag.setOnCheckedChangeListener(null);
            // Selection is looked up by name, so two labels with the same name are checked and
            // unchecked together.
            boolean isSelected = haveSelectedTagList.contains(mData.get(position).getName());
            holder.cbQzTag.setChecked(isSelected);
            holder.ivDeleteTag.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            final QZViewHolder finalHolder = holder;
            holder.cbQzTag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        finalHolder.ivDeleteTag.setVisibility(View.VISIBLE);
                        // Appends the name; an earlier uncheck removes it again, so re-checking
                        // does not build up repeated entries.
                        haveSelectedTagList.add(mData.get(position).getName());
                    } else {
                        finalHolder.ivDeleteTag.setVisibility(View.GONE);
                        // Removes entries whose name equals this label's name, using the position
                        // captured when the view was bound.
                        for (int i = 0; i < haveSelectedTagList.size(); i++) {
                            if (mData.get(position).getName().equals(haveSelectedTagList.get(i))) {
                                haveSelectedTagList.remove(i);
                            }
                        }
                    }
                }
            });
            // 删除标签
            holder.ivDeleteTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the server id of the label at this position to the confirmation
                    // popup.
                    popDeleteQZTags(mData.get(position).getId());
                }
            });
            return convertView;
        }

        /**
         * Holds the two child views of one grid cell so getView can reuse them.
         */
        class QZViewHolder {
            CheckBox cbQzTag;
            ImageView ivDeleteTag;
        }
    }
}
