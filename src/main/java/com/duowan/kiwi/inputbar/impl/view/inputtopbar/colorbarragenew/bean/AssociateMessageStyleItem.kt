/*
 * Defines a message style for the associate format that checks access the same way as the dynamic
 * style but changes the display flags: it is not recorded as a selection, shows the avatar in the
 * input and hides the prefix. When the check fails, showTipOnError(rsp) reports the click with
 * status 2. If the response carries a jump toast, it opens the associate auth dialog instead of
 * the plain alert the base class shows.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean

import androidx.fragment.app.FragmentActivity
import com.duowan.HUYA.AuthUserMessageFormatRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.inputbar.api.bean.MessageStyleInfo
import com.duowan.kiwi.inputbar.api.bean.MessageStyleItem
import com.duowan.kiwi.inputbar.impl.associate.dialog.AssociateAuthFragmentDialog
import app.core.MapUtils
import app.core.ServiceCenter2

class AssociateMessageStyleItem(textColor: Int, formatId: Long, senceType: Int, messageStyleInfo: MessageStyleInfo) :
    DynamicMessageStyleItem(textColor, formatId, senceType, messageStyleInfo, MessageStyleItem.MessageStyle.MESSAGE_STYLE_ASSOCIATE) {

    companion object {
        const val TAG = "AssociateMessageStyleItem"
    }

    override fun needRecordSelection() = false

    override fun needShowAvatarInInput() = true

    override fun needShowPrefix() = false

    override fun showTipOnError(rsp: AuthUserMessageFormatRsp) {
        val map = LinkedHashMap<String, String>()
        MapUtils.put(map, "status", "2")
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("click/danmu_color", map)
        KLog.info(TAG, "showTipOnError")
        // After the click is reported, a response without tJumpToast ends here and no tip is
        // shown.
        if (rsp.tJumpToast == null) {
            KLog.info(TAG, "showTipOnError return cause tJumpToast = null")
            return
        }
        val ctx = BaseApp.gStack.currentActivity
        // Only a FragmentActivity gets the dialog, because it is shown through
        // supportFragmentManager; any other current activity, or none, shows nothing.
        if (ctx is FragmentActivity) {
            AssociateAuthFragmentDialog.showFragment(ctx.supportFragmentManager, rsp.tJumpToast.sToast, rsp.tJumpToast.sJumpUrl)
        }
    }
}
