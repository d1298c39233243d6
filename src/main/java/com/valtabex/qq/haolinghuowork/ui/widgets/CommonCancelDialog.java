/*
 * Builds a confirm/cancel dialog from the pop_cancel_order layout and configures it through
 * chained Builder calls. The Builder constructor creates the Dialog and looks up its views at
 * once, so every setter edits live views and may be called before or after show(). setShowHide
 * chooses which of the heading, message and reason box are visible and records a mode. The click
 * handler installed by the two-argument setPositiveButton reads that mode when pressed, so in mode
 * 2 an empty reason keeps the dialog open. getInputReason lets the caller read the typed text
 * afterwards.
 */
package com.valtabex.qq.haolinghuowork.ui.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

public class CommonCancelDialog {
    public static class Builder {
        private Context mContext;
        private Dialog mDialog;
        private View mView;
        private ViewHolder mViewHolder;
        private boolean hasPos = false;
        private boolean hasNeg = false;
        //显示类型，2 时需要输入原因
        private int mType;

        /**
         * Only an Activity is accepted, and initView runs here, so mDialog and mViewHolder are set
         * before any other Builder method can be called.
         */
        public Builder(Activity context) {
            this.mContext = context;
            initView();
        }

        /**
         * Type 1 shows content as the heading alone, type 2 shows heading, content and reason box,
         * and type 3 shows heading and content without the box. Types 2 and 3 replace any earlier
         * title with a fixed heading. Any other type changes no view but still stores the type,
         * which turns the reason check off.
         */
        public Builder setShowHide(int type, String content) {
            mType = type;
            //1 只显示title(内容部分显示)，2 全显示,3 不显示输入框
            if (type == 1) {
                mViewHolder.tvFriendPrompt.setVisibility(View.VISIBLE);
                mViewHolder.tvPromptContent.setVisibility(View.GONE);
                mViewHolder.edtInputReason.setVisibility(View.GONE);
                mViewHolder.tvFriendPrompt.setText(content);
            } else if (type == 2) {
                mViewHolder.tvFriendPrompt.setVisibility(View.VISIBLE);
                mViewHolder.tvPromptContent.setVisibility(View.VISIBLE);
                mViewHolder.edtInputReason.setVisibility(View.VISIBLE);
                mViewHolder.tvFriendPrompt.setText("友情提示");
                mViewHolder.tvPromptContent.setText(content);
            } else if(type == 3) {
                mViewHolder.tvFriendPrompt.setVisibility(View.VISIBLE);
                mViewHolder.tvPromptContent.setVisibility(View.VISIBLE);
                mViewHolder.edtInputReason.setVisibility(View.GONE);
                mViewHolder.tvFriendPrompt.setText("友情提示");
                mViewHolder.tvPromptContent.setText(content);
            }
            return this;
        }

        /**
         * 获取输入的原因
         */
        public String getInputReason() {
            // Returns whatever the box currently holds, or an empty string if nothing was typed;
            // dismissing does not clear it, so a confirm listener can call this.
            String reason = mViewHolder.edtInputReason.getText().toString();
            return reason;
        }





        /**
         * title和message 事件
         */
        public Builder setTitle(CharSequence title) {
            // Title and message setters write straight to the views, so a later setShowHide of
            // type 2 or 3 overwrites the title, and type 1 overwrites it with its content.
            mViewHolder.tvFriendPrompt.setText(title);
            return this;
        }

        public Builder setTitle(CharSequence title, @ColorRes int color) {
            mViewHolder.tvFriendPrompt.setText(title);
            // color is a color resource id that is resolved through the context, not a raw ARGB
            // value.
            mViewHolder.tvFriendPrompt.setTextColor(ContextCompat.getColor(mContext, color));
            return this;
        }

        public Builder setTitle(@StringRes int resid) {
            mViewHolder.tvFriendPrompt.setText(resid);
            return this;
        }

        public Builder setTitle(@StringRes int resid, @ColorRes int color) {
            mViewHolder.tvFriendPrompt.setText(resid);
            mViewHolder.tvFriendPrompt.setTextColor(ContextCompat.getColor(mContext, color));
            return this;
        }

        public Builder setMessage(CharSequence title) {
            // Only the text changes; visibility stays as setShowHide or the layout left it, so a
            // message set under type 1 stays hidden.
            mViewHolder.tvPromptContent.setText(title);
            return this;
        }

        public Builder setMessage(CharSequence title, @ColorRes int color) {
            mViewHolder.tvPromptContent.setText(title);
            mViewHolder.tvPromptContent.setTextColor(ContextCompat.getColor(mContext, color));
            return this;
        }

        public Builder setMessage(@StringRes int resid) {
            mViewHolder.tvPromptContent.setText(resid);
            return this;
        }

