/*
 * Runs the game room's top info area: a header bar shown in portrait and a media overlay shown in
 * landscape, with only one visible at a time based on the room orientation. As a lifecycle
 * observer, onCreate sets the initial visibility, wires the back, more-menu, subscribe and avatar
 * clicks, and registers view binders that push the presenter name, avatar and online count into
 * both layouts. onDestroy unregisters those same binders, using this presenter as the key. The
 * more-menu popup is created lazily, reused, and dismissed whenever the orientation changes. Its
 * share and report entries open platform components and record statistics.
 */
package com.duowan.pitaya.game.header

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.duowan.ark.bind.ViewBinder
import com.duowan.biz.util.DecimalFormatHelper
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.base.share.api2.KiwiShareType
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener
import com.duowan.kiwi.base.share.biz.api.IShareComponent
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam
import com.duowan.kiwi.base.share.biz.api.utils.ShareReportHelper
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent
import com.duowan.kiwi.basesubscribe.api.constants.SubscribeSourceType
import com.duowan.kiwi.game.pitaya.R
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameBinding
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameHeaderBinding
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameMediaBinding
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.tipoff.api.ITipOffComponent
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.pitaya.game.room.GameRoom
import com.duowan.pitaya.game.statistic.GameRoomStatistic
import com.gyf.immersionbar.ImmersionBar
import com.brisaria.social.share.listener.OnShareListener
import kotlin.math.max
import app.core.AppUtils3
import app.core.KRouterCore
import app.core.KiwiShareParams
import app.core.PersonalPageParams
import app.core.ServiceCenter2.getService

/**
 * Does nothing until it is added as an observer to a lifecycle. rootBinding provides the header
 * container, and mediaBinding provides the landscape overlay.
 */
class GameAnchorInfoPresenter(val activity: Activity, val room: GameRoom, val rootBinding: PitayaFragmentGameBinding, val mediaBinding: PitayaFragmentGameMediaBinding) : DefaultLifecycleObserver {

    private val headerBinding: PitayaFragmentGameHeaderBinding = rootBinding.gameHeaderInfoContainer
    /**
     * Created on the first more-menu click and kept for later clicks. It is dismissed on
     * orientation change so it does not stay open over a header that has just been hidden.
     */
    private var actionWindow: PopupWindow? = null

    override fun onCreate(owner: LifecycleOwner) {
        // The current orientation is applied before subscribing so both views are correct before
        // the first change event. Orientation 1 shows only the header, 2 shows only the overlay,
        // and any other value, including null, hides both.
        headerBinding.root.onlyVisibleForPortrait(room.base.orientation)
        mediaBinding.layout.onlyVisibleForLandscape(room.base.orientation)
        room.base.onOrientationChanged().subscribe {
            headerBinding.root.onlyVisibleForPortrait(it)
            mediaBinding.layout.onlyVisibleForLandscape(it)
            actionWindow?.dismiss()
        }

        headerBinding.root.apply {
            // The cast assumes the parent gives MarginLayoutParams and throws otherwise. Assigning
            // layoutParams back makes the new top margin take effect, which keeps the header below
            // the status bar.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = ImmersionBar.getStatusBarHeight(activity)
            layoutParams = params
        }
        headerBinding.gameIconBack.onSingleClick {
            room.base.exitChannelPage()
        }
        headerBinding.gameHeaderMore.onSingleClick {
            val items = listOf(MoreActionWindow.ActionItem(R.drawable.pitaya_ic_game_share, "分享") { share() },
                    MoreActionWindow.ActionItem(R.drawable.pitaya_ic_game_report, "举报") { report() })
            // A new items list is built on every click, but it is only used the first time, when
            // the window is created.
            val window = actionWindow ?: MoreActionWindow(it.context, items).also {
                actionWindow = it
            }
            // The offsets are in dp, converted with the system density. At density 3 that gives x
            // = -192 px and y = 15 px, so the menu opens left of the button and slightly below it.
            window.showAsDropDown(it, (-64f * Resources.getSystem().displayMetrics.density).toInt(), (5f * Resources.getSystem().displayMetrics.density).toInt())
        }

        headerBinding.gameHeaderSubscribe.setOnlyShowSubscribe(true) //只显示关注不带推送
        headerBinding.gameHeaderSubscribe.onSingleClick {
            onSubscribeClick(it)
        }

        mediaBinding.gameSubscribeLandscape.setOnlyShowSubscribe(true)
        // Both subscribe buttons use the same handler. That handler reads its current state from
        // the header button even when the landscape button was clicked.
        mediaBinding.gameSubscribeLandscape.onSingleClick {
            onSubscribeClick(it)
        }

        headerBinding.gameAnchorCover.onSingleClick {
            // The personal page opens only when loginAlert returns true. The avatar statistic is
            // recorded either way.
            if (getService(ILoginUI::class.java).loginAlert(activity, R.string.tip_off_login_tips)) {
                val presenterUid = getService(ILiveInfoModule::class.java).getLiveInfo().presenterUid
                KRouterCore.builderFromString("personalpage/personalPage")
                        .withLong(PersonalPageParams.uid, presenterUid)
                        .navigate(it.context)
            }
            GameRoomStatistic.clickAnchorAvatar()
        }


        // Each binder writes into both the header and the overlay views, so switching orientation
        // already shows current values. bindView always returns false.
        getService(ILiveInfoModule::class.java).getLiveInfo().bindingPresenterName(this, object : ViewBinder<GameAnchorInfoPresenter, String>() {
            override fun bindView(presenter: GameAnchorInfoPresenter?, nickName: String?): Boolean {
                headerBinding.firstText.setText(nickName)
                mediaBinding.fourthText.setText(nickName)
                return false
            }
        })

        getService(ILiveInfoModule::class.java).getLiveInfo().bindingPresenterAvatar(this, object : ViewBinder<GameAnchorInfoPresenter, String>() {
            override fun bindView(presenter: GameAnchorInfoPresenter?, avatarUrl: String?): Boolean {
                ImageLoader.getInstance().displayImage(avatarUrl, headerBinding.roundCornerImage)
                ImageLoader.getInstance().displayImage(avatarUrl, mediaBinding.roundCornerImage)
                return false
            }
        })

        getService(ILiveInfoModule::class.java).getLiveInfo().bindingOnlineCount(this, object : ViewBinder<GameAnchorInfoPresenter, Long>() {
            override fun bindView(presenter: GameAnchorInfoPresenter?, count: Long): Boolean {
                // The header shows a compact count clamped at zero, so -5 becomes 0. The overlay
                // shows the raw count with grouping, for example 1234567 shown as 1,234,567, and
                // it is not clamped.
                headerBinding.secondText.setText("人气 ${DecimalFormatHelper.formatCompactCount(max(0L, count))}")
                mediaBinding.secondText.setText(String.format("%,d", count))
                return false
            }
        })
    }

