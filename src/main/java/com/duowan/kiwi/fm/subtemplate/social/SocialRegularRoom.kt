/*
 * Switches a social room between a layout with the meeting mic list under the media area and one
 * without it, based on the video's aspect ratio. SocialRegularRoom builds its presenters lazily,
 * inflates the room layout, and registers two listeners: one for video size changes and one for
 * the virtual PK flag. Both listeners feed a width-to-height rate into resizeMediaLayout. That
 * method toggles the mic view and calls adjustLayout to re-anchor the background and overlay
 * containers to whichever view now forms the lower edge. onDestroyView must remove both listeners,
 * which are keyed by the room instance.
 */
package com.duowan.kiwi.fm.subtemplate.social

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.kiwi.fm.R
import com.duowan.kiwi.fm.media.FMMediaView
import com.duowan.kiwi.fm.presenter.IFMRoomBottomBarPresenter
import com.duowan.kiwi.fm.presenter.RegularBottomBarPresenter
import com.duowan.kiwi.fm.view.chat.FMRoomChatListPresenter
import com.duowan.kiwi.fm.view.chat.RegularChatListPresenter
import com.duowan.kiwi.fm.view.mic.presenter.FMRoomMicPresenter
import com.duowan.kiwi.fm.view.mic.presenter.FMRoomMicSeatPresenter
import com.duowan.kiwi.fm.view.mic.presenter.FmRoomMicSeatInvitePresenter
import com.duowan.kiwi.fm.view.mic.presenter.PKMicSeatPresenter
import com.duowan.kiwi.fm.view.mic.ui.FMRoomMicView
import com.duowan.kiwi.fm.view.micque.presenter.FMRoomMicQueuePresenter
import com.duowan.kiwi.fm.view.micque.presenter.RegularMicQueuePresenter
import com.duowan.kiwi.fm.view.roominfo.presenter.FMRoomInfoPresenter
import com.duowan.kiwi.fm.view.roominfo.presenter.IFMRoomInfoPresenter
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent
import com.duowan.kiwi.livemedia.LivingSession
import com.duowan.kiwi.meeting.api.IMeetingComponent
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs
import app.core.ArrayUtils2
import app.core.IntRange2
import app.core.MathUtils2
import app.core.ServiceCenter2

/**
 * Holds the fragment that every presenter and the video-size listener use; the listener checks
 * fragment.isAdded before it touches any views.
 */
class SocialRegularRoom(val fragment: Fragment) : SocialSubTemplateRoom() {

    companion object {
        const val TAG = "SocialRegularRoom"
    }

    /**
     * Each presenter is created on first access and then reused. NONE mode skips locking, so these
     * properties should be read from one thread only. Every presenter except chat and pkMicSeat
     * also receives this room.
     */
    override val chat: FMRoomChatListPresenter by lazy(LazyThreadSafetyMode.NONE) {
        RegularChatListPresenter(fragment, 0)
    }

    override val bottom: IFMRoomBottomBarPresenter by lazy(LazyThreadSafetyMode.NONE) {
        RegularBottomBarPresenter(fragment, this)
    }

    override val micQueue: FMRoomMicQueuePresenter by lazy(LazyThreadSafetyMode.NONE) {
        RegularMicQueuePresenter(fragment, this)
    }

    override val micSeat: FMRoomMicPresenter by lazy(LazyThreadSafetyMode.NONE) {
        FMRoomMicSeatPresenter(fragment, this)
    }

    override val roomInfo: IFMRoomInfoPresenter by lazy(LazyThreadSafetyMode.NONE) {
        FMRoomInfoPresenter(fragment, this)
    }

    override val pkMicSeat: PKMicSeatPresenter by lazy(LazyThreadSafetyMode.NONE) {
        PKMicSeatPresenter(fragment)
    }


    override val micSeatInvite: FmRoomMicSeatInvitePresenter by lazy(LazyThreadSafetyMode.NONE) {
        FmRoomMicSeatInvitePresenter(fragment, this)
    }

