/*
 * Shows a red-bag notice banner inside a RelativeLayout. startImpl inflates a row and adds it to
 * the parent, places it in one of two 60dp slots, fills in the avatar, nicknames, icon and a count
 * drawn as digit images, then slides it in horizontally. When the slide-in ends, a delayed post
 * starts a slide-out animation. Its end posts, 200 ms later, a runnable that removes the row,
 * clears mIsRunning and calls onEnd. The context and parent are held weakly, so most steps go
 * through null-checked gets, and digit drawables are shared through a byte-sized LruCache.
 */
package com.duowan.live.webp.time

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.LruCache
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.DisplayUtil
import app.core.ImageLoader2
import app.core.SafeArrays
import app.core.TextUtil
import com.duowan.ark.ArkValue
import com.duowan.live.common.viphead.NobleAvatarView
import com.duowan.live.webp.GiftImageHelper
import com.dallevex.live.common.ui.FrameAnimationImageView
import com.dallevex.liveconfig.api.LiveProperties
import java.lang.ref.WeakReference

class RedBagStream() : StreamBase() {
    private var mViewHolder: RedBagViewHolder? = null
    private var mContext: WeakReference<Context>? = null
    private var mEndRunnable: java.lang.Runnable? = null
    private var mItem: RedBagItem? = null
    /**
     * The budget is 1/200 of the max heap, measured in bytes through sizeOf (row bytes times
     * height). For example, a 256 MB heap allows about 1.3 MB of digit bitmaps.
     */
    private var numberCache: LruCache<Int, Drawable> = object : LruCache<Int, Drawable>((Runtime.getRuntime().maxMemory() / 200).toInt()) {
        override fun sizeOf(key: Int?, value: Drawable): Int {
            val bitmap = (value as BitmapDrawable).bitmap
            val sizeInBytes = bitmap.getRowBytes() * bitmap.height
            return sizeInBytes
        }

    }

    private var mAnimEnd: Animation? = null
    private var mAnimMoveIn: ObjectAnimator? = null
    /**
     * Set in startImpl and cleared only by the end runnable. clean() does not reset it.
     */
    private var mIsRunning: Boolean = false
    private var mPos: Int = 0

    private var isFromRight: Boolean = false

    /**
     * The primary constructor leaves context, parent and item null, so this is the constructor
     * that makes the stream usable.
     */
    constructor(context: Context, parentView: RelativeLayout, item: RedBagItem) : this() {
        mParentView = WeakReference(parentView)
        mContext = WeakReference(context)
        mItem = item
    }

    /**
     * Built once and reused. fillAfter keeps the row at its slid-out position until the end
     * runnable removes it, so it does not snap back for the 200 ms gap.
     */
    private fun getEndAnim(): Animation? {
        if (mAnimEnd != null) return mAnimEnd
        mAnimEnd = AnimationUtils.loadAnimation(mContext?.get(),R.anim.slide_out_to_left)
        mAnimEnd?.fillAfter = true
        mAnimEnd?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // The end runnable is posted only when the context is a live, non-destroyed
                // Activity. Otherwise the row stays attached and mIsRunning stays true.
                if (mContext?.get() != null) {
                    if (mContext?.get() is Activity) {
                        val activity = mContext?.get() as Activity?
                        if (activity != null && !activity.isDestroyed)
                            getEndRunnable()?.let { ArkValue.gMainHandler.postDelayed(it, 200) }
                    }
                }
            }

