/*
 * Shows one labour worker's profile. init reads the worker id from the launching intent, sets up
 * the presenter and the evaluation list, and asks the presenter for that worker's detail. The
 * presenter answers through the LaborView callbacks, and only getLaborWorkerDetailSuccess does
 * work: it fills every field and caches the bean. A radio group switches between the work-photo
 * grid and the evaluation list. The call button uses the cached bean's phone number, so it does
 * nothing until the detail has arrived.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.service.model.CityAreaBean;
import com.valtabex.qq.haolinghuowork.service.model.CreditDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborWorkerBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborWorkerDetailBean;
import com.valtabex.qq.haolinghuowork.service.presenter.LaborPresenter;
import com.valtabex.qq.haolinghuowork.service.view.LaborView;
import com.valtabex.qq.haolinghuowork.ui.adapters.EmployersEvaluationAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.LaborWorkPicAdapter;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;

import java.util.Arrays;

public class LaborPersonInfoDetailActivity extends BaseOneActivity implements LaborView{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_join_time)
    TextView tvJoinTime;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.iv_labor_icon)
    ImageView ivLaborIcon;
    @BindView(R.id.tv_worker_tag)
    TextView tvWorkerTag;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_evaluation_num)
    TextView tvEvaluationNum;
    @BindView(R.id.tv_credit_score)
    TextView tvCreditScore;
    @BindView(R.id.rb_labor_people_pic)
    RadioButton rbLaborPeoplePic;
    @BindView(R.id.rb_labor_people_evaluation)
    RadioButton rbLaborPeopleEvaluation;
    @BindView(R.id.rg_labor_people)
    RadioGroup rgLaborPeople;
    @BindView(R.id.mgv_labor_people_pic)
    MyGridView mgvLaborPeoplePic;
    @BindView(R.id.rv_labor_people_evaluation)
    RecyclerView rvLaborPeopleEvaluation;
    @BindView(R.id.tv_worker_name)
    TextView tvWorkerName;
    @BindView(R.id.tv_worker_sex_age)
    TextView tvWorkerSexAge;
    @BindView(R.id.tv_old_teacher)
    TextView tvOldTeacher;
    @BindView(R.id.tv_worker_phone)
    TextView tvWorkerPhone;
    @BindView(R.id.tv_skills)
    TextView tvSkills;
    @BindView(R.id.tv_service_area)
    TextView tvServiceArea;
    @BindView(R.id.tv_skills_books)
    TextView tvSkillsBooks;
    @BindView(R.id.tv_self_comment)
    TextView tvSelfComment;
    @BindView(R.id.tv_area_detail)
    TextView tvAreaDetail;

    /**
     * Worker id read from the "laborId" intent extra. It stays 0 when the extra is missing, and
     * that 0 is still passed to the presenter's detail request.
     */
    private int laborId;
    private GlideUtil glideUtil;
    private LaborPresenter laborPresenter;
    private LaborWorkPicAdapter laborWorkPicAdapter;
    /**
     * Stays null until getLaborWorkerDetailSuccess runs, so the call handler checks it and ignores
     * taps made before loading finishes.
     */
    private LaborWorkerDetailBean mWorkerDetailBean;
    private EmployersEvaluationAdapter employersEvaluationAdapter;

    /**
     * The binding class attaches this handler only to the back arrow and the call button.
     */
    @OnClick({R.id.iv_back,R.id.tv_call_labor})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_credit_score:
                intent =new Intent(LaborPersonInfoDetailActivity.this,CreditAndEvaluationActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;

            // Passes the cached worker's phone number, together with this activity, to
            // PopupWindowUtils.requestPermission.
            case R.id.tv_call_labor:
                if (mWorkerDetailBean!=null){
                    PopupWindowUtils.requestPermission(mWorkerDetailBean.getData().getPhone(),LaborPersonInfoDetailActivity.this);
                }
                break;

            case R.id.ll_evaluation_score:
                intent =new Intent(LaborPersonInfoDetailActivity.this,CreditAndEvaluationActivity.class);
                intent.putExtra("type",2);
                startActivity(intent);
                break;
            // Back simply closes this screen.
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_labor_person_info_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent()!=null){
            laborId=getIntent().getIntExtra("laborId", 0);
        }
        tvTitle.setText("个人劳务信息详情");
        glideUtil=new GlideUtil();
        // The presenter is built with this activity, started with onCreate and then given this as
        // its view, all before the detail request below is made.
        laborPresenter=new LaborPresenter(this);
        laborPresenter.onCreate();
        laborPresenter.attachView(this);
        // The evaluation adapter is attached empty here and gets its rows later through setData in
        // the success callback.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLaborPeopleEvaluation.setLayoutManager(manager);
        employersEvaluationAdapter = new EmployersEvaluationAdapter(this);
        rvLaborPeopleEvaluation.setAdapter(employersEvaluationAdapter);
        // Starts the only load this screen makes; the answer arrives through
        // getLaborWorkerDetailSuccess or getLaborWorkerDetailFailed.
        laborPresenter.getLaborWorkerDetailData(laborId);
        // After each change, exactly one of the photo grid and the evaluation list is visible;
        // which one shows before the first change comes from the layout.
        rgLaborPeople.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_labor_people_pic:
                        mgvLaborPeoplePic.setVisibility(View.VISIBLE);
                        rvLaborPeopleEvaluation.setVisibility(View.GONE);
                        break;

                    case R.id.rb_labor_people_evaluation:
                        mgvLaborPeoplePic.setVisibility(View.GONE);
                        rvLaborPeopleEvaluation.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * This and the other empty callbacks are required by LaborView but do nothing here, so a
     * failed detail load leaves every view as the layout defines it.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getLaborConfigSuccess(LaborConfigBean laborConfigBean) {

    }

    @Override
    public void getLaborConfigFailed(String message) {

    }

    @Override
    public void getLaborWorkerSuccess(LaborWorkerBean laborWorkerBean) {

    }

    @Override
    public void getLaborWorkerFailed(String message) {

    }

    @Override
    public void getLaborOrderDataSuccess(JZListBean jzListBean) {

    }

    @Override
    public void getLaborOrderDataFailed(String message) {

    }

    @Override
    public void getCityAreaDataSuccess(CityAreaBean mCityAreaBean) {

    }

    @Override
    public void getCityAreaDataFailed(String message) {

    }

    @Override
    public void getLaborWorkerDetailSuccess(LaborWorkerDetailBean workerDetailBean) {
        // Cached first so the call button can reach the phone number.
        mWorkerDetailBean=workerDetailBean;
        tvJoinTime.setText("加入平台时间："+workerDetailBean.getData().getCreateTime());
        // A null or empty head image skips loading and leaves the icon as the layout set it.
        if (workerDetailBean.getData().getHeadImage()!=null&&!"".equals(workerDetailBean.getData().getHeadImage())){
            glideUtil.attach(ivLaborIcon).loadRectangleWithNull(workerDetailBean.getData().getHeadImage(),this);
        }
        tvWorkerName.setText("姓名："+workerDetailBean.getData().getName());
        tvWorkerSexAge.setText("年龄："+workerDetailBean.getData().getAge()+"岁");
        tvWorkerTag.setText("工种："+workerDetailBean.getData().getIndustryType());
        // An isCraftsman value of 0 hides the badge, and any other value shows it.
        if (workerDetailBean.getData().getIsCraftsman()==0){
            tvOldTeacher.setVisibility(View.GONE);
        }else {
            tvOldTeacher.setVisibility(View.VISIBLE);
        }
        tvAreaDetail.setText(workerDetailBean.getData().getRegion()+"  "+workerDetailBean.getData().getStreet());
        Drawable  drawableNoAuth = getResources().getDrawable(R.mipmap.icon_shiming_b);//未认证
        Drawable  drawableHaveAuth = getResources().getDrawable(R.mipmap.icon_yishiming);//已认证
        // Auth values 1 and 2 select the two real-name states; any other value leaves the label,
        // icon and colour unchanged.
        if (workerDetailBean.getData().getAuthType().getValue()==1){
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; with empty bounds the icon would not appear.
            drawableNoAuth.setBounds(0, 0, drawableNoAuth.getMinimumWidth(), drawableNoAuth.getMinimumHeight());
            tvRealName.setCompoundDrawables(drawableNoAuth, null, null, null);
            tvRealName.setText("未实名认证");
            tvRealName.setTextColor(getResources().getColor(R.color.textColorTwo));
        }else if (workerDetailBean.getData().getAuthType().getValue()==2){
            drawableHaveAuth.setBounds(0, 0, drawableHaveAuth.getMinimumWidth(), drawableHaveAuth.getMinimumHeight());
            tvRealName.setCompoundDrawables(drawableHaveAuth, null, null, null);
            tvRealName.setText("已实名认证");
            tvRealName.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        tvWorkerPhone.setText("电话："+workerDetailBean.getData().getPhone());
        // Concatenating with "" turns the value into a String, so the text overload of setText is
        // used rather than setText(int), which would read an int as a resource id.
        tvOrderNum.setText(""+workerDetailBean.getData().getOrderCount());
        tvEvaluationNum.setText(""+workerDetailBean.getData().getCommentScore());
        tvCreditScore.setText(""+workerDetailBean.getData().getCreditScore());
        tvSkills.setText(workerDetailBean.getData().getIndustryType());
        tvSkillsBooks.setText(workerDetailBean.getData().getCertificate());
        tvServiceArea.setText(workerDetailBean.getData().getServiceArea());
        tvSelfComment.setText(workerDetailBean.getData().getIntroduce());
        // A null or empty image string leaves the grid without an adapter. Otherwise the
        // comma-separated value is split, so "a.jpg,b.jpg" becomes the two-item list ["a.jpg",
        // "b.jpg"].
        if (workerDetailBean.getData().getImages()!=null&&!"".equals(workerDetailBean.getData().getImages())){
            // Arrays.asList returns a fixed-size list backed by the split array.
            laborWorkPicAdapter = new LaborWorkPicAdapter(this, Arrays.asList(workerDetailBean.getData().getImages().split(",")));
            mgvLaborPeoplePic.setAdapter(laborWorkPicAdapter);
        }
        // Each successful load replaces the adapter's comments with the ones in this response.
        employersEvaluationAdapter.setData(workerDetailBean.getData().getComments());
    }

    @Override
    public void getLaborWorkerDetailFailed(String message) {

    }

    @Override
    public void getCreditDetailSuccess(CreditDetailBean creditDetailBean) {

    }

    @Override
    public void getCreditDetailFailed(String message) {

    }
}
