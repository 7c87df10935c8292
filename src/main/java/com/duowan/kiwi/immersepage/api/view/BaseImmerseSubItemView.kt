/*
 * Base FrameLayout for items of an immersive page. It tracks the bound position, a weak reference
 * to the page, and whether the item has been preloaded or selected. Preloading goes through a
 * main-looper Handler: onBind and onContainerVisibilityChange post a PRELOAD message, and when it
 * runs the handler calls preloadItem, which subclasses extend. Selection changes, detach and
 * recycling remove any pending PRELOAD, and bind, detach and recycling clear the flags, so a
 * reused view starts over. Subclasses opt in through supportPreload and supportPreselected and add
 * their work in preloadItem and doPreselect.
 */
package com.duowan.kiwi.immersepage.api.view

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.widget.FrameLayout
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.kiwi.immersepage.api.data.ImmerseItem
import java.lang.ref.WeakReference

/**
 * 用于沉浸式页面的ItemView基类，实现一些base逻辑
 */
abstract class BaseImmerseSubItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), IImmerseSubItemView {

    /**
     * Weak so the item does not keep the page alive; once it is cleared, isPageVisible returns
     * false, no new preload is queued and doPreselect is skipped.
     */
    var mWRPageView: WeakReference<IPageView> = WeakReference(null)

    /**
     * -1 until the first onBind.
     */
    private var mPosition = -1

    /**
     * The handler holds the view only weakly, so a queued message does not keep a detached view
     * alive.
     */
    private val mHandler by lazy {
        ImmerseItemHandler(this)
    }

    var mHasPreload: Boolean = false
    private var mHasSelected: Boolean = false

    override val itemPosition: Int
        get() = mPosition

    override fun onBind(position: Int, immerseItem: ImmerseItem, pageView: IPageView?) {
        // Flags are reset before binding so state from a previous item does not carry over to the
        // reused view.
        mHasPreload = false
        mHasSelected = false

        mWRPageView = WeakReference(pageView)
        mPosition = position
        val isVisible = isPageVisible()
        val supportPreload = supportPreload()
        KLog.info(
            TAG,
            "onBind: isPageVisible=$isVisible, mPosition=$mPosition, supportPreload=$supportPreload" +
                    " this: $this"
        )
        onBind(position, immerseItem)

        // The message is handled later on the main looper, so a selection change that arrives
        // first removes it and no preload happens.
        if (supportPreload && isVisible) {
            mHandler.sendEmptyMessage(PRELOAD)
        }
    }

    @Deprecated("use new onBind")
    open fun onBind(position: Int, immerseItem: ImmerseItem) {}

    open fun getPageView(): IPageView? {
        return mWRPageView.get()
    }

    open fun preloadItem() {
        KLog.info("BaseImmerseItemView", "preloadItem isPageVisible=${isPageVisible()}, mPosition=$mPosition, this=$this")
        // The only place mHasPreload becomes true; an override that skips super leaves it false,
        // so a later visibility change can queue another preload.
        mHasPreload = true
    }

    override fun hasPreload(): Boolean {
        return mHasPreload
    }

    open fun supportPreload(): Boolean {
        return false
    }

    /**
     * 如果SupportPreload=true，建议ImmerseType类型不为（ItemType.Default），
     * 以便于子item在某些场景（如在被itemView点击事件处理前）提前执行某些逻辑，
     * */
    open fun supportPreselected(): Boolean {
        return true
    }

    /**
     * 用于支持在[onPreselected]时需要执行的逻辑。
     * */
    open fun doPreselect() {}

    fun isPageVisible(): Boolean {
        val pageView = mWRPageView.get() ?: return false
        return pageView.isVisibleToUser()
    }

    override fun onPreselected() {
        super.onPreselected()
        val pos = mPosition
        val isSelected = mHasSelected
        val isPageVisible = isPageVisible()
        val supportPreSelect = supportPreselected()
        KLog.info(
            TAG,
            "onPreselected: isPageVisible=$isPageVisible, mPosition=$pos, isVisible=$isPageVisible, isSelected=$isSelected, " +
                    " supportPreSelected=$supportPreSelect, this=$this"
        )
        // doPreselect runs only for an unselected item that supports preselection and whose page
        // is visible; supportPreselected defaults to true.
        if (!isSelected && supportPreSelect && isPageVisible) {
            doPreselect()
        }
    }

