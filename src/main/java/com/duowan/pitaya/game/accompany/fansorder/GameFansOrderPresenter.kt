/*
 * Drives the fans-order panel of a game live room. onCreate listens for live-info changes. Each
 * change reloads the room background, and a new presenter uid triggers a fetch of that room's
 * fans-order status and details. Status results go to onFansOrderStatusChange, which sends an
 * end-live notice when ordering is closed. Details fill the panel views and re-point the shared
 * dialogShowStatus subscription, so the next order-dialog event opens that skill's jump target.
 * Status changes pushed by the repository take the same two paths. Rx streams are bound to
 * ON_DESTROY, and onDestroy unbinds the live-info listener.
 */
package com.duowan.pitaya.game.accompany.fansorder

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.EndLiveNotice
import com.duowan.HUYA.OrderSource
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.game.pitaya.R
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameBinding
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameOrderBinding
import com.duowan.kiwi.kotlinext.immediate
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.pitaya.game.accompany.DefaultGameAccompanyModel
import com.duowan.pitaya.game.room.GameRoom
import com.duowan.pitaya.game.statistic.GameRoomStatistic
import com.dallevex.pitaya.mvp.rx.bindLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import app.core.ImageOptions2
import app.core.KRouterCore
import app.core.ServiceCenter2

/**
 * Does nothing until it is added as an observer to a lifecycle, because every subscription and
 * listener is set up in onCreate.
 */