            override fun onAnimationStart(animation: Animation) {
            }

        })
        return mAnimEnd

    }

    /**
     * Lazily creates one Runnable, so every post hands over the same instance. It removes the view
     * first, then marks the stream idle, and only then calls onEnd.
     */
    private fun getEndRunnable(): java.lang.Runnable? {
        if (mEndRunnable != null) {
            return mEndRunnable
        }

        mEndRunnable = object : java.lang.Runnable {

            override fun run() {
                removeView()
                mIsRunning = false
                onEnd()
            }
        }

        return mEndRunnable
    }

    /**
     * Looks up the resource id in numberCache, and on a miss loads the drawable from the current
     * context and stores it for later digits.
     */
    private fun getNumberDrawable(resid: Int): Drawable? {
        var drawable = numberCache.get(resid)
        if (drawable == null) {
            drawable = mContext?.get()?.resources?.getDrawable(resid)
            numberCache.put(resid, drawable)
        }
        return drawable
    }

    /**
     * Each digit gets its own wrap-content ImageView, vertically centred in the horizontal count
     * row.
     */
    private fun getNumberView(context: Context?): ImageView? {
        if (context == null) return null
        val giftCountImageView = ImageView(context)
        var params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER_VERTICAL
        giftCountImageView.layoutParams = params
        return giftCountImageView
    }

    private fun initView(viewHolder: RedBagViewHolder) {
        // With no avatar URL, the default picture depends on the main module name. Otherwise the
        // image loader fetches the URL.
        if (TextUtils.isEmpty(mItem?.tSenderAvatar)) {
            if ("VoiceChatSdk" == LiveProperties.mainModuleName.get()) {
                mViewHolder?.navAvatar?.avatarImageView?.setImageResource(R.drawable.voicechat_default_head_portrait)
            } else {
                mViewHolder?.navAvatar?.avatarImageView?.setImageResource(R.drawable.yyvideo_default_avatar_s)
            }
        } else {
            ImageLoader2.loadImage(mViewHolder?.navAvatar?.avatarImageView, mItem?.tSenderAvatar)
        }
        viewHolder?.tvSenderNick?.setShadowLayer(2f, 2f, 2f, -6710887)
        viewHolder?.tvPlayerNick?.setShadowLayer(2f, 2f, 2f, -6710887)
        viewHolder?.tvSenderNick?.text = TextUtil.ellipsize(mItem?.tSenderNick, 9)
        mContext?.get()?.let {
            // The receive text is the left string resource, then iHuyaBNum, then the right string
            // resource. It is skipped when the context is gone.
            viewHolder?.tvPlayerNick?.text = "${it?.getString(R.string.stream_red_bag_receive_left)}${mItem?.iHuyaBNum}${it?.getString(R.string.stream_red_bag_receive_right)}"
        }

        //加载图标
        viewHolder?.ivGiftIcon?.let { ImageLoader2.loadImage(it, mItem?.iRedBagNoticeIcon, R.drawable.default_webp_gift_icon) }

        // Digit views are appended to llGiftCount, which the freshly inflated layout supplies.
        setNumberView(viewHolder?.llGiftCount, mItem?.iAwardUsrNum)
    }

    private fun removeView() {
        mViewHolder?.layout?.clearAnimation()
        mViewHolder?.llGiftGroup?.clearAnimation()
        mParentView.get()?.removeView(mViewHolder?.layout)
    }

    /**
     * Two slots exist: pos 0 sits at the top, and any other pos is pushed down 60dp, the same as
     * the row height. The cast needs RelativeLayout params, which the row only has after being
     * added to the RelativeLayout parent.
     */
    private fun setGiftTimeLayoutParams(layout: ViewGroup?, pos: Int) {
        val params = layout?.layoutParams as RelativeLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = DisplayUtil.dpToPx(ArkValue.gContext, 60f)
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        if (pos == 0) {
            params.topMargin = DisplayUtil.dpToPx(ArkValue.gContext, 0f)
        } else {
            params.topMargin = DisplayUtil.dpToPx(ArkValue.gContext, 60f)
        }
        layout?.layoutParams = params
    }

    /**
     * Recurses on count / 10 before adding count % 10, so digits are appended most significant
     * first. For 305, it recurses to 30, then to 3, adds 3, returns and adds 0, then adds 5. A
     * count of 0 adds a single 0 image.
     */
    private fun setNumberView(layout: LinearLayout?, count: Int?) {
        if (count == null) return

        val high = count / 10
        if (high > 0) {
            setNumberView(layout, high)
        }

        // The digit 0 to 9 indexes GIFT_COUNT_NUMBERS to pick the drawable resource for that
        // digit.
        val resid = SafeArrays.getInt(GiftImageHelper.GIFT_COUNT_NUMBERS, count % 10, 0)
        val resDrawable = getNumberDrawable(resid)
        if (resDrawable != null) {
            val numberView = getNumberView(layout?.context)
            numberView?.setImageDrawable(resDrawable)
            layout?.addView(numberView)
        }
    }

    private fun startMoveAnim() {
        //先移到指定位置
        val moveInX = if (isFromRight) DisplayUtil.dpToPx(mViewHolder?.layout?.context, 1000f).toFloat() else -DisplayUtil.dpToPx(mViewHolder?.layout?.context, 272f).toFloat()
        // The longer distance from the right gets 600 ms instead of 400 ms.
        val duartion = if (isFromRight) 600L else 400L
        mAnimMoveIn = ObjectAnimator.ofFloat(mViewHolder?.layout, "x", moveInX, DisplayUtil.dpToPx(mViewHolder?.layout?.context, 8f).toFloat())?.apply {
            duration = duartion
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                // After the slide-in, the row holds for iRedBagNoticeSecond, used directly as a
                // millisecond delay and defaulting to 1500, before the slide-out starts.
                override fun onAnimationEnd(animation: Animator) {
                    ArkValue.gMainHandler?.postDelayed(object : java.lang.Runnable {
                        override fun run() {
                            mViewHolder?.layout?.startAnimation(getEndAnim())
                        }

                    }, mItem?.iRedBagNoticeSecond ?: 1500)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
        }
        mAnimMoveIn?.start()
    }

    /**
     * Only detaches the row. Posted runnables and the running flag are left as they are.
     */
    override fun clean() {
        removeView()
    }

    override fun isRunning(): Boolean {
        return mIsRunning
    }

    /**
     * startMoveAnim reads this flag, so it must be set before startImpl to take effect.
     */
    fun setIsFromRight(isFromRight: Boolean) {
        this.isFromRight = isFromRight
    }

    /**
     * The order matters here. The row is added to the parent before setGiftTimeLayoutParams casts
     * its params, the content is filled next, and the slide-in starts last.
     */
    override fun startImpl(pos: Int) {
        mPos = pos
        mIsRunning = true
        val holder = RedBagViewHolder(LayoutInflater.from(mContext?.get()).inflate(R.layout.layout_redbag_stream, null) as ViewGroup)
        holder.ivBackground?.setImageResource(R.drawable.common_live_bg_card_stream_redbag)
        mViewHolder = holder
        mParentView?.get()?.addView(mViewHolder?.layout)
        setGiftTimeLayoutParams(mViewHolder?.layout, mPos)
        initView(holder)
        startMoveAnim()
    }

    /**
     * Resolves each child view once from the inflated row. Any field is null if the layout lacks
     * that id.
     */
    class RedBagViewHolder(layout: ViewGroup) {
        var layout: ViewGroup? = layout
        var ivBackground: ImageView? = layout.findViewById<ImageView>(R.id.iv_stream_redbag_background)
        var tvSenderNick: TextView? = layout.findViewById<TextView>(R.id.tv_stream_sender)
        var tvPlayerNick: TextView? = layout.findViewById<TextView>(R.id.tv_stream_player)
        var ivGiftIcon: FrameAnimationImageView? = layout.findViewById<FrameAnimationImageView>(R.id.iv_stream_gift_icon)
        var llGiftCount: LinearLayout? = layout.findViewById<LinearLayout>(R.id.stream_ll_gift_count)
        var llGiftGroup: LinearLayout? = layout.findViewById<LinearLayout>(R.id.stream_redbag)
        var navAvatar: NobleAvatarView? = layout.findViewById<NobleAvatarView>(R.id.nav_avatar)

    }

}
