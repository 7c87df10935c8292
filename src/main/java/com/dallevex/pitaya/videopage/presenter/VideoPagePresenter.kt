/*
 * Drives a paged screen of moment videos and photos, with one shared PitayaVideoPlayerProxy that
 * moves between item containers. onCreate seeds the list with either a restored video item or a
 * loading placeholder, fetches the real moment, swaps it in and starts paging more items through
 * the video source provider. The onPageSelectedPosition and currentPlayerPosition setters are the
 * control hub: they stop the old video, trigger load-more, publish position changes and recompute
 * userExpectPlaying. mediaPlayerIdle lets only one playMedia call start playback until stopMedia
 * resets it. The subscribe* methods let item views observe position, play status, progress and
 * visibility.
 */
package com.dallevex.pitaya.videopage.presenter

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.annotation.MainThread
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.core.ErrorConsumers
import app.core.ServiceCenter2
import app.core.VideoItemInfo
import app.core.VodDefinitionInfo
import app.core.VodReportMonitor
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.player.ILivePlayerComponent
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance
import com.duowan.kiwi.videoplayer.kiwiplayer.PitayaVideoPlayerProxy
import com.dallevex.pitaya.mvp.presenter.MvpPresenterEvent
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter
import com.dallevex.pitaya.videopage.VideoPageFragment
import com.dallevex.pitaya.videopage.domain.VideoPageContentInfo
import com.dallevex.pitaya.videopage.domain.VideoPageContentList
import com.dallevex.pitaya.videopage.domain.VideoPagePlaceHolder
import com.dallevex.pitaya.videopage.fixme.VideoPageAccelerator
import com.dallevex.pitaya.videopage.repository.VideoPageRepository
import com.dallevex.pitaya.videopage.repository.VideoPageTracer
import com.dallevex.pitaya.videopage.repository.VideoSourceProviderFactory
import com.dallevex.pitaya.videopage.repository.isPhotoType
import com.dallevex.pitaya.videopage.util.VideoPageNetworkTip
import com.dallevex.pitaya.videopage.util.VideoPageStatistic
import com.dallevex.pitaya.videopage.widget.VideoPageDebugLogPanel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The view is VideoPageFragment, and every IVideoPageUserOperatePresenter call is forwarded to the
 * delegate passed in.
 */
