/*
 * Builds a two-button message dialog. The Builder constructor creates the dialog and finds its
 * views at once, so each setter can write straight away and returns the builder for chaining;
 * show() displays the single dialog the builder holds. Both button setters wrap the given
 * listener, so the dialog is dismissed first and the listener, if not null, runs after.
 */
package com.valtabex.qq.haolinghuowork.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.valtabex.qq.haolinghuowork.R;

/**
 * 通用提示框：标题、内容、确定和取消两个按钮，点击任一按钮先关闭弹框再回调
 */
public class CommonDialog {
    public static class Builder {
        private Context mContext;
        private Dialog mDialog;
        private TextView tvTitle, tvMessage, btnPositive, btnNegative;

        public Builder(Context context) {
            this.mContext = context;
            // Must run before any setter, because every setter uses the dialog and the views it
            // creates.
            initView();
        }

        public Builder setTitle(CharSequence title) {
            tvTitle.setText(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            tvMessage.setText(message);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, final View.OnClickListener listener) {
            btnPositive.setText(text);
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Runs before the callback, so the dialog closes even when the listener is
                    // null.
                    mDialog.dismiss();
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            });
            return this;
        }

        public Builder setNegativeButton(CharSequence text, final View.OnClickListener listener) {
            btnNegative.setText(text);
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            });
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean flag) {
            mDialog.setCanceledOnTouchOutside(flag);
            return this;
        }

        public void show() {
            mDialog.show();
        }

        private void initView() {
            mDialog = new Dialog(mContext, R.style.EasyDialogStyle);
            // Inflated with no parent, so the layout root's own size settings are dropped; the
            // width is set on the window below instead.
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_common, null);
            tvTitle = (TextView) view.findViewById(R.id.tv_common_dialog_title);
            tvMessage = (TextView) view.findViewById(R.id.tv_common_dialog_message);
            btnPositive = (TextView) view.findViewById(R.id.tv_common_dialog_positive);
            btnNegative = (TextView) view.findViewById(R.id.tv_common_dialog_negative);
            mDialog.setContentView(view);
            // 弹框宽度为屏幕宽度的80%
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            // On a screen 1080 pixels wide the dialog gets 864 pixels; the cast drops any
            // fraction.
            lp.width = (int) (dm.widthPixels * 0.8);
            mDialog.getWindow().setAttributes(lp);
        }
    }
}