    /**
     * Re-anchors views in the inflated room layout to the view whose id is changeResId. The
     * background image is aligned to that view's top, left, right and end edges, and the bottom
     * bar, gift, boom, VIP-enter and danmaku containers are placed below it. The safe casts skip
     * any view that is missing or whose params are not RelativeLayout params.
     */
    fun adjustLayout(rootView: View, @IdRes changeResId: Int) {
        val mIvBackground = rootView.findViewById<View>(R.id.iv_background) as? ImageView
        mIvBackground?.let {
            val layoutParams = it.layoutParams
            val params = layoutParams as? RelativeLayout.LayoutParams
            // A subject of 0 removes that relation, so the old anchor is dropped before the new
            // one is set.
            params?.addRule(RelativeLayout.ALIGN_TOP, 0)
            params?.addRule(RelativeLayout.ALIGN_LEFT, 0)
            params?.addRule(RelativeLayout.ALIGN_RIGHT, 0)
            params?.addRule(RelativeLayout.ALIGN_END, changeResId)
            params?.addRule(RelativeLayout.ALIGN_TOP, changeResId)
            params?.addRule(RelativeLayout.ALIGN_LEFT, changeResId)
            params?.addRule(RelativeLayout.ALIGN_RIGHT, changeResId)
            params?.addRule(RelativeLayout.ALIGN_END, changeResId)

        }
        // The same clear-then-set BELOW pattern repeats for each overlay container in turn.
        val fm_layout_bottombar_container = rootView.findViewById<View>(R.id.fm_layout_bottombar_container) as? FrameLayout
        fm_layout_bottombar_container?.let { param ->
            val layoutParams = param.layoutParams
            val params = layoutParams as? RelativeLayout.LayoutParams
            params?.addRule(RelativeLayout.BELOW, 0)
            params?.addRule(RelativeLayout.BELOW, changeResId)
        }
        val gift_layout = rootView.findViewById<View>(R.id.gift_layout) as? FrameLayout
        gift_layout?.let { param ->
            val layoutParams = param.layoutParams
            val params = layoutParams as? RelativeLayout.LayoutParams
            params?.addRule(RelativeLayout.BELOW, 0)
            params?.addRule(RelativeLayout.BELOW, changeResId)
        }

        val boom_layout = rootView.findViewById<View>(R.id.boom_layout) as? FrameLayout
        boom_layout?.let { param ->
            val layoutParams = param.layoutParams
            val params = layoutParams as? RelativeLayout.LayoutParams
            params?.addRule(RelativeLayout.BELOW, 0)
            params?.addRule(RelativeLayout.BELOW, changeResId)
        }

        val vip_enter_layout = rootView.findViewById<View>(R.id.vip_enter_layout) as? FrameLayout
        vip_enter_layout?.let { param ->
            val layoutParams = param.layoutParams
            val params = layoutParams as? RelativeLayout.LayoutParams
            params?.addRule(RelativeLayout.BELOW, 0)
            params?.addRule(RelativeLayout.BELOW, changeResId)
        }

        val vipEnterLayoutAgain = rootView.findViewById<View>(R.id.vip_enter_layout) as? FrameLayout
        vipEnterLayoutAgain?.let { param ->
            val layoutParams = param.layoutParams
            val params = layoutParams as? RelativeLayout.LayoutParams
            params?.addRule(RelativeLayout.BELOW, 0)
            params?.addRule(RelativeLayout.BELOW, changeResId)
        }

        val yyLiveDanmuView = rootView.findViewById<View>(R.id.yyLiveDanMuView) as? FrameLayout
        yyLiveDanmuView?.let { param ->
            val layoutParams = param.layoutParams
            val params = layoutParams as? RelativeLayout.LayoutParams
            params?.addRule(RelativeLayout.BELOW, 0)
            params?.addRule(RelativeLayout.BELOW, changeResId)
        }

        val giftDanMuView = rootView.findViewById<View>(R.id.giftDanMuView) as? FrameLayout
        giftDanMuView?.let { param ->
            val layoutParams = param.layoutParams
            val params = layoutParams as? RelativeLayout.LayoutParams
            params?.addRule(RelativeLayout.BELOW, 0)
            params?.addRule(RelativeLayout.BELOW, changeResId)
        }
    }


    /**
     * Both listeners in onCreateView call this with a width divided by a height. For 1920x1080 the
     * rate is about 1.778, within 0.1 of 16:9, so the mic view is shown and the overlays go below
     * it. For 1080x1920 the rate is 0.5625, so the mic view is hidden and the overlays go below
     * the media view.
     */
    fun resizeMediaLayout(currentRate: Float, fmRoomMicView: FMRoomMicView?, fmMediaView: FMMediaView?, rootView: View) {
        // The mic view is only shown while the video is close to 16:9
        if (abs(currentRate - 1.777777f) >= 0.1f) {
            // Because of this visibility check, layout is re-anchored only when visibility
            // actually flips, so repeated calls with similar rates do little work.
            if (fmRoomMicView?.visibility != View.GONE) {
                fmRoomMicView?.visibility = View.GONE
                KLog.info(TAG, "resizeMediaLayout fmRoomMicView gone")
                adjustLayout(rootView, R.id.layout_media)
            }
        } else {
            if (fmRoomMicView?.visibility != View.VISIBLE) {
                fmRoomMicView?.visibility = View.VISIBLE
                KLog.info(TAG, "resizeMediaLayout fmRoomMicView visible")
                adjustLayout(rootView, R.id.meeting_mic_list_view)
            }
        }
        // The media view receives the rate on every call, whether or not the mic view changed.
        fmMediaView?.scaleRate = currentRate
    }