class GameFansOrderPresenter(
    private val activity: Activity,
    private val room: GameRoom,
    private val parentBinding: PitayaFragmentGameBinding,
    private val orderBinding: PitayaFragmentGameOrderBinding
) : DefaultLifecycleObserver {

    companion object {
        const val TAG = "GameFansOrderPresenter"
        const val baseUrl = "https://static.example/ios-arfile/PitayaGameResource"

        /**
         * Acts only when open is false. It builds an EndLiveNotice from the presenter uid and live
         * id that live info holds at call time, and passes it to endLive. When open is true, the
         * call has no effect.
         */
        @WorkerThread
        fun onFansOrderStatusChange(open: Boolean) {
            if (!open) {
                val pid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
                val lid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.liveId
                val notice = EndLiveNotice().apply {
                    lPresenterUid = pid
                    lLiveId = lid
                    sReason = "带粉直播结束"
                }
                ServiceCenter2.getService(ILiveInfoModule::class.java).endLive(notice)
            }
        }

        /**
         * Navigates with the skill's sJump string as the router target and puts the order source
         * into the "src_type" int extra. The parent binding's root view supplies the context.
         */
        @MainThread
        private fun showDialog(
            detail: AccompanyMasterSkillDetail?,
            presenter: GameFansOrderPresenter,
            @OrderSource sourceType: Int
        ) {
            var param = detail?.sJump
            // fall back to the web order page when there is no usable jump target
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || param.isNullOrBlank()) {
                val uid = detail?.tStat?.lMasterUid
                val skillId = detail?.tBase?.iId
                val pid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
                param =
                    "https://hd.accompany.example/h5/order-update/index.html?hyaction=accompanyorderpaypage&src_ext=${pid}&master_uid=${uid}&skill_id=$skillId"
            }
            KRouterCore.builderFromString(param)
                .withInt("src_type", sourceType)
                .navigate(presenter.parentBinding.root.context)
        }
    }

    /**
     * The single live subscription to orderDialogShowEvent. onCreate, prepareOrderDialogParams and
     * setShowOrderDialog each dispose the previous one before storing theirs, so only the latest
     * handler reacts to an event.
     */
    private var dialogShowStatus: io.reactivex.disposables.Disposable? = null

    @MainThread
    private fun onBackgroundChange(gameId: Int) {
        val dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule::class.java)
        // A dynamic-config value keyed by game id overrides the default URL. For gameId 7 the key
        // is "PitayaGameResourceBg7" and the default ends in "/bg_skill_7.png".
        val url = dynamicConfigModule
            .getString(
                "PitayaGameResourceBg${gameId}",
                "${baseUrl}/bg_skill_${gameId}.png"
            )
        ImageLoader.getInstance()
            .loaderImage(
                url,
                ImageOptions2.defaultConfig,
                object : IImageLoaderStrategy.BitmapLoadListener {
                    override fun onLoadingComplete(bitmap: Bitmap?) {
                        parentBinding.root.background = BitmapDrawable(activity.resources, bitmap)
                    }

                    override fun onLoadingFail(reason: String?) {
                        parentBinding.root.background = ColorDrawable(0xff3f334d.toInt())
                    }
                })

    }

    @MainThread
    private fun onUpdateFansOrderInfo(
        skill: AccompanyMasterSkillDetail?,
        description: String?
    ) {
        val state = skill?.tStat
        // A missing skill id falls back to 0, which gives the key "PitayaGameResourcePanelSkill0"
        // and the default image "pannel_skill_0.png".
        val skillId = skill?.tBase?.iId ?: 0
        val dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule::class.java)
        val url = dynamicConfigModule
            .getString(
                "PitayaGameResourcePanelSkill${skillId}",
                "${baseUrl}/pannel_skill_${skillId}.png"
            )
        ImageLoader.getInstance().displayImage(
            url,
            orderBinding.ratioImage
        )

        // description
        if (description.isNullOrEmpty()) {
            orderBinding.group.visibility = View.GONE
        } else {
            orderBinding.group.visibility = View.VISIBLE
            orderBinding.gameOrderComment.text = description
        }

        // Runs after the text is set, whether or not the group is visible, so the quote position
        // follows the newest description.
        orderBinding.gameOrderComment.adjustCommentEnd(orderBinding.gameCommentRight)

        // level
        orderBinding.secondText.text = state?.sLevel

        // when user count not 0,show it
        if (state != null && state.iCustomerCount != 0) {
            orderBinding.fourthText.visibility = View.VISIBLE
        } else {
            orderBinding.fourthText.visibility = View.GONE
        }
        orderBinding.fourthText.text = "服务${state?.iCustomerCount}人"

        // when good rate not 0,show it
        if (state != null && state.iGoodRate != 0) {
            orderBinding.thirdText.visibility = View.VISIBLE
        } else {
            orderBinding.thirdText.visibility = View.GONE
        }
        orderBinding.thirdText.text = "好评率${state?.iGoodRate}%"

        // separators follow the items next to them
        orderBinding.secondView.visibility = orderBinding.fourthText.visibility
        orderBinding.thirdView.visibility = orderBinding.thirdText.visibility

        // when skill name not empty,show it
        if (skill?.tBase?.sName.isNullOrEmpty()) {
            orderBinding.fifthText.visibility = View.GONE
        } else {
            orderBinding.fifthText.visibility = View.VISIBLE
        }
        orderBinding.fifthText.text = "${skill?.tBase?.sName}组队"

        // The dialog request goes out only when loginAlert returns true. The click statistic is
        // recorded either way.
        orderBinding.gameOrderButton.onSingleClick {
            if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(
                    activity,
                    R.string.pitaya_tip_need_login
                )
            ) {
                room.accompany.order.showFansOrderDialog(324)
            }
            GameRoomStatistic.clickOrderInCar()
        }
    }

    // moves the quote view to the end of the text's last line
    private fun TextView.adjustCommentEnd(
        view: View
    ) {
        // Posting defers the work until after the next layout pass, when the text layout and the
        // view's measured width exist. If the view is still unmeasured (width 0), nothing moves.
        this.post {
            val w = view.measuredWidth
            if (this.layout != null && w > 0) {
                view.translationX = (this.layout?.getLineWidth(this.lineCount - 1) ?: 0f) - w
            }
        }
    }

    @MainThread
    private fun prepareOrderDialogParams(
        skill: AccompanyMasterSkillDetail?,
        lifecycleOwner: LifecycleOwner
    ) {
        dialogShowStatus?.dispose()
        val status = (room.accompany as DefaultGameAccompanyModel)
            .orderDialogShowEvent
            .observeOn(AndroidSchedulers.mainThread().immediate)
            .bindLifecycle(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe({
                showDialog(skill, this, it)
            }, {
                KLog.error(TAG, "setShowOrderDialog fail:%s", it.message)
            })
        dialogShowStatus = status
    }

    @MainThread
    private fun setShowOrderDialog(lifecycleOwner: LifecycleOwner, action: (Int) -> Unit) {
        dialogShowStatus?.dispose()
        val status = (room.accompany as DefaultGameAccompanyModel)
            .orderDialogShowEvent
            .observeOn(AndroidSchedulers.mainThread().immediate)
            .bindLifecycle(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe({
                action(it)
            }, {
                KLog.error(TAG, "setShowOrderDialog fail:%s", it.message)
            })
        dialogShowStatus = status
    }

    override fun onCreate(owner: LifecycleOwner) {
        dialogShowStatus?.dispose()
        // The first handler shows a failure toast. Until room details arrive and
        // prepareOrderDialogParams replaces it, an order-dialog event only produces this toast.
        dialogShowStatus = (room.accompany as DefaultGameAccompanyModel)
            .orderDialogShowEvent
            .observeOn(AndroidSchedulers.mainThread().immediate)
            .bindLifecycle(owner, Lifecycle.Event.ON_DESTROY)
            .subscribe({
                ToastUtil.showToast("获取带粉上车信息失败，暂时无法下单")
            }, {
                KLog.error(TAG, "setShowOrderDialog fail:%s", it.message)
            })
        // Local state captured by the binder. It starts at 0, so the first non-zero presenter uid
        // triggers a fetch, and later events for the same uid only refresh the background.
        var lastPid = 0L
        ServiceCenter2.getService(ILiveInfoModule::class.java)
            .bindingLiveInfoChange(
                this,
                object : ViewBinder<GameFansOrderPresenter?, LiveChannelEvent.OnLiveInfoChange>() {
                    override fun bindView(
                        view: GameFansOrderPresenter?,
                        vo: LiveChannelEvent.OnLiveInfoChange?
                    ): Boolean {
                        if (vo != null) {
                            val gid = vo.liveInfo.gameId
                            val pid = vo.liveInfo.presenterUid
                            onBackgroundChange(gid)
                            if (pid != lastPid) {
                                lastPid = pid
                                // This stream has no observeOn, so the status callbacks run on
                                // whatever thread the repository emits on. An error is treated the
                                // same as a closed status.
                                FansOrderRepository.getACFansOrderRoomStatus(pid).bindLifecycle(
                                    owner, Lifecycle.Event.ON_DESTROY
                                ).subscribe(
                                    {
                                        onFansOrderStatusChange(it)
                                        if (it) {
                                            GameRoomStatistic.exposedLiveRoom(pid)
                                        }
                                    },
                                    {
                                        onFansOrderStatusChange(false)
                                    }
                                )
                                // Details are delivered on the main thread. The dialog target is
                                // prepared before the panel is filled.
                                FansOrderRepository.getACFansOrderRoomInfo(pid)
                                    .observeOn(AndroidSchedulers.mainThread().immediate)
                                    .bindLifecycle(
                                        owner, Lifecycle.Event.ON_DESTROY
                                    ).subscribe(
                                        {
                                            KLog.info(TAG, "update game order info")
                                            prepareOrderDialogParams(it.tDetail, owner)
                                            onUpdateFansOrderInfo(it.tDetail, it.sDescription)
                                        },
                                        {
                                            KLog.error(TAG, it.message)
                                        }
                                    )
                            }
                        }
                        return false
                    }
                }
            )
        // Handles status changes pushed by the repository, with the skill and settings carried in
        // each message.
        FansOrderRepository.onACFansOrderRoomStatusChange()
            .doOnNext {
                // Runs before observeOn, so the end-live check happens on the emitting thread. An
                // iStatus of 1 counts as open, and any other value counts as closed.
                onFansOrderStatusChange(it.iStatus == 1)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(owner, Lifecycle.Event.ON_DESTROY)
            .subscribe(
                {
                    prepareOrderDialogParams(it.tSkill, owner)
                    onUpdateFansOrderInfo(it.tSkill, it.tSetting?.sDescription)
                },
                {
                    KLog.error(TAG, it.message)
                }
            )

        GameFansOrderFloatingVideoObserver.registerFloatingWindowListener()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Only the live-info listener needs manual removal here. The Rx streams above end through
        // their ON_DESTROY lifecycle binding.
        ServiceCenter2.getService(ILiveInfoModule::class.java).unbindLiveInfoChange(this)
    }
}
