/*
 * Shares a link card, built from the jump URL, title, content and icon, to a chosen user through
 * IImComponent.sendShareMsg. It then opens the chat with that user, reports the share success and
 * returns RESULT_OK to the caller. Finally it finishes the host activity and logs analytics
 * events.
 */
package com.duowan.kiwi.im.share

import android.app.Activity
import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.ui.components.SimpleSubscribeComponent

class NormalShareModule(
    val view: IMShareFragment,
    val shareJumpUrl: String?,
    val shareTitle: String?,
    val shareContent:String?,
    val shareIconUrl: String?,
    val presenterUid: Long
) : IMShareModule {

    override fun clickShareToUser(viewData: SimpleSubscribeComponent.SimpleSubscribeViewData) {
        ServiceCenter2.getService(IImComponent::class.java).apply {
            // No result from sendShareMsg is checked, so the steps below run whatever its outcome.
            sendShareMsg(viewData.uid,viewData.title,viewData.iconUrl,
                viewData.userRelation,shareIconUrl,shareJumpUrl,shareTitle,
                shareContent)
        }
        RouterHelper.startIMMessageList(view.activity, viewData.uid, viewData.title, viewData.iconUrl, viewData.userRelation,"unknown")
        ShareUtils.reportShareSuccess(shareJumpUrl,shareTitle,shareContent,presenterUid)
        view.activity?.setResult(Activity.RESULT_OK)
        view.activity?.finish()
        // The label separates picks from the contact list from picks among recent contacts. The
        // Send event after it is logged in both cases.
        if(viewData.isInContactList){
            ServiceCenter2.getService(IReportModule::class.java).event("Click/Makefriends/Share/Huyaletter/People", "联系人")
        }else{
            ServiceCenter2.getService(IReportModule::class.java).event("Click/Makefriends/Share/Huyaletter/People", "最近联系人")
        }
        ServiceCenter2.getService(IReportModule::class.java).event("Click/Makefriends/Share/Huyaletter/People/Send")
    }

}
