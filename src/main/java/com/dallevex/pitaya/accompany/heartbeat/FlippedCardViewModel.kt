/*
 * Holds the data behind a flipped-card screen: the user's own card, the list filter, a paged list
 * of other cards, image choices, voice identification, voice playback and publishing an edited
 * card. Each request is a WUP call whose result is pushed into a private subject and exposed as an
 * Observable, so screens only see what arrives after they subscribe, except the filter, which
 * replays its latest value. Several calls share state through fields: the paging cursor `tracing`,
 * the filter selection read when loading the list, and `flippedImage` and `flippedVoice`, which
 * `updateFlippedCard` sends. For the list filter to apply, `requestFlippedCardFilter` has to
 * finish before `requestFlippedCardList`, and `requestVoiceInfo` has to succeed before
 * `updateFlippedCard` for a new voice to be sent.
 */
package com.dallevex.pitaya.accompany.heartbeat

import androidx.lifecycle.ViewModel
import com.duowan.HUYA.ACFilterSelected
import com.duowan.HUYA.ACFlippedImage
import com.duowan.HUYA.ACFlippedVoice
import com.duowan.HUYA.ACGetFlippedCardFilterReq
import com.duowan.HUYA.ACGetFlippedCardFilterRsp
import com.duowan.HUYA.ACGetFlippedCardListReq
import com.duowan.HUYA.ACGetFlippedCardListRsp
import com.duowan.HUYA.ACGetFlippedCardReq
import com.duowan.HUYA.ACGetFlippedCardRsp
import com.duowan.HUYA.ACGetFlippedImageOptionReq
import com.duowan.HUYA.ACGetFlippedImageOptionRsp
import com.duowan.HUYA.ACIdentifyFlippedVoiceReq
import com.duowan.HUYA.ACIdentifyFlippedVoiceRsp
import com.duowan.HUYA.ACLightenFlippedCardReq
import com.duowan.HUYA.ACLightenFlippedCardRsp
import com.duowan.HUYA.ACUpdateFlippedCardReq
import com.duowan.HUYA.ACUpdateFlippedCardRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.accompany.player.AccompanyAudioPlayer
import com.duowan.kiwi.kotlinext.immediate
import com.dallevex.mtp.hyns.wup.WupError
import com.dallevex.pitaya.accompany.heartbeat.viewbinder.ExtendContactCard
import com.dallevex.pitaya.accompany.heartbeat.viewbinder.FlippedImageItem
import com.dallevex.pitaya.accompany.heartbeat.viewbinder.PublishMessage
import com.dallevex.pitaya.accompany.heartbeat.viewbinder.VoiceTag
import com.dallevex.pitaya.biz.mutex.node.MutexGroup
import com.dallevex.pitaya.biz.mutex.node.jce.AcFilterConfig
import com.dallevex.pitaya.mvp.common.RefreshDataResult
import app.core.AppUtils3
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class FlippedCardViewModel : ViewModel() {
    /**
     * A PublishSubject keeps nothing, so a page emitted before a subscriber attaches is lost for
     * that subscriber.
     */
    private val mutableFlippedCardList = PublishSubject.create<RefreshDataResult<ExtendContactCard>>()
    /**
     * A BehaviorSubject, so it caches the loaded filter, replays it to new subscribers and
     * supplies the current selection to the list request.
     */
    private val mutableFilterConfig = BehaviorSubject.create<FlippedCardFilter>()
    private val userFlippedCard = PublishSubject.create<ACGetFlippedCardRsp>()
    private val isUserPublish = PublishSubject.create<PublishMessage>()

    @get:SchedulerSupport("mainThread")
    val isPublish: Observable<PublishMessage>
        get() = isUserPublish
    @get:SchedulerSupport("mainThread")
    val flippedCardList: Observable<RefreshDataResult<ExtendContactCard>>
        get() = mutableFlippedCardList
    @get:SchedulerSupport("mainThread")
    val filterConfig: Observable<FlippedCardFilter>
        get() = mutableFilterConfig
    @get:SchedulerSupport("mainThread")
    val flippedCard: Observable<ACGetFlippedCardRsp>
        get() = userFlippedCard


    private val mutableUserImages = PublishSubject.create<List<FlippedImageItem>>()
    private val mutablRecommImages = PublishSubject.create<List<String>>()
    private val mutableVoiceTag = PublishSubject.create<Pair<VoiceTag?, Throwable?>>()

    /**
     * Only builds the Single; nothing is sent until a caller subscribes.
     */
    private fun fetchFlippedCard(): Single<ACGetFlippedCardRsp> {
        val req = ACGetFlippedCardReq()
        req.tId = WupHelper.getUserId()
        return sendRequest("pitaya_ui", "acGetFlippedCard", req, ACGetFlippedCardRsp())
    }

    /**
     * Fire-and-forget: the response message and any error are only logged and reach no subscriber.
     */
    fun lightFlippedCard() {
        val request = ACLightenFlippedCardReq()
        request.tId = WupHelper.getUserId()
        sendRequest("pitaya_ui", "acLightenFlippedCard", request, ACLightenFlippedCardRsp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rsp ->
                    KLog.info(TAG, "lightFlippedCard ${rsp.sMessage}")
                }, { e ->
                    KLog.error(TAG, "lightFlippedCard ${e.message}")
                })
    }

    /**
     * Clearing the reference after release stops any later call on this model from using the
     * released player.
     */
    override fun onCleared() {
        super.onCleared()
        audioPlayer?.release()
        audioPlayer = null
    }

    fun requestFlippedCard() {
        fetchFlippedCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rsp ->
                    userFlippedCard.onNext(rsp)
                }, { e ->
                    KLog.error(TAG, "requestFlippedCard ${e.message}")
                })
    }

    fun requestFlippedCardFilter() {
        // Once a filter is cached, it is emitted again without a network call, so subscribers
        // still get a fresh value.
        val cacheConfig = mutableFilterConfig.value
        if (cacheConfig != null) {
            mutableFilterConfig.onNext(cacheConfig)
            return
        }

        val request = ACGetFlippedCardFilterReq()
        request.tId = WupHelper.getUserId()
        sendRequest("pitaya_ui", "acGetFlippedCardFilter", request, ACGetFlippedCardFilterRsp())
                .map { rsp ->
                    val config = AcFilterConfig.from(rsp.vGroup, rsp.vRcmd)
                    // `single()` throws when `indexNodes` has zero or several entries; that error
                    // is only logged and the filter stays unset.
                    FlippedCardFilter(config.nodeGroups, config.indexNodes.single().belongGroup)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ filterConfig ->
                    mutableFilterConfig.onNext(filterConfig)
                }, { e ->
                    KLog.error(TAG, "requestFlippedCardFilter fail ${e.message}")
                })
    }


    /**
     * Paging cursor: the server's `sTracing` is sent back on the next call, and an empty value
     * asks for the first page.
     */
    private var tracing = ""
    fun requestFlippedCardList(refresh: Boolean, onFinish: ((Boolean) -> Unit)? = null) {
        if (refresh) {
            tracing = ""
        }

        val request = ACGetFlippedCardListReq()
        request.tId = WupHelper.getUserId()
        request.sTracing = tracing

        val tSelected = ACFilterSelected()
        // With no filter loaded, or a selected group that is not a MutexGroup, an empty map is
        // sent.
        val selected = mutableFilterConfig.value?.selected?.group ?: null
        tSelected.mFilter = if (selected is MutexGroup) {
            // The map is keyed by group id with the sids of the selected items, e.g. group 3 with
            // items 10 and 12 selected gives {3: [10, 12]}.
            mutableMapOf(selected.groupId to ArrayList(selected.flatMapList.filter { it.isSelected }.map { it.sid }))
        } else {
            mutableMapOf()
        }

        request.tSelected = tSelected
        sendRequest("pitaya_ui", "acGetFlippedCardList", request, ACGetFlippedCardListRsp())
                .map { rsp ->
                    val listItems = rsp.vListItems?.map { ExtendContactCard(it) } ?: emptyList()
                    // The cursor moves inside `map`, so only a successful response advances it,
                    // and a failed load keeps the old cursor for a retry.
                    tracing = rsp.sTracing.toString()
                    listItems
                }
                .observeOn(AndroidSchedulers.mainThread().immediate)
                .subscribe({ list ->
                    mutableFlippedCardList.onNext(RefreshDataResult(refresh, list, null))
                    // Reports true even when the page is empty, since an empty list is still a
                    // successful load.
                    onFinish?.invoke(true)
                }, { throwable ->
                    mutableFlippedCardList.onNext(RefreshDataResult(refresh, emptyList(), throwable))
                    // On failure onFinish receives false, so callers can tell it apart from a
                    // successful load.
                    onFinish?.invoke(false)
                })
    }

    /**
     * Logs a filter-click statistic with the first selected item's text (empty if none) and the
     * group title, then loads the list as usual.
     */
    fun requestFlippedCardListAndReportSelector(refresh: Boolean, onFinish: ((Boolean) -> Unit)? = null) {
        val selectGroup = mutableFilterConfig.value?.selected
        val mutexGroup = selectGroup?.group
        if (selectGroup != null && mutexGroup is MutexGroup) {
            val selectFilterText = mutexGroup.flatMapList.find { it.isSelected }?.text
            FlippedStatistic.clickFilter(selectFilterText ?: "", selectGroup.title.text)
        }
        requestFlippedCardList(refresh, onFinish)
    }

    fun requestFlippedImageOption() {
        val request = ACGetFlippedImageOptionReq()
        request.tId = WupHelper.getUserId()
        sendRequest("pitaya_ui", "acGetFlippedImageOption", request, ACGetFlippedImageOptionRsp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rsp ->
                    if (defaultImage.isNullOrEmpty()) {
                        defaultImage = rsp.sVoiceImage
                    }
                    mutablRecommImages.onNext(rsp.vRecommImages ?: emptyList())
                    // Each user image keeps its abstract cover and its original cover.
                    mutableUserImages.onNext(rsp.vUserImages?.map { FlippedImageItem(it.sAbstractCover, it.sOriginalCover) } ?: emptyList())

                }, { throwable ->
                    KLog.error(TAG, "requestFlippedImageOption fail ${throwable.message}")
                })
    }

    var defaultImage: String? = ""
    @get:SchedulerSupport("mainThread")
    val userImages: Observable<List<FlippedImageItem>>
        get() = mutableUserImages
    @get:SchedulerSupport("mainThread")
    val recommImages: Observable<List<String>>
        get() = mutablRecommImages
    @get:SchedulerSupport("mainThread")
    val voiceTag: Observable<Pair<VoiceTag?, Throwable?>>
        get() = mutableVoiceTag

    /**
     * Created on demand by `toggleVoicePlayer` and released in `onCleared`.
     */
    var audioPlayer: AccompanyAudioPlayer? = null
    /**
     * Read by `updateFlippedCard`; nothing in this class assigns it, so callers set it before
     * publishing.
     */
    var flippedImage: ACFlippedImage? = null
    var flippedVoice: ACFlippedVoice? = null

    fun requestVoiceInfo(voiceUrl: String?, duration: Int, onFinish: ((Boolean) -> Unit)? = null) {
        val acIdentifyFlippedVoiceReq = ACIdentifyFlippedVoiceReq()
        acIdentifyFlippedVoiceReq.tId = WupHelper.getUserId()
        acIdentifyFlippedVoiceReq.sVoiceUrl = voiceUrl
        acIdentifyFlippedVoiceReq.iVoiceDuration = duration
        // If the server does not answer within 5 seconds, the Single fails and takes the same
        // error path as a server failure.
        sendRequest("pitaya_ui", "acIdentifyFlippedVoice", acIdentifyFlippedVoiceReq, ACIdentifyFlippedVoiceRsp())
                .timeout(5, TimeUnit.SECONDS)
                .map { rsp ->
                    flippedVoice = ACFlippedVoice(duration, voiceUrl, rsp.tVoiceTag)
                    VoiceTag(rsp.sImage, rsp.tVoiceTag)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { voiceTag, error ->
                    var voiceError: WupError? = null
                    error?.let {
                        // Use the server's message when present, otherwise ask the user to record again
                        val wupError = AppUtils3.getWupError(error)
                        val response = wupError?.mResponse
                        val castResponse = response as? ACIdentifyFlippedVoiceRsp
                        var msg = castResponse?.sMessage
                        if (msg.isNullOrBlank()) msg = "请重新上传录音"
                        voiceError = WupError(msg)
                    }
                    mutableVoiceTag.onNext(voiceTag to voiceError)
                    // True only when a tag came back, matching what `voiceTag` emitted.
                    onFinish?.invoke(voiceTag != null)
                }
    }

    fun stopVoicePlayer() {
        audioPlayer?.stopPlayAudio()
    }

    fun toggleVoicePlayer(url: String, startAnimation: () -> Unit, stopAnimation: () -> Unit) {
        // Acts as a toggle: a tap while playing stops playback, and a tap while idle starts it
        // only when the network is up.
        if (audioPlayer?.isPlaying() == true) {
            audioPlayer?.stopPlayAudio()
            stopAnimation()
        } else if (ArkUtils.networkAvailable()) {
            startAnimation()
            (audioPlayer ?: AccompanyAudioPlayer().also {
                audioPlayer = it
            }).restartPlayAudio(url) {
                stopAnimation()
            }
        } else {
            // Without a network it shows a network-error toast and resets the animation instead of
            // trying to play.
            ToastUtil.showToast("网络异常，请检查网络连接状态！")
            stopAnimation()
        }
    }

    fun updateFlippedCard(text: String) {
        val request = ACUpdateFlippedCardReq()
        request.tId = WupHelper.getUserId()
        // Image and voice come from the fields set earlier and are sent as null if never set.
        request.tImage = flippedImage
        request.sText = text
        request.tVoice = flippedVoice
        sendRequest("pitaya_ui", "acUpdateFlippedCard", request, ACUpdateFlippedCardRsp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rsp ->
                    isUserPublish.onNext(PublishMessage(rsp.sMessage ?: "", true))
                }, { e ->
                    KLog.error(TAG, "request updateFlippedCard fail ${e.message}")
                    // A failure is published only when its cause is a WupError carrying an update
                    // response; any other error is just logged, and `isPublish` emits nothing.
                    val wupError = e.cause
                    if (wupError is WupError && wupError.mResponse is ACUpdateFlippedCardRsp) {
                        val rsp = wupError.mResponse as ACUpdateFlippedCardRsp
                        isUserPublish.onNext(PublishMessage(rsp.sMessage ?: "", false))
                    }
                })
    }

    companion object {
        /**
         * Log tag used by every KLog call in this class.
         */
        const val TAG = "FlippedCardViewModel"
    }
}