class VideoPagePresenter(delegate: IVideoPageUserOperatePresenter) :
        RxMvpPresenter<VideoPageFragment>(), IVideoPageUserOperatePresenter by delegate {

    companion object {
        const val TAG = "VideoPagePresenter"

        const val VIDEO_COVER_HIDE_DELAY_TIME = "videoCoverHideDelayTime"

        /**
         * Read from dynamic config on first access and cached after that, with 400 used when the
         * key is absent. LazyThreadSafetyMode.NONE does no locking, so two threads reading it
         * first at the same time could each compute it.
         */
        val coverDelayTime by lazy(LazyThreadSafetyMode.NONE) {
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getLong(VIDEO_COVER_HIDE_DELAY_TIME, 400)
        }

        /**
         * Same value as the uid given to the restored video item in makeVideoPlaceHolder; the
         * currentPlayerPosition setter skips onMomentChange for uids at or below -1.
         */
        @JvmField
        val FAKE_PLACE_HOLDER_UID = -1L
    }

    /**
     * Set when the page turns invisible; the next visible event then resumes playback if the user
     * expected it and refetches the current item.
     */
    @JvmField
    var restart = false

    /**
     * Told about onCreate, at the end of this presenter's onCreate, and about onResume.
     */
    private val videoMutex = FixMeVideoPageChannelMutex()

    /**
     * Fragment arguments with defaults; a missing mom_id gives 0, and that id is what the first
     * fetch and the accelerator lookup use.
     */
    internal val outSidePassMomentId: Long by argument("mom_id", 0L)
    internal val src: String by argument("src", "")
    internal val pictureIndex: Int by argument("showpictureindex", 0)
    internal val placeHolderImageUrl: String by argument("placeholdercoverimage", "")

    private val trace: String by argument("momenttrace", "")
    private val videoSource: String by argument("videosource", "NoPlaceHolderACRcmdMomentListProvider")
    /**
     * Built on the first tryLoadMore call from the videosource name and trace arguments, then
     * reused for every later load-more.
     */
    private val videoSourceProvider by lazy(LazyThreadSafetyMode.NONE) {
        KLog.info(TAG, "create VideoSourceProvider, name = $videoSource, trace = $trace")
        VideoSourceProviderFactory(this).create(videoSource, trace)
    }

    /**
     * Mutated from main-thread callbacks (fetch results, placeholder swaps), so reads are expected
     * on the main thread too.
     */
    @get:MainThread
    internal val listViewData: VideoPageContentList = VideoPageContentList()
    /**
     * Created by the first startMonitor call and afterwards only updated with the new item's play
     * data.
     */
    private var monitor: VodReportMonitor? = null

    /**
     * Takes over a player that VideoPageAccelerator stored for this moment id, or else builds a
     * stream-mode one; either way it gets audio focus, is unmuted, loops and reports status. The
     * lazy block runs after construction, so videoStatusStatisticListener, declared below, is
     * already set when it is used.
     */
    private val mediaPlayer: PitayaVideoPlayerProxy by lazy {
        (VideoPageAccelerator.restore(outSidePassMomentId)?.player
                ?: PitayaVideoPlayerProxy(BaseApp.gContext, IPlayerConfig.PlayerConfigBuilder().run {
                    setStreamMode(true)
                    build()
                })).apply {
            setAudioFocusEnabled(true)
            mute(false)

            markPlayerStarted()
            ignoreNetCheck()
            setLooper(true)
            setPlayStateChangeListener(videoStatusStatisticListener)

            // The tip callback returns true unless the current item is a photo, and also when
            // there is no current item.
            setOnNetworkChangeListener(VideoPageNetworkTip(
                this@VideoPagePresenter.view?.visibleHelper?.onFirstVisibleChange(),
                this@VideoPagePresenter.view?.visibleHelper?.onVisibleChange()) {
                (currentVideoPageContentInfo()?.let { it.isPhotoType } == true).not()
            })
        }
    }


    /**
     * Tracing starts on PLAY and ends on pause, completion, error idle or idle; any other status
     * leaves the trace as it is.
     */
    private val videoStatusStatisticListener = IVideoPlayer.IPlayStateChangeListener { status, _ ->
        if (status == IVideoPlayerConstance.PlayerStatus.PLAY) {
            VideoPageTracer.beginTrace()
        } else if (status == IVideoPlayerConstance.PlayerStatus.PAUSE
                || status == IVideoPlayerConstance.PlayerStatus.COMPLETED
                || status == IVideoPlayerConstance.PlayerStatus.ERROR_IDLE
                || status == IVideoPlayerConstance.PlayerStatus.IDLE) {
            VideoPageTracer.endTrace()
        }
    }

    /**
     * 当前MediaPlayer是否处于停止状态。
     */
    private val mediaPlayerIdle = BehaviorSubject.createDefault(true)

    /**
     * -1 means no page has been selected yet, so the first selection never stops media. For
     * example, 0 then 1 stops the player, while 1 then 1 does not, but both still run the
     * load-more check.
     */
    var onPageSelectedPosition: Int = -1
        set(value) {
            val old = field
            field = value

            if (old != -1 && old != value) {
                stopMedia()
            }

            checkNeedLoadMore(value)
        }

    /**
     * No equality guard: every assignment emits a change pair and resets userExpectPlaying, even
     * when the value is unchanged.
     */
    var currentPlayerPosition = -1
        set(value) {
            val old = field
            field = value

            // Out-of-range indexes and loading placeholders give null, which suppresses
            // onMomentChange and makes userExpectPlaying false.
            val item = listViewData.getOrNull(value) as? VideoPageContentInfo

            if (item != null && item.uid > -1) {
                view?.onMomentChange?.invoke(item.momId,item.uid)
            }

            // Stored in a BehaviorSubject, so a late subscriber gets the latest (old, new) pair at
            // once.
            currentPlayerPositionChange.onNext(old to value)

            // Photos are never expected to play, so switching to one flips the expected state to
            // false.
            userExpectPlaying = item != null && !item.isPhotoType
        }

    /**
     * 播放位置变化，(旧位置, 新位置)
     */
    private val currentPlayerPositionChange: BehaviorSubject<Pair<Int, Int>> = BehaviorSubject.create()

    /**
     * 默认值true，等同于初始创建的时候是想要播放视频的
     */
    var userExpectPlaying: Boolean = true
        set(value) {
            // The subject emits on every assignment, repeated values included; it is a
            // PublishSubject, so subscribers miss anything emitted before they subscribed.
            field = value
            userExpectPlayStatusSubject.onNext(value)
        }

    private val userExpectPlayStatusSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * 根据用户当前看到的位置，检查一下是否需要继续加载更多视频
     */
    @SuppressLint("CheckResult")
    private fun checkNeedLoadMore(currentPosition: Int) {
        // When the provider reports that it appended items, the list is redrawn and an idle player
        // may start on the new layout. Errors are only logged.
        tryLoadMore(currentPosition).subscribe({
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "load more success = $it")
            }
            if (it) {
                view?.refreshList()
                playIdleViewVideo()
            }
        }, {
            Log.e(TAG, it.message ?: "checkNeedLoadMore error")
        })
    }

    @SuppressLint("CheckResult")
    private fun updateCurrentItem() {
        // Refetches the moment at the view's current position and swaps it in place, so counts or
        // state changed while the page was hidden show up when it is visible again.
        val idx = view?.getCurrentPosition() ?: -1
        if (idx >= 0) {
            KLog.info(TAG, "updateCurrentItem idx = $idx")
            val old = listViewData.getOrNull(idx)
            if (old is VideoPageContentInfo) {
                VideoPageRepository.fetchContentInfo(old.momId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose<VideoPageContentInfo>(bindUntilEvent(MvpPresenterEvent.DESTROY))
                        .subscribe({
                            KLog.info(TAG, "updateCurrentItem new = $it,\nold = $old")
                            // The swap targets the old instance, so it does nothing if that item
                            // has already been replaced.
                            listViewData.replaceItem(old, it)
                            view?.refreshList()
                        }, ErrorConsumers.errorConsumer(TAG))
            }
        }
    }

    /**
     * Null while the position is -1 or while it points at a placeholder.
     */
    fun currentVideoPageContentInfo(): VideoPageContentInfo? {
        return listViewData.getOrNull(currentPlayerPosition) as? VideoPageContentInfo
    }

    fun getActualPlayStatus(): IVideoPlayerConstance.PlayerStatus? {
        return mediaPlayer.playerStatus
    }

    @SuppressLint("CheckResult")
    internal fun makePlaceHolder(momentId: Long? = null): VideoPagePlaceHolder {
        val information = VideoPagePlaceHolder(momentId)
        information.status.compose(bindUntilEvent(MvpPresenterEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).subscribe { _ ->
            view?.refreshList()
        }
        return information
    }

    internal fun makeVideoPlaceHolder(): VideoPageContentInfo? {
        return VideoPageAccelerator.restore(outSidePassMomentId)?.let {
            VideoPageContentInfo(com.duowan.HUYA.MomentInfo().also { moment ->
                moment.lMomId = outSidePassMomentId
                moment.lUid = -1L
                moment.iType = 1
                moment.vMomentAttachment = listOf(com.duowan.HUYA.MomentAttachment().apply {
                    iType = 1
                    sUrl = listOf(com.duowan.HUYA.MomentUrl().apply {
                        sUrl = it.videoUrl.playUrl
                    }).let { ArrayList(it) }
                }).let { ArrayList(it) }
            })
        }

    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ServiceCenter2.getService(ILivePlayerComponent::class.java)

        // At most one seed item is added: the restored video item if there is one, otherwise a
        // loading placeholder.
        val videoOutlet = makeVideoPlaceHolder()

        if (videoOutlet != null) {
            listViewData.add(videoOutlet)
            view?.refreshList()
        }

        val placeHolder = if (videoOutlet == null) {
            makePlaceHolder(outSidePassMomentId).also {
                listViewData.add(it)
                view?.refreshList()
            }
        } else {
            null
        }

        // Fetches on the io thread, is cut off at DESTROY_VIEW, and uses the placeholder's
        // retry-on-error transformer when a placeholder exists, or NoPlaceHolder otherwise. The
        // result replaces the seed item on the main thread.
        VideoPageRepository.fetchContentInfo(outSidePassMomentId)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(MvpPresenterEvent.DESTROY_VIEW)).compose(placeHolder?.errorWaitForRetry()
                        ?: VideoPagePlaceHolder.NoPlaceHolder)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    KLog.info(TAG, "getMomentInfo: $it")
                    if (videoOutlet != null) {
                        listViewData.replaceItem(videoOutlet, it)
                    } else if (placeHolder != null) {
                        listViewData.replaceItem(placeHolder, it)
                    } else {
                        listViewData.add(it)
                    }
                    view?.onMomentChange?.invoke(it.momId,it.uid)
                    view?.refreshList()
                    // Playback and the first load-more check start only once the real item is in
                    // the list.
                    playIdleViewVideo()
                    checkNeedLoadMore(0)
                }, {
                    // On failure, both setters run with 0: the first starts a load-more check, and
                    // the second recomputes userExpectPlaying from whatever sits at index 0.
                    onPageSelectedPosition = 0
                    currentPlayerPosition = 0
                    KLog.error(TAG, it)
                })

        // Reports the page-show statistic when the page first becomes visible.
        view?.visibleHelper?.run {
            onFirstVisibleChange()?.subscribe {
                VideoPageStatistic.showPage(src, outSidePassMomentId)
            }
        }

        view?.visibleHelper?.run {
            onVisibleChange()?.subscribe { visible ->
                KLog.info(TAG, "onVisibleChange visible = $visible")

                if (visible) {
                    // restart is only true after a hide, so the first visible event neither
                    // resumes nor refetches.
                    if (restart) {
                        if (userExpectPlaying) {
                            mediaPlayer.resume()
                        }
                        updateCurrentItem()
                    }
                } else {
                    mediaPlayer.pause(true)
                    restart = true
                }
            }
        }
        videoMutex.onCreate()
    }


    /**
     * mediaPlayer is lazy, so touching it here creates a player if none was made yet. The listener
     * is removed before destroy, and the accelerator entry is cleared last.
     */
    override fun onDestroy() {
        VideoPageTracer.stopPrevRecordAndStartNextRecord(null)
        mediaPlayer.removePlayStateChangeListener(videoStatusStatisticListener)
        mediaPlayer.destroy()
        VideoPageAccelerator.clear(mediaPlayer)
        VideoPageDebugLogPanel.clearTime()

        monitor?.unregisterListeners()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        videoMutex.onResume()
    }

    /**
     * Posted to the view so the check runs after pending layout. Playback only starts when the
     * player is idle, using the view's last idle position or 0.
     */
    fun playIdleViewVideo() {

        view?.view?.post {
            if (mediaPlayerIdle.value == true) {
                currentPlayerPosition = view?.lastIdlePosition ?: 0
            }
        }
    }

    /**
     * Only a call made while the player is idle claims it, loads the source and returns true. A
     * call made while it is busy just re-attaches it to the given container and returns false,
     * without restarting the source.
     */
    fun playMedia(info: VideoPageContentInfo, videoUrl: VodDefinitionInfo, videoContainer: ViewGroup): Boolean {
        val mediaIdle = mediaPlayerIdle.value == true
        KLog.info(TAG, "playMedia idle = $mediaIdle, url = $videoUrl, view = $videoContainer")
        if (mediaIdle) {
            mediaPlayerIdle.onNext(false)

            mediaPlayer.run {
                attachToContainer(videoContainer)
                updateSourceAndPlay(false, videoUrl, -1)
            }
            VideoPageDebugLogPanel.markStartPlayTimeIfNeed()

            startMonitor(info)
            return true
        } else {
            mediaPlayer.attachToContainer(videoContainer)
            return false
        }
    }

    /**
     * Missing video fields fall back to 0 or "", so a photo item still gets a monitor record.
     */
    private fun startMonitor(content: VideoPageContentInfo) {
        val info = content.videoInfo
        val videoInfo = VideoItemInfo(info?.lVid ?: 0, info?.sVideoChannel
                ?: "", info?.sTraceId ?: "", info?.iVideoType ?: 0, info?.lUid
                ?: 0)

        fun createMonitor(player: PitayaVideoPlayerProxy): VodReportMonitor {
            return VodReportMonitor(player, videoInfo, content.momId, "动态视频播放页").apply {
                registerListeners()
            }
        }

        // With no monitor yet, the elvis branch creates one, registers its listeners and stores
        // it; otherwise the existing one is updated in place.
        monitor?.updatePlayData(videoInfo) ?: createMonitor(mediaPlayer).let { monitor = it }
    }

    /**
     * Gives an empty disposable when the view or its helper is missing. The position passed on is
     * read at emission time.
     */
    fun subscribeOnVisibleChange(onVisibleChange: (Boolean, Int) -> Unit): Disposable {
        val visibleChangeListener = view?.visibleHelper?.onVisibleChange()
                ?.subscribe { visible -> onVisibleChange(visible, currentPlayerPosition) }
        return visibleChangeListener ?: Disposables.empty()
    }

    /**
     * Each call adds its own player listener, which only forwards while currentPlayerPosition
     * equals pos. MainThreadDisposable makes sure the removal runs on the main thread.
     */
    fun subscribePlayerActualStatusChangeListener(pos: Int, onStateChange: (IVideoPlayerConstance.PlayerStatus, Int) -> Unit): Disposable {
        val stateChangeListener = IVideoPlayer.IPlayStateChangeListener { playerStatus: IVideoPlayerConstance.PlayerStatus, percent ->
            if (currentPlayerPosition == pos) {
                onStateChange.invoke(playerStatus, percent)
            }
        }

        mediaPlayer.setPlayStateChangeListener(stateChangeListener)

        return object : MainThreadDisposable() {
            override fun onDispose() {
                mediaPlayer.removePlayStateChangeListener(stateChangeListener)
            }
        }
    }

    /**
     * Because the source is a BehaviorSubject, the callback fires at once with the latest pair if
     * one exists.
     */
    fun subscribePlayerPositionChangeListener(onPlayerPosChange: (Int, Int) -> Unit): Disposable {
        return currentPlayerPositionChange.subscribe {
            onPlayerPosChange(it.first, it.second)
        }
    }

    /**
     * Same pattern as the status listener: it only forwards for the current position, and disposal
     * removes this listener.
     */
    fun subscribePlayerProgressChange(pos: Int, onProgressChange: (Long, Long) -> Unit): Disposable {
        val progressChangeListener = IVideoPlayer.IVideoProgressChangeListener { currentDuration, totalDuration, playType ->
            if (pos == currentPlayerPosition) {
                onProgressChange.invoke(currentDuration, totalDuration)
            }
        }
        mediaPlayer.setOnProgressChangeListener(progressChangeListener)
        return object : MainThreadDisposable() {
            override fun onDispose() {
                mediaPlayer.removeOnProgressChangeListener(progressChangeListener)
            }
        }
    }

    /**
     * No replay: only changes made after subscribing are delivered, together with the position at
     * that moment.
     */
    fun subscribeUserExpectPlayerStatusChangeListener(onStateChange: (Boolean, Int) -> Unit): Disposable {
        return userExpectPlayStatusSubject.subscribe {
            onStateChange(it, currentPlayerPosition)
        }
    }

    /**
     * Acts on the player first, then records the intent so subscribers see the new expected state.
     */
    fun togglePlayState(pauseMedia: Boolean) {
        KLog.info(TAG, "togglePlayState pauseMedia = $pauseMedia")
        mediaPlayer.apply {
            if (pauseMedia) {
                pause(false)
            } else {
                resume()
            }
        }
        userExpectPlaying = !pauseMedia
    }

    /**
     * Marks the player idle first, so the next playMedia can claim it; calling again while already
     * idle only logs.
     */
    fun stopMedia() {
        if (mediaPlayerIdle.value == false) {
            KLog.info(TAG, "stopMedia")
            mediaPlayerIdle.onNext(true)
            mediaPlayer.pause(true)
            mediaPlayer.detachFromContainer()
            VideoPageDebugLogPanel.clearTime()
        } else {
            KLog.verbose(TAG, "stopMedia but player has been idle")
        }
    }

    /**
     * The provider decides from the position whether to fetch, and gets the source and the
     * starting moment id as an extra query string.
     */
    @MainThread
    fun tryLoadMore(currentPosition: Int): Observable<Boolean> {
        return videoSourceProvider.tryLoadVideoList(currentPosition, "src=$src&mid=$outSidePassMomentId")
    }
}
