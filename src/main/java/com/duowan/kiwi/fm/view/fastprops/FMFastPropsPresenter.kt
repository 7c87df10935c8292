/*
 * Shows a fast-gift icon in an FM room and sends its gift either to one random occupied mic seat
 * or to the presenter. register binds to the fast-item module, and each pushed item either
 * installs the icon from its local small icon file or uninstalls it; an empty icon path defers the
 * install until the props list download finishes. Tapping the icon hands the item to the
 * guide-mask callback, which is expected to end in sendGiftToMeetingSeatOrPresenter. sendGiftCount
 * counts sends made here, and matching result events consume it so that only those results are
 * reported. unInstall resets that count and cancels the pending tip and icon waits held in
 * propsLifecycle.
 */
package com.duowan.kiwi.fm.view.fastprops

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.text.TextUtils
import android.util.Pair
import android.view.View
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.core.GameItemSendEvent
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.FastPropsItem
import com.duowan.HUYA.MeetingSeat
import com.duowan.ark.ArkUtils
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.fm.presenter.IFMRoomPresenter
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.duowan.kiwi.props.api.bean.PropAnchors
import com.duowan.kiwi.props.api.component.IPropFastItemModule
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.props.api.events.PropsEvents
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.facebook.common.util.UriUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.mvp.common.LocalStore
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random

