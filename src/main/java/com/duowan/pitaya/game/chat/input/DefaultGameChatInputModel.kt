/*
 * Turns show and close requests into true and false events on a subject and keeps a thread-safe
 * list of keyboard listeners. GameChatInputPresenter subscribes to the subject and forwards
 * keyboard events to every listener in the list.
 */
package com.duowan.pitaya.game.chat.input

import androidx.annotation.AnyThread
import app.core.Disposable
import app.core.ListUtils
import com.duowan.kiwi.inputbar.api.view.IPubTextContainer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.CopyOnWriteArrayList

internal class DefaultGameChatInputModel : GameChatInputModel {

    val pubTextVisibleControl = PublishSubject.create<Boolean>()

    val keyboardListeners = CopyOnWriteArrayList<IPubTextContainer.OnKeyboardViewEventListener>()

    override fun showPubText() {
        pubTextVisibleControl.onNext(true)
    }

    override fun closePubText() {
        pubTextVisibleControl.onNext(false)
    }

    @AnyThread
    override fun addKeyBoardListener(listener: IPubTextContainer.OnKeyboardViewEventListener): Disposable {
        // addIfAbsent keeps one entry per listener, so a single dispose fully unregisters it.
        keyboardListeners.addIfAbsent(listener)
        return object : Disposable {
            override fun dispose() {
                removeKeyBoardListener(listener)
            }

            override fun isDisposed(): Boolean {
                // Reports disposed once the listener is gone from the list, however it was
                // removed.
                return !ListUtils.contains(keyboardListeners, listener)
            }
        }
    }

    @AnyThread
    override fun removeKeyBoardListener(listener: IPubTextContainer.OnKeyboardViewEventListener) {
        ListUtils.remove(keyboardListeners, listener)
    }
}
