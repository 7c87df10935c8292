/*
 * Keeps a vertical stack of item views ranked by each item's attribute, highest at the top, with
 * at most maxItemCount shown and the overflow parked in a hidden back list. Adds run one at a
 * time: items that arrive while an animation plays wait in a FIFO queue, and each animation's end
 * listener clears isAnimPlaying and feeds the next waiting item to checkItemAdd. An add flows
 * checkItemAdd → addItemImpl → addViewWithAnim, and when the shown list overflows, removeItemImpl
 * evicts one item to the back list after the insert animation ends. Weight updates either move an
 * item with moveViewWithAnim or swap it with the best back item, and removals promote the best
 * back item through popBack. frontQueue order must match the child view order, because list
 * indexes are used directly as view indexes.
 */
package com.dallevex.live.ui.interact

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.core.DensityUtil5
import com.duowan.auk.util.L
import java.util.LinkedList

/**
 * 聊天频道container
 */
class InteractChannelContainer : LinearLayout {
    /**
     * Shown items, kept in descending attribute order so that a list index equals the child view
     * index; Int.MAX_VALUE items sit at the top and Int.MIN_VALUE items at the bottom.
     */
    private val frontQueue = mutableListOf<InteractItem>()
    /**
     * Unordered items that are ranked out of view; popBack and updateWeightInFront take the
     * highest attribute from here when a slot frees up.
     */
    private val backQueue = mutableListOf<InteractItem>()

    /**
     * Items that arrived while isAnimPlaying was true; they are drained one per finished
     * animation, first in first out through pop.
     */
    private val waitQueue = LinkedList<InteractItem>()


    /**
     * Set when an add, remove or move animation starts and cleared in its end listener; while
     * true, addInteractItem queues instead of touching the views.
     */
    private var isAnimPlaying = false

    /**
     * Duration in milliseconds for every animator set and for the bounce after a top removal.
     */
    var animDuration =400L

    /**
     * Upper bound on shown items; a value of zero or less makes checkItemAdd drop every item it is
     * given.
     */
    var maxItemCount = 4

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    /**
     * The 10dp end margin only takes effect if LinearLayout layout params are already set when a
     * constructor runs; otherwise only orientation and gravity change.
     */
    private fun init() {
        orientation = VERTICAL
        gravity = Gravity.RIGHT
        val params = layoutParams
        if (params is LinearLayout.LayoutParams) {
            params.marginEnd = DensityUtil5.dp2px(10f)
            layoutParams = params
        }
    }

    /**
     * Serializes adds so that only one insert animation touches the children at a time.
     */
    fun addInteractItem(item: InteractItem) {
        if (isAnimPlaying) {
            waitQueue.add(item)
        } else {
            checkItemAdd(item)
        }
    }