class FMFastPropsPresenter(
        private val fastPropsIcon: SimpleDraweeView,
        private val allowShowPopupWindow: () -> Boolean,
        private val showSendGiftGuideMask: (FastPropsItem) -> Unit
) : IFMRoomPresenter {

    private val module: IPropFastItemModule = ServiceCenter2.getService(IPropsComponent::class.java).propDirectModule
    /**
     * Holds the tip's delayed show and any icon wait, so unInstall can cancel both and a stale
     * wait cannot reinstall an old item.
     */
    private val propsLifecycle = CompositeDisposable()

    override fun onCreate() {
    }

    override fun register() {
        module.bindPrepareFastPropsItem(this, object : ViewBinder<FMFastPropsPresenter, Pair<FastPropsItem?, Boolean?>?>() {
            override fun bindView(view: FMFastPropsPresenter, vo: Pair<FastPropsItem?, Boolean?>?): Boolean {
                // A null pair or null item means there is no fast item, so the icon is hidden;
                // when an item is present the push flag is assumed non-null.
                if (vo != null && vo.first != null) {
                    installFastProps(vo.first!!, vo.second!!, true)
                } else {
                    unInstall()
                }
                return true
            }
        })
        // Subscribes the result tracker that decrements sendGiftCount.
        ArkUtils.register(guessSendGiftSuccess)
    }

    override fun onDestroy() {
    }

    override fun unregister() {
        ArkUtils.unregister(guessSendGiftSuccess)
        module.unbindFastPropsItem(this)
        // Runs after unbinding, so no later push can reinstall the icon.
        unInstall()
    }

    private var tips: FMFastPropsTips? = null
    private var currentProps: FastPropsItem? = null

    /**
     * Volatile makes writes from one thread visible to event handlers on another; the decrement
     * itself is not atomic.
     */
    @Volatile
    private var sendGiftCount: Int = 0

    fun dismissPopupWindowIfShown() {
        tips?.dismissTipsIfShown()
    }

    /**
     * Persisted flag: once a confirmation is accepted, the dialog is skipped on later calls.
     */
    private var hasClickedFastProps by LocalStore(key = "FMFastPropsHasClicked", defaultValue = false)

    /**
     * Runs the action at once if a confirmation was accepted before. Otherwise it shows a dialog
     * whose text comes from dynamic config, with a built-in default. The action runs only on the
     * positive button, and only then is the flag stored, so cancelling asks again next time.
     */
    private fun confirmDialogIfFirstTime(action: () -> Unit) {
        if (hasClickedFastProps) {
            action()
        } else {
            val text = ServiceCenter2.getService(IDynamicConfigModule::class.java)
                    .getString("FMFastPropsFirstConfirm", "随机给一个嘉宾赠送礼物，是否确定？")
            KLog.info(TAG, "show confirm dialog: $text")
            KiwiAlert.Builder(fastPropsIcon.context).apply {
                setMessage(text)

                setPositiveButton("确认", true)
                setNegativeButton("取消")
                setOnClickListener { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        action()
                        hasClickedFastProps = true
                    }
                }
                show()
            }
        }
    }

    private fun installFastProps(props: FastPropsItem, fromPush: Boolean, allowWaitForGiftIcon: Boolean) {
        KLog.info(TAG, "install Props = $props, fromPush = $fromPush")

        // Pushing an equal item keeps the current icon, tip and send count untouched.
        if (props == currentProps) {
            KLog.warn("No change, install nothing")
            return
        }

        // Clears the previous item's listener, subscriptions and count before any new state is
        // set.
        unInstall()

        val iconPath = ServiceCenter2.getService(IPropsComponent::class.java).propsModule.getSmallPropIconPath(props.iItemType)
        // An empty path means the icon file is not available locally yet.
        if (TextUtils.isEmpty(iconPath)) {
            if (allowWaitForGiftIcon) {
                // When the props list download succeeds, this retries once with waiting disabled,
                // so a still-missing icon is logged instead of waited on again. The retry's
                // unInstall clears propsLifecycle, which also unregisters this listener.
                propsLifecycle.add(waitForGiftIcon {
                    installFastProps(props, fromPush, allowWaitForGiftIcon = false)
                    ServiceCenter2.getService(IPropsComponent::class.java).propsDownloadModule
                            .downPropsItemExRes(props.iItemType) {}
                })
            } else {
                KLog.error(TAG, "Gift icon not found for type ${props.iItemType}")
            }
            return
        }

        if (currentProps == null) {
            // Builds the tip and adds its delayed show to propsLifecycle, so uninstalling cancels
            // a tip that has not appeared.
            FMFastPropsTips(
                    props,
                    fastPropsIcon,
                    allowShowPopupWindow,
                    { showSendGiftGuideMask(props) }
            ).also {
                propsLifecycle.add(it.tryShowDelay())
                tips = it
            }
        }

        fastPropsIcon.visibility = View.VISIBLE
        ServiceCenter2.getService(IPropsComponent::class.java).propDirectModule.setFastPropsUiShow(true)
        fastPropsIcon.setImageURI(UriUtil.getUriForFile(File(iconPath)))
        fastPropsIcon.setOnClickListener {
            // Marks the tip as clicked before handing the item to the guide mask.
            tips?.alreadyClick = true
            showSendGiftGuideMask(props)
            FMFastPropsStatistic.clickFastProps(props.iItemType)
        }
        // Set only after the icon is shown; the early returns above leave it null.
        currentProps = props
    }

    private fun unInstall() {
        KLog.info(TAG, "unInstall props = $currentProps")

        currentProps = null
        fastPropsIcon.setOnClickListener(null)

        ServiceCenter2.getService(IPropsComponent::class.java).propDirectModule.setFastPropsUiShow(false)
        fastPropsIcon.visibility = View.GONE
        // clear disposes every held subscription but keeps the container usable for the next
        // install.
        propsLifecycle.clear()
        // Sends still in flight will no longer be matched, so their results go unreported.
        sendGiftCount = 0
    }

    // Runs the callback once the props list has been downloaded; disposing the result unregisters the listener.
    private inline fun waitForGiftIcon(crossinline callback: () -> Unit): Disposable {
        // Anonymous subscriber; the event bus finds its handler through the Subscribe annotation.
        val listener = object {
            @Subscribe(threadMode = ThreadMode.MainThread)
            fun onReady(event: PropsEvents.DownloadPropsListSuccess) {
                callback()
            }
        }
        ArkUtils.register(listener)
        // The AtomicBoolean guarantees unregister runs once even if dispose is called repeatedly,
        // and isDisposed reports that flag.
        return object : AtomicBoolean(false), Disposable {
            override fun dispose() {
                if (compareAndSet(false, true)) {
                    ArkUtils.unregister(listener)
                }
            }

            override fun isDisposed() = get()
        }
    }

    /**
     * Each handler consumes one pending send when the count is positive and the event matches the
     * current item. For example, after two sends, three matching successes report only two.
     */
    @Suppress("unused")
    private val guessSendGiftSuccess = object {

        @Subscribe
        fun success(e: GameItemSendEvent) {
            currentProps?.let { p ->
                if (sendGiftCount > 0
                        && e.itemType == p.iItemType
                        && e.itemCount == p.iItemCount) {
                    sendGiftCount--
                    FMFastPropsStatistic.sendPropsSuccess(p.iItemType)
                }
            }
        }

        @Subscribe
        fun fail(e: PropsEvents.SendPropsFailByVerified) {
            currentProps?.let { p ->
                if (sendGiftCount > 0
                        && e.itemType == p.iItemType
                        && e.itemCount == p.iItemCount) {
                    sendGiftCount--
                }
            }
        }

        @Subscribe
        fun fail(e: PropsEvents.SendGameItemFailed) {
            currentProps?.let { p ->
                if (sendGiftCount > 0
                        && p.iItemType == e.arg0.resultCode && p.iItemCount == e.arg0.payStatus) {
                    sendGiftCount--
                }
            }
        }
    }

    @SuppressLint("AvoidJavaArray")
    fun sendGiftToMeetingSeatOrPresenter(props: FastPropsItem) {
        val micList = ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.micList

        // A seat counts as occupied only when its uid is positive.
        val onMeetingList: List<MeetingSeat> = micList
                .filter { it.lUid > 0 }

        if (onMeetingList.isNotEmpty()) {
            // 上麦了，平均赠送给麦上的人
            val index = Random.nextInt(onMeetingList.size)

            // Wraps the chosen seat's uid in a one-element array, giving PropAnchors a count of 1.
            val anchors = ListUtils.get(onMeetingList, index, MeetingSeat()).let { seat ->
                val list = longArrayOf(seat.lUid)
                PropAnchors(list, list.size, false)
            }

            KLog.info(TAG, "send to $anchors, index $index of the micList")
            module.sendFastPropsItem(anchors, props)
        } else {
            KLog.info(TAG, "send to presenter")
            module.sendFastPropsItem(props)
        }
        // Counted on both paths, before any result event can arrive.
        sendGiftCount++
    }

    companion object {
        const val TAG = "FMFastPropsPresenter"
    }
}
