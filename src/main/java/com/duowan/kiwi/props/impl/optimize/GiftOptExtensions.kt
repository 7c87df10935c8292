/*
 * Plays a gift-throw animation and turns animated image resources into bitmap frames. throwGift
 * picks a digit image set from the combo level and shows one or four MotionLayout views. Each view
 * is taken from the parent's IViewStore or inflated, then gets the prop icon and count digits and
 * is added to the parent. It animates to its end state, is rewound, and is removed and stored
 * again for reuse. The other helpers run transitions with completion callbacks, hide children,
 * build one-shot AnimationDrawables, and capture every frame of an animated resource through a
 * Fresco drawee holder.
 */
package com.duowan.kiwi.props.impl.optimize

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.motion.widget.MotionLayout

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.props.impl.view.propselect.view.SimpleTransitionListener
import com.duowan.kiwi.view.IViewStore
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.imagepipeline.image.ImageInfo

import app.core.BitmapCaptureCanvas
import app.core.BitmapUtils2
import app.core.DraweeHelper
import app.core.GiftComboHelper
import app.core.ListUtils
import app.core.ServiceCenter2
import app.core.UriUtils

/**
 * Values for startTransition's transitionTo; any other value installs the listener but starts no
 * transition and fires no callback.
 */
const val TO_END = 0
const val TO_START = 1

/**
 * 数字资源从0~9
 */
val numberResArray1 = intArrayOf(
    R.drawable.million_game_fans_inputbar_num_0,
    R.drawable.million_game_fans_inputbar_num_1,
    R.drawable.million_game_fans_inputbar_num_2,
    R.drawable.million_game_fans_inputbar_num_3,
    R.drawable.million_game_fans_inputbar_num_4,
    R.drawable.million_game_fans_inputbar_num_5,
    R.drawable.million_game_fans_inputbar_num_6,
    R.drawable.million_game_fans_inputbar_num_7,
    R.drawable.million_game_fans_inputbar_num_8,
    R.drawable.million_game_fans_inputbar_num_9
)

/**
 * 数字资源从0~9
 */
val numberResArray2 = intArrayOf(
    R.drawable.million_game_fans_inputbar_num_0_1,
    R.drawable.million_game_fans_inputbar_num_1_1,
    R.drawable.million_game_fans_inputbar_num_2_1,
    R.drawable.million_game_fans_inputbar_num_3_1,
    R.drawable.million_game_fans_inputbar_num_4_1,
    R.drawable.million_game_fans_inputbar_num_5_1,
    R.drawable.million_game_fans_inputbar_num_6_1,
    R.drawable.million_game_fans_inputbar_num_7_1,
    R.drawable.million_game_fans_inputbar_num_8_1,
    R.drawable.million_game_fans_inputbar_num_9_1
)

/**
 * 数字资源从0~9
 */
val numberResArray3 = intArrayOf(
    R.drawable.million_game_fans_inputbar_num_0_2,
    R.drawable.million_game_fans_inputbar_num_1_2,
    R.drawable.million_game_fans_inputbar_num_2_2,
    R.drawable.million_game_fans_inputbar_num_3_2,
    R.drawable.million_game_fans_inputbar_num_4_2,
    R.drawable.million_game_fans_inputbar_num_5_2,
    R.drawable.million_game_fans_inputbar_num_6_2,
    R.drawable.million_game_fans_inputbar_num_7_2,
    R.drawable.million_game_fans_inputbar_num_8_2,
    R.drawable.million_game_fans_inputbar_num_9_2
)

/**
 * Combo level 0 maps to numberResArray1, level 1 to numberResArray2, and any other level, negative
 * ones included, to numberResArray3.
 */
fun throwGift(parent: ViewGroup, propId: Int, itemCount: Int, itemGroup: Int) {
    val index = GiftComboHelper.getComboLevel(itemGroup)
    throwGift(
        parent,
        propId,
        itemCount,
        when (index) {
            0 -> {
                numberResArray1
            }
            1 -> {
                numberResArray2
            }
            else -> {
                numberResArray3
            }
        }
    )
}

fun throwGift(
    parent: ViewGroup,
    propId: Int,
    itemCount: Int,
    @DrawableRes numResArray: IntArray
) {
    // A count of 1 or less shows only layout1; otherwise four views are added in the order 3, 2,
    // 0, 1, so layout1 is the last child added and is drawn above the other three.
    if (itemCount <= 1) {
        showGiftThrowView(parent, R.layout.gift_throw_layout1, propId, itemCount, numResArray)
    } else {
        showGiftThrowView(parent, R.layout.gift_throw_layout3, propId, itemCount, numResArray)
        showGiftThrowView(parent, R.layout.gift_throw_layout2, propId, itemCount, numResArray)
        showGiftThrowView(parent, R.layout.gift_throw_layout0, propId, itemCount, numResArray)
        showGiftThrowView(parent, R.layout.gift_throw_layout1, propId, itemCount, numResArray)
    }
}

