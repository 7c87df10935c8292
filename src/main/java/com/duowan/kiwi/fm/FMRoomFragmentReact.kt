/*
 * Hosts an FM live room whose inner layout is a child fragment chosen by the room mode. Channel
 * and live events bind or unbind a room-mode subscription through the meeting module. Each mode
 * value passed to the binder replaces the child in R.id.rootView with an accompany or social
 * fragment and reports a page show. An AtomicBoolean keeps the subscription from being bound twice
 * or unbound when it is not bound. Back presses, activity results and the compat fragment manager
 * go through the current child, found by TAG_CHILD or by its container.
 */
package com.duowan.kiwi.fm

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.duowan.HYAction.Live
import com.duowan.ark.ArkUtils
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.anno.RefDynamicName
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.ui.ActivityFragment
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils
import com.duowan.kiwi.baseliveroom.baseliving.BaseVideoLivingFragment
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback
import com.duowan.kiwi.fm.subtemplate.accompany.AccompanyRoomFragment
import com.duowan.kiwi.fm.subtemplate.social.SocialRoomFragment
import com.duowan.kiwi.fm.util.FMBackPressedHandler
import com.duowan.kiwi.fm.util.FMRoomFragmentExtender
import com.duowan.kiwi.fm.util.FMRoomNetworkChangeListener
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.liveroom.extender.BaseLiveExtender
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.duowan.kiwi.springboard.api.ISPringBoardHelper
import com.duowan.kiwi.status.api.AlertId
import de.greenrobot.event.Subscribe
import app.core.ServiceCenter2
import java.util.concurrent.atomic.AtomicBoolean

@RefTag(dynamicMethod = "getLiveName", isDynamicName = true, type = 0)
class FMRoomFragmentReact : BaseVideoLivingFragment<BaseLiveExtender<FMRoomFragmentReact>>() {

    override fun needHandleKeyBoard(): Boolean {
        return true
    }

    override fun getRootLayoutId(): Int = 2131298219

    override fun createLiveExtender(): BaseLiveExtender<FMRoomFragmentReact> {
        return FMRoomFragmentExtender(this)
    }

    override fun getCompatFragmentManager(): FragmentManager {
        // When a mode child tagged TAG_CHILD is attached, its own child manager is returned, so
        // fragments shown through this manager go inside that child. Before the first mode
        // arrives, the base manager is used.
        val fragment = childFragmentManager?.findFragmentByTag(TAG_CHILD)
        return if(fragment != null) fragment.childFragmentManager else super.getCompatFragmentManager()
    }

    override fun getCurrentAlertId(): AlertId = AlertId.VideoLoading

    override fun isNeedTranslucentStatus(): Boolean {
        return true
    }

    override fun onActivityForResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityForResult(requestCode, resultCode, data)
        // After the base handling, the result is also handed to ShareUtils together with the
        // hosting activity.
        ShareUtils.onActivityResult(activity, requestCode, resultCode, data)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The result is passed on to the current mode child. When no child is attached, the ?.
        // chain does nothing.
        childFragmentManager?.findFragmentByTag(TAG_CHILD)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed(): Boolean {
        // A child implementing FMBackPressedHandler is consulted first; when it doesn't consume
        // the press, or no mode child is attached yet, the base handling leaves the room.
        val currentFragment = childFragmentManager.findFragmentById(R.id.rootView)
        var isConsume = false
        if (currentFragment is FMBackPressedHandler) {
            isConsume = currentFragment.onBackPressed()
        }
        if (!isConsume) {
            isConsume = super.onBackPressed()
        }
        return isConsume
    }

    @Subscribe
    fun onBeginLiveNotify(event: LiveChannelEvent.OnLiveBegin?) {
        // Both live-begin and join-channel call bindRoomMode. The AtomicBoolean guard turns the
        // second call into a no-op while a binding is active.
        bindRoomMode()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with unregister in onDestroy, so the @Subscribe handlers span
        // the fragment's whole lifetime, not only its view's.
        ArkUtils.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fm_activity_fm_room_react, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        ArkUtils.unregister(this)
    }

    override fun onDestroyView() {
        // Unbinding before the base teardown stops mode updates from replacing the child once the
        // view is gone.
        unBindRoomMode()
        super.onDestroyView()
    }

    @Subscribe
    fun onEndLiveNotify(event: LiveChannelEvent.OnLiveEnd?) {
        unBindRoomMode()
    }

    @Subscribe
    fun onJoinChannel(event: LiveChannelEvent.OnJoinChannelSuccess?) {
        bindRoomMode()
    }

    @Subscribe
    fun onLeaveChannel(event: LiveChannelEvent.OnLeaveChannel?) {
        unBindRoomMode()
    }

    override fun onScreenShot(filePath: String, addTime: Long) {
        KLog.info("FMRoomFragment", "onScreenShot Uri = $filePath")
    }

