/*
 * Shows popups over an Activity: a grab-order prompt, a phone-call confirmation, two share panels,
 * and an exit confirmation dialog. Each PopupWindow method first stores its Activity in the static
 * mContext. Most of them then dim that Activity's window through backgroundAlpha before showing
 * the popup, either centered or at the bottom. A shared poponDismissListener restores full opacity
 * and clears mContext when a popup closes, so mContext must be set before backgroundAlpha runs.
 * The call popup passes the user's choice to requestPermission, which either dials or asks for the
 * CALL_PHONE permission.
 */
package com.valtabex.qq.haolinghuowork.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.presenter.JZWorkPresenter;
import com.valtabex.qq.haolinghuowork.ui.widgets.CommonDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class PopupWindowUtils {

    /**
     * Holds the Activity from the most recent popup call until a popup closes. If a second popup is
     * shown before the first one closes, the first popup's dismiss listener restores alpha on the
     * second Activity's window and releases it.
     */
    public static Activity mContext;
    /**
     * 弹出抢单提示窗口
     */
    public static void popwindowPrompt(final Activity context, View v, final JZWorkPresenter jzWorkPresenter, final int taskId, int settlementType){
        // This must run before backgroundAlpha further down, which reads the window from mContext
        // rather than from the context parameter.
        mContext = context;
        final PopupWindow popPrompt = new PopupWindow();
        // The layout is inflated with a null parent, so its root layout params are not applied;
        // the width and height set on the popup below decide its size.
        View convertView = LayoutInflater.from(context).inflate(R.layout.pop_prompt_window, null);
        TextView tvRule = (TextView) convertView.findViewById(R.id.tv_rule);
        TextView tvOffSettlement = (TextView)convertView.findViewById(R.id.tv_off_settlement);
        Button btnKnow = (Button)convertView.findViewById(R.id.btn_know);
        ImageView ivClose = (ImageView) convertView.findViewById(R.id.iv_close);
        // A settlementType of 1 hides the off-settlement notice; any other value, such as 0 or 2,
        // shows it.
        if(settlementType == 1){
            tvOffSettlement.setVisibility(View.GONE);
        }else{
            tvOffSettlement.setVisibility(View.VISIBLE);
        }
        //关闭按钮
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popPrompt.dismiss();
            }
        });

        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去抢单
                jzWorkPresenter.goToRobOrder(taskId);
                popPrompt.dismiss();
            }
        });
        //popwindow生成初始化
        popPrompt.setContentView(convertView);
        // Uses the full screen width from MyApplication, with the height following the content.
        popPrompt.setWidth(MyApplication.screenWidth);
        popPrompt.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // ColorDrawable(0) is a fully transparent background, so only the inflated layout is
        // drawn.
        popPrompt.setBackgroundDrawable(new ColorDrawable(0));
        //点击外部popWindow消失.
        popPrompt.setTouchable(true);
        popPrompt.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        popPrompt.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims the Activity to 0.3 opacity behind the popup; the dismiss listener sets it back to
        // 1.
        backgroundAlpha(0.3f);
        //设置焦点出事件监听，点击外部消失
        popPrompt.setFocusable(true);
        // Focusable is set before this call because PopupWindow applies a changed focusable flag
        // only on the next show or update.
        popPrompt.showAtLocation(v, Gravity.CENTER, 0,0);
        // The listener is attached after showing, and any later dismiss, whether from the buttons
        // or an outside touch, reaches it.
        popPrompt.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 弹出拨打电话提示窗口
     */
    public static void popCallPhone(final Activity context, View v, final int type){
        mContext = context;
        final PopupWindow popCall = new PopupWindow();
        View convertView = LayoutInflater.from(context).inflate(R.layout.pop_call_phone, null);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView)convertView.findViewById(R.id.tv_cancel);
        Button btnCallPhone = (Button)convertView.findViewById(R.id.btn_call_phone);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popCall.dismiss();
            }
        });
        // Types 1, 2 and 3 select the title text; for any other type the layout's own title stays,
        // and the call button below dials nothing and only closes the popup.
        if(type == 1){
            tvTitle.setText("您确定要拨打客服电话吗？");
        }else if(type == 2){
            tvTitle.setText("您确定要拨打举报电话吗？");
        }else if(type == 3){
            tvTitle.setText("您确定要拨打合作电话吗？");
        }
        btnCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type == 1){
                    // Reads the static mContext at click time instead of the context parameter, so
                    // the Activity used is whichever popup call set it last.
                    requestPermission(ConstantInfo.servicePhone,mContext);
                }else if(type == 2){
                    requestPermission(ConstantInfo.reportPhone,mContext);
                }else if(type == 3){
                    requestPermission(ConstantInfo.cooperatePhone,mContext);
                }
                // Dismiss runs after requestPermission, so mContext is still set while the dial or
                // permission request is made; the listener then clears it.
                popCall.dismiss();
            }
        });
        popCall.setContentView(convertView);
        popCall.setWidth(MyApplication.screenWidth);
        popCall.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popCall.setBackgroundDrawable(new ColorDrawable(0));
        //点击外部popWindow消失.
        popCall.setTouchable(true);
        popCall.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        popCall.setAnimationStyle(R.style.style_down_to_up_animation);
        // Applies the same 0.3 dim as the grab prompt.
        backgroundAlpha(0.3f);
        //设置焦点出事件监听，点击外部消失
        popCall.setFocusable(true);
        popCall.showAtLocation(v, Gravity.CENTER, 0,0);
        popCall.setOnDismissListener(new poponDismissListener());
    }
    /**
     * 弹出分享面板
     *
     */
    public static void showShareBoard(final Activity context, View v, String shareImg, String shareTitle, String shareIntroduce, String androidShareUrl, final UMShareListener umShareListener) {
        mContext = context;
        // Built with the Activity as context; its default background is replaced by null further
        // down.
        final PopupWindow popupWindow = new PopupWindow(mContext);
        View contentView = View.inflate(mContext, R.layout.share_popupwindow_view, null);
        //取消
        TextView shareDismiss = (TextView) contentView.findViewById(R.id.share_dismiss);
        shareDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView tvWx = (TextView)contentView.findViewById(R.id.wx);
        // One UMWeb, carrying the title, description and shareImg thumbnail, is built once here
        // and reused by all four platform buttons, so every platform shares the same content.
        UMImage image = new UMImage(mContext,shareImg);
        final UMWeb web = new UMWeb(androidShareUrl);
        web.setTitle(shareTitle);
        web.setThumb(image);  //缩略图
        web.setDescription(shareIntroduce);
        //微信
        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each platform button runs the same steps and differs only in SHARE_MEDIA: it
                // starts the share with umShareListener as the callback, then closes the panel.
                // The share result reaches the caller through that listener, not through this
                // class.
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)//分享内容
                        .setCallback(umShareListener)//回调监听器
                        .share();
                popupWindow.dismiss();
            }
        });
        //微信朋友圈
        TextView tvWxCircle = (TextView)contentView.findViewById(R.id.wx_circle);
        tvWxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)//分享内容
                        .setCallback(umShareListener)//回调监听器
                        .share();
                popupWindow.dismiss();
            }
        });
        //QQ
        TextView tvQq = (TextView)contentView.findViewById(R.id.qq);
        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)//分享内容
                        .setCallback(umShareListener)//回调监听器
                        .share();
                popupWindow.dismiss();
            }
        });
        //QQ空间
        TextView tvZero = (TextView)contentView.findViewById(R.id.zero);
        tvZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web)//分享内容
                        .setCallback(umShareListener)//回调监听器
                        .share();
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A fixed 185 dp, converted to pixels by MyApplication, spanning the full width and
        // anchored to the bottom below.
        popupWindow.setHeight(MyApplication.getPxFromDp(185));
        popupWindow.setAnimationStyle(R.style.style_down_to_up_animation);
        popupWindow.setBackgroundDrawable(null);
        //点击外部popWindow消失.
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        // Dims to 0.5, which is lighter dimming than the 0.3 used by the centered popups.
        backgroundAlpha(0.5f);
        //设置焦点出事件监听，点击外部消失
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // As elsewhere, closing restores alpha to 1 and clears mContext.
        popupWindow.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 弹出分享面板
     *
     */
    public static void showShareBoardFragment(final Activity context, View v, String shareImg, String shareTitle, String shareIntroduce, String androidShareUrl, final UMShareListener umShareListener) {
        // Same panel and share flow as showShareBoard, except that it never calls backgroundAlpha,
        // so the Activity is not dimmed while the panel shows.
        mContext = context;
        final PopupWindow popupWindow = new PopupWindow(mContext);
        View contentView = View.inflate(mContext, R.layout.share_popupwindow_view, null);
        //取消
        TextView shareDismiss = (TextView) contentView.findViewById(R.id.share_dismiss);
        shareDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView tvWx = (TextView)contentView.findViewById(R.id.wx);
        UMImage image = new UMImage(mContext,shareImg);
        final UMWeb web = new UMWeb(androidShareUrl);
        web.setTitle(shareTitle);
        web.setThumb(image);  //缩略图
        web.setDescription(shareIntroduce);
        //微信
        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)//分享内容
                        .setCallback(umShareListener)//回调监听器
                        .share();
                popupWindow.dismiss();
            }
        });
        //微信朋友圈
        TextView tvWxCircle = (TextView)contentView.findViewById(R.id.wx_circle);
        tvWxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)//分享内容
                        .setCallback(umShareListener)//回调监听器
                        .share();
                popupWindow.dismiss();
            }
        });
        //QQ
        TextView tvQq = (TextView)contentView.findViewById(R.id.qq);
        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)//分享内容
                        .setCallback(umShareListener)//回调监听器
                        .share();
                popupWindow.dismiss();
            }
        });
        //QQ空间
        TextView tvZero = (TextView)contentView.findViewById(R.id.zero);
        tvZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web)//分享内容
                        .setCallback(umShareListener)//回调监听器
                        .share();
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(MyApplication.getPxFromDp(185));
        popupWindow.setAnimationStyle(R.style.style_down_to_up_animation);
        popupWindow.setBackgroundDrawable(null);
        //点击外部popWindow消失.
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        //设置焦点出事件监听，点击外部消失
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The listener still sets alpha to 1 on close, which leaves the undimmed window unchanged,
        // and it clears mContext.
        popupWindow.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Every popup uses this to undo the dimming and release the Activity. It works through the
     * static mContext, not the popup's own Activity.
     */
    static class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // When an earlier dismiss has already cleared mContext, this check skips
            // backgroundAlpha, which would otherwise fail on the null field.
            if (mContext != null) {
                backgroundAlpha(1f);
                // Release the Activity once its popup has closed.
                mContext = null;
            }
        }
    }

    /**
     * Changes the alpha of the whole Activity window, where 0 is transparent and 1 is opaque.
     * Calling it while no popup holds an Activity throws a NullPointerException because mContext is
     * null.
     */
    public static void backgroundAlpha(float bgAlpha) {
        // Reads the window's existing params, changes them and writes them back, so other
        // attributes keep their values; an alpha of 1 restores full opacity.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Dials mobile directly when CALL_PHONE is allowed; otherwise it asks for the permission and
     * places no call in this invocation.
     */
    public static void requestPermission(final String mobile, final Activity context){
        // Runtime permissions start at API 23 (M); below that the permission is granted at
        // install, so the else branch dials straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {    //判断Android版本是否不低于23
            int phonePermission = ContextCompat.checkSelfPermission(context,Manifest.permission.CALL_PHONE);   //先判断有没有权限
            if (phonePermission != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 from RequestPermissionType comes back to the Activity's
                // permission result callback. The number is not kept here, so this method places
                // no call after the grant.
                ActivityCompat.requestPermissions(context,new String[]{Manifest.permission.CALL_PHONE},RequestPermissionType.REQUEST_CODE_ASK_CALL_PHONE);
            }else{
                // ACTION_CALL dials immediately rather than opening the dialer, which is why
                // CALL_PHONE is checked first; the number is appended to the tel: scheme.
                context.startActivity(new Intent(Intent.ACTION_CALL).setData(
                        Uri.parse("tel:"+mobile)));
            }
        }else{
            context.startActivity(new Intent(Intent.ACTION_CALL).setData(
                    Uri.parse("tel:"+mobile)));
        }
    }

    /**
     * 退出确认框的提示信息
     *
     */
    public static void exitPrompt(final Activity context) {
        // Outside touches cannot cancel the dialog, so the user must pick a button; this method
        // does not use mContext or change the window alpha.
        new CommonDialog.Builder(context).setCanceledOnTouchOutside(false)
                .setTitle("友情提示")
                .setMessage("退出后当前编辑的信息会被清除，您确定要退出发布？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming finishes the Activity; the cancel button below is given a
                        // null listener.
                        context.finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