    /**
     * Inflates without attaching to container and registers both listeners before returning the
     * root; the listeners capture rootView and look up their views on each callback.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val rootView = inflater.inflate(R.layout.sub_template_social_room, container, false)
        LivingSession.getInstance().bindVideoSizeChange(this, object : ViewBinder<SocialRegularRoom, IntRange2>() {
            override fun bindView(viewModel: SocialRegularRoom?, range: IntRange2?): Boolean {
                // Ignores callbacks after the fragment is detached and ranges with a non-positive
                // end, so the division below never sees a zero or negative height.
                if (fragment.isAdded && (range?.endIndex ?: 0) > 0) {
                    val fmMediaView = rootView.findViewById<View>(R.id.layout_media) as? FMMediaView
                    val fmRoomMicView = rootView.findViewById<View>(R.id.meeting_mic_list_view) as? FMRoomMicView
                    fmMediaView?.let {
                        val currentRate = range?.let {
                            // startIndex is read as the width and endIndex as the height, and
                            // maxFloat keeps the divisor at least 1. The 16:9 fallback applies
                            // only when range is null, which the guard above already excludes.
                            it.startIndex / MathUtils2.maxFloat(it.endIndex.times(1.0f), 1.0f)
                        } ?: 1.777777f
                        val hasVirtualPK = ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.hasVirtualPkVideo()
                        val hasVideo = ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.hasVideo()
                        // The rate is applied only while the meeting has a video or a virtual PK
                        // video; otherwise a size change leaves the layout untouched.
                        if (hasVirtualPK || hasVideo) {
                            resizeMediaLayout(currentRate, fmRoomMicView, fmMediaView, rootView)
                            KLog.info(TAG, "resizeMediaLayout listenVideoSizeChange currentRate:%s", currentRate)
                        }
                    }
                }
                return true
            }
        })
        // When virtual PK turns on, the rate comes from the player's reported video size instead
        // of a size-change range.
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.bindHasVirtualPK(this,object : ViewBinder<SocialRegularRoom, Boolean>() {
            override fun bindView(viewModel: SocialRegularRoom?, hasVirtualPK: Boolean): Boolean {
                if (hasVirtualPK) {
                    val fmMediaView = rootView.findViewById<View>(R.id.layout_media) as? FMMediaView
                    val fmRoomMicView = rootView.findViewById<View>(R.id.meeting_mic_list_view) as? FMRoomMicView
                    val videoSize = ServiceCenter2.getService(IHYPlayerComponent::class.java).player.getVideoSize(0L)
                    // Index 0 of the array is the width and index 1 the height. The height is
                    // clamped to at least 1, so the division is safe. A width of 0 gives a rate of
                    // 0, which hides the mic view.
                    val width = ArrayUtils2.getInt(videoSize, 0, 0)
                    val height = MathUtils2.maxInt(ArrayUtils2.getInt(videoSize, 1, 1), 1)
                    val currentRate = 1.0f * width / height
                    resizeMediaLayout(currentRate, fmRoomMicView, fmMediaView, rootView)
                    KLog.info(TAG, "resizeMediaLayout listenHasVideo currentRate:%s", currentRate)
                } else {
                    val fmRoomMicView = rootView.findViewById<View>(R.id.meeting_mic_list_view) as? FMRoomMicView
                    if (fmRoomMicView?.visibility != View.VISIBLE) {
                        fmRoomMicView?.visibility = View.VISIBLE
                        KLog.info(TAG, "resizeMediaLayout listenHasVideo fmRoomMicView visible")
                        adjustLayout(rootView, R.id.meeting_mic_list_view)
                    }
                }
                return true
            }
        })
        return rootView
    }

    /**
     * Both unbind calls pass this, the same key used when binding in onCreateView, so the
     * listeners stop touching the discarded rootView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LivingSession.getInstance().unbindVideoSizeChange(this)
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindHasVirtualPk(this)
    }
}
