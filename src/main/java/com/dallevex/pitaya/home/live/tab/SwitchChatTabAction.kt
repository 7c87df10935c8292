/*
 * Routes the "switchchattab" action to listeners: doAction reads a tab id from its parameters and,
 * if non-blank, pushes it through a shared subject that subscribers reach through
 * switchChatTabObserver.
 */
package com.dallevex.pitaya.home.live.tab

import android.content.Context

import com.draviria.krouter.annotation.RouterAction

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import app.core.ActionHandler
import app.core.ActionParams

@RouterAction(
    desc = "切换聊天室tab的二级子tab",
    hyAction = "switchchattab",
)
class SwitchChatTabAction : ActionHandler {

    companion object {
        /**
         * PublishSubject keeps no past values, so only subscribers attached before doAction runs
         * receive that id.
         */
        private val switchChatTabNotifier = PublishSubject.create<String>()
        val switchChatTabObserver: Observable<String> = switchChatTabNotifier

        const val TAB_ID = "tabid"
    }

    override fun doAction(context: Context?, fg: ActionParams?) {
        val tabId = fg?.getString(TAB_ID)
        if (tabId.isNullOrBlank()) return
        switchChatTabNotifier.onNext(tabId)
    }
}
