/*
 * A six-digit password pad that builds the entry in a StringBuilder from its own digit keys and
 * shows it as dots in six boxes. Digit taps append until six digits are entered, delete removes
 * the last digit, and close only calls the close listener. When the sixth digit is added, the
 * password listener gets the full string once. Further digits are ignored until one is deleted,
 * and this class never clears the entry.
 */
package com.valtabex.qq.haolinghuowork.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtabex.qq.haolinghuowork.R;

/**
 * 6位支付密码输入框：自带数字键盘，输满6位后通过getInputPasswordListener回调密码，
 * 点击左上角关闭时通过CloseBottomPop回调关闭弹框
 */
public class PayPasswordView extends LinearLayout implements View.OnClickListener {
    private static final int PASS_LENGTH = 6;
    private TextView[] passViews = new TextView[PASS_LENGTH];
    private StringBuilder password = new StringBuilder();
    private getInputPasswordListener inputPasswordListener;
    private CloseBottomPop closeBottomPop;

    public PayPasswordView(Context context) {
        this(context, null);
    }

    public PayPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_pay_password, this, true);
        passViews[0] = (TextView) findViewById(R.id.tv_pay_pass_1);
        passViews[1] = (TextView) findViewById(R.id.tv_pay_pass_2);
        passViews[2] = (TextView) findViewById(R.id.tv_pay_pass_3);
        passViews[3] = (TextView) findViewById(R.id.tv_pay_pass_4);
        passViews[4] = (TextView) findViewById(R.id.tv_pay_pass_5);
        passViews[5] = (TextView) findViewById(R.id.tv_pay_pass_6);
        // The ids run from 0 to 9 in order, so each key's tag, which is its index, is the digit it
        // enters.
        int[] keyIds = {R.id.tv_pay_key_0, R.id.tv_pay_key_1, R.id.tv_pay_key_2, R.id.tv_pay_key_3,
                R.id.tv_pay_key_4, R.id.tv_pay_key_5, R.id.tv_pay_key_6, R.id.tv_pay_key_7,
                R.id.tv_pay_key_8, R.id.tv_pay_key_9};
        for (int i = 0; i < keyIds.length; i++) {
            View key = findViewById(keyIds[i]);
            key.setTag(String.valueOf(i));
            key.setOnClickListener(this);
        }
        findViewById(R.id.tv_pay_key_delete).setOnClickListener(this);
        findViewById(R.id.tv_pay_pass_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view that is neither close nor delete is read as a digit key through its tag.
        if (v.getId() == R.id.tv_pay_pass_close) {
            if (closeBottomPop != null) {
                closeBottomPop.closePop();
            }
        } else if (v.getId() == R.id.tv_pay_key_delete) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
                showPassword();
            }
        } else if (password.length() < PASS_LENGTH) {
            password.append((String) v.getTag());
            showPassword();
            // Fires only on the tap that reaches six digits, because the digit branch is skipped
            // once the length is six.
            if (password.length() == PASS_LENGTH && inputPasswordListener != null) {
                inputPasswordListener.getPass(password.toString());
            }
        }
    }

    /**
     * 已输入的位数显示成圆点
     */
    private void showPassword() {
        for (int i = 0; i < PASS_LENGTH; i++) {
            // Boxes from the entered length onward are blanked, so a delete clears the last dot.
            passViews[i].setText(i < password.length() ? "●" : "");
        }
    }

    public void setOnPasswordClickListener(getInputPasswordListener listener) {
        this.inputPasswordListener = listener;
    }

    public void setOnClickPopDismissListener(CloseBottomPop closeBottomPop) {
        this.closeBottomPop = closeBottomPop;
    }

    /**
     * 输满6位密码的回调
     */
    public interface getInputPasswordListener {
        void getPass(String pass);
    }

    /**
     * 点击关闭的回调
     */
    public interface CloseBottomPop {
        void closePop();
    }
}
