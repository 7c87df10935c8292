/*
 * A landscape InputBarSimple that ends editing when the emoticon page opens or the screen turns to
 * portrait. It hands back-key releases and window-focus changes to the state listener, but only
 * when that listener implements OnInputBarStateListener; a plain OnInputStateListener receives
 * none of these extra calls.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.landscape;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.duowan.kiwi.inputbar.impl.view.InputBarSimple;

public class InputBarView extends InputBarSimple {

    public InputBarView(Context context) {
        super(context);
    }

    public InputBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 点击表情按钮
     */
    @Override
    public void showSmilePage() {
        super.showSmilePage();
        // Runs after the parent opens the page, so editing ends with the emoticon page showing.
        setEdit(false);
    }

    @Override
    public void hideSmilePage() {
        super.hideSmilePage();
    }

    /**
     * 屏幕旋转切换到竖屏，结束编辑
     *
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotating into landscape leaves the editing state as it was.
        if (Configuration.ORIENTATION_PORTRAIT == newConfig.orientation) {
            super.setEdit(false);
        }
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        //返回键抬起时先交给监听处理
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // A listener returning true consumes the back release before the input method sees it;
            // false, or any other listener type, falls through to the default handling.
            if (mOnInputStateListener instanceof OnInputBarStateListener) {
                OnInputBarStateListener stateListener = (OnInputBarStateListener)mOnInputStateListener;
                if (stateListener.onBackKeyPressed()) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (mOnInputStateListener != null && mOnInputStateListener instanceof OnInputBarStateListener) {
            OnInputBarStateListener stateListener = (OnInputBarStateListener)mOnInputStateListener;
            stateListener.onWindowFocus(hasFocus);
        }
    }

    /**
     * Adds landscape-only callbacks; onBackKeyPressed returns whether the back release was
     * consumed.
     */
    public interface OnInputBarStateListener extends OnInputStateListener{

        void onWindowFocus(boolean isWindowFocus);

        boolean onBackKeyPressed();
    }
}
