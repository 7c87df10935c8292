/*
 * Drives the voice room's intimacy effects from pushed messages. A watcher registered in onResume
 * and removed in onPause routes three command ids to handlers. One shows a level-upgrade card, one
 * starts seat animations, and one sets up VIP float animations. Seat views come from the mic list
 * view under root. Floating-view listeners are kept in vipDataViewMap under comma-joined uid
 * strings, and each starts the seat animation when a float ends on one of its uids. onResume also
 * binds the meeting mic list and hooks the flow presenter so each reported uid launches a float
 * from the current user's marker to that seat.
 */
package com.duowan.kiwi.fm.view.intimacy

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.duowan.HUYA.ACIntimacyLevelUpgradeNotice
import com.duowan.HUYA.ACIntimateUserInteractInfo
import com.duowan.HUYA.MeetingSeat
import com.duowan.HUYA.VipEnterBanner
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.transmit.api.IPushWatcher
import com.duowan.kiwi.base.transmit.api.ITransmitService
import com.duowan.kiwi.fm.R
import com.duowan.kiwi.fm.view.floating.FloatingLayer
import com.duowan.kiwi.fm.view.mic.ui.IFMRoomMicView
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.duowan.kiwi.ui.widget.RoundCornerImageView
import com.duowan.taf.jce.JceParser
import com.dallevex.kiwiui.widget.KiwiText
import app.core.ArrayUtils2
import app.core.FMGiftEffectPresenter
import app.core.MapUtils
import app.core.ListUtils
import app.core.ServiceCenter2
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * 亲密值
 */
