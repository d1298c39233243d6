/*
 * Shows a report form for the item named by the intent's id and type. On start it asks
 * ReportPresenter for report detail, and the result comes back through the ReportView callbacks.
 * That result fills the job name, the phone text and three label groups. It also caches jobName,
 * phone and salary for submission and installs the label listeners. Those listeners keep one list
 * of selected label texts per group. On commit, each non-empty list is joined into a
 * comma-separated string and sent with the typed reason through addReport; success shows a toast
 * and closes the screen.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.service.model.ReportDetailBean;
import com.valtabex.qq.haolinghuowork.service.presenter.ReportPresenter;
import com.valtabex.qq.haolinghuowork.service.view.ReportView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class ReportEmployerActivity extends BaseOneActivity implements ReportView {
@BindView(R.id.tv_job_name_report)
TextView tvJobNameReport;
    @BindView(R.id.tv_salary_report)
    TextView tvSalaryReport;
@BindView(R.id.labels_not_contact)
LabelsView labelsNotContact;
    @BindView(R.id.labels_company_false)
    LabelsView labelsCompanyFalse;
    @BindView(R.id.labels_company_illegal)
    LabelsView labelsCompanyIllegal;
    @BindView(R.id.tv_report_phone)
    TextView tvReportPhone;
    @BindView(R.id.edt_input_report_reason)
    EditText edtInputReportReason;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    private ReportPresenter reportPresenter;
    /**
     * Read from the intent with a default of 0, and passed unchanged to both getReportDetail and
     * addReport.
     */
    private int id;
    private int type;
    private CustomDialog customDialog;
    /**
     * The three label strings start empty and are overwritten only when their list is non-empty at
     * commit time.
     */
    private String contactLabel="";//联系不上
    private String falseLabel="";//虚假招聘
    private String illegalLabel="";//违规招聘
    private String jobName="";//职位名称
    private String phone="";//联系电话
    private String reason="";//举报原因
    private String salary="";//薪资
    /**
     * Taken from the intent and shown in the salary view; it stays null if the intent carries no
     * "title" extra.
     */
    private String title="";
    /**
     * Each list holds the label texts selected in one group, in the order they were picked. Only
     * the listeners set in initLabelListener change them.
     */
    private List<String> mSelectNotContact;
    private List<String> mSelectCompanyFalse;
    private List<String> mSelectCompanyIllegal;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_employer;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("举报");
        // Missing extras leave id and type at 0 and set title to null.
        if (getIntent()!=null){
            id = getIntent().getIntExtra("id", 0);
            type = getIntent().getIntExtra("type", 0);
          title= getIntent().getStringExtra("title");
        }
      mSelectNotContact=new ArrayList<>();
      mSelectCompanyFalse=new ArrayList<>();
      mSelectCompanyIllegal=new ArrayList<>();

        // The presenter is created and attached before the detail request, so the request's
        // callbacks can reach this view.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        reportPresenter = new ReportPresenter(this);
        reportPresenter.onCreate();
        reportPresenter.attachView(this);
        reportPresenter.getReportDetail(id,type);
    }

    @OnClick({R.id.iv_back, R.id.iv_call_phone, R.id.btn_commit_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_call_phone:
                PopupWindowUtils.popCallPhone(this, llReport, 2);
                break;
            case R.id.btn_commit_report:
                // The size check keeps substring from getting an end index of -1 on an empty
                // builder. For example, ["a","b"] builds "a,b," and trimming the last character
                // gives "a,b".
                if (mSelectNotContact.size()!=0) {
                    StringBuilder stringBuilds=new StringBuilder();
                    for (int i = 0; i <mSelectNotContact.size() ; i++) {
                        stringBuilds.append(mSelectNotContact.get(i)).append(",");
                    }
                    contactLabel=stringBuilds.toString().substring(0,stringBuilds.toString().length()-1);

                }
                if (mSelectCompanyFalse.size()!=0){
                    StringBuilder stringBuilds=new StringBuilder();
                    for (int i = 0; i <mSelectCompanyFalse.size() ; i++) {
                        stringBuilds.append(mSelectCompanyFalse.get(i)).append(",");
                    }
                    falseLabel=stringBuilds.toString().substring(0,stringBuilds.toString().length()-1);
                }
                if (mSelectCompanyIllegal.size()!=0){
                    StringBuilder stringBuilds=new StringBuilder();
                    for (int i = 0; i <mSelectCompanyIllegal.size() ; i++) {
                        stringBuilds.append(mSelectCompanyIllegal.get(i)).append(",");
                    }
                    illegalLabel=stringBuilds.toString().substring(0,stringBuilds.toString().length()-1);

                }
              // The reason text is not trimmed, so input made only of spaces passes the check
              // below.
              reason = edtInputReportReason.getText().toString();
                // The form is rejected only when the reason is empty and no label is selected in
                // any group; one label or any text is enough.
                if ("".equals(reason)&&mSelectNotContact.size()==0&&mSelectCompanyFalse.size()==0&&mSelectCompanyIllegal.size()==0) {
                    ToastUtil.showToast("请至少选择一种举报标签，或是输入您要举报的内容！");
                    return;
                }

                // jobName, phone and salary are the values cached by getUserReportDetailSuccess;
                // before that callback they are still "".
                reportPresenter.addReport(contactLabel, falseLabel, illegalLabel,  id,  jobName, phone, reason, salary, type);
        }
    }

    /**
     * The labels shown and the lists read by the listeners come from the same bean, so a click
     * position maps directly to the label text. Selecting appends that text; deselecting removes
     * entries equal to it.
     */
    public void initLabelListener(ReportDetailBean reportDetailBean){
        labelsNotContact.setLabels(reportDetailBean.getData().getContactLabel());
        labelsCompanyFalse.setLabels(reportDetailBean.getData().getFalseLabel());
        labelsCompanyIllegal.setLabels(reportDetailBean.getData().getIllegalLabel());
        labelsNotContact.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView la, Object data, boolean isSelect, int position) {
                if (isSelect){
                mSelectNotContact.add(reportDetailBean.getData().getContactLabel().get(position));
                }else{
                for (int i = 0; i <mSelectNotContact.size() ; i++) {
                    if (mSelectNotContact.get(i).equals(reportDetailBean.getData().getContactLabel().get(position))){
                        mSelectNotContact.remove(i);
                    }
                }
                }
            }
        });
        labelsCompanyFalse.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView la, Object data, boolean isSelect, int position) {
                if (isSelect){
                    mSelectCompanyFalse.add(reportDetailBean.getData().getFalseLabel().get(position));
                }else{
                    for (int i = 0; i <mSelectCompanyFalse.size() ; i++) {
                        if (mSelectCompanyFalse.get(i).equals(reportDetailBean.getData().getFalseLabel().get(position))){
                            mSelectCompanyFalse.remove(i);
                        }
                    }
                }
            }
        });
        labelsCompanyIllegal.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView la, Object data, boolean isSelect, int position) {
                if (isSelect){
                    mSelectCompanyIllegal.add(reportDetailBean.getData().getIllegalLabel().get(position));
                }else{
                    for (int i = 0; i <mSelectCompanyIllegal.size() ; i++) {
                        if (mSelectCompanyIllegal.get(i).equals(reportDetailBean.getData().getIllegalLabel().get(position))){
                            mSelectCompanyIllegal.remove(i);
                        }
                    }
                }
            }
        });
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
    public void getUserReportDetailSuccess(ReportDetailBean reportDetailBean) {
        // Cached here so the commit can send these values without asking for the detail again.
        jobName=reportDetailBean.getData().getJobName();
        tvJobNameReport.setText(jobName);
        phone= reportDetailBean.getData().getPhone();
        salary=reportDetailBean.getData().getSalary();
        tvSalaryReport.setText(title);
        // The phone view shows the number from the detail followed by a second line of prompt
        // text.
        tvReportPhone.setText(reportDetailBean.getData().getPhone() + "\n你可以直接拨打平台投诉电话");
        initLabelListener(reportDetailBean);
    }

    /**
     * Empty or null messages are dropped without a toast.
     */
    @Override
    public void getUserReportDetailFailed(String msg) {
        if (!TextUtils.isEmpty(msg)){
            ToastUtil.showToast(msg);
        }
    }

    /**
     * A successful report closes the screen after showing the server message.
     */
    @Override
    public void addReportSuccess(String msg) {
        ToastUtil.showToast(msg);
        finish();
    }

    @Override
    public void addReportFailed(String msg) {
        if (!TextUtils.isEmpty(msg)){
            ToastUtil.showToast(msg);
        }
    }
}