/**
 * 显示礼物飞出
 */
fun showGiftThrowView(
    parent: ViewGroup,
    @LayoutRes resId: Int,
    itemType: Int,
    itemCount: Int,
    @DrawableRes numResArray: IntArray
) {
    // Reuse is keyed by layout id; if the parent does not implement IViewStore, a new view is
    // inflated on every call.
    var giftThrowView = (parent as? IViewStore)?.findView(resId) as? MotionLayout
    if (giftThrowView == null) {
        // attachToRoot is false because the view is added to the parent later, in beforeStart.
        giftThrowView = LayoutInflater.from(parent.context).inflate(resId, parent, false) as? MotionLayout
    }
    // If the layout root is not a MotionLayout, nothing is shown.
    if (giftThrowView == null) return
    val icon = giftThrowView.findViewById<SimpleDraweeView>(R.id.gift_throw_icon)
    val numLayout = giftThrowView.findViewById<View>(R.id.gift_throw_num_layout)
    val numContainer = numLayout?.findViewById<LinearLayout>(R.id.gift_throw_num)
    // The icon is looked up by itemType, which throwGift passes the prop id as.
    ImageLoader.getInstance().displayImage(
        ServiceCenter2.getService(IPropsComponent::class.java).propsModule.getPropIconUri(
            itemType
        ).toString(), icon
    )
    // Digits are 40dp square, converted with the system display density: at density 3 each is
    // 120px.
    numContainer?.fillNumber(
        itemCount,
        (40 * Resources.getSystem().displayMetrics.density).toInt(),
        (40 * Resources.getSystem().displayMetrics.density).toInt(),
        numResArray
    )
    // The view is added to the parent just before the transition starts, and the completion
    // callback fires only when the end state is reached.
    giftThrowView.startTransition(
        transitionTo = TO_END,
        beforeStart = {
            parent.addView(it)
        },
        onTransitionCompleted = { motionLayout, currentId ->
            if (currentId == R.id.state_end) {
                // The transition is reset and progress set to 0 so that a stored view starts from
                // its beginning the next time it is reused.
                motionLayout.setTransition(
                    R.id.mlayout_transition_send_gift_end,
                    R.id.mlayout_transition_send_gift_start
                )
                motionLayout.progress = 0f
                // Removal and storing are posted so they run after the completion callback has
                // returned, not while MotionLayout is still dispatching it.
                motionLayout.post {
                    parent.removeView(motionLayout)
                    (parent as? IViewStore)?.storeByLayoutId(resId, motionLayout)
                }
            }
        }
    )
}

/**
 * 重复执行过渡动画
 */
fun MotionLayout.startTransitionRepeat(transitionId: Int, endConstraintId: Int) {
    // Progress is reset before the transition is set, so every pass starts from the beginning;
    // reaching endConstraintId restarts the loop, which runs until another transition listener
    // replaces this one.
    progress = 0f
    setTransition(transitionId)
    setTransitionListener(object : SimpleTransitionListener() {
        override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {
            if (p1 == endConstraintId) {
                startTransitionRepeat(transitionId, endConstraintId)
            }
        }
    })
    transitionToEnd()
}

fun MotionLayout.startTransition(
    @TransitionTo transitionTo: Int,
    beforeStart: ((MotionLayout) -> Unit)? = null,
    onTransitionStarted: ((MotionLayout, startId: Int, endId: Int) -> Unit)? = null,
    onTransitionCompleted: ((MotionLayout, Int) -> Unit)? = null
) {
    // beforeStart runs before the listener is installed and before any transition begins, which
    // lets a caller attach the view to a parent first.
    beforeStart?.invoke(this)
    setTransitionListener(object : SimpleTransitionListener() {
        override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {
            onTransitionStarted?.invoke(this@startTransition, p1, p2)
        }

        override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {
            // Only completion at the state matching the requested direction is reported; all other
            // completions are ignored.
            if (transitionTo == TO_END && p1 == endState
            ) {
                onTransitionCompleted?.invoke(this@startTransition, p1)
            } else if (transitionTo == TO_START && p1 == startState) {
                onTransitionCompleted?.invoke(this@startTransition, p1)
            }
        }
    })
    when (transitionTo) {
        TO_END -> {
            // A layout already at its end (progress 1 or more) reports completion at once, without
            // animating.
            if (progress >= 1f) {
                onTransitionCompleted?.invoke(this, endState)
            } else {
                transitionToEnd()
            }
        }
        TO_START -> {
            // The start check truncates progress as a percentage: 0.009 gives 0 and counts as
            // already at the start, while 0.01 gives 1 and animates back.
            if ((progress * 100).toInt() == 0) {
                onTransitionCompleted?.invoke(this, startState)
            } else {
                transitionToStart()
            }
        }
    }
}