        public Builder setMessage(@StringRes int resid, @ColorRes int color) {
            mViewHolder.tvPromptContent.setText(resid);
            mViewHolder.tvPromptContent.setTextColor(ContextCompat.getColor(mContext, color));
            return this;
        }

        /**
         * 底部按钮事件
         */
        public Builder setPositiveButton(CharSequence text, final View.OnClickListener listener) {
            mViewHolder.btnConfirm.setVisibility(View.VISIBLE);
            hasPos = true;
            mViewHolder.btnConfirm.setText(text);
            // Each call replaces the earlier click listener on the confirm view, so the last
            // setPositiveButton call decides the behaviour.
            mViewHolder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击确定
                    String reason = mViewHolder.edtInputReason.getText().toString();
                    // mType is read at click time, so setShowHide may come before or after this
                    // call. Only an exactly empty string is refused, so a reason of spaces passes.
                    // When refused, a toast is shown, the dialog stays open and the listener is
                    // not called.
                    if (mType == 2) {
                        if (!"".equals(reason)) {
                            // The dialog closes before the listener runs; with a null listener the
                            // button still closes it.
                            mDialog.dismiss();
                            if (listener != null) {
                                listener.onClick(view);
                            }
                        }else {
                            ToastUtil.showToast("内容不能为空！");
                        }
                    }else {
                        mDialog.dismiss();
                        if (listener != null) {
                            listener.onClick(view);
                        }
                    }
                }
            });
            return this;
        }

        public Builder setPositiveButton(CharSequence text, final View.OnClickListener listener, @ColorRes int color) {
            mViewHolder.btnConfirm.setVisibility(View.VISIBLE);
            hasPos = true;
            mViewHolder.btnConfirm.setText(text);
            mViewHolder.btnConfirm.setTextColor(ContextCompat.getColor(mContext, color));
            // Unlike the two-argument overload, this handler never checks the reason, even when
            // mType is 2.
            mViewHolder.btnConfirm.setOnClickListener(new View.OnClickListener() {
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

        public Builder setNegativeButton(CharSequence text, final View.OnClickListener listener) {
            mViewHolder.tvCancel.setVisibility(View.VISIBLE);
            hasNeg = true;
            mViewHolder.tvCancel.setText(text);
            // The cancel view never checks the reason: it closes the dialog, then calls the
            // listener if one was given.
            mViewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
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

        public Builder setNegativeButton(CharSequence text, final View.OnClickListener listener, @ColorRes int color) {
            mViewHolder.tvCancel.setVisibility(View.VISIBLE);
            hasNeg = true;
            mViewHolder.tvCancel.setText(text);
            mViewHolder.tvCancel.setTextColor(ContextCompat.getColor(mContext, color));
            mViewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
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

        /**
         * 对话框设置
         */

        public Builder setCancelable(boolean flag) {
            // A back-key or outside-touch cancel closes the dialog without running any of the
            // button listeners.
            this.mDialog.setCancelable(flag);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean flag) {
            this.mDialog.setCanceledOnTouchOutside(flag);
            return this;
        }

        public Dialog create() {
            // Returns the same Dialog the Builder keeps editing, so later Builder calls still
            // change it.
            return this.mDialog;
        }

        public void show() {
            if (this.mDialog != null) {
                mDialog.show();
            }
        }

        public void dismiss() {
            if (this.mDialog != null) {
                mDialog.dismiss();
            }
        }

        /**
         * 初始化控件
         */

        private void initView() {
            // The layout is inflated without a parent, so its root layout params are dropped and
            // the width is set on the window instead.
            mDialog = new Dialog(mContext, R.style.EasyDialogStyle);
            mView = LayoutInflater.from(mContext).inflate(R.layout.pop_cancel_order, null);
            mViewHolder = new ViewHolder(mView);
            mDialog.setContentView(mView);
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            // Width is 80% of the display width in pixels. For example, a 1080 px display gives
            // 864; the height attribute is left as it was.
            lp.width = (int) (dm.widthPixels * 0.8);
            mDialog.getWindow().setAttributes(lp);
        }

        /**
         * Looks up the five views once. btnConfirm and tvCancel are TextViews used as buttons, so
         * the layout must provide TextViews for these ids.
         */
        class ViewHolder {
            TextView tvFriendPrompt, tvPromptContent;
            EditText edtInputReason;
            TextView btnConfirm, tvCancel;

            public ViewHolder(View view) {
                tvFriendPrompt = (TextView) view.findViewById(R.id.tv_friend_prompt);
                tvPromptContent = (TextView) view.findViewById(R.id.tv_prompt_content);
                edtInputReason = (EditText) view.findViewById(R.id.edt_input_reason);
                btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
                tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            }
        }
    }
}
