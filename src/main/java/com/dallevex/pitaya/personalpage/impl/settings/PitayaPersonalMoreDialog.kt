/*
 * Builds a two-item menu dialog for another user's page. The first item opens a report page; the
 * second adds or removes that user from the blacklist, depending on the blacked argument. The
 * items are assigned in onAttach, so targetUid and blacked are read from the fragment arguments
 * there, defaulting to 0 and false. onRelationChange is passed straight to the relation service,
 * so it must be set before a blacklist item is tapped for the result to reach the caller.
 */
package com.dallevex.pitaya.personalpage.impl.settings

import android.content.Context
import android.content.DialogInterface
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.api.IRelation
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.ui.fagment.MenuDialogFragment
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.dallevex.pitaya.accompany.skill.detail.statistic.ReportUrl

class PitayaPersonalMoreDialog : MenuDialogFragment() {

    /**
     * Null by default; whatever value it holds when an item is tapped is forwarded to addBlack or
     * deleteBlack.
     */
    var onRelationChange: IImModel.MsgCallBack<Int>? = null

    private val targetUid: Long by argument("uid", 0L)
    private val blacked: Boolean by argument("blacked", false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        items = listOf(
            Item("举报") { dialog, view ->
                val url = StringBuilder(ReportUrl.TIP_OFF_URL).apply {
                    append("&submitUid=").append(WupHelper.getUserId().lUid)
                    append("&reportedUid=").append(targetUid)
                    append("&guid=").append(WupHelper.getGuid())
                }.toString()
                KRouterCore.builderFromString(url).start(view.context)
                dialog.dismissAllowingStateLoss()
            },
            if (blacked) Item("取消加入黑名单") { dialog, _ ->
                ServiceCenter2.getService(IRelation::class.java).deleteBlack(targetUid, onRelationChange)
                dialog.dismissAllowingStateLoss()
            } else Item("加入黑名单") { dialog, _ ->
                KiwiAlert.Builder(dialog.requireActivity()).apply {
                    setMessage("拉黑后，你将不再收到对方的私信。")
                    setPositiveButton(R.string.personal_data_label_accept)
                    setNegativeButton(R.string.cancel)
                    // Only the positive button calls addBlack and closes the menu; cancelling
                    // leaves the menu open.
                    setOnClickListener { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            ServiceCenter2.getService(IRelation::class.java).addBlack(targetUid, onRelationChange)
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                }.create().show()
            }
        )
    }
}