    @Subscribe
    fun onUserUnSubscribeAnchorSuccess(success: SubscribeCallback.UnSubscribeAnchorSuccess?) {
        ToastUtil.showToastResId(R.string.app_un_subscribe_anchor_success)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindRoomMode()
       // The extra defaults to -1 when absent, so only an explicit 1 leads to the promotion login
       // alert. The alert is shown only when the springboard helper holds a first-open response.
       if (intent.getIntExtra(Live().fromchannelpromotion, -1) == 1) {
            val onceProRsp = ServiceCenter2.getService(ISPringBoardHelper::class.java).appChannelPromotionFirstOpenRsp
            if (onceProRsp != null) {
                // The alert is posted to the main thread and receives the response's mpExtraInfo.
                ThreadUtils.runOnMainThread(Runnable { ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity, onceProRsp.mpExtraInfo) })
            }
        }
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
    }


    //<editor-fold defaultstate="collapsed" desc="live room method">
    @RefDynamicName
    override fun getLiveName(): String = "交友直播间"

    override fun getNetworkChangeListener(): FMRoomNetworkChangeListener {
        // The listener is created lazily and cached in the base listener field, so later calls
        // return the same instance. A field that holds a different type is replaced.
        var fMRoomNetworkChangeListener = listener as? FMRoomNetworkChangeListener
        if (fMRoomNetworkChangeListener == null) {
            fMRoomNetworkChangeListener = FMRoomNetworkChangeListener { interceptNetwork() }
            listener = fMRoomNetworkChangeListener
        }
        return fMRoomNetworkChangeListener
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="subscribe-bind-private">
    private val bindingRoomMode = AtomicBoolean(false)

    private fun bindRoomMode() {
        // Only the false-to-true transition subscribes, so repeated join or begin events leave a
        // single binding until unBindRoomMode resets the flag.
        if (bindingRoomMode.compareAndSet(false, true)) {
            ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.bindRoomMode(this, object : ViewBinder<FMRoomFragmentReact, Int>() {
                override fun bindView(view: FMRoomFragmentReact, mode: Int): Boolean {
                    // Mode values that arrive while the current room is not an FM room are
                    // ignored.
                    if (!ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isFMLiveRoom) {
                        return false
                    }

                    KLog.info(TAG, "subscribe room mode is:$mode")

                    var fragment: ActivityFragment?
                    val backPressHandler: FMBackPressedHandler
                    // modes 1 and 2 use the accompany layout, 0, 3 and 4 the social one
                    if (mode == 1 || mode == 2) {
                        fragment = AccompanyRoomFragment()
                        backPressHandler = fragment as FMBackPressedHandler
                    } else if (mode == 0 || mode == 3 || mode == 4) {
                        fragment = SocialRoomFragment()
                        backPressHandler = fragment as FMBackPressedHandler
                    } else {
                        return false
                    }
                    // The child's back listener calls the base onBackPressed directly. Calling
                    // this class's override instead would ask the child again.
                    backPressHandler.setOnBackPressedListener { super@FMRoomFragmentReact.onBackPressed() }

                    val bundle = Bundle()
                    bundle.putInt(FMMode, mode)
                    fragment.arguments = bundle

                    // The replace runs only while this fragment is attached and its child manager
                    // is not destroyed. commitNowAllowingStateLoss applies it at once, even after
                    // state is saved. An IllegalStateException from the transaction or the report
                    // is logged, not rethrown.
                    if (isAdded && !isDetached && !childFragmentManager.isDestroyed) {
                        try{
                            childFragmentManager?.beginTransaction()?.replace( R.id.rootView,fragment,TAG_CHILD)?.commitNowAllowingStateLoss()
                            // Mode 0 is reported as type 5 and every other mode as itself; for
                            // example, mode 0 gives "5" and mode 3 gives "3". The event also
                            // carries the presenter uid.
                            val finalMode = if(mode == 0) 5 else mode
                            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("sys/pageshow/liveroom", mapOf("type" to finalMode.toString(), "ayyuid" to ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid.toString()))
                        }catch (e:IllegalStateException){
                            KLog.error(TAG, e)
                        }

                    }
                    // The binder returns false on every path, including after a successful
                    // replace.
                    return false
                }
            })
        }
    }

    private fun unBindRoomMode() {
        // A subscription is released only when one is bound. Repeated leave, end or destroy-view
        // calls do nothing until the next bind.
        if (bindingRoomMode.compareAndSet(true, false)) {
            ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindRoomMode(this)
        }
    }
    //</editor-fold>

    companion object {
        const val TAG = "FMRoomFragmentReact"
        /**
         * Bundle key under which the chosen mode is passed to the child fragment.
         */
        const val FMMode = "fm_mode"
        /**
         * Tag used to find the mode child again for activity results and the compat fragment
         * manager.
         */
        const val TAG_CHILD = "FMChildFragment"
    }


}
