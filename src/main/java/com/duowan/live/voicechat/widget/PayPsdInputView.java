package com.duowan.live.voicechat.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 房间密码输入框：只收数字，输入的内容以圆点显示
 */
public class PayPsdInputView extends AppCompatEditText {

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    /**
     * 已输入的密码
     */
    public String getPasswordString() {
        return getText() == null ? "" : getText().toString();
    }
}
