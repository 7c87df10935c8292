/*
 * Plays a gift effect on a GiftUnityTextureView render surface, with a bottom bar of praise,
 * celebrate and send buttons and floating icons that rise over it. start() resets the counters,
 * hides the bar and root, starts rendering, reads an item type and a fireworks id from the
 * effect's map params, and posts a 60-second auto-cancel. When the render view reports
 * renderStart, the root fades in, the bar takes the container's visibility, and a timer spawns
 * audience icons; renderEnd hides the bar and removes the pending cancel. A praise or celebrate
 * click spawns an icon and sends a cheer request. Event-bus cheer notices whose fireworks id
 * matches spawn more icons.
 */
package com.duowan.kiwi.channel.effect.impl.gift.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.R
import app.core.DensityUtil3
import app.core.FireworksCheerHolder
import app.core.MapUtils
import app.core.ParseUtil2
import app.core.OrientationUtil
import app.core.ServiceCenter2
import app.core.ViewInflater
import com.duowan.HUYA.SetFireworksAudienceCheerReq
import com.duowan.HUYA.SetFireworksAudienceCheerRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.ar.api.IUnityModule
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo
import com.duowan.kiwi.channel.effect.api.effect.RevenueActivityItem
import com.duowan.kiwi.channel.effect.impl.wupfuncation.WupFunction
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.props.api.bean.PropOpenParams
import com.duowan.kiwi.props.api.events.PropsEvents
import com.duowan.kiwi.ui.widget.webp.IWebpView
import com.dallevex.mtp.data.exception.DataException
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.util.Random
import java.util.Timer
import java.util.TimerTask

private const val TAG = "UnityGiftContainer"

/**
 * [GiftUnityTextureView] 动画容器
 */
class UnityGiftContainer : FrameLayout {
    private var mRootView: RelativeLayout? = null
    private var mBottomParent: View? = null
    private var mRenderView: GiftUnityTextureView? = null
    private var mBtnPraise: View? = null
    private var mBtnCelebrate: View? = null
    private var mBtnSend: View? = null

    /**
     * Parsed from the "iItemType" map param in start() and passed as the propId when the send
     * button opens the property page.
     */
    private var mPropsId: Int? = 0
    /**
     * Parsed from "sFireworksId" in start(). It goes into every cheer request, and incoming
     * notices must match it to show an icon.
     */
    private var mFireworksId: String = ""
    private var mTimer: Timer? = null
    /**
     * Click counters taken modulo 3 to pick the left, right or center path for the next icon.
     * start() resets them to zero.
     */
    private var mClickPraiseCount: Int = 0
    private var mClickCelebrateCount: Int = 0
    /**
     * Counts audience icons the same way, so successive icons cycle left, right, center.
     */
    private var mAudienceCount: Int = 0
    /**
     * Posted with a 60000 ms delay in start(). cancel() and renderEnd remove it, so it fires only
     * if rendering is still going after a minute.
     */
    var runnable = Runnable {
        cancel()
    }

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    /**
     * Floats the icon straight up by 120dp over 1000 ms while alpha goes 0 to 1 to 0, with a 1dp
     * sideways nudge in the first 200 ms. The listener is added after start() but still gets the
     * later end callback, which removes the icon from the container.
     */
    private fun center(view: View, x: Int, y: Int) {
        val animatorSet = AnimatorSet()

        val fadeOut = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 0f)
        fadeOut.duration = 1000

        val scaleAnim = ObjectAnimator.ofFloat(view, "translationX", x.toFloat(), x.toFloat() + DensityUtil3.dp(1f))
        scaleAnim.duration = 200

        val moveAnim = ObjectAnimator.ofFloat(view, "translationY", y.toFloat(), (y - DensityUtil3.dp(120f)).toFloat())
        moveAnim.duration = 1000

