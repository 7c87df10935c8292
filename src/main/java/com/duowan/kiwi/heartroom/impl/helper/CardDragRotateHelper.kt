/*
 * Turns drags on a touch mask into card-stack swipes over the top three children of a parent
 * ViewGroup. Once the finger passes the touch slop, the helper takes an angle from the top visible
 * child's pivot, the down point and the current point. A positive angle picks DragIn, otherwise
 * DragOut, and the strategy poses the cards live. Past CRITICAL_DEGREE it runs a switch animation
 * that reorders the children and reports them to IDragListener; lifting earlier animates the cards
 * back instead. Both strategies treat the top child as a hidden card in the out pose and the
 * second child as the visible card.
 */
package com.duowan.kiwi.heartroom.impl.helper

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.duowan.biz.util.calAngle
import app.core.DensityUtil2
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * <p>
 *     卡片堆叠拖拽辅助类
 * <p/>
 */
class CardDragRotateHelper(
    private val parent: ViewGroup,
    private val touchMask: View
) {

    /**
     * Minimum finger travel in pixels before a gesture counts as a drag; it is compared against
     * the distance from the down point in the ACTION_MOVE branch.
     */
    private val touchSlop: Float = ViewConfiguration.get(parent.context).scaledTouchSlop.toFloat()

    /**
     * 是否可用
     */
    var isEnable = false

    /**
     * 本轮手势是否继续处理
     */
    private var isHandleEvent = false

    /**
     * 当前卡片行为策略
     */
    private var dragStrategy: IDragStrategy? = null

    /**
     * 是否进入拖拽模式中
     */
    var isDragging = false
        /**
         * Set once the slop is passed and cleared in release(); release() asks the strategy to
         * animate back only while this is true.
         */
        private set

    /**
     * 事件监听
     */
    var dragListener: IDragListener? = null

    /**
     * 当前拖拽角度
     */
    private var degree = 0.0

    /**
     * 拖拽目标的旋转中心
     */
    private var pivotX: Float = 0.0f
    /**
     * Pivot of the topmost visible child, copied at ACTION_DOWN; it is the vertex for the angle
     * and is zeroed in release().
     */
    private var pivotY: Float = 0.0f

    /**
     * 拖拽相关坐标
     */
    private var startTouchX: Float = 0f
    private var startTouchY: Float = 0f
    /**
     * lastTouch advances only while dragging, so before the slop is passed it still equals the
     * down point.
     */
    private var lastTouchX: Float = 0f
    private var lastTouchY: Float = 0f

    init {
        // Making the mask clickable and always returning true keeps it receiving the whole gesture
        // after ACTION_DOWN, whatever the helper does with each event.
        touchMask.isClickable = true
        touchMask.setOnTouchListener { v, event ->
            handleTouchEvent(event)
            true
        }
    }


    /**
     * 创建拖拽策略行为
     * @param degree 当前角度
     */
    private fun createDragStrategy(degree:Double):IDragStrategy? {
        // The top child becomes the strategy's previousView, the second its currentView and the
        // third its nextView. getChildAt returns null for an out-of-range index, so with fewer
        // than three children no strategy is made and the drag has no effect.
        val curView = parent.getChildAt(parent.childCount-1)
        val lastView = parent.getChildAt(parent.childCount-2)
        val lastLastView = parent.getChildAt(parent.childCount-3)
        return if(curView == null || lastView == null || lastLastView == null){
            null
        }else{
            createDragStrategy(parent,curView,lastView,lastLastView,degree)
        }
    }

    /**
     * 按角度方向选择拖入或拖出策略
     */
    private fun createDragStrategy(parent: ViewGroup, previousView: View, currentView: View, nextView: View, degree: Double): IDragStrategy {
        // An angle of exactly zero falls to DragOut, whose canHandle rejects zero, so the strategy
        // is rebuilt on the next move.
        return if (degree > 0) {
            DragIn(parent, previousView, currentView, nextView) { last, current, next ->
                dragListener?.onDragPrevious(last, current, next)
            }
        } else {
            DragOut(parent, previousView, currentView, nextView) { last, current, next ->
                dragListener?.onDragNext(last, current, next)
            }
        }
    }

    /**
     * 查找拖拽目标
     */
    private fun findTarget(){
        // Scans from the top of the z-order down, so the pivot comes from the highest VISIBLE
        // child; if none is visible the pivot keeps its previous value.
        for (index in parent.childCount-1 downTo 0){
            val child = parent.getChildAt(index)
            if(child != null && child.visibility == View.VISIBLE){
                pivotX = child.pivotX
                pivotY = child.pivotY
                break
            }
        }
    }

    /**
     * 处理系列拖动事件
     */
    private fun handleTouchEvent(ev: MotionEvent){
        // When isEnable is false every event is swallowed without effect, since the mask listener
        // still returns true.
        if(!isEnable){
            return
        }
        // While a switch or release animation runs, every event is dropped, including a new
        // ACTION_DOWN, so no strategy or view is touched mid-animation.
        if(dragStrategy?.isAnimating() == true){
            return
        }

        // Masking drops the pointer-index bits; ACTION_POINTER_DOWN and ACTION_POINTER_UP match no
        // branch and are ignored.
        val action = ev.action and MotionEvent.ACTION_MASK
        when(action){
            MotionEvent.ACTION_DOWN -> {
                // isHandleEvent stays true until a switch animation fires; after that the rest of
                // the gesture, including ACTION_UP, is ignored and release() is not run for it.
                isHandleEvent = true

                startTouchX = ev.x
                startTouchY = ev.y
                lastTouchX = ev.x
                lastTouchY = ev.y
                isDragging = false
                // Each gesture starts without a strategy, so the first move past the slop picks
                // one from its own angle.
                dragStrategy = null

                findTarget()
            }
            MotionEvent.ACTION_MOVE->{
                if(!isHandleEvent){
                    return
                }
                val curX = ev.x
                val curY = ev.y

                val dx = curX - lastTouchX
                val dy = curY - lastTouchY

                if(!isDragging){
                    // Example: with a slop of 24 px, a move of dx 15 and dy 20 gives a distance of
                    // 25 and starts the drag.
                    val distance = sqrt(dx * dx + dy * dy)
                    isDragging = distance >= touchSlop
                }
                if(isDragging){
                    // Called on every move event while dragging, not only the first one.
                    dragListener?.onStartDrag()
                    lastTouchX = curX
                    lastTouchY = curY
                    val totalDx = curX - startTouchX
                    val totalDy = curY - startTouchY
                    degree = calAngle(PointF(pivotX,pivotY),PointF(startTouchX,startTouchY),PointF(lastTouchX,lastTouchY))

                    // Example: a DragIn built at +5° is dropped once the angle reaches −3°, and
                    // the line below creates a DragOut from the same move.
                    if(dragStrategy?.canHandle(degree,totalDx,totalDy) == false){
                        dragStrategy = null
                    }

                    // The strategy is created lazily and kept across moves until canHandle rejects
                    // the angle.
                    dragStrategy = dragStrategy ?: createDragStrategy(degree)

                    if(dragStrategy != null){
                        // 已触发切换动画时，本轮手势不再处理
                        isHandleEvent = !(dragStrategy?.onDrag(degree,totalDx,totalDy)?:false)
                    }
                }
            }
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL ->{
                if(!isHandleEvent){
                    return
                }

                // Reached only if no switch animation fired in this gesture.
                release()
            }
        }

    }


    /**
     * 手指抬起时结束拖拽并重置坐标
     */
    private fun release(){
        // Without a drag past the slop no strategy exists and no animation runs; a plain tap only
        // resets the state.
        if(isDragging){
            dragStrategy?.onRelease()
        }
        isDragging = false
        isHandleEvent = false
        startTouchX = 0f
        startTouchY = 0f
        lastTouchX = 0f
        lastTouchY = 0f
        pivotX = 0f
        pivotY = 0f
    }

    /**
     * 销毁自己
     */
    fun destroy(){
        // Only detaches the touch listener from the mask.
        touchMask.setOnTouchListener(null)
    }

    /**
     * Builds the listener through a receiver lambda, e.g. setDragListener { onDragNext { top,
     * second, third -> ... } }; any callback left unset does nothing.
     */
    fun setDragListener(lambda:WrapDragListener.()->Unit){
        dragListener = WrapDragListener().also(lambda).asListener()
    }

    /**
     * Each setter replaces the stored action for its event, and the object from asListener reads
     * the fields when an event fires, so later setter calls still take effect.
     */
    class WrapDragListener{
        private var startDragAction: (() -> Unit)? = null
        private var dragPreviousAction: ((View,View,View) -> Unit)? = null
        private var dragNextAction: ((View,View,View) -> Unit)? = null

        fun onStartDrag(action:() -> Unit){
            this.startDragAction = action
        }

        fun onDragPrevious(action:(View,View,View) -> Unit){
            this.dragPreviousAction = action
        }

        fun onDragNext(action:(View,View,View) -> Unit){
            this.dragNextAction = action
        }

        fun asListener():IDragListener{
            return object :IDragListener{
                override fun onStartDrag() {
                    startDragAction?.invoke()
                }

                override fun onDragNext(previousView: View, currentView: View, nextView: View) {
                    dragNextAction?.invoke(previousView,currentView,nextView)
                }

                override fun onDragPrevious(previousView: View, currentView: View, nextView: View) {
                    dragPreviousAction?.invoke(previousView,currentView,nextView)
                }
            }
        }

    }

    /**
     * 处理拖拽的具体行为策略接口
     */
    interface IDragStrategy{

        /**
         * 前一个View
         */
        val previousView:View

        /**
         * 当前View
         */
        val currentView:View

        /**
         * 当前View的下一个View
         */
        val nextView:View

        /**
         * 处理拖拽
         * @param degree 当前角度
         * @param totalDx 手指按下到现在的X轴移动距离
         * @param totalDy 手指按下到现在的Y轴移动距离
         */
        fun onDrag(degree: Double, totalDx: Float, totalDy: Float):Boolean

        /**
         * 处理释放
         */
        fun onRelease(){
            // Default snap-back: previousView returns to the out pose (alpha 0, −45°, shifted
            // left) and currentView to alpha 1 with no rotation or offset, all together over
            // ANIM_DURATION.
            val previousViewAlphaAnimator = ObjectAnimator.ofFloat(previousView, View.ALPHA,previousView.alpha,ALPHA_OUT)
            val previousViewRotateAnimator = ObjectAnimator.ofFloat(previousView, View.ROTATION,previousView.rotation,DEGREE_OUT)
            // totalTranslationX is read on each access; example: on a 1080 px wide screen it is
            // −540, half a screen to the left.
            val previousViewTranslateAnimator = ObjectAnimator.ofFloat(previousView, View.TRANSLATION_X,previousView.translationX,totalTranslationX)

            val currentViewAlphaAnimator = ObjectAnimator.ofFloat(currentView, View.ALPHA,currentView.alpha,ALPHA_IN)
            val currentViewRotateAnimator = ObjectAnimator.ofFloat(currentView, View.ROTATION,currentView.rotation,0f)
            val currentViewTranslateAnimator = ObjectAnimator.ofFloat(currentView, View.TRANSLATION_X,currentView.translationX,0f)


            val warAndPeaceAnimator = AnimatorSet()
            warAndPeaceAnimator.duration = ANIM_DURATION

            warAndPeaceAnimator.playTogether(previousViewAlphaAnimator,
                previousViewRotateAnimator,
                previousViewTranslateAnimator,
                currentViewAlphaAnimator,
                currentViewRotateAnimator,
                currentViewTranslateAnimator
            )
            // Stored so isAnimating() blocks touch handling until onAnimationEnd clears it.
            animator = warAndPeaceAnimator

            warAndPeaceAnimator.addListener(object :Animator.AnimatorListener{
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // After the snap-back the top card is hidden again and the child order is
                    // unchanged, unlike after the switch animations.
                    previousView.visibility = View.GONE
                    currentView.visibility = View.VISIBLE
                    nextView.visibility = View.VISIBLE
                    animator = null
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            })

            warAndPeaceAnimator.start()
        }


        /**
         * 是否正在播放动画
         */
        fun isAnimating():Boolean{
            // animator is null before any animation and after one ends, so this returns false in
            // both cases.
            return animator?.isRunning == true
        }

        /**
         * 是否可以处理该手势
         */
        fun canHandle(degree: Double, totalDx: Float, totalDy: Float):Boolean


        /**
         * 动画
         */
        var animator:Animator?

        val totalTranslationX : Float
            get() = (DensityUtil2.getScreenWidth() / -2.0f)


    }


    /**
     * 卡片进入策略
     */
    class DragIn(
        private val parent: ViewGroup,
        override val previousView: View,
        override val currentView: View,
        override val nextView: View,
        private val listener : (nextView:View,previousView:View,currentView :View)->Unit
    ):IDragStrategy{

        override var animator: Animator? = null

        /**
         * Brings the hidden top card back to the centre while the second card stays fully shown
         * and the third is hidden.
         */
        private fun animIn() {
            previousView.visibility = View.VISIBLE
            currentView.visibility = View.VISIBLE
            nextView.visibility = View.GONE

            val previousViewTranslationAnimation =  ObjectAnimator.ofFloat(previousView,
                View.TRANSLATION_X,previousView.translationX,DEGREE_IN)
            val previousViewAlphaAnimation =  ObjectAnimator.ofFloat(previousView,
                View.ALPHA,previousView.alpha,ALPHA_IN)
            val PreviousViewRotateAnimation = ObjectAnimator.ofFloat(previousView,
                View.ROTATION,previousView.rotation,0f)

            currentView.alpha = ALPHA_IN
            currentView.rotation = DEGREE_IN
            // DEGREE_IN is 0, so this snaps currentView to no rotation and no offset before the
            // animation starts.
            currentView.translationX = DEGREE_IN

            val animatorSet = AnimatorSet()
            animatorSet.duration = ANIM_DURATION
            animatorSet.playTogether(previousViewTranslationAnimation,previousViewAlphaAnimation,PreviousViewRotateAnimation)
            animator = animatorSet

            animatorSet.addListener(object :Animator.AnimatorListener{
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    nextView.visibility = View.GONE
                    previousView.visibility = View.VISIBLE
                    currentView.visibility = View.VISIBLE
                    animator = null
                    // Removing nextView and adding it back with no index appends it as the top
                    // child at MATCH_PARENT size. The restored card becomes second, and nextView
                    // becomes the new hidden top card.
                    parent.removeView(nextView)
                    parent.addView(nextView,ViewGroup.LayoutParams(-1,-1))
                    // The arguments are the new top, second and third children, in that order.
                    listener.invoke(nextView,previousView,currentView)
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            })
            animatorSet.start()

        }

        /**
         * 是否可以处理该手势
         */
        override fun canHandle(degree: Double, totalDx: Float, totalDy: Float): Boolean {
            return degree > 0
        }


        /**
         * The top card is made visible first so its fade back to the out pose can be seen.
         */
        override fun onRelease() {
            previousView.visibility = View.VISIBLE
            super.onRelease()
        }

        override fun onDrag(degree: Double, totalDx: Float, totalDy: Float):Boolean{
            // percent is not capped here. Example: at 9° it is 0.2, giving alpha 0.2, rotation
            // −36° and translationX of 0.8 × totalTranslationX.
            val percent = abs(degree/DEGREE_OUT)
            previousView.alpha = (ALPHA_IN * percent).toFloat()
            previousView.rotation = (DEGREE_OUT + degree).toFloat()
            previousView.translationX = (totalTranslationX - totalTranslationX * (percent)).toFloat()
            previousView.visibility = View.VISIBLE

            // Example: at 13°, above 12, the switch runs, and returning true makes the helper
            // ignore the rest of the gesture.
            if(abs(degree) > CRITICAL_DEGREE){
                animIn()
                return true
            }

           return false
        }

    }






    /**
     * 卡片拖出策略
     */
    class DragOut(
        private val parent: ViewGroup,
        override val previousView: View,
        override val currentView: View,
        override val nextView: View,
        private val listener : (previousView:View,currentView :View, nextView:View)->Unit
    ):IDragStrategy{

        override var animator: Animator? = null

        private fun animOut() {
            previousView.visibility = View.GONE
            currentView.visibility = View.VISIBLE
            nextView.visibility = View.VISIBLE

            val currentViewAlphaAnimation = ObjectAnimator.ofFloat(currentView, View.ALPHA,currentView.alpha,ALPHA_OUT)
            val currentViewRotationAnimation = ObjectAnimator.ofFloat(currentView, View.ROTATION,currentView.rotation,DEGREE_OUT)
            val currentViewWaterFallAnimation = ObjectAnimator.ofFloat(currentView, View.TRANSLATION_X,currentView.translationX,totalTranslationX)

            // The other two cards are reset to no rotation and no offset before the current card
            // flies out.
            nextView.rotation = 0f
            nextView.translationX = 0f
            previousView.rotation = 0f
            previousView.translationX = 0f
            val animatorSet = AnimatorSet()
            animatorSet.duration = ANIM_DURATION
            animatorSet.playTogether(currentViewAlphaAnimation,currentViewWaterFallAnimation,currentViewRotationAnimation)
            animator = animatorSet

            animatorSet.addListener(object :Animator.AnimatorListener{
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    currentView.visibility = View.GONE
                    nextView.visibility = View.VISIBLE
                    previousView.visibility = View.VISIBLE
                    animator = null
                    parent.removeView(previousView)
                    // Removing the top child lowers the count by one, so index childCount−2 lands
                    // below nextView. Example with 5 children: previousView leaves index 4, the
                    // count becomes 4 and it is reinserted at 2, leaving nextView at 3 and
                    // currentView at 4.
                    parent.addView(previousView,parent.childCount-2,ViewGroup.LayoutParams(-1,-1))
                    // The arguments are the new top, second and third children, in that order.
                    listener.invoke(currentView,nextView,previousView)
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            })
            animatorSet.start()
        }

        /**
         * 是否可以处理该手势
         */
        override fun canHandle(degree: Double, totalDx: Float, totalDy: Float): Boolean {
            return degree < 0
        }


        /**
         * Keeps the top card hidden and the two below shown before the default snap-back runs.
         */
        override fun onRelease() {
            previousView.visibility = View.GONE
            currentView.visibility = View.VISIBLE
            nextView.visibility = View.VISIBLE
            super.onRelease()
        }

        override fun onDrag(degree: Double, totalDx: Float, totalDy: Float):Boolean{
            // percent is capped at 1. Example: at −9° it is 0.2, giving alpha 0.8, rotation −9°
            // and translationX of 0.2 × totalTranslationX.
            val percent = (abs(degree / DEGREE_OUT)).coerceAtMost(1.0)

            previousView.visibility = View.GONE
            currentView.visibility = View.VISIBLE
            nextView.visibility = View.VISIBLE

            nextView.alpha = ALPHA_IN
            currentView.alpha = (ALPHA_IN - (1.0f * percent)).toFloat()
            currentView.rotation = degree.toFloat()
            currentView.translationX = (totalTranslationX * percent).toFloat()

            if(abs(degree) > CRITICAL_DEGREE){
                animOut()
                return true
            }

             return false

        }

    }

    /**
     * Both switch callbacks receive the views in their new top, second and third order after the
     * reorder.
     */
    interface IDragListener{
        fun onStartDrag()
        fun onDragPrevious(previousView: View,currentView: View,nextView: View)
        fun onDragNext(previousView: View,currentView: View,nextView: View)
    }


    companion object{
        const val ANIM_DURATION = 200L
        const val ALPHA_IN = 1f
        const val ALPHA_OUT = 0f
        /**
         * DEGREE_IN also serves as the zero target for translationX.
         */
        const val DEGREE_IN = 0f
        const val DEGREE_OUT = -45f
        /**
         * With DEGREE_OUT at −45, the switch fires once the angle passes about 27% of the out
         * pose.
         */
        const val CRITICAL_DEGREE = 12.0
    }
}
