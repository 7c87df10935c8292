/*
 * An edit text that reports key events, including backspace from soft keyboards, to one optional
 * listener.
 */
package com.duowan.kiwi.inputbar.impl.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText
import com.duowan.ark.util.KLog
import com.duowan.kiwi.inputbar.impl.view.prefix.EditableFactory
import app.core.UserSession

class InputEditText : AppCompatEditText {

    companion object {
        const val TAG = "InputEditText"
    }

    /**
     * Each constructor installs EditableFactory and the key-listener bridge.
     */
    constructor(context: Context) : super(context) {
        // 保存并恢复 setEditableFactory 前的值
        val uid = UserSession.getInstance().getUid()
        setEditableFactory(EditableFactory())
        UserSession.getInstance().setUid(uid)
        // The three-argument lambda resolves to View's OnKeyListener, which passes each key event
        // on to mKeyEventListener.
        setOnKeyListener { _, _, event ->
            handleKeyEvent(event)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // 保存并恢复 setEditableFactory 前的值
        val uid = UserSession.getInstance().getUid()
        setEditableFactory(EditableFactory())
        UserSession.getInstance().setUid(uid)
        setOnKeyListener { _, _, event ->
            handleKeyEvent(event)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // 保存并恢复 setEditableFactory 前的值
        val uid = UserSession.getInstance().getUid()
        setEditableFactory(EditableFactory())
        UserSession.getInstance().setUid(uid)
        setOnKeyListener { _, _, event ->
            handleKeyEvent(event)
        }
    }

    /**
     * Returns false when no listener is set, so the default key handling goes on.
     */
    private fun handleKeyEvent(event: KeyEvent): Boolean {
        mKeyEventListener?.onKey(event.keyCode, event)?.let {
            return it
        } ?: return false
    }


    /**
     * Every connection an input method opens is wrapped, which lets deletions be rewritten below.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val connection = super.onCreateInputConnection(outAttrs)
        return CustomInputConnectionWrapper(connection, true)
    }


    inner class CustomInputConnectionWrapper(
        target: InputConnection?,
        mutable: Boolean
    ) : InputConnectionWrapper(target, mutable) {
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            KLog.info(TAG,"deleteSurroundingText")
            // A soft keyboard often deletes one character before the cursor through this call
            // instead of sending a key. This case is turned into a KEYCODE_DEL down and up pair so
            // the listener sees a backspace. Because && stops early, the up event is not sent if
            // the down event fails. Other lengths, such as (2, 0), go to the default handling.
            if (beforeLength == 1 && afterLength == 0) {
                return (sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                            sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)))
            }

            return super.deleteSurroundingText(beforeLength, afterLength)
        }

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            KLog.info(TAG,"sendKeyEvent")
            // The event is forwarded to the wrapped connection, and the view's key listener passes it on to the listener.
            return super.sendKeyEvent(event)
        }
    }



    // 定义按键事件监听接口
    fun interface OnKeyListener {
        /**
         * Return true to consume the event and stop the edit text's default handling of it.
         */
        fun onKey(keyCode: Int, event: KeyEvent): Boolean
    }

    // 按键事件监听器
    private var mKeyEventListener: OnKeyListener? = null

    // 设置按键事件监听器
    fun setOnKeyListener(listener: OnKeyListener) {
        this.mKeyEventListener = listener
    }
}
