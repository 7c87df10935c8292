/*
 * Backs a skill detail screen for one master and skill. requestData starts two independent server
 * calls, and each call's result or failure is pushed as a model object into a replaying subject
 * that the screen observes on the main thread. The other public methods turn user actions into
 * navigation through KRouterCore, AccompanyRouter or RouterHelper, a share dialog, or voice
 * playback, and most of them log a PitayaSkillDetailStatistic event. The constructor ids feed
 * every request and route. toggleVoicePlayer creates a single audio player on first use,
 * stopVoicePlayer reuses it, and onCleared releases it.
 */
package com.dallevex.pitaya.accompany.skill.detail.viewmodel

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.core.BundleKeys
import app.core.KRouterCore
import app.core.KiwiShareParams
import app.core.PersonalPageParams
import app.core.PitayaShareParamsProxy
import app.core.PreviewOperateCallback
import app.core.ServiceCenter2
import com.duowan.HUYA.ACGetMasterSkillLicenceReq
import com.duowan.HUYA.ACGetMasterSkillLicenceRsp
import com.duowan.HUYA.ACGetSkillPageEvaluateReq
import com.duowan.HUYA.ACGetSkillPageEvaluateRsp
import com.duowan.HUYA.ACSkillLicenceInfo
import com.duowan.HUYA.OrderSource
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.accompany.api.AccompanyRouter
import com.duowan.kiwi.accompany.player.AccompanyAudioPlayer
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.share.biz.api.IShareComponent
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam
import com.duowan.kiwi.base.share.biz.api.utils.ShareReportHelper
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.im.api.IImModel
import com.dallevex.pitaya.accompany.skill.detail.model.PitayaSkillDetailLicence
import com.dallevex.pitaya.accompany.skill.detail.model.PitayaSkillEvaluate
import com.dallevex.pitaya.accompany.skill.detail.statistic.PitayaSkillDetailStatistic
import com.dallevex.pitaya.biz.mutex.node.jce.AcFilterConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.subjects.BehaviorSubject

