/*
 * Turns a moment into share parameters for the chosen platform and hands them to the share
 * component. It reports the outcome through PitayaMomentShareUi. The report parameters are built
 * once, when the presenter is created, so every share started from one presenter carries the same
 * trace id.
 */
package com.dallevex.pitaya.moment.share

import android.app.Activity
import android.graphics.BitmapFactory

import com.duowan.HUYA.MomentInfo
import com.duowan.ark.ArkValue
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.moment.api.IMomentModule
import com.duowan.kiwi.base.moment.data.coverUrl
import com.duowan.kiwi.base.moment.data.resolvedText
import com.duowan.kiwi.base.moment.data.isVideoMoment
import com.duowan.kiwi.base.share.api2.KiwiShareType
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener
import com.duowan.kiwi.base.share.biz.api.IShareComponent
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam
import com.duowan.kiwi.base.share.biz.api.utils.ShareReportHelper
import com.brisaria.social.share.ShareParams
import com.brisaria.social.share.listener.OnShareListener

import app.core.KiwiShareParams
import app.core.ServiceCenter2

class PitayaMomentSharePresenter(private val ui: PitayaMomentShareUi, private val momentInfo: MomentInfo) {

    /**
     * Built the same way as the manager's report parameters, but without an action URL.
     */
    private val reportParam: ShareReportParam = getShareReportParam(momentInfo)

    private fun getShareReportParam(momentInfo: MomentInfo): ShareReportParam {
        return ShareReportParam.Builder()
            .setEventId("click/share/entry")
            .setPosition("newmoment")
            .setShareType("photo")
            .setContentType("video")
            .setVideoId(momentInfo.lMomId)
            .setRelatedAnchorUid(momentInfo.lUid)
            .setShareUid(ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().getUid())
            .setShareTraceId(ShareReportHelper.generateTraceId())
            .build()
    }
    fun startShare(activity: Activity?, shareType: KiwiShareType) {
        // Without an activity, only the failure toast is shown; nothing is shared or dismissed.
        if (activity == null) {
            ui.showShareFail()
            return
        }
        val shareParams = KiwiShareParams(shareType)
        // The share link carries the moment id. For example, id 42 in a test environment ends in
        // "?mid=42&debug=1", and outside test it ends in "?mid=42".
        shareParams.url = "http://hd.share-host.example/h5/accompanyPlayH5share/index.html?mid=${momentInfo.lMomId}" + if (ArkValue.isTestEnv()) "&debug=1" else ""
        val coverUrl = momentInfo.coverUrl
        if (coverUrl != null) {
            shareParams.imageUrl = coverUrl
        } else {
            // no cover: share a bundled placeholder image instead
            shareParams.image = BitmapFactory.decodeResource(activity.resources, 2131236097)
        }
        // Video moments are shared as links and all others as pictures.
        shareParams.contentType = if (momentInfo.isVideoMoment) ShareParams.ContentType.LINK else ShareParams.ContentType.PIC
        shareParams.title = "${momentInfo.sNickName}发布的小视频，赶紧来看看"
        shareParams.message = momentInfo.resolvedText

        // A success first records the share with the moment module, then shows a toast and
        // dismisses. A failure shows a toast and dismisses. Start and cancel do nothing.
        ServiceCenter2.getService(IShareComponent::class.java).getShareUI().shareToPlatform(activity, shareParams, reportParam, object : KiwiShareListener {

            override fun onStart(tj: KiwiShareParams?) {
            }

            override fun onSuccess(tj: KiwiShareParams?) {
                ServiceCenter2.getService(IMomentModule::class.java).shareMoment(momentInfo.lMomId)
                ui.showShareSuccess()
                ui.dismissAllowingStateLoss()
            }

            override fun onFailed(tj: KiwiShareParams?, type: OnShareListener.ShareErrorType?) {
                ui.showShareFail()
                ui.dismissAllowingStateLoss()
            }

            override fun onCancel(tj: KiwiShareParams?) {
            }
        })

    }
}
