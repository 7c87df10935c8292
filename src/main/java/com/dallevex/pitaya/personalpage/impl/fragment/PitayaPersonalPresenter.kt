/*
 * Drives a personal page fragment by fetching its data and pushing the results into the view:
 * background wall media, hobbies, personal page info joined with the intimacy display setting, and
 * likes on the wall. Each request is built with the uid the view currently exposes, switched to
 * the main thread and, in most cases, bound to the DESTROY_VIEW event before it reaches the view.
 * Subscribe and unsubscribe actions share one callback, which reports the result and reloads the
 * page info after a success. A single audio player is created on first use, stopped in onStop and
 * released in onDestroyView.
 */
package com.dallevex.pitaya.personalpage.impl.fragment

import android.annotation.SuppressLint
import android.content.Context

import com.duowan.HUYA.ACFavorStat
import com.duowan.HUYA.ACFavorUserBackgroundWallReq
import com.duowan.HUYA.ACFavorUserBackgroundWallRsp
import com.duowan.HUYA.GetACPersonalPageInfoReq
import com.duowan.HUYA.GetACPersonalPageInfoRsp
import com.duowan.HUYA.GetACShowIntimacySettingReq
import com.duowan.HUYA.GetACShowIntimacySettingRsp
import com.duowan.HUYA.GetUserBackgroundWallReq
import com.duowan.HUYA.GetUserBackgroundWallRsp
import com.duowan.ark.ArkUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.accompany.api.player.PitayaAudioPlayer
import com.duowan.kiwi.base.moment.api.pitaya.BindPhoneChecker
import com.duowan.kiwi.base.moment.api.pitaya.IPitayaMoment
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback
import com.duowan.kiwi.kotlinext.immediate
import com.duowan.kiwi.userinfo.hobby.HobbyRepository
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.pitaya.mvp.presenter.MvpPresenterEvent
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter
import com.dallevex.pitaya.personalpage.impl.statistic.PersonalStatistic