    override fun onChangeSelectedState(isSelected: Boolean, isContainerVisible: Boolean) {
        mHasSelected = isSelected
        // Any selection change, to true or to false, drops a preload that has not run yet.
        if (mHandler.hasMessages(PRELOAD)) {
            mHandler.removeMessages(PRELOAD)
        }

        KLog.info(
            TAG,
            "onChangeSelectedState: isPageVisible=${isPageVisible()}, Position=$mPosition, isSelected=$isSelected," +
                    " hasPreload=$mHasPreload, this=$this"
        )
    }

    override fun onContainerVisibilityChange(isVisible: Boolean, isLifecyclePause: Boolean) {
        val pos = mPosition
        val isSelected = mHasSelected
        val hasPreload = mHasPreload
        val isPageVisible = isPageVisible()
        val supportPreload = supportPreload()

        KLog.info(
            TAG, "onContainerVisibilityChange: isPageVisible=$isPageVisible" +
                    ", mPosition=$pos, isVisible=$isVisible, isLifecyclePause=$isLifecyclePause," +
                    " isSelected=$isSelected, hasPreload=$hasPreload, supportPreload=$supportPreload, this=$this"
        )

        // Preload is queued only for an unselected, not-yet-preloaded item in a visible container on
        // a visible page, so repeated visibility changes do not preload twice.
        if (isVisible && !isSelected && supportPreload && !hasPreload && isPageVisible) {
            mHandler.sendEmptyMessage(PRELOAD)
        }
    }

    override fun onPositionChanged(adapterPosition: Int) {}

    override fun onRootSizeChanged(width: Int, height: Int) {}

    override fun checkItemPosition(currentPosition: Int, adapterPosition: Int, layoutPosition: Int) {
        super.checkItemPosition(currentPosition, adapterPosition, layoutPosition)
        KLog.info(
            TAG,
            "checkItemPosition: Position(bind, adapterPosition, layoutPosition)=($currentPosition, $adapterPosition, $layoutPosition), this=${this}"
        )
        // -1 marks an unbound item. E.g. bound at 3 but now at adapter position 2: mPosition
        // becomes 2 and onPositionChanged(2) runs.
        if (currentPosition != -1 && currentPosition != adapterPosition) {
            mPosition = adapterPosition
            onPositionChanged(adapterPosition)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        KLog.info(TAG, "onDetachedFromWindow position: ${mPosition}, this: $this")

        // Same reset as onViewRecycled, so a detached item counts as not preloaded again.
        mHasPreload = false
        mHasSelected = false

        if (mHandler.hasMessages(PRELOAD)) {
            mHandler.removeMessages(PRELOAD)
        }
    }

    override fun onViewRecycled() {
        KLog.info(TAG, "onViewRecycled position: $mPosition, this: $this")
        mHasPreload = false
        mHasSelected = false
        if (mHandler.hasMessages(PRELOAD)) {
            mHandler.removeMessages(PRELOAD)
        }
    }

    companion object {

        private const val TAG = "BaseImmerseItemView"

        private const val PRELOAD = 1

        /**
         * True only for a non-null, non-finishing activity in landscape; anything else gives
         * false.
         */
        fun isImmerseFull(activity: Activity?): Boolean {
            var isFull = false
            if (activity != null && !activity.isFinishing) {
                val orientation = activity.resources.configuration.orientation
                if (ArkValue.debuggable()) {
                    KLog.debug("BaseImmerseItemView", "isFull orientation = %d", orientation)
                }
                isFull = orientation == Configuration.ORIENTATION_LANDSCAPE
            }
            return isFull
        }

        class ImmerseItemHandler(itemView: BaseImmerseSubItemView?) : Handler(Looper.getMainLooper()) {

            private val mWRBaseImmerseItemView: WeakReference<BaseImmerseSubItemView>

            init {
                mWRBaseImmerseItemView = WeakReference(itemView)
            }

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    PRELOAD -> {
                        // If the view has been collected, the message is ignored.
                        mWRBaseImmerseItemView.get()?.preloadItem()
                    }
                }
            }
        }
    }
}
