/*
 * Drives the FM room's mic-seat grid by binding the meeting module's seat list, speaking seat,
 * video flag and intimacy flag to the IFMRoomMicView found in the fragment's layout. It also plays
 * per-seat WebP animations for emoticons and gifts that arrive through the event-bus object ob.
 * init attaches the presenter to the room lifecycle via FMRoomPresenterRegister; register binds
 * the data and subscribes ob, unregister unbinds, and onDestroy unsubscribes ob. prepare must run
 * once the fragment view exists, because ui resolves lazily from it, and prepare installs the
 * click routing for every seat tap. Applying for a seat passes login, mute and
 * microphone-permission checks before meetingUserAction is called.
 */
package com.duowan.kiwi.fm.view.mic.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.ArrayUtils2
import app.core.AudioPermissionList
import app.core.MapUtils
import app.core.PermissionFacade
import app.core.PermissionHelper
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.MeetingSeat
import com.duowan.ark.ArkUtils
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.util.PermissionUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.accompany.api.IAccompanyComponent
import com.duowan.kiwi.base.barrage.IPubReportModule
import com.duowan.kiwi.base.emoticon.api.IEmoticonModule
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.channel.effect.api.effect.EffectEvent
import com.duowan.kiwi.fm.presenter.FMRoomPresenterRegister
import com.duowan.kiwi.fm.subtemplate.FMSubTemplateRoom
import com.duowan.kiwi.fm.view.chat.interceptor.MicSeatEmoticonInterceptor
import com.duowan.kiwi.fm.view.chat.interceptor.MicSeatInterceptor
import com.duowan.kiwi.fm.view.mic.ui.IFMRoomMicView
import com.duowan.kiwi.fm.view.mic.ui.OnMicItemClickListener
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.duowan.kiwi.ui.widget.webp.FrescoFileWebpView
import com.duowan.kiwi.ui.widget.webp.IWebpView
import de.greenrobot.event.Subscribe
import java.io.File

/**
 * Takes the fragment whose view holds the mic list and the room whose lifecycle it joins; room is
 * used only in init and no reference to it is kept.
 */