        animatorSet.play(moveAnim).with(scaleAnim).with(fadeOut)
        animatorSet.start()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                removeView(view)
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
    }

    /**
     * Cancels, purges and drops the timer so autoAnimation can create a new one. It does nothing
     * when there is no timer.
     */
    private fun clearTimer() {
        mTimer?.cancel()
        mTimer?.purge()
        mTimer = null
    }

    /**
     * Index 1 is praise and starts at the bar's left edge. Any other index starts 20dp right of
     * the clicked button's left. The icon is 48 px square in portrait and 100 px in landscape.
     */
    private fun createAnimation(clickView: View, index: Int) {
        val startAreaLeft = if (index == 1) {
            mBottomParent?.left!!
        } else clickView.left + DensityUtil3.dp(20f).toInt()
        val startAreaTop = mBottomParent?.top!!

        val iv = ImageView(context)
        iv.layoutParams = ViewGroup.LayoutParams(if (OrientationUtil.isPortrait()) 48 else 100, if (OrientationUtil.isPortrait()) 48 else 100)
        iv.x = startAreaLeft.toFloat()
        iv.y = startAreaTop.toFloat()
        addView(iv)
        iv.scaleType = ImageView.ScaleType.FIT_XY
        iv.setImageResource(
            if (index == 1)
                R.drawable.gift_unity_btn_praise else R.drawable.gift_unity_btn_celebrate
        )

        // Example: bar left 0 and a 120 px wide button give x = 0 + 60 - 50 = 10.
        val x = startAreaLeft + clickView.width / 2 - 50
        val y = startAreaTop

        // The counter is incremented after this call, so the first click goes left, the second
        // right and the third center.
        when ((if (index == 1) mClickPraiseCount else mClickCelebrateCount) % 3) {
            0 -> {
                left(iv, x, y)
            }
            1 -> {
                right(iv, x, y)
            }
            2 -> {
                center(iv, x, y)
            }
        }
    }

    /**
     * Registers with the ArkUtils bus, inflates the layout and binds the views. The render
     * listener can be called off the main thread, so both callbacks post their work to it.
     */
    private fun initViews(context: Context) {
        ArkUtils.register(this)
        ViewInflater.inflate(context, R.layout.gift_unity_store_item_container, this)
        mRootView = findViewById(R.id.root_container)
        mBottomParent = findViewById(R.id.bottom)
        mRenderView = findViewById(R.id.render_view)
        mBtnPraise = findViewById(R.id.btn_praise)
        mBtnCelebrate = findViewById(R.id.btn_celebrate)
        mBtnSend = findViewById(R.id.btn_send)

        mRenderView?.setListener(object : GiftUnityTextureView.Listener {
            override fun renderStart() {
                BaseApp.runOnMainThread {
                    KLog.info(TAG, "renderStart : ${isAnimating()}")
                    // Skips the fade-in if rendering stopped before this posted block ran.
                    if (!isAnimating()) return@runOnMainThread
                    mBottomParent?.visibility = visibility
                    val animator = ObjectAnimator.ofFloat(mRootView, "alpha", 0f, 1f)
                    animator.duration = 500
                    animator.start()
                    autoAnimation()
                }
            }

            override fun renderEnd() {
                BaseApp.runOnMainThread {
                    mBottomParent?.visibility = GONE
                    BaseApp.removeRunOnMainThread(runnable)
                    KLog.info(TAG, "renderEnd")
                }
            }
        })

        setClick()
    }

    /**
     * Drifts 20dp left over 500 ms while rising through 60dp to 120dp over 1000 ms and fading in
     * and out. The icon is removed when the set ends.
     */
    private fun left(view: View, x: Int, y: Int) {
        val animatorSet = AnimatorSet()

        val fadeOut = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 0f)
        fadeOut.duration = 1000

        val scaleAnim = ObjectAnimator.ofFloat(view, "translationX", x.toFloat(), x.toFloat() - DensityUtil3.dp(20f))
        scaleAnim.duration = 500

        val moveAnim = ObjectAnimator.ofFloat(
            view, "translationY", y.toFloat(),
            (y - DensityUtil3.dp(60f)).toFloat(), (y - DensityUtil3.dp(120f)).toFloat()
        )
        moveAnim.duration = 1000

        animatorSet.play(scaleAnim).with(moveAnim).with(fadeOut)
        animatorSet.start()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                removeView(view)
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
    }

    /**
     * Mirror of left(): drifts 20dp right over 500 ms while rising 120dp.
     */
    private fun right(view: View, x: Int, y: Int) {
        val animatorSet = AnimatorSet()

        val fadeOut = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 0f)
        fadeOut.duration = 1000

        val scaleAnim = ObjectAnimator.ofFloat(view, "translationX", x.toFloat(), x.toFloat() + DensityUtil3.dp(20f))
        scaleAnim.duration = 500

        val moveAnim = ObjectAnimator.ofFloat(view, "translationY", y.toFloat(), (y - DensityUtil3.dp(120f)).toFloat())
        moveAnim.duration = 1000

        animatorSet.play(scaleAnim).with(moveAnim).with(fadeOut)
        animatorSet.start()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                removeView(view)
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
    }

    /**
     * Order for each click: press feedback, icon, server request, then counter increment. The icon
     * therefore uses the count from before the click.
     */
    private fun setClick() {
        mBtnPraise?.setOnClickListener {
            doClickScale(it)
            createAnimation(it, 1)
            setFireworksAudienceCheer(1)
            mClickPraiseCount++
        }
        mBtnCelebrate?.setOnClickListener {
            doClickScale(it)
            createAnimation(it, 2)
            setFireworksAudienceCheer(2)
            mClickCelebrateCount++
        }
        // Every touch on the render surface goes to the Unity module and is consumed, so views
        // beneath never receive it.
        mRenderView?.setOnTouchListener { _, event: MotionEvent ->
            ServiceCenter2.getService(IUnityModule::class.java).dispatchTouchEvent(event)
            true
        }
        mBtnSend?.setOnClickListener {
            // The live info's isMobileLive value is passed as the page's first argument.
            val isLandScapeLive = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isMobileLive
            ArkUtils.send(PropsEvents.OpenPropertyPage(isLandScapeLive, PropOpenParams.Builder()
                    .propId(mPropsId!!)
                    .matchStyle(3)
                    .build()))
        }
    }

    /**
     * Sends the presenter uid, the fireworks id and the cheer type (1 for praise, 2 for
     * celebrate). Both callbacks only defer to the superclass.
     */
    private fun setFireworksAudienceCheer(iFireworksAudienceCheerType: Int) {
        val req = SetFireworksAudienceCheerReq()
        req.lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().presenterUid
        req.sFireworksId = mFireworksId
        req.iFireworksAudienceCheerType = iFireworksAudienceCheerType

        object : WupFunction.WupUIFunction.SetFireworksAudienceCheer(req) {
            override fun onResponse(response: SetFireworksAudienceCheerRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
            }

            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
            }
        }.execute()
    }

    /**
     * The first tick runs after 500 ms, then one every 300 ms. time reaches 300, 600 … 3000 on ten
     * ticks that each post an icon. The eleventh tick reaches 3300 and cancels the timer. Ticks
     * run on the timer thread, so the icons are posted to the main thread.
     */
    fun autoAnimation() {
        clearTimer()
        var time = 0
        mTimer = Timer()
        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                // 自动生成动画的间隔
                time += 300

                // 控制自动生成动画的时长
                if (time > 3000) {
                    mTimer?.cancel()
                } else {
                    BaseApp.runOnMainThread {
                        showAudienceCheerAnimation()
                    }
                }
            }
        }, 500, 300)
    }

    /**
     * Removes the pending auto-cancel, hides the bar and root, stops the timer and stops the
     * render view. The 60-second runnable calls this too.
     */
    fun cancel() {
        BaseApp.removeRunOnMainThread(runnable)
        mBottomParent?.visibility = GONE
        mRootView?.alpha = 0f
        clearTimer()
        mRenderView!!.cancel()
        KLog.info(TAG, "cancel")
    }

    /**
     * Shrinks the view to 0.9 in 50 ms, then after 50 ms restores it to full size.
     */
    fun doClickScale(view: View) {
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50).start()
        BaseApp.runOnMainThreadDelayed(fun() {
            view.animate().scaleX(1f).scaleY(1f).setDuration(50).start()
        }, 50)
    }

    /**
     * Mirrors the render view's state. renderStart and the notice handler use it to decide whether
     * to show anything.
     */
    fun isAnimating() = mRenderView?.isAnimating()!!

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers again on attach, which balances the unregister in onDetachedFromWindow when
        // the view is reattached.
        ArkUtils.register(this)
    }

    override fun onDetachedFromWindow() {
        ArkUtils.unregister(this)
        // Stopping the timer here keeps ticks from posting icons into a detached container.
        clearTimer()
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onFireworksAudienceCheerNotice(holder: FireworksCheerHolder?) {
        try {
            // A null holder or notify gives a null id, which never equals the non-null
            // mFireworksId, so nothing is shown.
            if(isAnimating() && mBottomParent?.visibility != GONE && mFireworksId == holder?.notify?.sFireworksId) {
                showAudienceCheerAnimation()
            }
        } catch (e: Exception) {
        }
    }

    fun setWebpAnimListener(animListener: IWebpView.WebpAnimListener<EffectInfo?>?) {
        mRenderView!!.setWebpAnimListener(animListener)
    }

    fun showAudienceCheerAnimation() {
        // Icons start 80 px left of the bar's right edge, level with the bar's top.
        val startAreaLeft = mBottomParent!!.right - 80
        val startAreaTop = mBottomParent!!.top

        val iv = ImageView(context)
        iv.layoutParams = ViewGroup.LayoutParams(if (OrientationUtil.isPortrait()) 48 else 100, if (OrientationUtil.isPortrait()) 48 else 100)
        iv.x = startAreaLeft.toFloat()
        iv.y = startAreaTop.toFloat()
        addView(iv)
        iv.scaleType = ImageView.ScaleType.FIT_XY

       // nextInt(4) + 1 gives 1 to 4. Any value other than 1, 2 or 3 uses the praise drawable.
       when (Random().nextInt(4) + 1) {
            1 -> iv.setImageResource(2131234871)
            2 -> iv.setImageResource(2131234872)
            3 -> iv.setImageResource(R.drawable.gift_unity_btn_celebrate)
           else -> iv.setImageResource(R.drawable.gift_unity_btn_praise)
        }

        val x = startAreaLeft
        val y = startAreaTop

        when ((mAudienceCount) % 3) {
            0 -> {
                left(iv, x, y)
            }
            1 -> {
                right(iv, x, y)
            }
            2 -> {
                center(iv, x, y)
            }
        }
        // Incremented after the path is chosen, so the first audience icon goes left.
        mAudienceCount++
    }

    fun start(element: EffectInfo?) {
        // The bar and root stay hidden until renderStart fades them in. The counters restart so
        // the icon paths begin at left again.
        mBottomParent?.visibility = GONE
        mRootView?.alpha = 0f
        mClickPraiseCount = 0
        mClickCelebrateCount = 0
        mAudienceCount = 0
        mRenderView?.start(element)
        // If the item is null or not a RevenueActivityItem, the cast throws. The error is logged,
        // and mPropsId and mFireworksId keep their earlier values.
        try {
            // An unparseable "iItemType" falls back to 0.
            mPropsId = ParseUtil2.parseInt(
                MapUtils.get((element?.item as RevenueActivityItem).mapParam, "iItemType",
                    "0"), 0
            )
            mFireworksId = MapUtils.get((element?.item as RevenueActivityItem).mapParam, "sFireworksId",
                    ""
            )!!
        } catch (e:java.lang.Exception) {
            KLog.error(TAG, e)
        }
        BaseApp.runOnMainThreadDelayed(runnable, 60000)
    }
}
