/*
 * Handles the delete and pin buttons of one session's action popup. Delete shows a confirmation
 * dialog, and only when context is an Activity. On confirmation it picks a deletion route by the
 * session's kind using MsgSessionDao checks, and reports a click event once the IM component
 * answers 200. Pin toggles the session's top state through the presenter and reports which way it
 * went. Each handler dismisses the popup itself.
 */
package com.dallevex.pitaya.im.impl.ui.viewbinder

import android.app.Activity
import android.content.Context
import app.core.DialogFactory
import app.core.MessageTimeUtil
import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.db.table.MsgSessionDao
import com.duowan.kiwi.im.ui.widgets.IMActionPopup
import com.dallevex.pitaya.im.impl.fragment.IMSessionListPresenter
import kotlin.collections.mutableMapOf

class OnDeleteButtonClickListener(val msgSession: IImModel.MsgSession, val context: Context, val presenter: IMSessionListPresenter) : IMActionPopup.OnButtonClickListener {
    private fun realDelCollapseStrangersSession() {
        ServiceCenter2.getService(IImComponent::class.java).deleteAllStrangerSession(object : IImModel.MsgCallBack<Int>() {
            override fun callBack(responseCode: Int, responseData: Int?) {
                // Only code 200 leads to the report; any other code, and the response data, are
                // left unused.
                if (responseCode == 200) {
                    ServiceCenter2.getService(IReportModule::class.java).event("Click/NoticeCenter/Delete", MessageTimeUtil.getSessionReportTag(msgSession))
                }
            }
        })
    }

    private fun readDelMomNotifySession() {

    }


    private fun realDelNormalSession() {
        ServiceCenter2.getService(IImComponent::class.java).deleteConversationById(msgSession.msgSessionId, msgSession.latestMsgId, false, object : IImModel.MsgCallBack<Int>() {
            override fun callBack(responseCode: Int, responseData: Int?) {
                if (responseCode == 200) {
                    ServiceCenter2.getService(IReportModule::class.java).event("Click/NoticeCenter/Delete", MessageTimeUtil.getSessionReportTag(msgSession))
                }
            }
        })
    }

    override fun onDeleteClick(popup: IMActionPopup) {
        (context as? Activity)?.apply {
            DialogFactory.createDelConversationDialog(this, {
                //do real del
                if (MsgSessionDao.isCollapseStrangersSession(msgSession)) {
                    realDelCollapseStrangersSession()
                } else if (MsgSessionDao.isCollapseMomNotifySession(msgSession)) {
                    readDelMomNotifySession()
                } else {
                    realDelNormalSession()
                }
            }, null).show(this, null)
        }
        // This runs right after the dialog is shown, not after the user confirms, so the popup
        // closes either way.
        popup.dismiss()
    }

    override fun onTopClick(popup: IMActionPopup?) {
        val params = mutableMapOf("hisuid" to msgSession.msgSessionId.toString())
        // userTop == 1 means the session is pinned now, so it sends 2 to cancel (e.g. userTop 1
        // gives "cancel-top" and setType 2); any other value sends 1 to pin it.
        val setType: Int
        if (msgSession.userTop == 1) {
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/cancel-top/imtab", params)
            setType = 2
        } else {
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/set-top/imtab", params)
            setType = 1
        }
        // ignoreElement drops the result value, and the bare subscribe() only starts the request;
        // its outcome is not looked at here.
        presenter.setAcMsgTopUser(setType, msgSession.msgSessionId.toString())
            .ignoreElement()
            .subscribe()
        popup?.dismiss()
    }

}