class PitayaSkillDetailViewModel(
    private val masterUid: Long,
    private val skillId: Int,
    @OrderSource private val srcType: Int,
    private val traceId: String,
) : ViewModel() {

    companion object {
        /**
         * share falls back to this image when the licence has no avatar or only a blank one; it
         * picks one of the two page bases below with ArkValue.isTestEnv().
         */
        const val SHARE_IMAGE_URL = "http://static.example/logo.png"
        const val SHARE_URL_TEST = "http://share.example/h5/peiwan_share/test/index.html?"
        const val SHARE_URL_PRODUCT = "https://share.example/h5/peiwan_share/H5/index.html?"
    }

    /**
     * A BehaviorSubject replays the latest licence to each new subscriber. Both success and
     * failure arrive as onNext values and onError is never called, so the stream stays open and
     * every requestData call adds one more item.
     */
    private val mutableLicence: BehaviorSubject<PitayaSkillDetailLicence> = BehaviorSubject.create()
    val licence: Observable<PitayaSkillDetailLicence> @SchedulerSupport("mainThread") get() = mutableLicence

    private val mutableEvaluate: BehaviorSubject<PitayaSkillEvaluate> = BehaviorSubject.create()
    val evaluate: Observable<PitayaSkillEvaluate> @SchedulerSupport("mainThread") get() = mutableEvaluate

    private var audioPlayer: AccompanyAudioPlayer? = null

    /**
     * Releasing the player here stops playback from outliving the screen. Nulling the field means
     * a later toggle would build a fresh player.
     */
    override fun onCleared() {
        super.onCleared()
        audioPlayer?.release()
        audioPlayer = null
    }

    /**
     * The two requests run in parallel with no ordering between them. Each one completes into its
     * own subject, so the screen may get the licence and the evaluate in either order.
     */
    fun requestData() {
        requestSkillLicence()
        requestSkillEvaluate()
    }

    private fun requestSkillLicence() {
        val request = ACGetMasterSkillLicenceReq().apply {
            this.tId = WupHelper.getUserId()
            this.lUid = masterUid
            this.iSkillId = skillId
        }
        // The callback receives either a response or an exception. observeOn moves it to the main
        // thread before the subject emits, which is what the getter annotation relies on.
        sendRequest("accompanyui", "acGetMasterSkillLicence", request, ACGetMasterSkillLicenceRsp())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resp, exception ->
                mutableLicence.onNext(
                    if (resp != null) {
                        // Null strings and lists from the response are replaced with empty values,
                        // so observers never have to null-check these fields.
                        PitayaSkillDetailLicence(
                            resp.tInfo,
                            resp.tDiscount,
                            resp.sSkillImage ?: "",
                            resp.vBackgroundWall ?: emptyList(),
                            resp.vPrimeTag ?: emptyList(),
                            resp.vExtraTag ?: emptyList()
                        )
                    } else {
                        // A null response becomes an item that carries only the exception.
                        // Observers must check for this error item rather than expect an onError.
                        PitayaSkillDetailLicence(error = exception)
                    }
                )
            }
    }

    private fun requestSkillEvaluate() {
        val request = ACGetSkillPageEvaluateReq().apply {
            this.tId = WupHelper.getUserId()
            this.lMTUid = masterUid
            this.iSkillId = skillId
        }
        sendRequest("accompanyui", "acGetSkillPageEvaluate", request, ACGetSkillPageEvaluateRsp())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resp, exception ->
                mutableEvaluate.onNext(
                    if (resp != null) {
                        // resp.tFilter may be null, and then both arguments to AcFilterConfig.from
                        // are null.
                        PitayaSkillEvaluate(
                            resp.iEvNum,
                            resp.iGoodRate,
                            resp.vEvaluate ?: emptyList(),
                            AcFilterConfig.from(resp.tFilter?.vGroup, resp.tFilter?.vRcmd)
                        )
                    } else {
                        PitayaSkillEvaluate(error = exception)
                    }
                )
            }
    }

    fun toPersonalPage(context: Context) {
        // The string extra "1" under FROM_SKILL_DETAIL tells the target page where it was opened
        // from.
        KRouterCore.builderFromString("personalpage/personalPage")
            .withLong(PersonalPageParams.uid, masterUid)
            .withInt(PersonalPageParams.mtskillid, skillId)
            .withString(BundleKeys.FROM_SKILL_DETAIL, "1")
            .withInt(PersonalPageParams.srcType, srcType)
            .start(context)

        PitayaSkillDetailStatistic.clickPersonal(masterUid)
    }

    fun toggleVoicePlayer(url: String, startAnimation: () -> Unit, stopAnimation: () -> Unit) {
        // A missing player and a stopped player are handled the same way: both start playback.
        // Only a player that is currently playing is stopped.
        if (audioPlayer == null || !audioPlayer!!.isPlaying()) {
            // With no network, a toast is shown and stopAnimation is called, so the caller's
            // animation is reset. No player is created and no statistic is logged.
            if (!ArkUtils.networkAvailable()) {
                ToastUtil.showToast("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\u72b6\u6001\uff01")
                stopAnimation()
                return
            }

            startAnimation()
            // The player is created lazily on the first successful tap and reused afterwards.
            // stopAnimation is handed to the player along with the url.
            val player = audioPlayer ?: AccompanyAudioPlayer().also { audioPlayer = it }
            player.restartPlayAudio(url, stopAnimation)

            // The voice statistic is logged only when playback starts, not when it is stopped.
            PitayaSkillDetailStatistic.clickVoice(masterUid, skillId)
        } else {
            audioPlayer?.stopPlayAudio()
            stopAnimation()
        }
    }

    fun toBackgroundWall(context: Context, imageUrls: ArrayList<String>) {
        // With an empty list no preview opens, but clickAvatar below is still logged.
        if (imageUrls.isNotEmpty()) {
            val builder = KRouterCore.builderFromString("preview/previews")
                .withInt("current_position", 0)
                .withBoolean("show_download", false)
                .withBoolean("preview_gif_enable", false)
                .withString("fragment_class_name", "ImagePreviewFragment")
                .withStringArrayList("image_urls", imageUrls)
            // IPC is attached as a binder under "operate_callback". Its onPageSelected logs
            // slipPhotoWall for this master on each page change.
            builder.getBundle().putBinder("operate_callback", IPC(masterUid))
            builder.start(context)
        }

        PitayaSkillDetailStatistic.clickAvatar(masterUid)
    }

    fun share(activity: Activity, licenceInfo: ACSkillLicenceInfo?) {
        // A null licence ends the call quietly: no dialog opens and no share statistic is logged.
        if (licenceInfo == null) {
            return
        }

        val nickName = licenceInfo.tUserBase?.sNickName ?: ""
        val skillName = licenceInfo.tDetail?.tBase?.sName ?: ""
        val shareParams = KiwiShareParams(null)
        // Prefer the ids carried by the licence, fall back to the ones this page was opened with
        val sharedUid = licenceInfo.tDetail?.tStat?.lMasterUid ?: masterUid
        val sharedSkillId = licenceInfo.tDetail?.tBase?.iId ?: skillId
        shareParams.title = activity.resources.getString(R.string.pitaya_skill_detail_share_title, nickName, skillName)
        shareParams.message = activity.resources.getString(R.string.pitaya_skill_detail_share_message, skillName)
        // A blank avatar counts as missing. For example, " " falls back to SHARE_IMAGE_URL.
        shareParams.imageUrl = licenceInfo.tUserBase?.sAvatarUrl?.takeIf { it.isNotBlank() } ?: SHARE_IMAGE_URL
        // The ids are appended as query parameters. With sharedUid 123 and sharedSkillId 7 the
        // link ends in "pid=123&skillid=7".
        shareParams.url = "${if (ArkValue.isTestEnv()) SHARE_URL_TEST else SHARE_URL_PRODUCT}pid=${sharedUid}&skillid=${sharedSkillId}"

        val reportParams = ShareReportParam.Builder()
            .setEventId("click/share/entry")
            .setPosition("master_skill_detail")
            .setContentType("h5")
            .setShareTitle(shareParams.title)
            .setImageUrl(shareParams.imageUrl)
            .setActionUrl(shareParams.url)
            .setShareUid(ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid)
            .setShareTraceId(ShareReportHelper.generateTraceId())
            .build()
        // activity must be a FragmentActivity because of this cast. The report params reuse the
        // title, image and url that were just set, so the report matches what is shared.
        ServiceCenter2.getService(IShareComponent::class.java).getShareUI().showShareDialog(activity as FragmentActivity, PitayaShareParamsProxy(shareParams), reportParams, null, null)

        PitayaSkillDetailStatistic.clickShare(sharedUid)
    }

    fun stopVoicePlayer() {
        audioPlayer?.stopPlayAudio()
    }

    /**
     * The preview screen calls back into this object; it holds only the uid it needs for the
     * statistic.
     */
    class IPC(private val masterUid: Long) : PreviewOperateCallback() {
        override fun onPageSelected(position: Int) {
            PitayaSkillDetailStatistic.slipPhotoWall(masterUid)
        }
    }

    fun toChat(context: Context) {
        val session = IImModel.MsgSession.newSession(masterUid)
        session.srcType = srcType
        RouterHelper.startIMMessageList(context, session, "skill", skillId, traceId)

        PitayaSkillDetailStatistic.clickChat(masterUid, skillId, srcType, traceId)
    }

    fun toOrder(context: Context) {
        // The ids and traceId go straight to the pay screen; the empty string is passed as given.
        AccompanyRouter.startPayActivity(context, masterUid, skillId, srcType, "", traceId)

        PitayaSkillDetailStatistic.clickOrder(srcType, skillId)
    }

    /**
     * With a null tag, both selection extras are null. The first element of the pair is the tag
     * group id and the second is the tag id.
     */
    fun toEvaluateList(context: Context, evaluateTag: Pair<String, String>? = null) {
        KRouterCore.builderFromString("accompanyPitaya/skill_comment_list")
            .withInt(BundleKeys.SRC_TYPE, srcType)
            .withInt(BundleKeys.SKILL_ID, skillId)
            .withLong(BundleKeys.MASTER_UID, masterUid)
            .withString("selected_tag_group_id", evaluateTag?.first)
            .withString("selected_tag_id", evaluateTag?.second)
            .withString(BundleKeys.FROM_SKILL_DETAIL, "1")
            .start(context)

        PitayaSkillDetailStatistic.clickEvaluate()
    }
}
