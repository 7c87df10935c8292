/*
 * Shows one rank entry: a name with either a single icon from sIcon, scaled and inlined into the
 * text as a drawable span, or a row of icon images from vIcon. setRankData picks the branch, and
 * updateMessageAndIcon measures the resulting text width. When that width exceeds
 * mMaxMessageWidth, the text container is clipped and the text is scrolled left by a translationX
 * animator. The animator's end listener posts a delayed message to the handler, which starts the
 * scroll again, so it loops. Attaching to a window restarts the loop, and detaching stops it.
 */
package com.duowan.kiwi.ranklist.api.rankinteraction

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.children
import app.core.ImageConfigConstants
import app.core.MathUtils2
import app.core.ListUtils
import com.duowan.HUYA.RoomRankItem
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ui.widget.StyleSpanBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.dallevex.mtp.utils.DensityUtil
import java.lang.ref.WeakReference

class RankSingleEntranceView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, style: Int = 0) : LinearLayout(context, attributeSet, style) {
    private var mCurrentItem: RoomRankItem? = null;
    /**
     * Room left for text: 140dp minus horizontal padding minus the 24dp arrow. Padding is read
     * when this property initializes. With zero padding, text gets 116dp before scrolling starts.
     */
    private val mMaxMessageWidth = MAX_WIDTH - paddingStart - paddingEnd - ICON_ARROW_WIDTH
    /**
     * Last measured text width in pixels, including any inline icon. It stays 0 until text is set,
     * so attaching before data arrives starts no scroll.
     */
    private var mMessageWidth = 0;
    private var mAnimator: ObjectAnimator? = null;

    /**
     * Handler() with no arguments binds to the looper of the thread that constructs the view.
     */
    private val mHandler = RankSingleEntranceHandler(this)
    var screenType = 0
    val currentItem: RoomRankItem?
        get() = mCurrentItem

    private var isImmerseLive = false

    private val mMessage: TextView
    private val mMessageContainer: LinearLayout

