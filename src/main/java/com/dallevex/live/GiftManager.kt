/*
 * Queues incoming gift, activity, DIY mount, anchor-task and doodle-gift events and plays them one
 * at a time as full-screen animations through a PropAnimManager or a draw-gift view, while feeding
 * lighter gift-stream and red-bag items to the IGiftTimeBase. Events land in mActEffectQueue
 * (which always wins) or mGiftQueue; items whose resources are not ready wait in mWaitQueue until
 * a download or prop-data callback moves them on. loop() starts the next item only while
 * isAnimRunning is false, and the end callbacks clear that flag and call loop() again. While a
 * gift or activity animation runs, a repeat timer merges later equal items in the queue into the
 * running animation, and onAnimEnd may push one of them back to replay as a combo.
 */
package com.dallevex.live

import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.annotation.UiThread
import com.duowan.HUYA.GetRedBagEntranceInfoRsp
import com.duowan.HUYA.GiftItem
import com.duowan.HUYA.QueryGiftReq
import com.duowan.HUYA.QueryGiftRsp
import com.duowan.HUYA.RedBagCommReq
import com.duowan.HUYA.SendItemPresenterNotify
import com.duowan.HUYA.UserDIYMountsChanged
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.auk.signal.IASlot
import com.duowan.auk.util.L
import com.duowan.live.data.NobleProperties
import com.duowan.live.one.module.props.PropsMgr
import com.duowan.live.one.module.props.prop.PropItem
import com.duowan.live.one.module.props.wup.IPropsWupApi
import com.duowan.live.webp.WebpAnimationView
import com.duowan.live.webp.time.GiftAnimationItem
import com.duowan.live.webp.time.IGiftTimeBase
import com.duowan.live.webp.time.RedBagItem
import com.dallevex.anchor.framerender.RenderSurfaceView
import com.dallevex.anchor.render.AnimationListener
import com.dallevex.callback.CommonNobleCallback
import com.dallevex.component.login.api.LoginApi
import com.dallevex.component.user.api.UserApi
import com.dallevex.live.api.IGift
import com.dallevex.live.diy.DIYMountUtils
import com.dallevex.live.ns.rxjava.WupObserver
import com.dallevex.live.prop.diy.DIYDownloadData
import com.dallevex.live.prop.diy.DIYDownloader
import com.dallevex.live.prop.diy.IDownloaderListener
import com.dallevex.live.props.PropAnimManager
import com.dallevex.live.props.drawgift.DrawGiftContainer
import com.dallevex.live.props.drawgift.DrawGiftView
import com.dallevex.live.service.IManager
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.utils.TextHelper
import com.duowan.ark.util.thread.ThreadUtils
import com.dallevex.noble.AppResManager
import com.dallevex.noble.AppResourceHelper
import com.rxjava.rxlife.RxLife
import app.core.ActivitySpecialInfo
import app.core.ActivitySpecialNotify
import app.core.CodeMessage
import app.core.ChannelInfoCache
import app.core.ConfigItem
import app.core.CrashSafeListUtil
import app.core.DownloadTask3
import app.core.DrawGiftPacket
import app.core.ExtraInfo
import app.core.GiftConfig
import app.core.ItemBroadcastHolder
import app.core.MatchBadgeLevel
import app.core.Md5Utils2
import app.core.PropResUtil
import app.core.SendGameItemSuccessEvent
import app.core.RequestPropsExtendEvent
import app.core.SafeQueues
import app.core.StringPrefItem
import app.core.ThrottledLogger2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.atomic.AtomicInteger

/**
 * 接收礼物消息, 播放全屏礼物动画、背景礼物动画, 为 GiftView 添加信息
 */
class GiftManager(mGiftTimeManager: IGiftTimeBase, renderSurfaceView: RenderSurfaceView?, handler: Handler?, webpViewBind: WebpAnimationView.DefaultWebpViewBind?) : IManager(), IGift, AnimationListener, IDownloaderListener {

    /**
     * Held weakly so this manager does not keep the container alive; doodle gifts are dropped or
     * skipped once it is collected.
     */
    private var mDrawGiftContainer: WeakReference<DrawGiftContainer>? = null
    /**
     * Feeds the numeric suffix of each repeat Timer's thread name, so every timer gets a distinct
     * name.
     */
    private val nextSerialNumber = AtomicInteger(0)
    private var repeatTask: TimerTask? = null

    /**
     * Stays true until the first gift-detail query succeeds, so the counter is seeded only once.
     */
    private var mIsFirstGift = true
    private var isDestroy: Boolean = false
    /**
     * Despite the name, onAnimEnd stores the wall-clock end time (ms) here; replayAnim compares it
     * with mLastRepeatTime and then resets it to 0.
     */
    private var mCurrentGiftDuration: Long = 0
    /**
     * Wall-clock time (ms) of the last tick of the repeat timer that merged at least one item; 0
     * means none since the last replay check.
     */
    private var mLastRepeatTime: Long = 0
    /**
     * Last item merged into the running animation, a candidate for replay if the animation ends
     * soon after it.
     */
    private var mLastRepeatItem : ConfigItem ?= null

    /**
     * Main play queue for gifts, DIY mounts, anchor-task packets and doodle gifts; its size is
     * capped at MAX_QUEUE_SIZE by the notify handlers that check it.
     */
    private val mGiftQueue = ConcurrentLinkedDeque<ConfigItem>()
    /**
     * Activity effects; loop() and the repeat runnable serve this queue before mGiftQueue whenever
     * it is non-empty.
     */
    private val mActEffectQueue = ConcurrentLinkedDeque<ConfigItem>()
    /**
     * Items parked until their MP4 download finishes or their prop data arrives; the callbacks
     * that release them do not check MAX_QUEUE_SIZE.
     */
    private val mWaitQueue = ConcurrentLinkedDeque<ConfigItem>()

