/*
 * A text view that carries the user's policy-agreement flag for the login action. isAgree starts
 * true. setPolicyAgree stores a new value and, unless AppConstant.getPitaya() holds, sets one
 * fixed background resource whatever that value is.
 */
package com.duowan.kiwi.loginui.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.system.AppConstant;

public class LoginButton extends TextView {

    public boolean isAgree = true;

    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LoginButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean isUserAgreePolicy() {
        return isAgree;
    }

    /**
     * The background set here does not depend on agree; callers read the flag back through
     * isUserAgreePolicy.
     */
    public void setPolicyAgree(boolean agree) {
        isAgree = agree;
        if (!AppConstant.getPitaya()) {
            setBackgroundResource(2131237229);
        }
    }
}