open class FMRoomMicSeatPresenter(private val fragment: Fragment, room: FMSubTemplateRoom) :
    FMRoomMicPresenter {
    /**
     * Only the event-bus subscription is dropped here; data bindings are released separately in
     * unregister.
     */
    override fun onDestroy() {
        ArkUtils.unregister(ob)
    }
    companion object {

        const val TAG = "FMRoomMicSeatPresenter"
    }

    /**
     * When set, every seat tap goes to this interceptor ahead of any admin, empty-seat or
     * gift-panel handling.
     */
    private var interceptor: MicSeatInterceptor? = null
    /**
     * Resolved on first use from the fragment's view, so touching it before the fragment has a
     * view throws on the !!; NONE does no locking, so the first access must not race across
     * threads.
     */
    val ui: IFMRoomMicView by lazy(LazyThreadSafetyMode.NONE) {
        fragment.view!!.findViewById<View>(R.id.meeting_mic_list_view) as IFMRoomMicView
    }

    /**
     * Event-bus subscriber that holds the seat animation handlers and the set of seats showing
     * emoticons; it is subscribed in register and unsubscribed in onDestroy.
     */
    val ob = object {

        @Subscribe
        fun showEmoticonEffect(event: MicSeatEmoticonInterceptor.MicSeatEmoticon) {
            KLog.info(TAG, "showEmoticonEffect uid:${event.micUid}, emoticonId:${event.emoticonId}")
            // Nothing is shown when no seat view currently holds that uid.
            val item = ui.findMicItemViewByUid(event.micUid) ?: return
            val filePath = ServiceCenter2.getService(IEmoticonModule::class.java).getMicSeatAnimPath(event.emoticonId)
            // With a null path the event is dropped without any message to the user.
            if (filePath != null) {
                val filePathUri = Uri.fromFile(File(filePath)).toString()
                KLog.info(TAG, "showEmoticonEffect file uri:$filePathUri")
                item.findViewById<FrescoFileWebpView>(R.id.mic_item_view_webp_view)?.run {
                    // An emoticon never interrupts a running seat animation, whether that
                    // animation is another emoticon or a gift effect; the new emoticon is simply
                    // skipped.
                    if (!isAnimating) {
                        visibility = View.VISIBLE
                        // Emoticons loop at most 5 times, and onAnimationEnd then hides the view
                        // removes the seat from emojiSeats.
                        maxLoopTimes = 5
                        start(filePathUri)
                        // Recording the seat here lets a later gift effect on the same seat
                        // preempt this emoticon.
                        emojiSeats.add(this)
                        setWebpAnimListener(object : IWebpView.WebpAnimListener<String> {
                            override fun onAnimationStart(element: String?) {}

                            override fun onAnimationEnd(element: String?) {
                                emojiSeats.remove(this@run)
                                // Inside the listener, findViewById resolves on the webp view
                                // itself, which matches its own id, so these two calls stop and
                                // hide that same view.
                                findViewById<FrescoFileWebpView>(R.id.mic_item_view_webp_view).cancel()
                                findViewById<FrescoFileWebpView>(R.id.mic_item_view_webp_view).visibility = View.GONE
                            }

                            override fun onAnimationCancel(element: String?) {}

                            override fun onAnimationRepeat() {}

                            override fun onAnimationError(element: String?, reason: String?) {}

                            override fun onAnimationFrame(frameNumber: Int, totalFrame: Int) {}

                            override fun onAnimationReady(element: String?) {}

                        })
                        KLog.info(TAG, "start showEmoticonEffect")
                    }
                }
            }
        }

        @Subscribe
        fun showSingleMicEffect(event: EffectEvent.ShowSingleMicEffect) {
            val prop = ServiceCenter2.getService(IPropsComponent::class.java).propsModule.getProp(event.effectInfo.giftId)
            // Disco-type gifts shake the whole mic list instead of animating one seat; a gift id
            // with no prop found takes the seat-animation path.
            if (prop != null && prop.isDiscoType){
                ui.startShake()
            } else {
                KLog.info(TAG, "showSingleMicEffect uid:${event.effectInfo.receiverUid}, giftid:${event.effectInfo.giftId}")
                // Effects for a receiver who is not on any seat are dropped.
                val item = ui.findMicItemViewByUid(event.effectInfo.receiverUid) ?: return
                val filePath = ServiceCenter2.getService(IPropsComponent::class.java).propsModule.getSeatWebpPath(event.effectInfo.giftId)
                if (filePath != null ) {
                    val filePathUri = Uri.fromFile(File(filePath)).toString()
                    KLog.info(TAG, "showSingleMicEffect file uri:$filePathUri")
                    item.findViewById<FrescoFileWebpView>(R.id.mic_item_view_webp_view)?.run {
                        // Gift effects may replace a running animation only when it is an emoticon
                        // (the seat is in emojiSeats), so gifts preempt emoticons but never another
                        // gift effect.
                        if (!isAnimating || emojiSeats.contains(this)) {
                            visibility = View.VISIBLE
                            // Gift effects loop up to Integer.MAX_VALUE times, so in practice they
                            // keep running until stopMicEffect cancels them.
                            maxLoopTimes = Integer.MAX_VALUE
                            start(filePathUri)
                            // Dropping the seat from emojiSeats makes it count as a gift seat from
                            // this point on.
                            emojiSeats.remove(this)
                            KLog.info(TAG, "start showSingleMicEffect")
                        }
                    }
                }
            }
        }

        @Subscribe
        fun stopMicEffect(event: EffectEvent.RemoveAllMicEffect) {
            KLog.info(TAG, "stopMicDiscoEffect")
            val prop = ServiceCenter2.getService(IPropsComponent::class.java).propsModule.getProp(event.effectInfo.giftId)
            // Mirrors showSingleMicEffect: a disco-type gift stops the shake, while any other gift
            // id clears the animation on every seat, not only on the receiver's seat.
            if (prop!= null && prop.isDiscoType){
                ui.stopShake()
            } else {
                KLog.info(TAG, "stopMicEffect")
                // Cancelling and hiding each seat's webp view ends gift and emoticon animations
                // alike.
                ui.seats.forEach { seatView ->
                    seatView.findViewById<FrescoFileWebpView>(R.id.mic_item_view_webp_view).cancel()
                    seatView.findViewById<FrescoFileWebpView>(R.id.mic_item_view_webp_view).visibility = View.GONE
                }
            }
        }
        // Seat views currently playing an emoticon, tracked per seat.
        val emojiSeats = HashSet<FrescoFileWebpView>()
    }

    /**
     * Built only when the fragment is attached to an activity; when it is null, register and
     * unregister skip it and seat applications go out with no location extra.
     */
    private val sparkProgramme: FMApplyMicSparkProgramme? by lazy(LazyThreadSafetyMode.NONE) {
        fragment.activity?.let {
            FMApplyMicSparkProgramme(it)
        }
    }

    /**
     * Last intimacy flag applied to the view; it starts false, so a first true value switches mode
     * and rebinds, while a first false does nothing.
     */
    private var openIntimacy = false

    /**
     * Supplied by prepare and invoked when applying for a seat; the no-op default keeps applySeat
     * working before prepare runs.
     */
    private var closeBottomBarView: () -> Unit = {}

    init {
        room.lifecycle.addObserver(FMRoomPresenterRegister(this))
    }

    /**
     * Binds four meeting-module streams with this presenter as the key, so unBindValue can release
     * them by the same key.
     */
    private fun bindValue() {
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.bindMicList(
            this@FMRoomMicSeatPresenter,
            object : ViewBinder<FMRoomMicSeatPresenter, ArrayList<MeetingSeat>>() {
                override fun bindView(view: FMRoomMicSeatPresenter, data: ArrayList<MeetingSeat>?): Boolean {
                    setMicData(data)
                    return false
                }
            })
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.bindSpeakingMic(
            this@FMRoomMicSeatPresenter,
            object : ViewBinder<FMRoomMicSeatPresenter, MeetingSeat>() {
                override fun bindView(view: FMRoomMicSeatPresenter, data: MeetingSeat?): Boolean {
                    this@FMRoomMicSeatPresenter.ui.setSpeakingMic(data)
                    return false
                }
            }
        )
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.bindHasVideo(
            this@FMRoomMicSeatPresenter,
            object : ViewBinder<FMRoomMicSeatPresenter, Boolean>() {
                override fun bindView(view: FMRoomMicSeatPresenter, data: Boolean): Boolean {
                    this@FMRoomMicSeatPresenter.ui.setVideoMode(data)
                    return false
                }
            }
        )
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.bindHasIntimacy(
            this,
            object : ViewBinder<FMRoomMicSeatPresenter, Boolean>() {
                override fun bindView(view: FMRoomMicSeatPresenter?, openIntimacy: Boolean): Boolean {
                    // Only a change in the flag acts: the view switches mic mode and refreshData
                    // rebinds the seat list, speaking seat and video streams, while repeated equal
                    // values are ignored.
                    if (openIntimacy != this@FMRoomMicSeatPresenter.openIntimacy) {
                        this@FMRoomMicSeatPresenter.openIntimacy = openIntimacy
                        this@FMRoomMicSeatPresenter.ui.switchMicMode(openIntimacy)
                        this@FMRoomMicSeatPresenter.refreshData()
                    }
                    return false
                }
            }
        )
        // The spark programme is registered alongside the bindings and unregistered in
        // unBindValue.
        sparkProgramme?.register()
    }

    /**
     * Runs onGrant at once when the audio permission is already held; otherwise it requests the
     * permissions, runs onGrant on grant, or shows a retry dialog on denial. Nothing happens when
     * the fragment has no activity.
     */
    private fun checkAudioPermission(onGrant: () -> Unit) {
        val activity = fragment.activity ?: return

        // Only the first entry of AudioPermissionList is checked here, while the request below
        // asks for the whole list.
        if (PermissionFacade.with(activity).runtime().hasPermission(ArrayUtils2.get(AudioPermissionList.permissions, 0, ""))) {
            onGrant.invoke()
            return
        }

        // requestPermission and releasePermission bracket the system request, and both the grant
        // and the denial path release before continuing.
        PermissionHelper.requestPermission(activity, ArrayUtils2.get(AudioPermissionList.permissions, 0, ""))
        PermissionFacade.with(activity).runtime()
            .request(*AudioPermissionList.permissions)
            .onGranted {
                PermissionHelper.releasePermission(activity, ArrayUtils2.get(AudioPermissionList.permissions, 0, ""))
                onGrant.invoke()
            }
            .onDenied {
                PermissionHelper.releasePermission(activity, ArrayUtils2.get(AudioPermissionList.permissions, 0, ""))

                // The dialog can call checkAudioPermission again, so request and dialog repeat for
                // as long as the user keeps choosing open and the system keeps denying.
                dlgForMicrophonePermission(activity, AudioPermissionList.permissions.toList(), onGrant)
            }
            .strict(false)
            .start()
    }

    private fun dlgForMicrophonePermission(context: Activity, permissions: List<String>, onGrant: () -> Unit) {
        val builder = KiwiAlert.Builder(context)
        builder.setMessage(R.string.open_microphone_permission)
        builder.setNegativeButton(R.string.cancel)
        builder.setPositiveButton(R.string.open)
        builder.setOnClickListener { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // If the system can still prompt, the whole check restarts; otherwise the user is
                // sent to the app's settings screen, and onGrant is not called on that path.
                val check = PermissionFacade.with(context).runtime().canRequestAgain(*AudioPermissionList.permissions)
                if (check) {
                    this.checkAudioPermission(onGrant)
                } else {
                    PermissionUtils.openAppDetailsSettings(context, 9904)
                }
            }
        }
        builder.show()
    }

    /**
     * Rebinds the seat list, speaking seat and video streams after an intimacy mode switch; the
     * intimacy binding stays in place because this runs from inside that binding's callback.
     */
    private fun refreshData() {
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindMicList(
            this@FMRoomMicSeatPresenter)
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindSpeakingMic(
            this@FMRoomMicSeatPresenter)
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindHasVideo(
            this@FMRoomMicSeatPresenter)
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.bindMicList(
            this@FMRoomMicSeatPresenter,
            object : ViewBinder<FMRoomMicSeatPresenter, ArrayList<MeetingSeat>>() {
                override fun bindView(view: FMRoomMicSeatPresenter, data: ArrayList<MeetingSeat>?): Boolean {
                    setMicData(data)
                    return false
                }

            }
        )
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.bindSpeakingMic(
            this@FMRoomMicSeatPresenter,
            object : ViewBinder<FMRoomMicSeatPresenter, MeetingSeat>() {
                override fun bindView(view: FMRoomMicSeatPresenter, data: MeetingSeat?): Boolean {
                    this@FMRoomMicSeatPresenter.ui.setSpeakingMic(data)
                    return false
                }
            }
        )
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.bindHasVideo(
            this@FMRoomMicSeatPresenter,
            object : ViewBinder<FMRoomMicSeatPresenter, Boolean>() {
                override fun bindView(view: FMRoomMicSeatPresenter, data: Boolean): Boolean {
                    this@FMRoomMicSeatPresenter.ui.setVideoMode(data)
                    return false
                }
            }
        )
    }

    /**
     * Releases every binding that bindValue made, including the intimacy binding that refreshData
     * keeps, and unregisters the spark programme.
     */
    private fun unBindValue() {
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindMicList(this@FMRoomMicSeatPresenter)
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindSpeakingMic(this@FMRoomMicSeatPresenter)
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindHasVideo(this@FMRoomMicSeatPresenter)
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindHasIntimacy(this@FMRoomMicSeatPresenter)
        sparkProgramme?.unRegister()
    }

    /**
     * Only one interceptor is kept; a new one replaces the previous one.
     */
    override fun addIntercepter(newInterceptor: MicSeatInterceptor) {
        this.interceptor = newInterceptor
    }

    /**
     * Gate order: a false result from loginAlert stops here, then the mute check runs, then the
     * mic guide flag is set and the bottom bar closes, and the request is sent only after
     * permission is granted.
     */
    override fun applySeat(action: Int) {
        if (!ServiceCenter2.getService(ILoginUI::class.java).loginAlert(
                fragment.activity,
                R.string.invite_login
            )
        ) {
            return
        }
        if (ServiceCenter2.getService(IPubReportModule::class.java).isUserMuted) {
            ToastUtil.showToastResId(R.string.mobile_live_chat_forbid)
            return
        }
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.setShowMicGuide(true)
        closeBottomBarView.invoke()

        // uid is read before the permission flow starts, so the action carries the account that
        // was logged in when the tap happened.
        val uid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid

        checkAudioPermission {
            // extraInfo is null when there is no spark programme.
            val extraInfo = sparkProgramme?.getLastLocationAndTryReportRecentLocation()

            KLog.info(TAG, "meetingAction with location: $extraInfo")
            ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule
                .meetingUserAction(uid, action, 1, extraInfo)
        }
    }

    override fun getView(): View {
        return ui.asView()
    }

    override fun onCreate() {
    }

    /**
     * Must run after the fragment view exists, because getView resolves ui.
     */
    override fun prepare(
        openActionView: (seat: MeetingSeat) -> Unit,
        showGiftPanel: (lUid: Long) -> Unit,
        openMicQueueDialog: (microSeat: MeetingSeat) -> Unit,
        closeBottomBarView: () -> Unit
    ) {
        this.closeBottomBarView = closeBottomBarView

        // Builds one empty MeetingSeat per child of the view, so a view with 8 child seats shows 8
        // placeholders; a view that is not a ViewGroup gets an empty list.
        val datas = arrayListOf<MeetingSeat>()
        var count = 0
        val view = getView()
        if (view is ViewGroup) {
            count = view.childCount
        }
        // Placeholder seats shown until the real mic list is bound
        for (i in 0 until count) {
            ListUtils.add(datas, MeetingSeat())
        }
        setMicData(datas)
        ui.listener = object : OnMicItemClickListener {
            @SuppressLint("JceGetterSetter")
            override fun onItemClick(position: Int, meetingSeat: MeetingSeat) {
                val isAdmin = ServiceCenter2.getService(IPubReportModule::class.java).isRoomManager
                val isEmptyMicSeat = meetingSeat.lUid <= 0
                KLog.info(TAG, "onMicItemClick isAdministrator=%b, isEmptyMic=%b", isAdmin, isEmptyMicSeat)
                // Branch order matters: an interceptor takes every tap; otherwise admins get the
                // action view for any seat, non-admins tapping an empty seat (lUid <= 0) apply or
                // queue, and taps on occupied seats open the gift panel for that seat's user.
                when {
                    interceptor != null -> {
                        interceptor?.intercept(meetingSeat)
                    }
                    isAdmin -> {
                        if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(
                                fragment.activity,
                                R.string.admin_login_tip
                            )
                        ) {
                            openActionView.invoke(meetingSeat)
                        }
                    }
                    isEmptyMicSeat -> {
                        if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(
                                fragment.activity,
                                R.string.invite_login
                            )
                        ) {
                            // An iLocked value of 1 marks a locked seat, which gets a toast
                            // instead of an application.
                            if (meetingSeat.iLocked != 1) {
                                val linkMicStatus = ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.linkMicStatus
                                // A linkMicStatus below 2 applies for this seat at once, exactly 2
                                // opens the queue dialog, and any higher value does nothing.
                                if (linkMicStatus < 2) {
                                    this@FMRoomMicSeatPresenter.applySeat(meetingSeat.getApplySeatAction().code)
                                } else if (linkMicStatus == 2) {
                                    openMicQueueDialog.invoke(meetingSeat)
                                }
                            } else {
                                ToastUtil.showToastResId(R.string.meeting_locked_mic)
                            }
                        }
                    }
                    else -> {
                        showGiftPanel.invoke(meetingSeat.lUid)
                    }
                }
            }

            override fun onMasterTagClick(meetingSeat: MeetingSeat) {
                // The dialog opens only when mpContext has a master_level key; a null map is
                // treated as empty.
                if (MapUtils.containsKey(meetingSeat.mpContext ?: hashMapOf(), "master_level", false)) {
                    // A level that does not parse as an integer falls back to 1, so "abc" gives 1
                    // and "3" gives 3; the light-up flag is true only when the stored value parses
                    // to 1.
                    val masterLevel = MapUtils.get(meetingSeat.mpContext ?: hashMapOf(), "master_level", "")?.toIntOrNull() ?: 1

                    val masterLevelLightUp = MapUtils.get(meetingSeat.mpContext ?: hashMapOf(), "master_level_lightup", "")?.toIntOrNull() == 1
                    ServiceCenter2.getService(IAccompanyComponent::class.java).showMasterLevelDialog(fragment.fragmentManager,
                        meetingSeat.lUid, masterLevel, masterLevelLightUp)
                }
            }
        }
    }

    /**
     * Binds the data before subscribing ob; the subscription is undone only in onDestroy, not in
     * unregister.
     */
    override fun register() {
        bindValue()
        ArkUtils.register(ob)
    }

    override fun removeIntercepter() {
        interceptor = null
    }

    fun setMicData(data: ArrayList<MeetingSeat>?) {
        // The first argument is a format pattern with a %d placeholder, handed to the view
        // together with the seat list; a null list is passed through unchanged.
        ui.setMicData("%d号麦位", data)
    }

    override fun unregister() {
        unBindValue()
    }

    /**
     * Without video, the list sits 16dp below its parent's top, converted with the system display
     * density, so density 2.0 gives 32px and 2.75 gives 44px; with video the margin is 0.
     */
    override fun updateMicViewTop(hasVideo: Boolean) {
        // Assumes the view's layout params are MarginLayoutParams; the cast throws otherwise.
        val params = getView().layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = if (hasVideo) {
            0
        } else (16 * Resources.getSystem().displayMetrics.density).toInt()
        // Reassigning layoutParams is what applies the new margin, because setting them requests a
        // new layout.
        getView().layoutParams = params
    }
}