    /**
     * True from the moment loop() starts an item until onAnimEnd or onDrawGiftAnimationEnd clears
     * it; while true, loop() starts nothing.
     */
    private var isAnimRunning: Boolean = false

    private var mRepeatTimer: Timer? = null
    private var mGiftTimeManager: IGiftTimeBase? = mGiftTimeManager
    private val mDIYDownloader = DIYDownloader() //动态礼物下载
    private var mPropAnimMgr: PropAnimManager? = null
    /**
     * The item currently playing; the repeat runnable merges only queue items equal to it, and
     * replayAnim uses its type to choose the queue to push back into.
     */
    private var runningPacket: ConfigItem? = null

    /**
     * Keyed by an item's toString(); a value is stored when a repeat of an upgradable,
     * not-yet-upgraded gift arrives, and replayAnim later consumes it and sets the entry to null.
     */
    private val mReplayItemMap = HashMap<String, DownloadTask3?>()
    private val mWebpViewBind: WebpAnimationView.DefaultWebpViewBind?

    private var redBagIcon: String? = null
    /**
     * Seconds value from the red-bag entrance query; onRedBagStateUpdate uses 1500 when it is
     * null.
     */
    private var redBagNoticeSecond: Long? = 0

    /**
     * Runs on the main thread about every 400 ms while a gift or activity animation plays, merging
     * queued duplicates of runningPacket into the current animation instead of letting them play
     * again.
     */
    private val mRepeatRunnable: Runnable = object : Runnable {
        override fun run() {
            // Scans the same queue loop() would serve next, so activity duplicates are merged
            // before gift duplicates.
            val queue = if (!mActEffectQueue.isEmpty()) {
                mActEffectQueue
            } else if (!mGiftQueue.isEmpty()) {
                mGiftQueue
            } else {
                null
            } ?: return
            // Only gift and activity animations accept merged repeats; doodle gifts and mount
            // animations are left alone.
            if (!(runningPacket is DownloadTask3) && runningPacket !is ActivitySpecialInfo) {
                return
            }
            val repeatItems: MutableList<ConfigItem> = LinkedList()
            val iterator: Iterator<ConfigItem> = queue.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                // The scan stops at the first item of another kind, so only the leading run of
                // gift/activity items is examined; for example, a DrawGiftPacket in second place
                // stops the scan after the first item.
                if (!(next is DownloadTask3) && next !is ActivitySpecialInfo) {
                    break
                }
                // Activity items with showType 0 are never merged, so each one plays on its own.
                if (next is ActivitySpecialInfo && next.showType == 0) {
                    continue
                }
                // Uses equals(), so whichever fields DownloadTask3/ActivitySpecialInfo compare
                // decide what counts as the same gift.
                if (runningPacket != next) {
                    continue
                }
                repeatItems.add(next)
                if (next is DownloadTask3) {
                    showBigPropRepeat(next)
                    val propItem = PropsMgr.getInstance().getPropItemQuietly(next.propId)
                    // Remembers the repeat for a replay only when the prop can upgrade, the
                    // running copy is at upgrade level 0 and has not been selected yet; replayAnim
                    // then replays it as the combo variant.
                    if (null != propItem && 0 == (runningPacket as DownloadTask3).upgradeLevel && propItem.propsUpgradeType >= 1 && !(runningPacket as DownloadTask3).selected) {
                        mReplayItemMap[next.toString()] = next
                    }
                } else if (next is ActivitySpecialInfo) {
                    mPropAnimMgr?.updateSendInfo(next, true)
                }
            }
            // Timestamp and last item are updated only on ticks that merged something, so
            // replayAnim measures the time since the latest real repeat.
            if (!repeatItems.isEmpty()) {
                mLastRepeatTime = System.currentTimeMillis()
                mLastRepeatItem = repeatItems.last()
            }
            // Merged items are removed after the scan, not during it, so the queue iterator is
            // never changed while it is in use.
            queue.removeAll(repeatItems)
        }