    /**
     * A null result from addItemImpl means the item was parked in the back list and nothing
     * animates, so the next waiting item is tried at once; a waiting item that is already shown is
     * dropped and the flag cleared. Otherwise the end listener either evicts through
     * removeItemImpl, whose own listener drains the queue, or drains one waiting item itself.
     */
    private fun checkItemAdd(item: InteractItem) {
        if (maxItemCount <= 0) {
            return
        }
        val animatorSet = addItemImpl(item)

        if (animatorSet == null) {
            if (!waitQueue.isEmpty()) {
                val newItem = waitQueue.pop()
                if (!containInFront(newItem)) {
                    checkItemAdd(newItem)
                } else {
                    //连续两个相同消息 （几乎不可能发生）
                    isAnimPlaying = false
                }
            } else {
                isAnimPlaying = false
            }
        } else {
            // Size is read after the insert, so with maxItemCount 4 the fifth shown item triggers
            // an eviction once its animation ends.
            if (frontQueue.size > maxItemCount) {
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        isAnimPlaying = false
                        removeItemImpl(item)
                    }
                })
            } else {
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        isAnimPlaying = false
                        // Only one waiting item is taken here; its own animation end takes the
                        // next. A popped item that is already shown is discarded.
                        if (!waitQueue.isEmpty()) {
                            val newItem = waitQueue.pop()
                            if (!containInFront(newItem)) {
                                checkItemAdd(newItem)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * 每添加一个消息都要重新做一次遍历  能否在服务器排序  直接传排序结果
     */
    private fun addItemImpl(item: InteractItem): AnimatorSet? {
        // Empty list or Int.MIN_VALUE goes to the bottom and Int.MAX_VALUE to the top. Any other
        // item goes above the first item whose attribute is not greater, so ties land above older
        // items.
        var animatorSet: AnimatorSet? = null
        //當前進顯示只有自己的狀態下，直接添加
        if (frontQueue.isEmpty()) {
            frontQueue.add(item)
            animatorSet = addViewWithAnim(item.mView!!, frontQueue.size - 1)
            isAnimPlaying = true
        } else {
            if (item.attribute == Int.MAX_VALUE) {
                frontQueue.add(0, item)
                animatorSet = addViewWithAnim(item.mView!!, 0)
                isAnimPlaying = true
            } else if (item.attribute == Int.MIN_VALUE) {
                frontQueue.add(item)
                animatorSet = addViewWithAnim(item.mView!!, frontQueue.size - 1)
                isAnimPlaying = true
            } else {//常规插入
                // Defaults to past the end, used when every shown attribute is larger.
                var index = frontQueue.size
                for (it in frontQueue) {
                    if (item.attribute >= it.attribute) {
                        index = frontQueue.indexOf(it)
                        break
                    }
                }

                // Index above lastIndex−1 means the last or past-last slot; when the list is full
                // such an item is parked. Example: attributes [9,5,3], maxItemCount 3: a new 4
                // gets index 2, and 2 > 1 parks it; a new 6 gets index 1 and is inserted, leaving
                // four items for removeItemImpl to trim.
                if (index > frontQueue.lastIndex - 1 && frontQueue.size >= maxItemCount) {
                    backQueue.add(item)
                    return null
                } else {
                    frontQueue.add(index, item)
                    animatorSet = addViewWithAnim(item.mView!!, index)
                    isAnimPlaying = true
                }
            }
        }
        return animatorSet
    }

    /**
     * add ，子view动画
     */
    private fun addViewWithAnim(view: View, index: Int): AnimatorSet {
        // Clears transforms a reused view may still carry from an earlier add, remove or move.
        view.scaleX = 1f
        view.scaleY = 1f
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f

        //先add view，然后执行变换动画
        if (view.parent != null) {
            // Detaches the view from this container so it can be re-added at the new index.
            removeView(view)
        }
        try {
            // addView throws when index exceeds childCount, which happens if frontQueue and the
            // children fall out of step; the error is logged and the animations still start.
            addView(view, index)
        } catch (e: Exception) {
            // 说明size->frontQueue.size与childCount存在不一致问题
            L.error("InteractChannelContainer", "addViewWithAnim index $index,childCount $childCount,${Log.getStackTraceString(Throwable())}")
        }
        val animList = mutableListOf<Animator>()
        // Lower slots slide in from 40dp right while fading in; the top slot grows from zero scale
        // while rising from below.
        if (index > 0) {
            val translationXAnim = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("translationX", DensityUtil5.dp2px(40f).toFloat(), 0f),
                    PropertyValuesHolder.ofFloat("alpha", 0f, 1f))
            animList.add(translationXAnim)
        } else {
            // The rise uses childCount after the add: 2 children start it 40dp lower and 3
            // children 120dp lower, that is (count−1)·40dp up to two children and count·40dp
            // beyond.
            val translationXAnim2 = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("translationY",
                    (if (childCount - index <= 2) (childCount - index - 1) * DensityUtil5.dp2px(40f).toFloat() else (childCount - index) * DensityUtil5.dp2px(40f).toFloat()), 0f)
                    , PropertyValuesHolder.ofFloat("scaleX", 0f, 1f), PropertyValuesHolder.ofFloat("scaleY", 0f, 1f))
            animList.add(translationXAnim2)
        }
        // Each child above the new view starts 40dp down and settles to 0; the loop stops at the
        // new view, so children below it get no animation.
        for (i in 0 until  childCount) {
            if (getChildAt(i) == view) {
                break
            } else {
                val anotherView = getChildAt(i)
                anotherView.translationY = 0f //保险措施
                val moveDownAnim = ObjectAnimator.ofFloat(anotherView, "translationY", DensityUtil5.dp2px(40f).toFloat(), 0f)
                animList.add(moveDownAnim)
            }
        }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animList)
        animatorSet.duration = animDuration
        // Started before callers attach listeners, which still fire because the set ends only
        // after the duration.
        animatorSet.start()
        return animatorSet
    }

    /**
     * Normally the bottom item is evicted. When the bottom item is pinned at Int.MIN_VALUE, the
     * newly added item is compared with the item above it: if the new item ranks higher, or is
     * itself Int.MIN_VALUE, that upper item is evicted; otherwise the new item is evicted. The
     * evicted item always goes to backQueue.
     */
    private fun removeItemImpl(item: InteractItem): AnimatorSet {
        var lastItem = frontQueue.last()
        var animatorSet : AnimatorSet?
        if (frontQueue.size == 1) {
            frontQueue.remove(lastItem)
            backQueue.add(lastItem)
            // remove只影響這一個子view，
            animatorSet = removeViewWithAnim(lastItem.mView!!, 0)
            isAnimPlaying = true
        } else if (lastItem.attribute == Int.MIN_VALUE) {
            //如果倒數第二條item比backItem短，移出導數第二條消息到back隊列中
            // 往下判斷第二大的
            val nextIndex = frontQueue.lastIndex - 1
            val nextItem = frontQueue[nextIndex]
            // Example: pinned bottom with attribute 3 above it; a new 5 evicts the 3 at
            // lastIndex−1, while a new 2 is evicted itself.
            if (item.attribute > nextItem.attribute || item.attribute == Int.MIN_VALUE) {
                lastItem = frontQueue.removeAt(nextIndex)
                backQueue.add(lastItem)
                animatorSet = removeViewWithAnim(lastItem.mView!!, nextIndex)
                isAnimPlaying = true
            } else {
                //等會位消息是比weight最小的，直接刪除
                backQueue.add(item)
                // Index is read before the item leaves frontQueue, so it still matches the child
                // view.
                animatorSet = removeViewWithAnim(item.mView!!, frontQueue.indexOf(item))
                frontQueue.remove(item)
                isAnimPlaying = true
            }
        } else {

            frontQueue.remove(lastItem)
            backQueue.add(lastItem)
            // lastIndex is read after the removal, so for a two-item list this passes 0 and the
            // top-slot shrink and bounce are used.
            animatorSet = removeViewWithAnim(lastItem.mView!!, frontQueue.lastIndex)
            isAnimPlaying = true
        }
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                isAnimPlaying = false
                if (!waitQueue.isEmpty()) {
                    val newItem = waitQueue.pop()
                    if (!containInFront(newItem)) {
                        checkItemAdd(newItem)
                    }
                }
            }
        })

        return animatorSet
    }

    /**
     * 移除view时执行的动画
     */
    private fun removeViewWithAnim(view: View, index: Int): AnimatorSet {
        // Top slot shrinks to nothing while dropping by the same distance formula as
        // addViewWithAnim; other slots slide 40dp right and fade out.
        val animatorSet = AnimatorSet()
        val animList = mutableListOf<Animator>()
        if (index == 0) { // 从顶部删除移除一条消息才会有缩放动画,其它动画都是平移
            val translationXAnim2 = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat("translationY", 0f, (if (childCount - index <= 2) (childCount - index - 1) * DensityUtil5.dp2px(40f).toFloat() else (childCount - index) * DensityUtil5.dp2px(40f).toFloat())),
                    PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
                    PropertyValuesHolder.ofFloat("scaleY", 1f, 0f))
            animList.add(translationXAnim2)
        } else {
            val translationXAnim2 = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat("translationX", 0f, DensityUtil5.dp2px(40f).toFloat()),
                    PropertyValuesHolder.ofFloat("alpha", 1f, 0f))
            animList.add(translationXAnim2)
        }

            // Children above the removed view slide 40dp down toward the gap; children below are
            // left to the relayout after removal.
            for (i in 0 until childCount) {
                if (getChildAt(i) == view) {
                    break
                } else {
                    val moveDownAnim = ObjectAnimator.ofFloat(getChildAt(i), "translationY", 0f, DensityUtil5.dp2px(40f).toFloat())
                    animList.add(moveDownAnim)
            }
        }
        animatorSet.playTogether(animList)
        animatorSet.duration = animDuration
        // Registered before any caller listener, so the view is already gone and offsets reset
        // when the caller's end listener adds the next item.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                removeView(view)
                // The relayout after removeView now places the children, so the 40dp offsets must
                // be cleared or they would be applied twice.
                for (i in 0 until childCount) {
                    val anotherView = getChildAt(i)
                    anotherView.translationY = 0f
                }
                // After a top removal, the bottom child does a short 1→0.8→1→0.9→1 scale bounce.
                if (index == 0) {
                    val scaleXAnimator = ObjectAnimator.ofPropertyValuesHolder(
                            this@InteractChannelContainer.getChildAt(this@InteractChannelContainer.childCount - 1),
                            PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f, 1f, 0.9f, 1f),
                            PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f, 1f, 0.9f, 1f))
                    scaleXAnimator.duration = animDuration
                    scaleXAnimator.start()
                }
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }
        })

        animatorSet.start()
        return animatorSet
    }

    /**
     * Reinserts an item that updateWeightInFront took out of frontQueue and returns its new index,
     * using addItemImpl's ranking with two changes. Int.MIN_VALUE goes just above the current last
     * item, and a regular item is refused if any back item has an equal or higher attribute.
     * Int.MAX_VALUE means refused, and the item is then not put back.
     */
    private fun getTargetViewIndex(item: InteractItem): Int {
        var index = 0
        if (frontQueue.isEmpty()) {
            index = 0
            frontQueue.add(0, item)
        } else {
            if (item.attribute == Int.MAX_VALUE) {
                index = 0
                frontQueue.add(0, item)
            } else if (item.attribute == Int.MIN_VALUE) {
                // Example: with three items left, the item is inserted at 2 and the size becomes
                // 4, so size−2 gives 2, its position.
                frontQueue.add(frontQueue.size - 1, item)
                index = frontQueue.size - 2
            } else {
                index = frontQueue.size

                for (it in frontQueue) {
                    if (item.attribute >= it.attribute) {
                        index = frontQueue.indexOf(it)
                        break
                    }
                }

                var isInBack = false
                for (it in backQueue) {
                    if (it.attribute >= item.attribute) {
                        isInBack = true
                        break
                    }
                }
                // Same full-list rule as addItemImpl. The returned Int.MAX_VALUE is never below
                // childCount, so the caller takes the eviction path.
                if ((index > frontQueue.lastIndex - 1 && frontQueue.size >= maxItemCount) || isInBack) {
                    return Int.MAX_VALUE
                } else {
                    frontQueue.add(index, item)
                }
            }
        }
        return index
    }

    /**
     * The moved view slides 40dp per step toward toIndex while each child in between shifts one
     * step the other way. Example: from 1 to 3 moves the view 80dp down and children 2 and 3 40dp
     * up. Offsets are reset on end, before the caller's listener reattaches the view at toIndex.
     */
    private fun moveViewWithAnim(view: View, fromIndex: Int, toIndex: Int): AnimatorSet {
        if (fromIndex < toIndex) {
            val animatorSet = AnimatorSet()
            val animList = mutableListOf<Animator>()
            //移動嘎要下移
            val selfAnim =
                    ObjectAnimator.ofFloat(view, "translationY", 0f, DensityUtil5.dp2px(40f) * (toIndex - fromIndex).toFloat())
            animList.add(selfAnim)
            // Children are read by their current indexes, which still show the old order because
            // the view is reattached only after the animation.
            for (i in fromIndex + 1 .. toIndex) {
                //其他消息嘎上移
                val moveDownAnim = ObjectAnimator.ofFloat(getChildAt(i), "translationY", 0f, -DensityUtil5.dp2px(40f).toFloat())
                animList.add(moveDownAnim)
            }
            animatorSet.playTogether(animList)
            animatorSet.duration = animDuration
            animatorSet.start()
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    //播放完動畫重設屬性後切順序
                    view.translationY = 0f
                    for (k in 0 until childCount) {
                        val childAt = getChildAt(k)
                        childAt.translationY = 0f
                    }
                }
            })
            return animatorSet
        } else {
            val animatorSet = AnimatorSet()
            val animList = mutableListOf<Animator>()
            //移動嘎要上移
            val selfAnim =
                    ObjectAnimator.ofFloat(view, "translationY", 0f, DensityUtil5.dp2px(40f) * (toIndex - fromIndex).toFloat())
            animList.add(selfAnim)
            for (i in toIndex until fromIndex) {
                //其他消息嘎下移
                val moveDownAnim = ObjectAnimator.ofFloat(getChildAt(i), "translationY", 0f, DensityUtil5.dp2px(40f).toFloat())
                animList.add(moveDownAnim)
            }
            animatorSet.playTogether(animList)
            animatorSet.duration = animDuration
            animatorSet.start()
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    //播放完動畫重設屬性後切順序
                    view.translationY = 0f
                    for (k in 0 until childCount) {
                        val childAt = getChildAt(k)
                        childAt.translationY = 0f
                    }
                }
            })
            return animatorSet
        }
    }

    /**
     * 个人权重变化
     */
    fun updateWeight(id: Int, weight: Int): InteractItem? {
        // The shown list is checked first; null when neither list holds the id.
        return if (containInFront(id)) {
            updateWeightInFront(id, weight)
        } else if (containInBack(id)) {
            updateWeightInBack(id, weight)
        } else {
            null
        }
    }

    /**
     * Matches on mId; the overloads that take an item use the list's equals instead.
     */
    fun containInFront(id: Int): Boolean {
        for (it in frontQueue) {
            if (it.mId == id) {
                return true
            }
        }
        return false
    }

    fun containInBack(id: Int): Boolean {
        for (it in backQueue) {
            if (it.mId == id) {
                return true
            }
        }
        return false
    }

    fun containInFront(item: InteractItem): Boolean {
        return frontQueue.contains(item)
    }

    fun containInBack(item: InteractItem): Boolean {
        return backQueue.contains(item)
    }

    /**
     * 考虑优化iterator
     */
    private fun updateWeightInFront(id: Int, weight: Int): InteractItem? {
        // Unlike addInteractItem, this does not check isAnimPlaying, so it can start while another
        // animation runs. It returns the updated item, or null when the id is not shown.
        var item: InteractItem? = null

        val iterator = frontQueue.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.mId == id) {
                val index = frontQueue.indexOf(next)
                item = next
                item.attribute = weight
                iterator.remove()
                // frontQueue changes inside this call, so the loop breaks right after and the
                // iterator is never advanced again.
                val toIndex = getTargetViewIndex(item)
                // Equal indexes mean the item went back into its old slot and no view work is
                // needed.
                if (index != toIndex) {
                    if (toIndex < childCount) {
                        moveViewWithAnim(item.mView!!, index, toIndex).addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                isAnimPlaying = false
                                // Reattaching at toIndex brings the child order back in line with
                                // frontQueue.
                                removeView(item?.mView)
                                addView(item?.mView, toIndex)
                                if (!waitQueue.isEmpty()) {
                                    val newItem = waitQueue.pop()
                                    if (!containInFront(newItem)) {
                                        checkItemAdd(newItem)
                                    }
                                }
                            }
                        })
                    } else {
                        // The best back item (highest attribute, first found on ties) leaves the
                        // back list before the updated item enters it, so the updated item cannot
                        // be picked as its own replacement.
                        var backupItem: InteractItem? = null
                        if (!backQueue.isEmpty()) {
                            for (iNext in backQueue) {
                                if (backupItem == null || backupItem.attribute < iNext.attribute) {
                                    backupItem = iNext
                                }
                            }
                            if (backupItem != null) {
                                backQueue.remove(backupItem)
                            }
                        }
                        backQueue.add(next)
                        removeViewWithAnim(item.mView!!, index).addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                isAnimPlaying = false
                                // The replacement is ranked normally through addInteractItem;
                                // waiting items are drained only when there is no replacement.
                                if (backupItem != null) {
                                    addInteractItem(backupItem)
                                } else if (!waitQueue.isEmpty()) {
                                    val newItem = waitQueue.pop()
                                    if (!containInFront(newItem)) {
                                        checkItemAdd(newItem)
                                    }
                                }
                            }
                        })
                    }
                    // Set after both branches have started their animations.
                    isAnimPlaying = true
                }
                break
            }
        }
        return item
    }

    /**
     * 移除后高权重加入
     */
    private fun popBack() {
        // Takes the highest attribute, first found on ties. When called from removeInteractItem,
        // isAnimPlaying is already true, so the item goes to waitQueue and is added after the
        // removal animation ends.
        if (backQueue.isEmpty()) {
            return
        }
        var item: InteractItem? = null
        for (it in backQueue) {
            if (item == null ||item.attribute <it.attribute) {
                item = it
            }
        }
        if(item!=null){
            backQueue.remove(item)
            addInteractItem(item)
        }
    }

    /**
     * Scans the whole back list without stopping, so every entry with this id gets the weight and
     * is removed. Only the last match is re-added through addInteractItem, which may show it or
     * park it again.
     */
    private fun updateWeightInBack(id: Int, weight: Int): InteractItem? {
        var item: InteractItem? = null
        val iterator = backQueue.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.mId == id) {
                next.attribute = weight
                item = next
                iterator.remove()

            }
        }
        if (item != null) {
            addInteractItem(item)
            return item
        } else {
            return null
        }
    }

    /**
     * A shown item is animated out, its slot is refilled through popBack, and one waiting item is
     * drained when the animation ends. A back item is dropped without any view change.
     */
    fun removeInteractItem(id: Int): InteractItem? {
        var item1: InteractItem? = null

        val iterator = frontQueue.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.mId == id) {
                // Index is read before removal, so it still matches the child view.
                val indexOf = frontQueue.indexOf(next)
                item1 = next
                iterator.remove()
                val animatorSet = removeViewWithAnim(next.mView!!, indexOf)
                isAnimPlaying = true
                popBack()
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        isAnimPlaying = false
                        if (!waitQueue.isEmpty()) {
                            val newItem = waitQueue.pop()
                            if (!containInFront(newItem)) {
                                checkItemAdd(newItem)
                            }
                        }
                    }
                })
                return item1
            }
        }

        val backItr = backQueue.iterator()
        while (backItr.hasNext()) {
            val next = backItr.next()
            if (next.mId == id) {
                item1 = next
                backItr.remove()
                return item1
            }
        }
        return null
    }

    /**
     * Null when zero or one item is shown, not only when the list is empty.
     */
    val lastFront: InteractItem?
        get() = if (frontQueue.size > 1) frontQueue[frontQueue.size - 1] else null

    fun frontSize(): Int {
        return frontQueue.size
    }

    fun backSize(): Int {
        return backQueue.size
    }

    /**
     * Position in display order, or −1 when the id is not shown.
     */
    fun getFrontIndex(id: Int): Int {
        var index = 0
        val iterator = frontQueue.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.mId == id) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * The shown list is searched first, so if an id sits in both lists the shown item is returned.
     */
    fun getInteractItem(id: Int): InteractItem? {
        for (it in frontQueue) {
            if (it.mId == id) {
                return it
            }
        }
        for (it in backQueue) {
            if (it.mId == id) {
                return it
            }
        }
        return null
    }


}
