/*
 * Shows one notice item in a FrameLayout. The item builds its view, which is added hidden and made
 * visible just before the item's show animation starts. A listener on that animator calls the
 * item's show and hide hooks and, if the item asks, detaches the view at the end. The newest
 * animator is kept so that revert can cancel it.
 */
package com.duowan.kiwi.channel.effect.impl.notice

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout
import com.duowan.kiwi.channel.effect.api.notice.INoticeItem
import com.duowan.kiwi.common.schedule.executor.SimpleExecutor
import app.core.removeFromParent
import java.lang.ref.WeakReference

class NoticeExecutor : SimpleExecutor<FrameLayout, INoticeItem>() {
    /**
     * Animator of the most recently executed item; it is cleared when that animator ends, so
     * revert can cancel only a run that is still going.
     */
    private var mAnimator: Animator? = null

    override fun execute(context: FrameLayout?, target: INoticeItem): Long {
        // With no host layout, or no view from the item, nothing is shown and 0 is returned.
        if (context == null) {
            return 0
        }
        val itemContext = context.context
        val view = target.createView(itemContext, context) ?: return 0

        //初始化View
        view.visibility = View.GONE
        val lp = target.createLayoutParam(view)
        context.addView(view, lp)
        target.onAdded(view)
        //创建动画
        val animator = target.animShow(view)
        //弱引用持有item和View
        val itemRef: WeakReference<INoticeItem?> = WeakReference(target)
        val weakView = WeakReference(view)
        //动画结束的时候是否需要从父布局删除该view
        val removeFromParent = target.removeFromParentWhenAnimationEnd()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                weakView.get()?.let { v ->
                    itemRef.get()?.onShow(v)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (removeFromParent) {
                    weakView.get()?.let { v ->
                        itemRef.get()?.onHide()
                        v.visibility = View.GONE
                        v.removeFromParent()
                    }
                }
                // Clears the field only if no later execute has replaced it. A cancel from revert
                // also arrives here, since Animator.cancel dispatches onAnimationEnd after
                // onAnimationCancel.
                if (mAnimator == animation) {
                    mAnimator = null
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        mAnimator = animator
        //允许显示该View
        view.visibility = View.VISIBLE
        animator.start()
        // Returns the item's own duration, which is separate from the length of the animation.
        return target.itemDuration
    }

    override fun revert(context: FrameLayout?) {
        super.revert(context)
        mAnimator?.cancel()
    }
}