/**
 * Draws a number as one image per decimal digit, reusing children by position: 305 uses children
 * 0, 1 and 2 for 3, 0 and 5, and any further children stay hidden. Width, height and overlap apply
 * only to ImageViews created here.
 */
fun LinearLayout.fillNumber(number: Int, width: Int, height: Int, @DrawableRes numResArray: IntArray) {
    //先隐藏
    goneAllViews()
    //再显示需要的
    number.toString().map {
        it.digitToInt()
    }.forEachIndexed { index, num ->
        var imageView = getChildAt(index) as? ImageView
        if (imageView == null) {
            imageView = ImageView(context)
            val layoutParams = LinearLayout.LayoutParams(
                width,
                height
            )
            //根据left margin 重叠转转的图片
            if (index > 0) {
                // Every digit after the first overlaps the previous one by 20dp.
                layoutParams.leftMargin = (-20 * Resources.getSystem().displayMetrics.density).toInt()
            }
            addView(imageView, layoutParams)
        }
        imageView.visibility = View.VISIBLE
        //这里直接渲染，不考虑从网络解析
        imageView.setImageResource(numResArray.getOrElse(num) { 0 })
    }
}


/**
 * Children are hidden, not removed, so fillNumber can reuse them.
 */
fun ViewGroup.goneAllViews() {
    for (index in 0 until childCount) {
        getChildAt(index)?.visibility = View.GONE
    }
}

fun ImageView.loadAnimationDrawable(bitmaps: List<Bitmap>, frameDuration:Int) {
    visibility = View.VISIBLE
    // Each bitmap becomes one frame lasting frameDuration milliseconds; an empty list gives a
    // drawable with no frames.
    val bitmapDraw = AnimationDrawable()
    bitmaps.map {
        BitmapDrawable(BaseApp.gContext.resources, it)
    }.forEach {
        bitmapDraw.addFrame(it, frameDuration)
    }
    // One-shot playback runs through the frames once and stops on the last one.
    bitmapDraw.isOneShot = true
    bitmapDraw.start()
    setImageDrawable(bitmapDraw)
}

/**
 * Results arrive asynchronously: the caller's list is filled later, on a background thread, and
 * only after every frame has been captured. If the controller is not an AbstractDraweeController,
 * nothing is loaded and the list is left as it is.
 */
fun loadWebpBitmapList(context: Context, resId: Int, list: MutableList<Bitmap>) {
    val url = UriUtils.resourceUri(resId)
    val draweeHolder = DraweeHelper.prepareDraweeHolder(context, url, null, false)
    val controller = draweeHolder.controller
    if (controller is AbstractDraweeController<*, *>) {
        val tempList = mutableListOf<Bitmap>()
        val captureCanvas = object : BitmapCaptureCanvas() {
            override fun onDrawBitmap(bitmap: Bitmap?) {
                // Each drawn frame is stored as a copy, not as the bitmap passed to the canvas.
                ListUtils.add(tempList, BitmapUtils2.copyBitmap(bitmap))
            }
        }
        @Suppress("UNCHECKED_CAST")
        (controller as AbstractDraweeController<*, ImageInfo>).addControllerListener(object : BaseControllerListener<ImageInfo>() {
            override fun onFailure(id: String?, throwable: Throwable?) {
                super.onFailure(id, throwable)
                KLog.error("GiftOptExtensions","loadWebpBitmapList onFailure, url: ${url}", throwable)
                // The holder is detached on each exit path: failure, missing backend, and after
                // capture.
                draweeHolder.onDetach()
            }

            override fun onFinalImageSet(
                id: String?,
                imageInfo: ImageInfo?,
                animatable: Animatable?
            ) {
                super.onFinalImageSet(id, imageInfo, animatable)
                val animatedDrawable2 = animatable as? AnimatedDrawable2
                val backend = animatedDrawable2?.animationBackend
                if (animatedDrawable2 == null || backend == null) {
                    KLog.error("GiftOptExtensions","loadWebpBitmapList onFinalImageSet, url: ${url}")
                    draweeHolder.onDetach()
                    return
                }
                // The frame count is read on the callback thread and then used on the background
                // thread to draw frames 0 through frameCount - 1.
                val frameCount = backend.frameCount
                ThreadUtils.runAsync {
                    for (index in 0 until frameCount) {
                        backend.drawFrame(animatedDrawable2, captureCanvas, index)
                    }
                    // 只有拿到全部帧时才替换结果
                    if (tempList.size == frameCount) {
                        ListUtils.clear(list)
                        ListUtils.addAll(list, tempList, false)
                    }
                    draweeHolder.onDetach()
                }
            }
        })
        // The listener is registered before attach, and attaching is what starts the load, so no
        // callback is missed.
        draweeHolder.onAttach()
    }
}