import app.core.KRouterCore
import app.core.MediaFileType
import app.core.ServiceCenter2

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class PitayaPersonalPresenter : RxMvpPresenter<PitayaPersonalFragment>() {

    companion object {
        const val TAG = "PitayaPersonalPresenter"
    }

    /**
     * Created on the first playback in toggleVoicePlayer and reused by later calls; after
     * onDestroyView clears it, the next play builds a new one.
     */
    private var audioPlayer: PitayaAudioPlayer? = null

    /**
     * bis carries the target state, so true means a subscribe finished and false an unsubscribe.
     * On success the page info is reloaded only when the view has a positive uid.
     */
    private val subscribeCallback = SubscribeCallback.ISubscribeCallBack { isSuc, bis, uid, failEvent ->
        if (isSuc) {
            ToastUtil.showToast(if (bis) "订阅成功" else "取消订阅成功")
            view?.setSubscribeState(bis)
            if (getMUid() > 0) {
                requestMyMainInfo()
            }
        } else {
            // The server message is shown when present; a null failEvent or a blank message falls
            // back to the generic text for the attempted action.
            ToastUtil.showToast(if (failEvent?.mErrMsg.isNullOrBlank()) {
                if (bis) "订阅失败" else "取消订阅失败"
            } else {
                failEvent?.mErrMsg ?: ""
            })
        }
    }

    @SuppressLint("CheckResult")
    fun requestBanner() {
        // Each wall item becomes a MediaEntity. An item with a non-blank video URL becomes a video
        // only when iStatus is 0; any other item becomes an image from sOriginalCover.
        sendRequest("pitaya_ui", "getUserBackgroundWall", GetUserBackgroundWallReq().apply {
            lAimUid = getMUid()
            tId = WupHelper.getUserId()
        }, GetUserBackgroundWallRsp())
                .map { response ->
                    val localMediaList: List<MediaEntity>? = response.vItem?.map {
                        MediaEntity().apply {
                            if ((it.sVideoPlayUrl?.isNotBlank() == true)) {
                                // only reviewed videos get a type and path; others are filtered out below
                                if (it.iStatus == 0) {
                                    fileType = MediaFileType.ofVideo()
                                    onlinePath = it.sVideoPlayUrl ?: ""
                                    onlineThumbnailPath = it.sAbstractCover ?: ""
                                }
                            } else {
                                fileType = MediaFileType.ofImage()
                                onlinePath = it.sOriginalCover ?: ""
                                onlineThumbnailPath = it.sAbstractCover ?: ""
                            }
                        }
                    }?.filter { it.onlinePath?.isNotBlank() == true }

                    // A null vItem gives an empty list instead of null. The favor stat is passed
                    // along as is and may itself be null.
                    val data1: List<MediaEntity> = localMediaList ?: emptyList()
                    data1 to response.tFavorStat
                }.observeOn(AndroidSchedulers.mainThread().immediate)
                .compose(bindUntilEvent(MvpPresenterEvent.DESTROY_VIEW))
                .subscribe { data, t2 ->
                    if (data != null) {
                        val (list, stat) = data
                        view?.refreshBackgroundWall(list, stat)
                    } else {
                        // The subscriber receives both value and error, so on failure data is null
                        // and the wall is cleared with an empty list and no stat.
                        view?.refreshBackgroundWall(emptyList(), null)
                    }
                }
    }

    @SuppressLint("CheckResult")
    fun requestHobbies() {
        // The view is updated even on error, in which case hobbies is null.
        HobbyRepository.requestHobbyCollections(getMUid()).observeOn(AndroidSchedulers.mainThread().immediate)
                .compose(bindUntilEvent(MvpPresenterEvent.DESTROY_VIEW))
                .subscribe { hobbies, throwable ->
                    view?.updateHobbies(hobbies)
                }
    }

    /**
     * Returns 0 when the view is detached. The subscribe callback treats 0 or less as no user to
     * reload.
     */
    private fun getMUid() = view?.uid ?: 0L

    fun requestMyMainInfo(onFinish: ((success: Boolean) -> Unit)? = null) {
        val remote1 = sendRequest("pitaya_ui", "getACPersonalPageInfo", GetACPersonalPageInfoReq().apply {
            tId = WupHelper.getUserId()
            lUid = getMUid()
        }, GetACPersonalPageInfoRsp())
        val intimacy = sendRequest("pitaya_ui", "getACShowIntimacySetting", GetACShowIntimacySettingReq().also {
            it.tId = WupHelper.getUserId()
            it.lUid = getMUid()
        }, GetACShowIntimacySettingRsp())

        // combineLatest waits for both responses before updating the view. An error from either
        // request shows the network error state instead.
        Observable.combineLatest(remote1.toObservable().observeOn(AndroidSchedulers.mainThread().immediate),
                intimacy.toObservable().observeOn(AndroidSchedulers.mainThread().immediate),
                BiFunction<GetACPersonalPageInfoRsp, GetACShowIntimacySettingRsp, Unit> { infoRsp, settingRsp ->
                    view?.setShowStatus(settingRsp.iShowType)
                    // The show status is set before setupData runs, so the view has the intimacy
                    // setting by the time the info is applied.
                    view?.setupData(infoRsp)
                    KLog.info(TAG, "combine getACPersonalPageInfo and getACShowIntimacySetting")
                }).observeOn(AndroidSchedulers.mainThread().immediate)
                .compose(bindUntilEvent(MvpPresenterEvent.DESTROY_VIEW))
                .subscribe({
                    onFinish?.invoke(true)
                    KLog.info(TAG, "combine success")
                }, {
                    // Null here stands for the failure of either request. onFinish still receives
                    // true in this branch.
                    view?.setupData(null)
                    onFinish?.invoke(true)
                    KLog.error(TAG, "combine fail ${it.message}")
                })
    }

    /**
     * Takes an explicit uid and updates only the show status. A failed request leaves the current
     * status unchanged, because rsp is null in that case.
     */
    fun requestNeedShowIntimacy(uid: Long) {

        sendRequest("pitaya_ui", "getACShowIntimacySetting", GetACShowIntimacySettingReq().also {
            it.tId = WupHelper.getUserId()
            it.lUid = uid
        }, GetACShowIntimacySettingRsp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { rsp, t2 ->
                    if(rsp != null) {
                        view?.setShowStatus(rsp.iShowType)
                    }
                }
    }

    /**
     * Returns the Single without subscribing, so the caller chooses threads and lifecycle binding.
     * The result is the favor stat carried in the response.
     */
    fun likeBackgroundWall(): Single<ACFavorStat> {
        val req = ACFavorUserBackgroundWallReq().also {
            it.tId = WupHelper.getUserId()
            it.lFavoredUid = getMUid()
        }
        val rsp = ACFavorUserBackgroundWallRsp()

        return sendRequest("pitaya_ui", "favorACUserBackgroundWall", req, rsp).map { it.tFavorStat!! }
    }


    /**
     * Releases the player and drops the reference before the base class handles view destruction.
     */
    override fun onDestroyView() {
        audioPlayer?.release()
        audioPlayer = null
        super.onDestroyView()
    }

    /**
     * Stops playback without releasing the player, so the same instance is reused afterwards.
     */
    override fun onStop() {
        audioPlayer?.stopPlayAudio()
        super.onStop()
    }

    @SuppressLint("CheckResult")
    fun toPublish(context: Context) {
        // Runs only through BindPhoneChecker. The callback asks the moment service whether an
        // upload or an unfinished draft exists, and only when neither does it open the publisher
        // with entryFrom 1 and record the click.
        BindPhoneChecker(context, callback = {
            ServiceCenter2.getService(IPitayaMoment::class.java).isPublishingOrHasUnFinishDraft()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { publishing ->
                        if (publishing) {
                            ToastUtil.showToast("有动态正在上传，请等待上传完成")
                        } else {
                            KRouterCore.builderFromString("pitayamoment/publisher")
                                    .withInt("entryFrom", 1)
                                    .navigate(context)
                            PersonalStatistic.clickPublishBtn()
                        }
                    }
        })
    }

    /**
     * Works as a toggle: a playing player is stopped. Otherwise playback restarts from url when
     * the network is available, and stopAnimation is also handed to restartPlayAudio.
     */
    fun toggleVoicePlayer(url: String, startAnimation: () -> Unit, stopAnimation: () -> Unit) {
        if (audioPlayer?.isPlaying() == true) {
            audioPlayer?.stopPlayAudio()
            stopAnimation()
        } else {
            if (ArkUtils.networkAvailable()) {
                startAnimation()
                (audioPlayer ?: PitayaAudioPlayer().apply {
                    audioPlayer = this
                }).restartPlayAudio(url, stopAnimation)
            } else {
                ToastUtil.showToast("网络异常，请检查网络连接状态！")
                stopAnimation()
            }
        }
    }

    /**
     * Both branches pass subscribeCallback, which handles the toast, the view state and the reload
     * for either outcome.
     */
    fun onSubScribeClick(subscribe: Boolean, uid: Long) {
        if (subscribe) {
            ServiceCenter2.getService(ISubscribeComponent::class.java).subscribeModule.subscribeWithUid(uid, "", subscribeCallback)
        } else {
            ServiceCenter2.getService(ISubscribeComponent::class.java).subscribeModule.unSubscribe(uid, subscribeCallback)
        }
    }

}
