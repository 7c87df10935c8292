/*
 * Describes a dynamic message style that also carries a hotValue. When server authentication
 * fails, it reports a failed click/danmu_color event and, if the response carries a jump toast,
 * shows AssociateAuthFragmentDialog on the current activity. The flag overrides keep this style
 * from being recorded as the remembered selection, but show both avatar and prefix in the input.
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

class HotMessageStyleItem constructor(textColor: Int, formatId: Long, senceType: Int, val hotValue: Long,messageStyleInfo: MessageStyleInfo) : DynamicMessageStyleItem(textColor,formatId, senceType, messageStyleInfo, MessageStyleItem.MessageStyle.MESSAGE_STYLE_HOT) {

    companion object {
        const val TAG = "HotMessageStyleItem"
    }

    override fun showTipOnError(rsp: AuthUserMessageFormatRsp) {
        val props = mutableMapOf<String, String>()
        MapUtils.put(props, "status", "2") //失败
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("click/danmu_color", props)
        KLog.info(TAG, "showTipOnError")
        // Without a jump toast there is nothing to show, so only the failure event and the log are
        // produced.
        if (rsp.tJumpToast == null) {
            KLog.info(TAG, "showTipOnError return cause tJumpToast = null")
            return
        }
        // The dialog needs a FragmentManager, so it is skipped when the top activity is missing or
        // is not a FragmentActivity.
        val activity = BaseApp.gStack.currentActivity as? FragmentActivity
        activity?.supportFragmentManager?.let {
            AssociateAuthFragmentDialog.showFragment(it, rsp.tJumpToast.sToast, rsp.tJumpToast.sJumpUrl)
        }
    }

    override fun needRecordSelection(): Boolean {
        return false
    }

    override fun needShowAvatarInInput(): Boolean {
        return true
    }

    override fun needShowPrefix(): Boolean {
        return true
    }
}
