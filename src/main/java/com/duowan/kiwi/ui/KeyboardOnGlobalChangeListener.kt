/*
 * Detects the soft keyboard appearing or disappearing on each global layout pass by comparing the
 * visible window frame with the screen height. Only the transitions are reported to the listener.
 */
package com.duowan.kiwi.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog

class KeyboardOnGlobalChangeListener(private val mDecorView: View, private val listener: ((Boolean) -> Unit)?) :
        ViewTreeObserver.OnGlobalLayoutListener {


    companion object {
        private const val TAG = "KeyboardStateWatcher"
    }

    //上一次是否显示键盘了
    private var mCurrentIsShowing = false

    override fun onGlobalLayout() {
        //得到当前整个显示区域
        val rect = Rect()
        mDecorView.getWindowVisibleDisplayFrame(rect)
        val height = ArkValue.gScreenHeight
        //得到整个 根高度-当前可见区域高度 = 键盘高度
        val keyboardHeight = height - rect.bottom
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "KeyboardOnGlobalChangeListener,onGlobalLayout current is showing?" + mCurrentIsShowing)
        }
        // The threshold is a fifth of the screen, using integer division. On a 2000 screen, bottom
        // 1200 gives 800 > 400 and means shown, while bottom 1900 gives 100 and means hidden. abs
        // also counts frames that reach past the screen height.
        if (Math.abs(keyboardHeight) > height / 5) {
            // The callback fires only on a change; repeated layouts in the same state just keep
            // the flag.
            if (!mCurrentIsShowing) {
                //键盘显示了
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "KeyboardOnGlobalChangeListener,keyboard shown")
                }
                if (listener != null) {
                    listener.invoke(true)
                }
            }
            mCurrentIsShowing = true
        } else {
            if (mCurrentIsShowing) {
                //键盘隐藏了
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "KeyboardOnGlobalChangeListener,keyboard hide")
                }
                if (listener != null) {
                    listener.invoke(false)
                }
            }
            mCurrentIsShowing = false
        }
    }


}
