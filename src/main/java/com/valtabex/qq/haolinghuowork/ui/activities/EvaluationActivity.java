/*
 * Lets the user rate and review the other party of an order, either an employer, a user or a team,
 * chosen by the "type" extra. init sets the wording for that type, wires a JZWorkPresenter to this
 * activity and listens to the Star widget for a score. The commit button sends the text, order id,
 * score and type through userGotoCommentEmployer. userCommentSuccess shows a toast, sets result
 * code 13 and finishes, while userCommentFailed only shows a toast. All other JZWorkView callbacks
 * are empty.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.service.model.CityAreaBean;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.JZReleaseConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.JZTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.OrderDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.UserOrderBean;
import com.valtabex.qq.haolinghuowork.service.presenter.JZWorkPresenter;
import com.valtabex.qq.haolinghuowork.service.view.JZWorkView;
import com.valtabex.qq.haolinghuowork.ui.widgets.Star;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

/**
 * 评价雇主界面
 */
public class EvaluationActivity extends BaseOneActivity implements JZWorkView {
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.tv_evaluation_one)
    TextView tvEvaluationOne;
    @BindView(R.id.star_view)
    Star starView;
    @BindView(R.id.tv_evaluation_two)
    TextView tvEvaluationTwo;
    @BindView(R.id.edt_evaluation)
    EditText edtEvaluation;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * A value of 1 selects the employer wording, 2 the user wording and 3 the team wording. Any
     * other value keeps the layout's own texts. The same value is also sent with the comment.
     */
    private int type = 0;
    private int orderId;
    /**
     * Holds the last star mark reported by the Star widget. It stays 0 if the stars are never
     * touched, and that 0 is what gets sent.
     */
    private int score;
    private CustomDialog dialog;
    private JZWorkPresenter jzWorkPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        dialog = new CustomDialog(this, R.style.CustomDialog);
        // Without an intent, type and orderId keep 0 and none of the label branches run.
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
            orderId = getIntent().getIntExtra("orderId", 0);
            if (type == 1) {
                tvTitle.setText("评价雇主");
                tvEvaluationOne.setText("评价雇主");
                tvEvaluationTwo.setText("雇主满意度");
            } else if (type == 2) {
                tvTitle.setText("评价用户");
                tvEvaluationOne.setText("评价用户");
                tvEvaluationTwo.setText("用户满意度");
            } else if (type == 3) {
                // Only the team case hides tv_comment_title; types 1 and 2 keep it visible.
                tvCommentTitle.setVisibility(android.view.View.GONE);
                tvTitle.setText("评价团队");
                tvEvaluationOne.setText("评价团队");
                tvEvaluationTwo.setText("团队满意度");
            }
        }
        jzWorkPresenter = new JZWorkPresenter(this);
        jzWorkPresenter.onCreate();
        jzWorkPresenter.attachView(this);
        // The listener overwrites score on every change, so only the latest mark is submitted. For
        // example, setting 4 stars and then 3 leaves score at 3.
        starView.setStarChangeLister(new Star.OnStarChangeListener() {
            @Override
            public void onStarChange(int mark) {
                score = (int) Math.round(mark);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_close, R.id.btn_commit_evaluation})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                // Hides the rl_close area for the rest of this screen's life, since nothing here
                // shows it again.
                rlClose.setVisibility(android.view.View.GONE);
                break;
            case R.id.btn_commit_evaluation:
                String content = edtEvaluation.getText().toString();
                // Only exactly empty text is rejected. Once text is present, the request is sent
                // even if score is still 0.
                if ("".equals(content)) {
                    ToastUtil.showToast("请输入评论内容！");
                    return;
                } else {
                    // The same presenter call serves all three types, and the type argument is
                    // what tells them apart in the request.
                    jzWorkPresenter.userGotoCommentEmployer(content, orderId, score, type);
                }
                break;
        }
    }

    /**
     * 数据请求
     */
    @Override
    public void showProgress() {
        dialog.show();
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void getJZListDataSuccess(JZListBean jzListBean) {

    }

    @Override
    public void getJZListDataFailed(String msg) {

    }

    @Override
    public void getCityAreaDataSuccess(CityAreaBean cityAreaBean) {

    }

    @Override
    public void getCityAreaDataFailed(String msg) {

    }

    @Override
    public void getJZWorkClassifyDataSuccess(JZReleaseConfigBean workClassifyBean) {

    }

    @Override
    public void getJZWorkClassifyDataFailed(String msg) {

    }

    @Override
    public void getJZTaskDetailSuccess(JZTaskDetailBean mJzTaskDetailBean) {

    }

    @Override
    public void getJZTaskDetailFailed(String message) {

    }

    @Override
    public void collectOrCancelSuccess(String msg) {

    }

    @Override
    public void collectOrCancelFailed(String msg) {

    }

    @Override
    public void robOrderSuccess(String msg) {

    }

    @Override
    public void robOrderFailed(String msg) {

    }

    @Override
    public void getUserAllOrderListSuccess(UserOrderBean userOrderBean) {

    }

    @Override
    public void getUserAllOrderListFailed(String msg) {

    }

    @Override
    public void userCancelOrderSuccess(String msg) {

    }

    @Override
    public void userCancelOrderFailed(String message) {

    }

    @Override
    public void lookOrderDetailSuccess(OrderDetailBean mOrderDetailBean) {

    }

    @Override
    public void lookOrderDetailFailed(String msg) {

    }

    @Override
    public void userSignOrOffSuccess(String msg) {

    }

    @Override
    public void userSignOrOffFailed(String msg) {

    }

    @Override
    public void userLateOrLackWorkApplySuccess(String msg) {

    }

    @Override
    public void userLateOrLackWorkApplyFailed(String msg) {

    }

    @Override
    public void userCommentSuccess(String msg) {
        ToastUtil.showToast(msg);
        // Result code 13 lets an activity that started this one for a result see that the comment
        // call succeeded.
        setResult(13);
        finish();
    }

    @Override
    public void userCommentFailed(String msg) {
        // Empty or null errors are dropped without a toast, and the screen stays open for another
        // try.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }
}
