/*
 * Shows a collapsible tip bar for one IntegralInfo record, with a title, prize text, icon, arrow
 * and action button. The constructor stores the record and calls updateUI, which sets visibility
 * from the record's tipBarShow and needAnimation flags and picks the action icon by messageType.
 * updateUI may also run a widening animation that ends in updateTipBar(true), and it posts a
 * delayed checkIsClientReceive on the main handler. Clicks either open the interaction service's
 * page or call userReceivePrize, which sends a ReceivePrizeReq on an IO thread and updates the
 * action icon on the main thread. The animations drive setTipWidth through the "tipWidth" property
 * name, so mTipWidth is the width state they share.
 */
package com.dallevex.live.anchor.integral.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.duowan.ActTask.ReceivePrizeReq
import com.duowan.ActTask.ReceivePrizeResp
import com.duowan.ark.ArkValue
import app.core.ViewInflater
import com.duowan.auk.util.L
import com.duowan.live.common.framework.AbsPresenter
import com.duowan.live.common.framework.BaseViewContainer
import com.dallevex.component.user.api.UserApi
import com.dallevex.live.anchor.integral.data.IntegralInfo
import com.dallevex.live.anchor.integral.wup.IntegralWup
import com.dallevex.live.interact.IInteractService
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo
import com.dallevex.live.ns.rxjava.WupObserver
import com.dallevex.live.utils.image.ImageLoaderListener
import com.dallevex.mtp.hyns.NS
import com.rxjava.rxlife.RxLife

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.core.DensityUtil5
import app.core.ImageLoader2
import app.core.ServiceCenter
import app.core.ToastUtil3

class FlipperMessageContainer : BaseViewContainer<AbsPresenter>, View.OnClickListener {

    private var TAG: String = "FlipperMessageContainer"
    private var mMsgContainer: RelativeLayout? = null
    private var mTitle: TextView? = null
    private var mPrize: TextView? = null
    private var mArrow: TextView? = null
    private var mData: IntegralInfo? = null
    private var mMsgIcon: ImageView? = null
    private var mAction: ImageView? = null
    /**
     * Starts at 258dp converted to pixels. setTipWidth replaces it on every frame of the
     * animations.
     */
    private var mTipWidth = 0
    /**
     * Passed to showInteractViewPage. When it is null, clicks on the icon, arrow or container do
     * nothing.
     */
    private var mComponentInfoList: ArrayList<BaseComponentInfo>? = null

    constructor(context: Context?, data: IntegralInfo?, componentInfos: ArrayList<BaseComponentInfo>?) : this(context, null, data, componentInfos)