        private fun showBigPropRepeat(task: DownloadTask3?) {
            task ?: return
            showBigAnimation(true, task)
        }
    }


    /**
     * Wires the animation manager to the given handler and view binding and registers this class
     * for animation and download callbacks before any event can arrive.
     */
    init {
        mGiftTimeManager.isFromRight(true)
        mPropAnimMgr = PropAnimManager(renderSurfaceView)
        mPropAnimMgr?.apply {
            setHandler(handler)
            setWebpViewBind(webpViewBind)
            setListener(this@GiftManager)
        }
        this.mWebpViewBind = webpViewBind
        mDIYDownloader.setDownloadListener(this)
    }

    /**
     * Returns true when the gift can play now: it is not a type-three prop, it has no DIY URL, or
     * its cached video already exists. Otherwise it starts the download unless one for the same
     * data is running, parks the task in mWaitQueue and returns false; onDownloadFinish later
     * matches it by diyUrl.
     */
    private fun checkDIYGift(task: DownloadTask3): Boolean {
        if (PropsMgr.getInstance().isUseTypeThree(task.propId)) {
            if (TextUtils.isEmpty(task.diyUrl)) {
                return true
            }
            // mp4视频文件
            val videoFile: File? = PropResUtil.getVideoFile(task.propId, task.diyUrl)
            if (videoFile != null && videoFile.exists()) {
                return true
            }
            // 创建下载对象
            val localDir =
                PropResUtil.getIndexedFile("/.props", task.propId, "").absolutePath
            val fileName = Md5Utils2.md5Safe(
                task.diyUrl
            ) + ".mp4"
            // The download target is the prop's indexed directory under /.props with the file
            // named after the MD5 of diyUrl plus .mp4.
            val data = DIYDownloadData(task.diyUrl!!, localDir, fileName)
            if (!mDIYDownloader.isDownloading(data)) {
                mDIYDownloader.download(data)
            }
            SafeQueues.offer(mWaitQueue, task)
            return false
        } else {
            return true
        }
    }

    /**
     * A prop whose data is not yet valid is parked and a RequestPropsExtendEvent is sent;
     * onPropsExtendUpdated releases the task when that prop's update arrives.
     */
    private fun checkGiftAnimationReady(task: DownloadTask3): Boolean {
        val ready = PropsMgr.getInstance().isPropValid(task.propId)
        if (!ready) {
            SafeQueues.offer(mWaitQueue, task)
            ArkUtils.send(RequestPropsExtendEvent(task.propId))
        }
        return ready
    }

    /**
     * True when the running gift's prop can upgrade and the gift was either selected for replay or
     * already has an upgrade level above 0; showBigAnimation then picks the _combo resource names.
     */
    private fun checkGiftUpgrade(): Boolean {
        var upgrade = false
        if (runningPacket is DownloadTask3) {
            val current = runningPacket as DownloadTask3
            val propItem = PropsMgr.getInstance().getPropItemQuietly(current.propId)
            if (null != propItem && propItem.propsUpgradeType >= 1 && (current.selected || current.upgradeLevel > 0)) {
                upgrade = true
                L.debug(TAG, "upgrade gift")
            }
        }
        return upgrade
    }

    /**
     * Empties both play queues, drops every pending handler post (including posted enqueues and
     * onAnimEnd work) and allows loop() to start again; mWaitQueue and the repeat timer are left
     * as they are.
     */
    private fun clear() {
        SafeQueues.clear(mGiftQueue)
        SafeQueues.clear(mActEffectQueue)
        mHandler.removeCallbacksAndMessages(null)
        isAnimRunning = false
        L.info(TAG, "clear")
    }

    /**
     * Each Timer needs a fresh TimerTask because a task cannot be scheduled twice; the task only
     * hops to the main thread, so mRepeatRunnable never touches the queues from the timer thread.
     */
    private fun getRepeatTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnMainThread(mRepeatRunnable)
            }
        }
    }

    /**
     * Mode 3 disables big effects, mode 1 needs a non-zero price, and mode 2 needs price at least
     * the configured money times 1000 (money 10 needs price 10000); in every mode bit value 2 of
     * effectFlags must be set.
     */
    private fun hasBigEffect(task: DownloadTask3): Boolean = GiftConfig.getBigEffectMode() != 3 &&
            (GiftConfig.getBigEffectMode() != 1 || task.price > 0) &&
            (GiftConfig.getBigEffectMode() != 2 || task.price >= GiftConfig.getBigEffectMoney() * 1000) &&
            task.effectFlags and 2 == 2

    /**
     * Applies the same mode rules with the message-stream settings; type-three props also need bit
     * value 1 in effectFlags, and other props need giftLevel of at least 0.
     */
    private fun hasStream(task: DownloadTask3): Boolean = GiftConfig.getMessageStreamMode() != 3 &&
            (GiftConfig.getMessageStreamMode() != 1 || task.price > 0) &&
            (GiftConfig.getMessageStreamMode() != 2 || task.price >= GiftConfig.getMessageStreamMoney() * 1000) &&
            if (PropsMgr.getInstance().isUseTypeThree(task.propId)) task.effectFlags and 1 == 1 else task.giftLevel >= 0

    /**
     * Compares a yb amount with the configured money directly, without the ×1000 used for task
     * prices; for example, money 500 and yb 600 pass in mode 2.
     */
    private fun hasBigEffect(yb: Float) : Boolean = GiftConfig.getBigEffectMode() != 3 &&
        (GiftConfig.getBigEffectMode() != 1 || yb > 0) &&
        (GiftConfig.getBigEffectMode() != 2 || yb >= GiftConfig.getBigEffectMoney())

    /**
     * Seeds ChannelInfoCache.giftCounter from the server; results arrive on the main thread and
     * the subscription is tied to this manager's lifecycle through RxLife.
     */
    private fun initQueryCurrentGift() {
        val req = QueryGiftReq()
        req.tId = UserApi.getUserId()
        NS.get(IPropsWupApi::class.java)
            .queryGiftDetails(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`<QueryGiftRsp>(this))
            .subscribe(object : WupObserver<QueryGiftRsp>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    L.error(TAG, "queryGiftDetails error $e")
                    ChannelInfoCache.giftCounter.set(0)
                }

                override fun onNext(response: QueryGiftRsp) {
                    L.info(TAG, "queryGiftDetails:$response")
                    // The counter is set only on the first successful response; later responses
                    // are logged and ignored.
                    if (isFirstGift()) {
                        setFirstGift(false)
                        var giftCount = 0
                        var gold: Long = 0
                        val data: Map<Int, GiftItem>? = response.data
                        if (null == data) {
                            ChannelInfoCache.giftCounter.set(0)
                            return
                        }
                        for ((iPropId, value1) in data) {
                            if (null == value1) {
                                continue
                            }
                            // Gift types not known to PropsMgr are left out of the count; for
                            // example, two entries with counts 3 and 5, where only the first is
                            // known, set the counter to 3.
                            if (PropsMgr.getInstance().getPropItemQuietly(iPropId) == null) {
                                continue
                            }
                            giftCount += value1.iCount
                            gold += value1.lGoldenBean
                        }
                        ChannelInfoCache.giftCounter.set(giftCount)
                    }
                }
            })
    }

    /**
     * Fetches the red-bag notice icon and duration used when building RedBagItem; both subscribe
     * and observe run on the io scheduler, so the fields are written off the main thread.
     */
    private fun initRedBagInfo() {
        val req = RedBagCommReq()
        req.tId = UserApi.getUserId()
        req.lPid = LoginApi.getUid()
        NS.get(IPropsWupApi::class.java)
            .getRedBagEntranceInfo(req)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .`as`(RxLife.`as`<GetRedBagEntranceInfoRsp>(this))
            .subscribe(object : WupObserver<GetRedBagEntranceInfoRsp>() {
                override fun onError(e: Throwable) {
                    L.error(TAG, "initRedBagInfo $e")
                    super.onError(e)
                }

                // A missing UI section leaves both fields null, which onRedBagStateUpdate replaces
                // with "" and 1500.
                override fun onNext(t: GetRedBagEntranceInfoRsp) {
                    this@GiftManager.redBagIcon = t.tUI?.tPresenterUI?.sRedBagNoticeIcon
                    this@GiftManager.redBagNoticeSecond = t.tUI?.tPresenterUI?.iRedBagNoticeSecond?.toLong()
                    super.onNext(t)
                }
            })
    }

    private fun isFirstGift(): Boolean {
        return mIsFirstGift
    }

    /**
     * Starts the head item of the priority queue when nothing is running and the manager is not
     * destroyed; it must be called after every enqueue and every animation end, since nothing else
     * drains the queues.
     */
    @UiThread
    private fun loop() {
        val queue =  if (!mActEffectQueue.isEmpty()) {
            mActEffectQueue
        } else if (!mGiftQueue.isEmpty()) {
            mGiftQueue
        } else null ?: return

        if (isDestroy || isAnimRunning) {
            return
        }
        // The item is polled before its branch runs, so a branch that returns early drops it.
        var task = queue.pollFirst()
        task?.let {
            // A repeat timer still set here belongs to an animation whose end post was cleared on
            // pause, so it is cancelled before a new animation starts.
            mRepeatTimer?.cancel()
            // index picks the player: 0 is a normal gift with repeats, 1 an activity effect with
            // repeats, 4 a DIY mount MP4, 2 a doodle gift.
            when (task.index) {
                0 -> {
                    runningPacket = task
                    showBigAnimation(false, task as DownloadTask3)
                    val tag = "GM_PROP-" + serialNumber()
                    val repeatTimer = Timer(tag)
                    val task1 = getRepeatTask()
                    // The first repeat check runs 100 ms after the start and then every 400 ms
                    // until onAnimEnd or the next loop() cancels the timer.
                    repeatTimer.schedule(task1, 100, 400)
                    this@GiftManager.mRepeatTimer = repeatTimer
                    repeatTask = task1
                }
                // Mount animations set no runningPacket and get no repeat timer, so equal mounts
                // queued behind are played separately.
                4 -> {
                    mPropAnimMgr?.showMP4Anim(task)
                }
                // Activity effects play as MP4 and show sender info right away, then merge repeats
                // the same way as gifts.
                1 -> {
                    runningPacket = task
                    mPropAnimMgr?.showMP4Anim(task)
                    mPropAnimMgr?.updateSendInfo(task, true)
                    val sb = StringBuilder()
                    sb.append("GM_ACT-")
                    sb.append(serialNumber())
                    val timer = Timer(sb.toString())
                    val getRepeatTask = getRepeatTask()
                    timer.schedule(getRepeatTask, 100, 400)
                    mRepeatTimer = timer
                    repeatTask = getRepeatTask
                }
                2 -> {
                    // Without a live container the doodle packet, already polled, is dropped and
                    // isAnimRunning stays false.
                    if (mDrawGiftContainer?.get() == null) {
                        return
                    }
                    val packet = task as DrawGiftPacket
                    val drawGiftView = mDrawGiftContainer?.get()?.drawGiftView
                    if (drawGiftView != null) {
                        val list: MutableList<DrawGiftView.GiftPos> = ArrayList()
                        for (route in packet.itemRoutes) {
                            val giftPos = DrawGiftView.GiftPos()
                            giftPos.giftType = route.iItemType
                            giftPos.x = route.iXPos
                            giftPos.y = route.iYPos
                            giftPos.width = packet.itemSize.iItemWidth
                            giftPos.height = packet.itemSize.iItemHeight
                            CrashSafeListUtil.add(list, giftPos)
                        }
                        drawGiftView.showDrawGift(
                            list,
                            packet.itemSize.iPicWidth,
                            packet.itemSize.iPicHeight
                        )
                    }
                    val senderImageView = mDrawGiftContainer?.get()?.getSenderImageView()
                    senderImageView?.let {
                        val subString = TextHelper.subString(packet.sendNick, 10)
                        senderImageView.setInfo(
                            0,
                            packet.sendAvatar,
                            packet.nobleLevel,
                            subString + "送涂鸦礼物"
                        )
                        senderImageView.start()
                    }
                }
            }
            L.info(TAG, "loop: mAnimType = " + task.index)
            // Set for every polled item; for doodle gifts onDrawGiftAnimationEnd clears it, for
            // the others onAnimEnd does.
            isAnimRunning = true
        }
    }

    /**
     * Moves parked items whose download URL matches into mGiftQueue and calls loop(). A
     * DownloadTask3 matches on diyUrl and moves whether or not the download succeeded; an
     * ExtraInfo matches on label, and a failed download ends the whole scan, leaving it and any
     * later items parked.
     */
    private fun onAnimDownloadCallback(url: String, success: Boolean) {
        val it = mWaitQueue.iterator()
        while (it.hasNext()) {
            val item = it.next()
            if (item is DownloadTask3) {
                val diyUrl = item.diyUrl
                if (diyUrl == url) {
                    SafeQueues.offer(mGiftQueue, item)
                    loop()
                    it.remove()
                }
            } else if (item is ExtraInfo) {
                if (item.label == url) {
                    if (!success) {
                        L.error(TAG, "DIY resource download failed")
                        return
                    }
                    SafeQueues.offer(mGiftQueue, item)
                    loop()
                    it.remove()
                }
            }
        }
    }

    /**
     * Runs once per animation end. When a remembered upgradable repeat exists it is pushed to the
     * head of its queue with selected set, so it replays at once with the combo resources;
     * otherwise the last merged item replays only if it was merged within REPEAT_TIME_RANGE
     * seconds of the end.
     */
    private fun replayAnim() {
        val activityQueue = if (runningPacket is ActivitySpecialInfo) {
            mActEffectQueue
        } else if (runningPacket is DownloadTask3) {
            mGiftQueue
        } else {
            null
        }

        // Integer division gives whole seconds; an end at 10500 ms after a repeat at 9000 ms gives
        // a gap of 1.
        if (0L != mLastRepeatTime) {
            val gap = (mCurrentGiftDuration - mLastRepeatTime) / 1000
            L.debug(TAG, "duration gap:$gap")
        }

        if (runningPacket is DownloadTask3 || runningPacket is ActivitySpecialInfo) {
            // Looks up by toString(), the same key the repeat runnable used when storing the
            // entry.
            val key = runningPacket.toString()
            var gift = mReplayItemMap[key]
            if (null != gift) {
                activityQueue?.push(gift)
                mReplayItemMap[key] = null
                gift.selected = true
            } else if ((0L != mLastRepeatTime) && ((mCurrentGiftDuration - mLastRepeatTime) / 1000 <= REPEAT_TIME_RANGE) && null != mLastRepeatItem) {
                runningPacket = mLastRepeatItem
                mLastRepeatItem?.let { activityQueue?.push(it) }
                mLastRepeatItem?.selected = true
            }
        }
        // Both timestamps reset so the next animation's end is not compared with this one's
        // repeats.
        mCurrentGiftDuration = 0
        mLastRepeatTime = 0
    }

    private fun serialNumber(): Int {
        return nextSerialNumber.getAndIncrement()
    }

    /**
     * Picks the resource for a gift and either starts it or, when isUpdate is true, only refreshes
     * the sender info on the animation already showing. The order is: cached type-three video,
     * then MP4, then big-effect WebP, then the plain prop WebP; noble level 7 or above tries the
     * chaoshen_ files first at each step, and an upgrade picks the _combo variant.
     */
    private fun showBigAnimation(isUpdate: Boolean, task: DownloadTask3?) {
        if (null == task) {
            return
        }
        val propPath = PropsMgr.getInstance().getPropPath(task.propId)
        val upgrade = checkGiftUpgrade()
        var isRunning = false
        // 第三种类型的动态礼物播放
        if (PropsMgr.getInstance().isUseTypeThree(task.propId)) {
            // A type-three gift with its video on disk plays that file and skips all other
            // choices.
            val videoFile: File? = PropResUtil.getVideoFile(task.propId, task.diyUrl)
            if (videoFile != null && videoFile.exists()) {
                task.name = videoFile.absolutePath
                if (isUpdate) {
                    mPropAnimMgr?.updateSendInfo(task, true)
                } else {
                    mPropAnimMgr?.showMP4Anim(task)
                }
                return
            }
        }
        // 正常流程的mp4和webp播放
        // 先看有毛有 正常的MP4
        val mp4Path: String = if (task.nobleLevel >= 7){
            // An empty result from resolveResPath falls through to the standard great_gift name on
            // the next line.
            PropsMgr.getInstance().resolveResPath(propPath, if (upgrade) "chaoshen_great_gift_combo.mp4" else "chaoshen_great_gift.mp4")
        } else{
            ""
        }
        val bigEffectMp4 : String? = if (!TextUtils.isEmpty(mp4Path)) mp4Path else PropsMgr.getInstance().resolveResPath(propPath, if (upgrade) "great_gift_combo.mp4" else "great_gift.mp4")
        if (!TextUtils.isEmpty(bigEffectMp4)) {
            task.name = bigEffectMp4
            // isRunning takes the Boolean returned by the manager, so a refused MP4 still falls
            // through to the WebP choices.
            isRunning = mPropAnimMgr?.let {
                if (isUpdate) {
                    it.updateSendInfo(task, true)
                } else {
                    it.showMP4Anim(task)
                }
            } ?: false
        }
        // The big-effect WebP path marks the animation as running whenever the manager exists,
        // whatever the show call does.
        if (!isRunning) {
            // 再看webp
            val webPath: String = if (task.nobleLevel >= 7){
                PropsMgr.getInstance().resolveResPath(propPath, if (upgrade) "chaoshen_great_gift_combo.webp" else "chaoshen_great_gift.webp")
            }else{
                ""
            }
            val bigEffectWebp : String? = if (!TextUtils.isEmpty(webPath)) webPath else PropsMgr.getInstance().resolveResPath(propPath, if (upgrade) "great_gift_combo.webp" else "great_gift.webp")
            if (!TextUtils.isEmpty(bigEffectWebp)) {
                task.name = bigEffectWebp
                mPropAnimMgr?.let {
                    if (isUpdate) {
                        mPropAnimMgr!!.updateSendInfo(task, true)
                    } else {
                        mPropAnimMgr!!.showWebpAnim(task, true)
                    }
                    isRunning = true
                }
            }
        }
        // Last fallback, only for props with a resource path; the false flag passed to the manager
        // separates this plain WebP from the big-effect WebP above.
        if (!isRunning && !TextUtils.isEmpty(propPath)) {
            //最后直接播放普通用的webp
            var bigEffectWebp : String? = ""
            if (task.nobleLevel >= 7){
                 bigEffectWebp =
                    PropsMgr.getInstance().resolveResPath(propPath, if (upgrade) "chaoshen_prop_webp_combo.webp" else "chaoshen_prop_webp.webp")
            }
            if (!TextUtils.isEmpty(bigEffectWebp)) {
                task.name = bigEffectWebp
            } else {
                task.name = PropsMgr.getInstance().resolveResPath(propPath, if (upgrade) "prop_webp_combo.webp" else "prop_webp.webp")
            }
            mPropAnimMgr?.let {
                if (isUpdate) {
                    mPropAnimMgr!!.updateSendInfo(task, false)
                } else {
                    mPropAnimMgr!!.showWebpAnim(task, false)
                }
            }
        }
    }

    override fun setFirstGift(firstGift: Boolean) {
        mIsFirstGift = firstGift
    }

    @IASlot(executorID = 1)
    fun onActivitySpecialNotify(notify: ActivitySpecialNotify) {
        // Passes a fixed amount of 1000 yb, so activity effects are skipped when big effects are
        // off (mode 3) or when mode 2 requires more than 1000.
        if (!hasBigEffect(1000f)){
            return
        }
        // The resource loads asynchronously; only on success with a file is an index-1 activity
        // item built, and the enqueue is posted to the main handler so loop() runs on the main
        // thread.
        AppResManager.getInstance().loadResource(notify.packet.iResourceId, this, object : AppResManager.IAppResLoadCallback {
            override fun onLoaded(file: File?, success: Boolean) {
                if (success && file != null) {
                    val zr = ActivitySpecialInfo()
                    zr.index = 1
                    zr.description = notify.packet.sAvatarUrl
                    zr.name = file.path
                    zr.count = notify.packet.iResourceId
                    zr.showType = notify.packet.iSFold
                    zr.sortOrder = notify.packet.iComboScore
                    zr.activityId = notify.packet.lComboSeqId
                    zr.extraParams = notify.packet.mAvatarUrl
                    zr.contentItemMap = notify.packet.mDiyTips
                    zr.contentItems = notify.packet.vDiyContent
                    ArkValue.gMainHandler.post(object : Runnable {
                        override fun run() {
                            L.info(TAG, "onActivitySpecialNotify push:" + notify.packet.iResourceId)
                            // push() puts the effect at the head of mActEffectQueue, so the newest
                            // activity effect plays first.
                            mActEffectQueue.push(zr)
                            loop()
                        }
                    })
                } else {
                    L.info(TAG, "onActivitySpecialNotify $success,null ${file == null}")
                }
            }
        })
    }

    @IASlot(executorID = 1)
    fun onAnchorTaskEffectNotify(pd: CodeMessage?) {
        if (pd == null) return

        val description = pd.message
        AppResManager.getInstance().loadAnchorTaskResource(this, object : AppResManager.IAppResLoadCallback {
            override fun onLoaded(useless: File?, success: Boolean) {
                if (!success || useless == null) {
                    return
                }
                val prizePacket = StringPrefItem()
                // Packets with index 3 carry the message as value and the anim file path as name,
                // or "" when no file is found.
                prizePacket.index = 3
                prizePacket.value = description
                val file: File? = AppResourceHelper.getAnchorTaskAnimFile()
                prizePacket.name = file?.path ?:""
                ArkValue.gMainHandler.post(object : Runnable {
                    override fun run() {
                        mGiftQueue.addLast(prizePacket)
                        loop()
                    }
                })
            }
        })
    }

    /**
     * Posted to mHandler so the state reset, replay check and next loop() run on the handler
     * thread even if the callback comes from elsewhere.
     */
    override fun onAnimEnd() {
        mHandler.post(object : Runnable {
            override fun run() {
                // Stored before replayAnim so the replay gap is measured against the moment this
                // animation ended.
                mCurrentGiftDuration = System.currentTimeMillis()
                L.info(TAG, "onAnimationEnd")
                // Clears the replay mark so a following play of the same object uses normal,
                // non-combo resources unless replayAnim sets it again.
                runningPacket?.selected = false
                mRepeatTimer?.cancel()
                repeatTask?.cancel()
                mRepeatTimer = null
                repeatTask = null
                isAnimRunning = false
                // After destroy the flags are reset, but no replay is queued and nothing new
                // starts.
                if (!isDestroy) {
                    replayAnim()
                    loop()
                }
            }
        })
    }

    override fun onAnimLoadFailed(msg: String?) {
    }

    override fun onAnimPrepare() {
    }

    override fun onAnimStart() {
    }

    /**
     * Registers for the event slots before the two server queries so later notifications reach
     * this instance.
     */
    override fun onCreate() {
        super.onCreate()
        ArkUtils.register(this)
        isDestroy = false
        initQueryCurrentGift()
        initRedBagInfo()
    }

    @IASlot(executorID = 1)
    fun onDIYMountChange(event: CommonNobleCallback.DiyMountsChanged) {
        // Builds an index-4 mount packet; an empty change URL means nothing is queued.
        val notify: UserDIYMountsChanged = event.diyMounts
        val diyMountChangeUrl = DIYMountUtils.getDIYMountChangeUrl(notify)
        val fileName =
            notify.lMountsId.toString() + "_" + notify.sEffectName + ".mp4"
        if (!TextUtils.isEmpty(diyMountChangeUrl)) {
            val file: File = DIYMountUtils.getDIYMountFile(
                fileName,
                notify.lMountsId.toString()
            )
            // label keeps the download URL so onAnimDownloadCallback can find this packet when
            // that URL finishes.
            val packet = ExtraInfo().apply {
                count = notify.lMountsId.toInt()
                index = 4
                name = file.absolutePath //mp4地址
                this.url = notify.sUserLogo  //头像
                code = DIYMountUtils.getMountChangeText(notify)  //文案
                label = diyMountChangeUrl //mp4的下载地址，用来判断加载或者ack加载成功
            }
            // A cached file plays at once; otherwise the packet waits in mWaitQueue for the
            // download to finish, without the MAX_QUEUE_SIZE check.
            if (file.exists()) {
                // 本地有缓存直接播放
                mGiftQueue.addLast(packet)
                loop()
            } else {
                // 本地没有缓存则先下载再播放
                val downloadData = DIYDownloadData(
                    diyMountChangeUrl,
                    DIYMountUtils.getDIYMountDir(notify.lMountsId.toString()).absolutePath,
                    fileName
                )
                mDIYDownloader.download(downloadData)
                SafeQueues.add(mWaitQueue, packet)
            }
        }
    }

    /**
     * Stops timers, flags the manager as destroyed so loop() and onAnimEnd stop starting work, and
     * unregisters before releasing the time manager and the animation manager.
     */
    override fun onDestroy() {
        super.onDestroy()
        clear()
        mRepeatTimer?.cancel()
        repeatTask?.cancel()
        mRepeatTimer = null
        repeatTask = null
        isDestroy = true
        ArkUtils.unregister(this)
        mGiftTimeManager?.clean()
        close()
        mPropAnimMgr?.onDestroy()
    }

    override fun close() {
    }

    /**
     * Both download outcomes go through the same URL matcher; onTimeout passes false.
     */
    override fun onDownloadFinish(url: String) {
        onAnimDownloadCallback(url, true)
    }

    /**
     * Doodle gifts need a draw container and a packet, are capped at MAX_QUEUE_SIZE, and must pass
     * the yb big-effect check.
     */
    @IASlot(executorID = 1)
    fun onItemOtherSubNotify(notify: ItemBroadcastHolder) {
        val packet = notify.packet
        if (mDrawGiftContainer?.get() == null || packet == null) {
            return
        }
        if (mGiftQueue.size >= MAX_QUEUE_SIZE) {
            mTimeLog.logThrottled(
                TAG,
                "onItemOtherSubNotify, queue size is more than $MAX_QUEUE_SIZE"
            )
            return
        }

        // 判断是否有大特效
        var totalYb = 0.0f
        // Unknown item types are skipped; for example, 3 of an item with yb 10 plus 2 of an
        // unknown type total 30.
        for (bag in packet.vItemInfo) {
            val pd: PropItem = PropsMgr.getInstance().getPropItemQuietly(bag.iItemType) ?: continue
            totalYb += pd.yb * bag.lItemCount
        }
        if (!hasBigEffect(totalYb)) {
            return
        }

        L.info(TAG, "drawgift onItemOtherSubNotify notify = $notify")
        val drawGiftPacket = DrawGiftPacket()
        drawGiftPacket.index = 2
        drawGiftPacket.itemSize = packet.tItemSize
        drawGiftPacket.itemInfos = packet.vItemInfo
        drawGiftPacket.itemRoutes = packet.vItemRoute
        drawGiftPacket.sendNick = packet.sSendNick
        drawGiftPacket.sendAvatar = packet.sSendAvatar
        packet.tNobleLevel?.let {
            drawGiftPacket.nobleLevel = it.iNobleLevel
            // An attribute type of 0x42 overrides the packet's noble level with 7.
            if (it.iAttrType == 0x42) {
                drawGiftPacket.nobleLevel = 7
            }
        }

        mGiftQueue.addLast(drawGiftPacket)
        loop()
    }

    /**
     * Pausing drops every queued and posted animation; a running animation's repeat timer is
     * cancelled later by onAnimEnd or by the next loop().
     */
    override fun onPause() {
        super.onPause()
        clear()
    }

    @IASlot(executorID = 2)
    fun onPropsExtendUpdated(propExtendUpdated: MatchBadgeLevel) {
        val it = mWaitQueue.iterator()
        while (it.hasNext()) {
            val item = it.next()
            if (item !is DownloadTask3) {
                continue
            }

            // propExtendUpdated.level is compared with the prop id; big-effect rules are checked
            // again because they may have changed while the task waited.
            if (propExtendUpdated.level == item.propId && hasBigEffect(item)) {
                SafeQueues.offer(mGiftQueue, item)
                loop()
                it.remove()
            }
        }
    }

    @IASlot(executorID = 1)
    fun onRedBagStateUpdate(notify: CommonNobleCallback.RedBagNotice) {
        if (notify.redBagInfo == null) {
            return
        }
        // Only notifyType 1 produces a red-bag stream item, capped by the gift queue size even
        // though the item goes to the time manager.
        if (notify.notifyType == 1) {
            if (mGiftQueue.size >= MAX_QUEUE_SIZE) {
                mTimeLog.logThrottled("GiftManager", "showGiftAnimation queue more than50 run:$isAnimRunning")
                return
            }
            L.info(TAG, "onRedBagStateUpdate notify = $notify")
            // Missing amounts default to 0, the icon to "" and the duration to 1500.
            val redBagInfo = RedBagItem(
                notify.redBagInfo.tPlayer?.sNick,
                notify.redBagInfo.tPlayer?.sAvatar,
                notify.redBagInfo.tSender?.sNick,
                notify.redBagInfo.tSender?.sAvatar,
                notify.redBagInfo?.iHuyaBNum ?: 0,
                notify.redBagInfo?.iAwardUsrNum ?: 0,
                redBagIcon ?:"",
                redBagNoticeSecond ?:1500L
            )
            if (mGiftTimeManager == null) {
                return
            }
            if (mHandler != null) {
                mHandler.post(object : Runnable {
                    override fun run() {
                        mGiftTimeManager?.addAnimationItem(redBagInfo)
                    }
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Game-item successes reuse the normal gift path with the event's delegate task.
     */
    @IASlot(executorID = 2)
    fun onSendGameItemSuccess(item: SendGameItemSuccessEvent) {
        showGiftAnimation(item.delegate)
    }

    override fun onTimeout(url: String) {
        onAnimDownloadCallback(url, false)
    }

    /**
     * Holds the container weakly and makes doodle-gift completion clear isAnimRunning and start
     * the next item; returns this for chaining.
     */
    fun setDrawGiftView(
        drawGiftContainer: DrawGiftContainer
    ): GiftManager {
        this@GiftManager.mDrawGiftContainer = WeakReference(drawGiftContainer)
        val drawGiftView = drawGiftContainer.drawGiftView
        drawGiftView?.setDrawGiftListener(object :DrawGiftView.OnDrawGiftListener{
            override fun onDrawGiftAnimationEnd() {
                // Doodle gifts end through this listener instead of onAnimEnd, so no replay check
                // or timer cleanup runs for them.
                this@GiftManager.isAnimRunning = false
                L.info(TAG, "onDrawGiftAnimationEnd")
                // Hides the sender badge that loop() started for the doodle gift.
                val senderImageView = mDrawGiftContainer?.get()?.getSenderImageView()
                senderImageView?.let {
                    it.setVisibility(View.INVISIBLE)
                }
                loop()
            }
        })
        return this
    }

    override fun setWebpAnimatorViewVisibility(visibility: Int) {
    }

    /**
     * Handles two independent outputs for one gift: a queued full-screen effect and a stream item
     * for the time manager. A return inside the big-effect branch exits the whole method, so a
     * full queue, a pending DIY download or missing prop data also skips the stream item.
     */
    override fun showGiftAnimation(notify: DownloadTask3) {
        if (hasBigEffect(notify)) {
            if (mGiftQueue.size >= MAX_QUEUE_SIZE) {
                mTimeLog.logThrottled(  "GiftManager", "showGiftAnimation queue more than50 run:$isAnimRunning")
                return
            }

            // The DIY check runs first; a task parked there skips the prop-data check until its
            // download callback releases it.
            if (!checkDIYGift(notify)) {
                return
            }
            if (!checkGiftAnimationReady(notify)) {
                return
            }

            // Enqueue and loop() are posted so they run on mHandler's thread.
            mHandler.post(object : Runnable{
                override fun run() {
                    mGiftQueue.addLast(notify)
                    loop()
                }
            })
        }

        // Runs even when the big effect was skipped by its mode check, since the stream uses its
        // own message-stream settings.
        if (hasStream(notify)) {
            mGiftTimeManager ?: return
            mHandler ?: return
            val item = GiftAnimationItem()
            item.mSenderUid = notify.senderUid
            item.mGiftCount = notify.giftCount
            item.mGiftCountByGroup = notify.giftCountByGroup
            item.mGiftId = notify.propId
            item.mSenderNick = notify.senderNick
            item.mSenderAvatar = notify.senderAvatar
            item.mReceiverNick = notify.receiverNick
            item.mRepeatTimes = notify.repeatTimes
            item.mGiftLevel = notify.giftLevel
            item.mReceiverUid = notify.receiverUid
            item.mNobleLevel = notify.nobleLevel
            item.lComboSeqId = notify.comboSeqId
            item.iStreamId = notify.streamId
            mHandler.post(object : Runnable {
                override fun run() {
                    mGiftTimeManager?.addAnimationItem(item)
                }
            })
        }
    }

    /**
     * Adds a stream item only when visible and the color effect type is 0 or more; unlike
     * showGiftAnimation, it calls the time manager on the caller's thread without posting.
     */
    override fun showGiftStream(notify: SendItemPresenterNotify, isVisible: Boolean) {
        if (!isVisible ) return
        if (notify.iColorEfeectType >= 0) {
            mGiftTimeManager?: return
            val i = GiftAnimationItem()
            i.mSenderUid = notify.lSenderUid
            i.mGiftCount = notify.iItemCount
            i.mGiftCountByGroup = notify.iItemCountByGroup
            i.mGiftId = notify.iItemType
            i.mSenderNick = notify.sSenderNick
            i.mSenderAvatar = notify.sSenderIcon
            i.mReceiverNick = notify.sPresenterNick
            i.mRepeatTimes = notify.iItemGroup
            i.mGiftLevel = notify.iColorEfeectType
            i.mReceiverUid = notify.lPresenterUid
            // The noble level comes from NobleProperties by the sender uid rather than from the
            // notify.
            i.mNobleLevel = NobleProperties.nobleLevelByUid(notify.lSenderUid)
            mGiftTimeManager?.addAnimationItem(i)
        }
    }

    companion object {
        const val TAG = "GiftManager"
        const val MAX_QUEUE_SIZE = 50
        /**
         * Seconds, compared with the whole-second gap in replayAnim.
         */
        const val REPEAT_TIME_RANGE = 2
    }

    /**
     * Drops repeats of the same log within 10 seconds, so floods of queue-full warnings stay
     * readable.
     */
    private val mTimeLog = ThrottledLogger2(TAG, 10 * 1000)
}
