/*
 * An input view that passes back-key releases and window focus changes to its listener when that
 * listener implements OnInputBarStateListener. It forces editing off when the orientation becomes
 * portrait. Each call to setEdit broadcasts a CouponDismissEvent before the edit state changes.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.landscape.common;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.duowan.ark.ArkUtils;

import app.core.CouponDismissEvent;

public class BaseInputBar extends BaseInputView {
    public interface OnInputBarStateListener extends BaseInputView.OnInputStateListener {
        void onWindowFocusChanged(boolean hasFocus);
        boolean onKeyBackClicked();
    }

    public BaseInputBar(Context context) {
        super(context);
    }

    public BaseInputBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseInputBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Only ACTION_UP is handled, so one back press reaches the listener once. Returning true
        // consumes it before the soft keyboard sees it.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if(mOnInputStateListener instanceof OnInputBarStateListener && ((OnInputBarStateListener) mOnInputStateListener).onKeyBackClicked()) {
                return true;
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if(mOnInputStateListener != null && mOnInputStateListener instanceof OnInputBarStateListener) {
            ((OnInputBarStateListener) mOnInputStateListener).onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // Calling super skips the override below, so no CouponDismissEvent is sent for
                // this portrait switch.
                super.setEdit(false);
                break;
        }
    }

    @Override
    public void setEdit(boolean isEdit) {
        // The event carries the new edit state and is sent before focus and the keyboard change.
        ArkUtils.send(new CouponDismissEvent(isEdit));
        super.setEdit(isEdit);
    }
}