    /**
     * Removes the three binders registered in onCreate, using the same presenter key.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        getService(ILiveInfoModule::class.java).getLiveInfo().unbindingPresenterName(this)
        getService(ILiveInfoModule::class.java).getLiveInfo().unbindingPresenterAvatar(this)
        getService(ILiveInfoModule::class.java).getLiveInfo().unbindingOnlineCount(this)
    }

    private fun onSubscribeClick(v: View) {
        // The requested state is the inverse of the header button's current favor and push flags,
        // so a subscribed room asks to unsubscribe. In the callback, the statistic depends only on
        // isSubscribe, not on success. The success toast resource is chosen by isSubscribe, and
        // failures go to the module's common failure handling.
        getService(ISubscribeComponent::class.java).getSubscribeActionModule().onClickSubscribeAndLivePush(
                AppUtils3.getActivity(v.context),
                getService(ILiveInfoModule::class.java).getLiveInfo().getPresenterUid(),
                !headerBinding.gameHeaderSubscribe.isFavorSelected, !headerBinding.gameHeaderSubscribe.isOpenLivePush, SubscribeSourceType.LIVE_FM) {
            isSuccess, isSubscribe, isOpenLivePush, fail ->
            if (isSubscribe) {
                GameRoomStatistic.clickSubscribe()
            }
            if (isSuccess) {
                ToastUtil.showToastResId(if (isSubscribe) R.string.subscribe_success_malvin_toast else R.string.subscribe_success_toast)
            } else {
                getService(ISubscribeComponent::class.java).getSubscribeActionModule().commonActionOnSubscribeFail(true, fail)
            }
        }
    }

    // orientation 1 is portrait
    private fun View.onlyVisibleForPortrait(orientation: Int?) {
        // GONE rather than INVISIBLE, so a hidden layout takes no space.
        if (orientation == 1) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    // orientation 2 is landscape
    private fun View.onlyVisibleForLandscape(orientation: Int?) {
        if (orientation == 2) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    private fun share() {
        // The report parameters read the game id, presenter uid and login uid at click time, and a
        // new trace id is generated on every share.
        val shareParams = ShareReportParam.Builder().setEventId("click/share/entry")
                .setPosition("makefriends")
                .setContentType("live")
                .setGameId(getService(ILiveInfoModule::class.java).getLiveInfo().gameId)
                .setAnchorUid(getService(ILiveInfoModule::class.java).getLiveInfo().presenterUid)
                .setShareUid(getService(ILoginComponent::class.java).loginModule.getUid())
                .setShareTraceId(ShareReportHelper.generateTraceId()).build()

        // The cast throws ClassCastException if the activity is not a FragmentActivity. The
        // listener only turns each share outcome into a toast.
        getService(IShareComponent::class.java).shareUI.showShareDialog4LiveRoom(activity as FragmentActivity, false, false, false, shareParams, object : KiwiShareListener {
            override fun onCancel(shareParams: KiwiShareParams) {
                ToastUtil.showToast("分享取消")
            }

            override fun onFailed(shareParams: KiwiShareParams, shareErrorType: OnShareListener.ShareErrorType) {
                // For a missing app, the name is chosen by share type: WeiXin or Circle gives
                // WeChat, SinaWeibo gives Weibo, and every other type falls back to QQ.
                if (shareErrorType === OnShareListener.ShareErrorType.NOT_INSTALL) {
                    var implName = "QQ"
                    if (shareParams.type === KiwiShareType.WeiXin || shareParams.type === KiwiShareType.Circle) {
                        implName = "微信"
                    } else if (shareParams.type === KiwiShareType.SinaWeibo) {
                        implName = "微博"
                    }
                    ToastUtil.showToast("你还没有安装" + implName)
                } else {
                    ToastUtil.showToast("分享失败")
                }
            }

            override fun onSuccess(shareParams: KiwiShareParams) {
                // IM shares finish without a success toast; every other type shows one.
                if (shareParams.type !== KiwiShareType.IM) {
                    ToastUtil.showToast("分享成功")
                }
            }

            override fun onStart(shareParams: KiwiShareParams) {}
        }, null)

        // Recorded as soon as the dialog is requested, before any share result is known.
        GameRoomStatistic.clickShare()
    }

    private fun report() {
        // The report statistic is recorded right after the tip-off request, whatever its outcome.
        getService(ITipOffComponent::class.java).tipOffModule.tipOffLiveRoom(activity, 0, 0L)
        GameRoomStatistic.clickReport()
    }
}