    companion object {
        /**
         * Used only for the sIcon load: decodes as ARGB_4444 with a 300 ms fade.
         */
        private val ANCHOR_LEVEL_CONFIG: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setDecodeOptions(ImageDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>().setBitmapConfig(Bitmap.Config.ARGB_4444)))
            setFadeDuration(300)
            setNeedFadeAnimation(true)
        }.build()
        private val WEB_ICON_SIZE = DensityUtil.dip2px(BaseApp.gContext, 16f)
        private val MAX_WIDTH = DensityUtil.dip2px(BaseApp.gContext, 140f)
        private val ICON_ARROW_WIDTH = DensityUtil.dip2px(BaseApp.gContext, 24f)
        /**
         * A 3 s scroll, then a 1 s pause before the next cycle, signalled by message code
         * MARQUEE_START.
         */
        private const val MARQUEE_ANIMATION_DURATION = 3000L
        private const val MARQUEE_START_DELAY = 1000L
        private const val MARQUEE_START = 1
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_rank_entrance_view, this)
        mMessage = findViewById<View>(R.id.rank_list_rank_view_middle_text) as TextView
        mMessageContainer = findViewById<View>(R.id.rank_list_rank_view_middle_text_container) as LinearLayout
    }

    /**
     * Sets the TextView to exactly the measured text width plus iconWidth, and returns that sum.
     * For example, 200 px of text with a 48 px icon gives 248. Null text returns 0 and leaves the
     * layout params untouched.
     */
    private fun adjustTextViewWidth(tv: TextView, message: CharSequence?, iconWidth: Int): Int {
        if (message == null) {
            return 0
        }
        val textPaint = tv.paint
        val width = textPaint.measureText(message, 0, message.length).toInt() + iconWidth
        val lp = tv.layoutParams
        lp.width = width
        tv.layoutParams = lp
        return width
    }

    private fun startMessageAnimation() {
        // Dropping a pending restart and the running animator keeps two marquee cycles from
        // running over each other when new data arrives mid-loop.
        mAnimator?.removeAllListeners()
        // Listeners are removed before cancel() because cancel() also fires onAnimationEnd, which
        // would otherwise post yet another restart.
        mAnimator?.cancel()
        if (mHandler.hasMessages(MARQUEE_START)) {
            mHandler.removeMessages(MARQUEE_START)
        }
        // Scroll distance is the overflow. For example, a 300 px message against a 250 px limit
        // animates from 0 to -50 px. The distance is clamped at 0 so an animator started from the
        // handler never scrolls right.
        val needWidth = (mMessageWidth - mMaxMessageWidth).coerceAtLeast(0)
        mAnimator = ObjectAnimator.ofFloat(mMessage, "translationX", 0f, -needWidth.toFloat())
        mAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Each cycle creates a new animator starting from 0, so after the pause the text
                // jumps back to the start and scrolls again.
                mHandler.sendEmptyMessageDelayed(MARQUEE_START, MARQUEE_START_DELAY)
            }
        })
        mAnimator?.duration = MARQUEE_ANIMATION_DURATION
        mAnimator?.start()
    }

    /**
     * Pairs each child of vg_icon with the URL at the same index. A child is shown only if its URL
     * is non-empty and it is a SimpleDraweeView. Children beyond the list are hidden, and URLs
     * beyond the child count are ignored; for example, 2 URLs and 3 children hide the third.
     */
    private fun updateIcons(iconList: List<String?>?) {
        if (iconList == null) {
            return
        }
        val root = findViewById<View>(R.id.vg_icon)
        val vgIcon = if (root is LinearLayout) root else null
        vgIcon?.let { iconGroup ->
            iconGroup.visibility = View.VISIBLE
            for ((index, icon) in iconGroup.children.withIndex()) {
                if (index in 0..(iconList.size - 1)) {
                    val url = ListUtils.get(iconList, index, null)
                    if (!url.isNullOrEmpty() && icon is SimpleDraweeView) {
                        icon.visibility = View.VISIBLE
                        ImageLoader.getInstance().displayImage(url, icon, ImageConfigConstants.DisplayConfigs.argbConfig)
                    } else {
                        icon.visibility = View.GONE
                    }
                } else {
                    icon.visibility = View.GONE
                }

            }
        }
    }

    private fun updateMessageAndIcon(icon: BitmapDrawable?, message: String?) {
        val messageBuilder: CharSequence?
        if (icon == null) {
            messageBuilder = message
        } else {
            // The icon goes first, followed by a space and the name.
            val styleBuilder = StyleSpanBuilder(context)
            styleBuilder.addDrawableSpan(icon, null)
            styleBuilder.addPlainText(" ")
            styleBuilder.addPlainText(message)
            messageBuilder = styleBuilder.build()
        }
        // Measurement uses the plain string with a leading space in place of the span, then adds
        // the icon's intrinsic width for the icon itself.
        mMessageWidth = adjustTextViewWidth(mMessage, if (icon == null) message else " ${message}", icon?.intrinsicWidth ?: 0)
        try {
            mMessage.text = messageBuilder
        } catch (e: Exception) {
            mMessage.text = message
            KLog.info("RankSingleEntranceView", "setText Exception: ${e.message}")
        }

        // Overflowing text clips the container and scrolls. Fitting text sizes the container to
        // the text, stops any loop and resets the offset.
        if (mMessageWidth > mMaxMessageWidth) {
            mMessageContainer.layoutParams.width = mMaxMessageWidth
            startMessageAnimation()
        } else {
            mMessageContainer.layoutParams.width = mMessageWidth
            mHandler.removeMessages(MARQUEE_START)
            mAnimator?.removeAllListeners()
            mAnimator?.cancel()
            mMessage.translationX = 0f
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the pending restart and the running animator so the loop stops once the view
        // leaves the window.
        mAnimator?.removeAllListeners()
        mAnimator?.cancel()
        if (mHandler.hasMessages(MARQUEE_START)) {
            mHandler.removeMessages(MARQUEE_START)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the loop only if the last text still overflows.
        if (mMessageWidth > mMaxMessageWidth) {
            startMessageAnimation()
        }
    }

    /**
     * Hides the icon group, records the item, then takes one of three branches: load sIcon
     * asynchronously, show the vIcon row, or show the name alone. The arrow's rotation is updated
     * afterwards unless the immersive style is active.
     */
    fun setRankData(rankData: RoomRankItem) {
        val root = findViewById<View>(R.id.vg_icon)
        val vgIcon = if (root is LinearLayout) root else null
        vgIcon?.visibility = View.GONE
        this.mCurrentItem = rankData
        if (!TextUtils.isEmpty(rankData.sIcon)) {
            // 加载排行图标
            ImageLoader.getInstance().loaderImage(rankData.sIcon, ANCHOR_LEVEL_CONFIG, object : IImageLoaderStrategy.BitmapLoadListener {
                override fun onLoadingComplete(bitmap: Bitmap?) {
                    // Identity check drops results from older loads once a newer item has been
                    // set.
                    if (mCurrentItem !== rankData) {
                        return
                    }
                    if (bitmap == null) {
                        updateMessageAndIcon(null, rankData.sName)
                        return
                    }
                    // Forced to a 16dp square whatever the source aspect ratio.
                    val copyIcon = getNewBitmap(bitmap, WEB_ICON_SIZE, WEB_ICON_SIZE)
                    val icon = BitmapDrawable(context.resources, copyIcon)
                    icon.setBounds(0, 0, WEB_ICON_SIZE, WEB_ICON_SIZE)
                    updateMessageAndIcon(icon, rankData.sName)
                }

                override fun onLoadingFail(msg: String?) {
                    if (mCurrentItem !== rankData) {
                        return
                    }
                    updateMessageAndIcon(null, rankData.sName)
                }

                // Makes a mutable copy, then scales it with a matrix; max(…, 1) avoids dividing by
                // zero. For example, a 64×32 source with a 48 px target scales by 0.75 and 1.5,
                // which stretches it to 48×48.
                private fun getNewBitmap(bm: Bitmap, nw: Int, nh: Int): Bitmap {
                    val sourceBitmap = bm.copy(bm.config, true)
                    val sourceWidth = sourceBitmap.width
                    val sourceHeight = sourceBitmap.height
                    val scaleWidth = nw.toFloat() / MathUtils2.max(sourceWidth, 1)
                    val scaleHeight = nh.toFloat() / MathUtils2.max(sourceHeight, 1)
                    val matrix = Matrix()
                    matrix.postScale(scaleWidth, scaleHeight)
                    return Bitmap.createBitmap(sourceBitmap, 0, 0, sourceWidth, sourceHeight, matrix, true)
                }

            })
        } else if (!rankData.vIcon.isNullOrEmpty()) {
            // 加载图标
            updateIcons(rankData.vIcon!!)
            // The name is set after the icons so the text width is still measured with no inline
            // icon.
            updateMessageAndIcon(null, rankData.sName)
        } else {
            updateMessageAndIcon(null, rankData.sName)
        }
        // screenType 0 turns the arrow 90°, and any other value leaves it at 0°. Once the
        // immersive style is applied, the rotation is left alone.
        if (!isImmerseLive) {
            val signArrow = findViewById<View>(R.id.sign_arrow)
            signArrow?.rotation = if (screenType == 0) 90f else 0f
        }
    }

    /**
     * 沉浸式直播样式
     */
    fun updateImmerseLiveStyle(@DrawableRes arrowDrawableId: Int) {
        // Nothing resets this flag, so the immersive style persists for the view's lifetime.
        isImmerseLive = true
        val signArrow = findViewById<ImageView>(R.id.sign_arrow)
        signArrow?.setImageResource(arrowDrawableId)
        signArrow?.rotation = 0f
        // LayoutParams resolves to LinearLayout.LayoutParams. The margins (12dp start, 26dp end)
        // are written into the existing params object.
        val layoutParams = signArrow?.layoutParams as LayoutParams?
        layoutParams?.setMargins(BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dimen_12dp), 0, BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dimen_26dp), 0)
    }

    /**
     * The weak reference keeps delayed restart messages from holding the view in memory. A message
     * arriving after the view is collected does nothing.
     */
    class RankSingleEntranceHandler(rankSingleEntranceView: RankSingleEntranceView) : Handler() {
        private val wrRankSingleEntranceView: WeakReference<RankSingleEntranceView>

        init {
            wrRankSingleEntranceView = WeakReference(rankSingleEntranceView)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // MARQUEE_START is the only message code acted on.
            when (msg.what) {
                MARQUEE_START -> wrRankSingleEntranceView.get()?.startMessageAnimation()
            }
        }
    }
}
