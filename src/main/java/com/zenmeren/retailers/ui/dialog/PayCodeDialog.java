/*
 * Asks for a six-character verification code in a fixed-size centred dialog and shows the
 * formatted phone number the code went to. Sending a code starts a countdown on the send button
 * and notifies OnPayCodeListener. Pressing pay validates the input through getInputCode and passes
 * only an accepted code to payClick. Back and outside touches do not close the dialog, only its
 * close icon or the caller.
 */
package com.zenmeren.retailers.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.retailers.R;

import app.dialog.PopupDialog;
import app.util.AppUtils;
import app.util.CountdownHelper;
import app.util.DisplayUtils;
import app.util.StringUtils;

/**
 * 提现验证码
 */
public class PayCodeDialog extends PopupDialog {
    public Context context;
    public EditText codeInput;
    public OnPayCodeListener payCodeListener;
    public TextView sendCodeButton,payButton;
    public TextView phoneHintView;
    /**
     * Holds the raw number until onCreate replaces it with the StringUtils.formatPhone result.
     */
    public String phone;

    public PayCodeDialog(Activity context, String phone) {
        super(context, R.style.common_dialog, R.layout.dialog_jinbi_pay_code);
        this.context = context;
        this.phone=phone;
    }

    public interface OnPayCodeListener {
        void codeClick();
        void payClick(String code);
    }

    @Override
    public void onViewAttached(View rootView) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(null);
        //对话框外取消对话框（默认TRUE）
        setCanceledOnTouchOutside(false);
        //点击Back键来取消对话框
        setCancelable(false);//不可以用“返回键”取消
        // 设置Window
        setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        if (getWindow() != null) {
            lp.copyFrom(getWindow().getAttributes());
            // Fixed size of 270 by 188 dp, converted to pixels for this screen.
            lp.width = DisplayUtils.toPx(context,270);
            lp.height = DisplayUtils.toPx(context,188);
            getWindow().setAttributes(lp);
        }
        codeInput = findViewById(R.id.pay_code_et);
        ImageView closeView = findViewById(R.id.pay_code_close_iv);
        sendCodeButton = findViewById(R.id.pay_code_btn);
        payButton = findViewById(R.id.pay_btn);
        phoneHintView = findViewById(R.id.pay_code_phone_iv);
        phone = StringUtils.formatPhone(phone);
        phoneHintView.setText("已发送之至"+phone+"手机号");
        // With no listener set, pay does nothing; a rejected code has already shown a toast, so
        // payClick is skipped.
        payButton.setOnClickListener(v -> {
            if (payCodeListener != null) {
                String code = getInputCode();
                if (code != null)
                    payCodeListener.payClick(code);
            }
        });
        // The countdown starts only when a listener is present, and before codeClick runs.
        sendCodeButton.setOnClickListener(v -> {
            if (payCodeListener != null) {
                sendCode();
                payCodeListener.codeClick();
            }
        });
        closeView.setOnClickListener(v -> dismiss());

    }

    /**
     * 设置结果回调以及操作
     */
    public void setOnPayCodeListener(OnPayCodeListener payCodeListener) {
        this.payCodeListener = payCodeListener;
    }

    /**
     * 获得输入的验证码
     */
    public String getInputCode() {
        // Returns null with a toast when the field is empty or its length is not 6, e.g. 5
        // characters, and returns null silently if onCreate has not yet bound the field. Any
        // 6-character entry is returned as typed.
        if (codeInput != null) {
            String code = codeInput.getText().toString();
            if (TextUtils.isEmpty(code)) {
                AppUtils.showToast("请输入验证码");
                return null;
            } else if (code.length() != 6) {
                AppUtils.showToast("请输入6位数字验证码");
                return null;
            } else {
                return code;
            }
        } else {
            return null;
        }
    }
    /**
     * Creates a fresh CountdownHelper on each call and runs its countdown on the send button.
     */
    public void sendCode(){
        CountdownHelper countdownHelper =new CountdownHelper();
        countdownHelper.startCountdown(sendCodeButton);
    }
}
