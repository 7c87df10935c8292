/*
 * Declares the chat input contract: opening or closing the public-screen input box and registering
 * keyboard listeners, each callable from any thread, with the returned Disposable removing the
 * listener again.
 */
package com.duowan.pitaya.game.chat.input

import androidx.annotation.AnyThread
import app.core.Disposable
import com.duowan.kiwi.inputbar.api.view.IPubTextContainer

interface GameChatInputModel {

    /**
     * 显示公屏输入框
     */
    @AnyThread
    fun showPubText()

    /**
     * 关闭公屏输入框
     */
    @AnyThread
    fun closePubText()

    /**
     * 注册键盘事件监听，用完调用[Disposable.dispose]移除
     */
    @AnyThread
    fun addKeyBoardListener(listener: IPubTextContainer.OnKeyboardViewEventListener): Disposable

    /**
     * 手动移除注册的键盘事件监听，不会触发[IPubTextContainer.OnKeyboardViewEventListener.keyBoardEvent]
     */
    @AnyThread
    fun removeKeyBoardListener(listener: IPubTextContainer.OnKeyboardViewEventListener)
}