    constructor(context: Context?, attrs: AttributeSet?, data: IntegralInfo?, componentInfos: ArrayList<BaseComponentInfo>?) : this(context, attrs, 0, data, componentInfos)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int, data: IntegralInfo?, componentInfos: ArrayList<BaseComponentInfo>?) : super(context, attrs, defStyle) {
        mData = data
        mTipWidth = DensityUtil5.dip2px(258f)
        mComponentInfoList = componentInfos
        // Applies the record right away, which also schedules the automatic prize check for it.
        updateUI(mData)
    }

    fun getData(): IntegralInfo? {
        return mData
    }

    /**
     * 主播任务已完成且奖品未领取时，由客户端自动领取
     */
    fun checkIsClientReceive(data: IntegralInfo?) {
        if (data == null) return
        // All four must hold: an anchor-task message, taskStatus 1, prizeStatus 0 and
        // isClientReceive 1. Any other record is ignored.
        if ("HYLChannelAnchorTask" == data?.messageType && data.taskStatus == 1 && data.prizeStatus == 0 && data.isClientReceive == 1) {
            userReceivePrize()
            // The flag is cleared as soon as the request starts, not when it succeeds. A later
            // check on the same object therefore sends nothing, even if this request fails.
            data.isClientReceive = 0
        }
    }

    override fun onClick(view: View?) {
        // The icon, arrow and container all open the interaction page. Only the action button
        // branches on messageType.
        if (view?.id == R.id.msg_icon || view?.id == R.id.prize_arrow || view?.id == R.id.message_container) {
            if (mComponentInfoList == null) {
                return
            }
            mComponentInfoList?.let {
                val interactService = ServiceCenter.getInstance().getService(IInteractService::class.java)
                // The view's context must be a FragmentActivity for this cast to succeed.
                interactService?.showInteractViewPage(it, mData?.messageType, context as FragmentActivity)
            }
        } else if (view?.id == R.id.prize_action) {
            if ("HYLChannelHUYI" == (mData?.messageType ?: "")) {
                val interactService = ServiceCenter.getInstance().getService(IInteractService::class.java)
                interactService?.showInteractViewPage(mComponentInfoList, mData?.messageType, context as FragmentActivity)
            } else if ("HYLChannelAnchorTask" == (mData?.messageType ?: "")) {
                // A claim is sent only for a finished task whose prize is still unclaimed. Other
                // message types do nothing here.
                if (mData?.taskStatus == 1 && mData?.prizeStatus == 0) {
                    userReceivePrize()
                }
            }
        }

    }

    /**
     * 初始化视图
     */
    override fun init() {
        // The layout is attached to this container, so the findViewById lookups below search it.
        // Each looked-up view then routes its clicks to onClick.
        ViewInflater.inflate(context, R.layout.integral_flipper_message_container_layout, this, true)
        mMsgContainer = findViewById(R.id.message_container)
        mTitle = findViewById(R.id.msg_title)
        mPrize = findViewById(R.id.msg_prize)
        mMsgIcon = findViewById(R.id.msg_icon)
        mArrow = findViewById(R.id.prize_arrow)
        mAction = findViewById(R.id.prize_action)
        mMsgContainer?.setOnClickListener(this)
        mArrow?.setOnClickListener(this)
        mMsgIcon?.setOnClickListener(this)
        mAction?.setOnClickListener(this)
    }

    /**
     * No presenter is used; all logic lives in this view.
     */
    override fun createPresenter(): AbsPresenter? = null

    /**
     * 设置消息背景
     * @param url
     */
    fun setMsgBackground(url: String?) {
        ImageLoader2.loadBitmap(context, url, object : ImageLoaderListener<Bitmap> {
            override fun onLoadSuccess(bitmap: Bitmap?) {
                val drawable = BitmapDrawable(bitmap)
                // An alpha of 230 out of 255 makes the background about 90% opaque. On failure the
                // current background is left as it is.
                drawable.alpha = 230
                mMsgContainer?.background = drawable
            }

            override fun onFail() {

            }
        })
    }

    /**
     * 设置头像
     */
    fun setNameIcon(url: String?) {
        ImageLoader2.displayImage(mMsgIcon, url)
    }

    /**
     * 设置奖品名称
     */
    fun setPrize(text: CharSequence) {
        mPrize?.text = text
        // Empty text makes the view GONE, so it takes no layout space.
        if ("" != text) {
            mPrize?.visibility = View.VISIBLE
        } else {
            mPrize?.visibility = View.GONE
        }
    }

    /**
     * 设置提示条宽度
     */
    fun setTipWidth(width: Int) {
        // ObjectAnimator calls this setter through the "tipWidth" name. The layout params are
        // assigned back so the new width is laid out. If the container has no layout params yet,
        // only mTipWidth is stored.
        mTipWidth = width
        mMsgContainer?.run {
            val params = layoutParams
            params?.run {
                this.width = mTipWidth
                mMsgContainer?.layoutParams = this
            }
        }
    }

    /**
     * 设置titel
     */
    fun setTitle(text: String) {
        var paint: TextPaint? = mTitle?.paint
        // The fake-bold flag is set on the title paint on every call.
        paint?.isFakeBoldText = true
        mTitle?.text = text
        if ("" != text) {
            mTitle?.visibility = View.VISIBLE
        } else {
            mTitle?.visibility = View.GONE
        }

    }



    /**
     * 更新mMsgContainer visibility
     */
    fun updateTipBar(show: Boolean) {
        // Both branches clear needAnimation so updateUI will not replay the animation for this
        // record. They also store tipBarShow so a later updateUI restores the same state.
        if (show) {
            mMsgContainer?.visibility = View.VISIBLE
            mData?.needAnimation = false// 动画已执行
            mData?.tipBarShow = true
        } else {
            mMsgContainer?.visibility = View.GONE
            mData?.needAnimation = false// 动画已执行
            mData?.tipBarShow = false
        }
    }

    /**
     * 刷新
     */
    fun updateUI(data: IntegralInfo?) {
        if (data != null) {
            // && binds tighter than ||. The bar is shown when it is hidden but about to animate in
            // (false, true) or already shown with the animation done (true, false). Every other
            // combination hides it, such as (false, false).
            if (data?.tipBarShow == false && data.needAnimation || data?.tipBarShow == true && data.needAnimation == false) {// 恢复
                mMsgContainer?.visibility = View.VISIBLE
                mPrize?.visibility = View.VISIBLE
                mTitle?.visibility = View.VISIBLE
                mArrow?.visibility = View.VISIBLE
            } else {// 展开
                mMsgContainer?.visibility = View.GONE
                mPrize?.visibility = View.GONE
                mTitle?.visibility = View.GONE
                mArrow?.visibility = View.GONE
            }
            // The interaction icon replaces the arrow, overriding the visibility set just above.
            if ("HYLChannelHUYI" == (data?.messageType ?: "")) {//互动游戏中奖
                mAction?.setImageResource(R.drawable.ic_interact_unselect)
                mAction?.visibility = View.VISIBLE
                mArrow?.visibility = View.GONE
            }
            if ("HYLChannelAnchorTask" == (data?.messageType ?: "")) {
                // The anchor icon is used only while the prize is claimable. Otherwise the arrow
                // keeps the state set above.
                if (data?.taskStatus == 1 && data?.prizeStatus == 0) {//主播任务奖品可领取
                    mAction?.setImageResource(R.drawable.ic_anchor_unselect)
                    mAction?.visibility = View.VISIBLE
                    mArrow?.visibility = View.GONE
                }
            }

            // Animates only a record that still needs it and is not yet shown. The end callback
            // marks it shown and clears needAnimation.
            if (data.needAnimation && data.tipBarShow == false) {//需要动画&提示条未更新
                zoomAnimation(true, object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        updateTipBar(true)
                    }
                })
            }

            // Reads mData, which is assigned only in the constructor, rather than the data
            // argument. It captures that record so the posted check works on it.
            mData?.run {
                val current = mData
                // This is the delay offset in milliseconds. For duration 5000 the check runs after
                // 2000 ms. For duration 3000 or less, such as 2000, it runs after the full
                // duration, here 2000 ms.
                var duration: Long = 3000
                if (this.duration > duration) {
                    ArkValue.gMainHandler.postDelayed({
                        checkIsClientReceive(current)
                    }, this.duration - duration)
                } else {
                    ArkValue.gMainHandler.postDelayed({
                        checkIsClientReceive(current)
                    }, this.duration.toLong())
                }
            }
        }

    }

    /**
     *  用户领取奖品
     */
    fun userReceivePrize() {
        val req = ReceivePrizeReq()
        req.userId = UserApi.getUserId()
        // A missing actId or taskId is sent as 0.
        req.actId = mData?.actId?.toInt() ?: 0
        req.taskId = mData?.taskId?.toInt() ?: 0
        // The request runs on the IO scheduler and its result arrives on the main thread. The
        // subscription is tied to this view's lifecycle through RxLife, which needs this container
        // to be a LifecycleOwner.
        NS.get(IntegralWup::class.java).receivePrize(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(this as LifecycleOwner))
                .subscribe(object : WupObserver<ReceivePrizeResp>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        L.error(TAG, "userReceivePrize %s", e);
                        ToastUtil3.show("领取失败")
                    }

                    override fun onNext(response: ReceivePrizeResp) {
                        L.info(TAG, "msg:" + response.msg + "prizeLisr: " + response.prizeList);
                        // Only status 200 counts as success. Then the action icon switches to
                        // "received" and stops taking clicks. Any other status keeps the button
                        // clickable so the claim can be tried again.
                        if (response.status == 200) {
                            mAction?.setImageResource(R.drawable.ic_prize_received)
                            mAction?.isClickable = false
                            ToastUtil3.show("领取成功")
                        } else
                            ToastUtil3.show("领取失败")
                    }
                })
    }

    /**
     * show  true 展开 false 缩放
     */
    fun zoomAnimation(show: Boolean, animatorListener: AnimatorListenerAdapter) {
        // Returns early when a record exists and no longer needs animation. With a null mData the
        // animation still runs.
        if (null != mData && mData?.needAnimation == false) return
        if (show) {
            mMsgContainer?.visibility = View.VISIBLE
            //透明度
            var prizeAnimation = ObjectAnimator.ofFloat(mPrize, View.ALPHA, 0f, 1f).apply {
                duration = 700
                start()
            }

            //透明度
            var titelAnimation = ObjectAnimator.ofFloat(mTitle, View.ALPHA, 0f, 1f).apply {
                duration = 700
                start()
            }

            //开启属性动画（尺寸  展开）
            val spreadAnimation = ObjectAnimator.ofInt(this, "tipWidth", DensityUtil5.dip2px(0f), DensityUtil5.dip2px(210f)).apply {
                addListener(animatorListener)
                duration = 700
                interpolator = AccelerateInterpolator()
                start()
            }

        } else {
            mMsgContainer?.visibility = View.VISIBLE
            //开启透明度属性动画
            var prizeAnimation = ObjectAnimator.ofFloat(mPrize, View.ALPHA, 1f, 0f).apply {
                duration = 700
                start()
            }

            //开启透明度属性动画
            var titelAnimation = ObjectAnimator.ofFloat(mTitle, View.ALPHA, 1f, 0f).apply {
                duration = 700
                start()
            }

            //开启属性动画（尺寸  收缩）
            val spreadAnimation = ObjectAnimator.ofInt(this, "tipWidth", DensityUtil5.dip2px(210f), DensityUtil5.dip2px(40f)).apply {
                addListener(animatorListener)
                duration = 700
                interpolator = AccelerateInterpolator()
                start()
            }

        }

    }

}