class IntimacyPresenter(
    val root: View,
    val context: Context,
    private val giftEffectFMPresenter: FMGiftEffectPresenter,
    private val layer: FloatingLayer
) {
    companion object {
        const val TAG = "IntimacyPresenter"
    }

    /**
     * Maps a key of comma-prefixed uids (for example [12, 34] gives ",12,34") to the listener
     * registered on floatView for that banner; animEnd removes the entry once a float lands on one
     * of those uids.
     */
    private val vipDataViewMap: MutableMap<String, FloatingViewListener> = mutableMapOf()
    private val vipAnimationPidList: CopyOnWriteArrayList<Long> = CopyOnWriteArrayList()
    /**
     * Lazy with NONE skips locking, so the first access is not guarded against concurrent threads;
     * the cast throws if meeting_mic_list_view is not an IFMRoomMicView.
     */
    private val ui by lazy(LazyThreadSafetyMode.NONE) {
        root.findViewById<View>(R.id.meeting_mic_list_view) as IFMRoomMicView
    }

    private val floatView by lazy(LazyThreadSafetyMode.NONE) {
        root.findViewById<FloatingView>(R.id.vip_float_view)
    }

    /**
     * Gender 0 selects the first border color; any other value, null included, selects the second.
     */
    private fun getGenderColor(gender: Int?): Int {
        return if (gender == 0) {
            Color.parseColor("#FF7C9C")
        } else {
            Color.parseColor("#61CABE")
        }
    }

    /**
     * 触发亲密度等级升级的通知
     */
    private fun handleACIntimacyLevelUpgradeNotice(acIntimacyLevelUpgradeNotice: ACIntimacyLevelUpgradeNotice) {
        // Waits 500 ms and then runs on the main thread; if a gift effect is queued or playing at
        // that moment, the upgrade card is dropped, not deferred.
        Single
            .timer(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // 如果是亲密关系等级升级,并且礼物队列有礼物正在播放,就不显示亲密值等级升级效果
                if (giftEffectFMPresenter.isQueueNotEmptyOrRunning()) {
                    KLog.info(TAG, "Intimacy level upgrade when gift effect is running")
                    return@doOnSuccess
                }
                KLog.info(TAG, "Intimacy level upgrade effect show")
                // Clears any earlier card so a second notice replaces it rather than stacking on
                // top.
                if (root.findViewById<FrameLayout>(R.id.intimacy_anim_view) != null) {
                    root.findViewById<FrameLayout>(R.id.intimacy_anim_view).apply {
                        visibility = View.VISIBLE
                        removeAllViews()
                    }
                }

                //准备显示动画
                val intimacyView = LayoutInflater.from(context).inflate(
                    R.layout.v_room_intimacy_upgrade_anim,
                    root.findViewById<FrameLayout>(R.id.intimacy_anim_view)
                )
                //头像区域
                if (acIntimacyLevelUpgradeNotice.tBoss != null && acIntimacyLevelUpgradeNotice.tUser != null) {
                    // When the container exists, inflate attaches the layout to it and returns the
                    // container itself, so the ids below are looked up there. The avatar, text and
                    // animation block runs only when both tBoss and tUser are present; otherwise
                    // the container stays shown but empty until the hide timer clears it.
                    intimacyView.findViewById<RoundCornerImageView>(R.id.img_one).run {
                        acIntimacyLevelUpgradeNotice.tBoss?.apply {
                            borderColor = getGenderColor(this.iGender)
                        }
                    }
                    intimacyView.findViewById<RoundCornerImageView>(R.id.img_two).run {
                        acIntimacyLevelUpgradeNotice.tUser?.apply {
                            borderColor = getGenderColor(this.iGender)
                        }
                    }
                    //填充头像区域
                    ImageLoader.getInstance().displayImage(
                        acIntimacyLevelUpgradeNotice.tBoss?.sAvatar,
                        intimacyView.findViewById(R.id.img_one)
                    )
                    ImageLoader.getInstance().displayImage(
                        acIntimacyLevelUpgradeNotice.tUser?.sAvatar,
                        intimacyView.findViewById(R.id.img_two)
                    )
                    // 昵称区域
                    intimacyView.findViewById<KiwiText>(R.id.tv_news).text = "${acIntimacyLevelUpgradeNotice.tBoss?.sNick} 与 ${acIntimacyLevelUpgradeNotice.tUser?.sNick}"
                    //文案区域
                    val str = "亲密等级突破${acIntimacyLevelUpgradeNotice.tBoss?.tIntimacy?.lLevel}级!"
                    // The level comes from tBoss's intimacy record; the span over 0..4 colors the
                    // first four characters, the fixed leading words, white, and leaves the level
                    // number in the layout's color.
                    val spannableString = SpannableStringBuilder(str)
                    val what = ForegroundColorSpan(Color.WHITE)
                    spannableString.setSpan(what, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    intimacyView.findViewById<KiwiText>(R.id.tv_luck).text = spannableString
                    // 动画区域
                    //头像靠拢动画
                    val animation = ObjectAnimator.ofFloat(
                        intimacyView.findViewById(R.id.img_two),
                        "translationX",
                        0f,
                        -(50 * (Resources.getSystem().displayMetrics.density)).toInt().toFloat()
                    )
                    // Both avatars slide toward each other by 50dp truncated to whole pixels: at
                    // density 3, img_one moves +150 px and img_two -150 px, together over 200 ms.
                    val anim = ObjectAnimator.ofFloat(
                        intimacyView.findViewById(R.id.img_one),
                        "translationX",
                        0f,
                        (50 * (Resources.getSystem().displayMetrics.density)).toInt().toFloat()
                    )
                    val animSet = AnimatorSet()
                    animSet.duration = 200
                    animSet.playTogether(anim, animation)
                    animSet.start()

                }

                //隐藏动画
                Single.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnSuccess {
                    // Runs 3 s after the card was shown, about 3.5 s after the notice arrived, and
                    // also runs when the avatar block was skipped.
                    if (root.findViewById<FrameLayout>(R.id.intimacy_anim_view) != null) {
                        root.findViewById<FrameLayout>(R.id.intimacy_anim_view).apply {
                            removeAllViews()
                            visibility = View.GONE
                        }
                    }
                }.subscribe()
            }
            .subscribe()

    }

    /**
     * 收到亲密互动消息后开启亲密度麦位动画
     */
    private fun handleMicAnim(acIntimateUserInteractInfo: ACIntimateUserInteractInfo) {
        // Only uids in vForEffect2 animate; the work is posted to the main thread, and uids
        // without a matching seat view are skipped.
        if (!acIntimateUserInteractInfo.vForEffect2.isNullOrEmpty()) {
            ThreadUtils.runOnMainThread {
                acIntimateUserInteractInfo.vForEffect2?.forEach lit@{
                    val seatView = (ui.findMicItemViewByUid(it) ?: return@lit)
                    seatView.startIntimacyMicAnim(root)
                }
            }
        }
    }

    /**
     * 处理亲密度vip用户漂浮动画
     */
    private fun handleVipEnterBanner(vipEnterBanner: VipEnterBanner) {
        // Only the first banner entry whose iBannerUri is 1002 is handled; its vData bytes are
        // decoded as an ACIntimateUserInteractInfo.
        val comm = vipEnterBanner.vCommEnterBanner?.find { it.iBannerUri == 1002 } ?: return
        val info = JceParser.parseJce(comm.vData, ACIntimateUserInteractInfo())

        fun creatListenerHashMap(): FloatingViewListener {
            return object : FloatingViewListener {
                override fun animEnd(listener: FloatingViewListener, bundle: Bundle) {

                    //是否在播放麦上亲密动画
                    var isAnimationCurrent = false
                    // pid is the uid that the flow-presenter callback in onResume puts in the
                    // bundle; it reads as 0 if absent.
                    val pid = bundle.getLong("pid", 0L)
                    // Yields this banner's vForEffect2 only while this listener is still a value
                    // in the map, otherwise null, so a replaced listener does nothing.
                    val currentPidStr = vipDataViewMap.filter {
                        it.value == listener
                    }.map { info.vForEffect2 }.firstOrNull()

                    // Rebuilds the same comma-prefixed string used as the map key so the entry can
                    // be removed; each uid is appended before its seat lookup, so a missing seat
                    // does not shorten the string.
                    var currentPidString = ""
                    currentPidStr?.forEach { num ->
                        currentPidString += "," + num
                        if (pid == num) {
                            isAnimationCurrent = true
                            (ui.findMicItemViewByUid(num)
                                ?: return@forEach).startIntimacyMicAnim(root)
                        }
                    }
                    // If the float ended at a uid outside this banner, the listener stays
                    // registered and waits for a later float.
                    if (!isAnimationCurrent) {
                        return
                    }
                    floatView.removeListener(listener)
                    MapUtils.remove(vipDataViewMap, currentPidString)
                }
            }
        }
        val listener = creatListenerHashMap()

        //构造hash字符串
        var key = ""
        // For example, vForEffect2 [12, 34] gives ",12,34"; a null or empty list leaves key empty,
        // so the listener is stored in the map but never added to floatView.
        info.vForEffect2?.forEach {
            key += "," + it
        }

        // A later banner with the same uid list overwrites the earlier entry; the older listener
        // is taken off floatView first so it is not left registered.
        vipDataViewMap[key]?.let { if (key.isNotBlank()) floatView.removeListener(it) }
        MapUtils.put(vipDataViewMap, key, listener)
        if (key.isNotBlank()) {
            floatView.addListener(listener)    //添加监听
        }

        // When vForEffect1 is present but empty, the seat animations start at once instead of
        // waiting for a float to finish.
        if (info.vForEffect1?.isEmpty() == true && info.vForEffect2 != null) {
            info.vForEffect2?.forEach {
                (ui.findMicItemViewByUid(it) ?: return@forEach).startIntimacyMicAnim(root)
            }
        }
    }

    fun onLiveEnd() {
        ui.seats.forEach {
            it.stopIntimacyMicAnim(root)
        }
    }

    fun onPause() {
        // Undoes the push registration and mic-list binding made in onResume, then stops every
        // seat animation.
        ServiceCenter2.getService(ITransmitService::class.java)
            .pushService().unRegCastProto(watcher)
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindMicList(this)
        ui.seats.forEach {
            it.stopIntimacyMicAnim(root)
        }
    }

    fun onResume() {
        // Registers the one watcher for three command ids, each paired with the payload class the
        // watcher casts to.
        ServiceCenter2.getService(ITransmitService::class.java)
            .pushService().regCastProto(watcher, 6110, VipEnterBanner::class.java)
        ServiceCenter2.getService(ITransmitService::class.java)
            .pushService().regCastProto(watcher, 1060016, ACIntimateUserInteractInfo::class.java)
        ServiceCenter2.getService(ITransmitService::class.java).pushService().regCastProto(
            watcher,
            1060013,
            ACIntimacyLevelUpgradeNotice::class.java
        )
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule
            .bindMicList(
                this,
                object : ViewBinder<IntimacyPresenter?, ArrayList<MeetingSeat>?>() {
                    override fun bindView(
                        viewRoot: IntimacyPresenter?,
                        newValue: ArrayList<MeetingSeat>?
                    ): Boolean {
                        // Elvis binds tighter than !=, so a null list counts as size 0; on any
                        // mismatch with the current seat count, the binder unbinds itself and
                        // takes no further updates.
                        if (ui.seats.size != newValue?.size ?: 0) {
                            ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindMicList(this@IntimacyPresenter)
                            return false
                        }
                        // A seat whose lUid is 0 has no user, so its animation is stopped;
                        // ListUtils.get returns null for an index beyond ui.seats.
                        newValue?.forEachIndexed { index, meetingSeat ->
                            if (meetingSeat.lUid == 0L) {
                                ListUtils.get(ui.seats, index, null)
                                    ?.stopIntimacyMicAnim(root)
                            }
                        }
                        return false
                    }
                }
            )
        // Each uid reported by the flow presenter launches a float after a 700 ms wait, observed
        // on the main thread.
        layer.fmFlowPresenter.addListener { uid ->
            Single.timer(700, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ ->
                    val location = IntArray(2)
                    val currentLocation = IntArray(2)
                    val view = ui.findMicItemViewByUid(uid)?.findViewById<View>(R.id.vip_view)
                    val currentUserView = root.findViewById<View>(R.id.vip_location)
                    // Returns without animating if the seat has no vip_view or root has no
                    // vip_location.
                    if (view == null || currentUserView == null) {
                        return@subscribe
                    }
                    view.getLocationInWindow(location)
                    currentUserView.getLocationInWindow(currentLocation)
                    floatView.visibility = View.VISIBLE //放开控制同时开启动画
                    val bundle = Bundle()
                    bundle.putLong("pid", uid)
                    // The start point is the marker's window position shifted right by 16dp. The
                    // end point is the seat view's centre shifted up and left by 5dp. At density
                    // 2, with the seat at (100, 400) and 60×60, the end is (120, 420). The
                    // bundle's pid is read back in animEnd.
                    floatView.setStartAndEndPoint(
                        ArrayUtils2.getInt(
                            currentLocation,
                            0,
                            0
                        ) + (16 * (Resources.getSystem().displayMetrics.density)).toInt(),
                        ArrayUtils2.getInt(currentLocation, 1, 0),
                        ArrayUtils2.getInt(
                            location,
                            0,
                            0
                        ) + view.width / 2 - (5 * (Resources.getSystem().displayMetrics.density)).toInt(),
                        ArrayUtils2.getInt(
                            location,
                            1,
                            0
                        ) + view.height / 2 - (5 * (Resources.getSystem().displayMetrics.density)).toInt(),
                        bundle
                    )
                    floatView.startLoading()
                }
        }

    }

    /**
     * Property initializers run at construction, so watcher exists before any onResume call. Each
     * payload is cast to the class registered for the same id, and other ids are ignored.
     */
    private val watcher = IPushWatcher { cmd, pPush ->
        when (cmd) {
            1060013 -> {
                handleACIntimacyLevelUpgradeNotice(pPush as ACIntimacyLevelUpgradeNotice)
            }

            1060016 -> {
                handleMicAnim(pPush as ACIntimateUserInteractInfo)
            }

            6110 -> {
                handleVipEnterBanner(pPush as VipEnterBanner)
            }
        }
    }

}
