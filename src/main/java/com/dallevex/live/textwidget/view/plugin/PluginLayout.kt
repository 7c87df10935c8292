/*
 * Hosts two kinds of sticker in one FrameLayout: child views (plugin views and sticker views, kept
 * in the presenter's two view lists) and canvas-drawn IStickerItem objects (kept in the
 * presenter's stickerItems list and painted by onDraw when mTypeManager is 1). setPluginList
 * rebuilds everything from saved info, sending each entry either to the presenter for view
 * creation or to addStickerItem. Move callbacks from both kinds drive an optional drag-to-delete
 * area: onMoveStart shows it, onMoving checks the vertical position, and onMoveStop removes the
 * sticker if it is inside, then hides the area. Touches go to canvas items from the end of the
 * list backwards, and focusing an item moves it to the end. Sticker usage is reported through
 * FeaturesReportApi when stickers are added and when the last one is removed.
 */
package com.dallevex.live.textwidget.view.plugin

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import app.core.DensityUtil
import app.core.FileUtil3 as FileUtil
import com.dallevex.live.IDrawer
import com.dallevex.live.bean.PluginInfo
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.common.api.features.FeaturesReportApi
import com.dallevex.live.conventional.utils.StickerItemUtils
import com.dallevex.live.conventional.view.StickerView
import com.dallevex.live.conventional.view.canvasdrawer.sticker.IStickerItem
import com.dallevex.live.giftcount.view.GiftCountStickerView
import com.dallevex.live.textwidget.bean.PluginStickerInfo
import com.dallevex.live.view.DeleteAreaView

/**
 * 挂件管理布局
 */
class PluginLayout : FrameLayout,
        PluginView.PluginEvent,
        IDrawer.InvalidateImpl, IStickerItem.StickerCallback, PluginLayoutContract.IView {

    /**
     * Callbacks for view-based stickers. The Boolean returned by onClickPlugin marks the click as
     * consumed; when it is false, the delete area is shown briefly.
     */
    interface PluginLayoutEvent {
        fun onPluginMove(stickerType: Int, isMoveStart: Boolean)
        fun onClosePlugin(info: PluginInfo?)
        fun onZoomPlugin(view: View?)
        fun onClickPlugin(view: View?): Boolean
        fun onDeleteAreaStateChange(isShow: Boolean)
    }

    /**
     * Callbacks for canvas-drawn sticker items. onAddStickerItem fires only for items added
     * outside setPluginList.
     */
    interface StickerItemEvent {
        fun onStickerItemMove(stickerType: Int, isMoveStart: Boolean)
        fun onCloseStickerItem(info: PluginInfo?)
        fun onClickStickerItem(stickerItem: IStickerItem?): Boolean
        fun onAddStickerItem()
    }

    private var mPluginLayoutEvent: PluginLayoutEvent? = null
    private var mStickerItemEvent: StickerItemEvent? = null

    /**
     * Time of the last throttled redraw, read by onInvalidate to space out redraws.
     */
    private var mLastInvalidateTime: Long = 0
    private var mViewIsLand = false
    private var mIsPreviewMode = false   //是否是预览模式
    private var mIsFocusable = false
    /**
     * When this is 1, onDraw paints the canvas items, and each new item gets this layout as its
     * invalidate target. viewTypeManager also returns this value.
     */
    private var mTypeManager = 0
    /**
     * Gates both click callbacks; when false, clicks are ignored and the delete area is never
     * shown by a click.
     */
    private var mCanClickInput = true

    /**
     * Stamps the time, then removes any other queued posts of itself, so a delayed post left over
     * from onInvalidate cannot trigger a second redraw right after this one.
     */
    private val mInvalidateRunnable = object : Runnable {
        override fun run() {
            mLastInvalidateTime = System.currentTimeMillis()
            removeCallbacks(this)
            invalidate()
        }
    }

    /**
     * Set only by enableDragToDelete and cleared by disableDragToDelete. Every delete-area step
     * does nothing while it is null.
     */
    var deleteAreaDrawer: DeleteAreaView? = null
        private set
    /**
     * Updated by setDeleteAreaState on every move, and read at move stop to decide whether to
     * remove the sticker.
     */
    private var mIsInDeleteArea = false    //判断挂件移动时是否在删除区域
    private var mIsDragToDelete = false    // 是否开启拖动至删除模式

    /**
     * Owns the view lists, the canvas item list and the gift-count flag that this layout reads and
     * changes.
     */
    private var mPluginLayoutPresenter: PluginLayoutContract.PluginLayoutPresenter = PluginLayoutContract.PluginLayoutPresenter(this)

    /**
     * FrameLayout skips onDraw unless willNotDraw is false, and canvas items are drawn only in
     * onDraw.
     */
    constructor(context: Context) : super(context, null) {
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setWillNotDraw(false)
    }

    companion object {
        const val TAG = "PluginLayout"
    }

    /**
     * Ignores y and returns the result of the latest setDeleteAreaState call.
     */
    override fun isInDeleteArea(y: Int): Boolean {
        return mIsInDeleteArea
    }


    fun setIsShowGiftCount(isShowGiftCount: Boolean) {
        mPluginLayoutPresenter.mIsShowGiftCount = isShowGiftCount
    }

    fun setCanClickInput(canClickInput: Boolean) {
        mCanClickInput = canClickInput
    }

    fun setIsFocusable(focusable: Boolean) {
        mIsFocusable = focusable
    }

    fun setPluginLayoutEvent(pluginLayoutEvent: PluginLayoutEvent?) {
        mPluginLayoutEvent = pluginLayoutEvent
    }

    fun setStickerItemEvent(stickerItemEvent: StickerItemEvent?) {
        mStickerItemEvent = stickerItemEvent
    }

    fun setTypeManager(typeManager: Int) {
        mTypeManager = typeManager
    }

    fun setViewIsLand(isLand: Boolean) {
        mViewIsLand = isLand
    }


    /**
     * Everything is cleared first. Each PluginInfo becomes a presenter view in game mode and a
     * canvas item otherwise. A PluginStickerInfo whose image file exists becomes a presenter view,
     * unless it is type 1 outside game mode, in which case it becomes a canvas item. A missing
     * file keeps only type 8, as a canvas item, and drops every other type. Example: outside game
     * mode, type 1 with its file present becomes a canvas item, and the same entry without its
     * file is skipped.
     */
    fun setPluginList(list: List<PluginInfo>?, listSticker: List<PluginStickerInfo>?, isGame: Boolean) {
        removeAllSticker()
        list?.forEach {
            if (isGame) {
                mPluginLayoutPresenter.initPlugin(context, it, this)
            } else {
                // isInit true keeps onAddStickerItem from firing during a rebuild.
                addStickerItem(it, true)
            }

        }
        listSticker?.forEach {
            if (FileUtil.isFileExists(it.imageFilePath)) {
                if (isGame || it.type != 1) {
                    mPluginLayoutPresenter.initPluginSticker(context, it, this)
                } else {
                    addStickerItem(it, true)
                }
            } else {
                if (it.type == 8) {
                    addStickerItem(it, true)
                }
            }
        }
    }

    /**
     * 移除挂件信息
     */
    fun removeAllSticker() {
        mPluginLayoutPresenter.removeAllSticker()
    }

    /**
     * 获取所有配置信息
     */
    val pluginList: MutableList<PluginInfo>?
        get() = mPluginLayoutPresenter.getPluginList()

    /**
     * 获取所有配置信息
     */
    val pluginStickerList: MutableList<PluginStickerInfo>?
        get() = mPluginLayoutPresenter.getPluginStickerList()

    /**
     * 获取挂件当前状态信息
     */
    val stickerItemsResult: MutableList<IStickerItem>
        get() {
            return mPluginLayoutPresenter.stickerItems
        }

    /**
     * Uses the current laid-out size, so calling it before layout passes zeros.
     */
    fun updatePluginPosition() {
        mPluginLayoutPresenter.updatePluginPosition(width.toFloat(), height.toFloat())
    }

    /**
     * 设置view取焦点
     */
    override fun onGetFocusable(view: View) {
        // Exactly the view identical to the argument gains focus and all others lose it. A
        // plugin-list match counts only when the argument is a PluginView.
        mPluginLayoutPresenter.plginLists.forEach { v ->
            if (view is PluginView && view === v) {
                v.setOnFocus(true)
            } else {
                v.setOnFocus(false)
            }
        }

        mPluginLayoutPresenter.plginStickerLists.forEach { v ->
            if (view === v) {
                v.setOnFocus(true)
            } else {
                v.setOnFocus(false)
            }
        }
    }

    /**
     * 重绘
     */
    override fun invalidateView() {
        invalidate()
    }

    /**
     * Removing and re-adding moves the item to the end of stickerItems. onDraw then paints it
     * last, so it appears on top, and the backward scan in onTouchEvent tests it first. A null
     * item is only removed, never added back.
     */
    override fun onGetFocusable(item: IStickerItem?) {
        mPluginLayoutPresenter.stickerItems.remove(item)
        if (item != null) {
            mPluginLayoutPresenter.stickerItems.add(item)
        }
        invalidate()

    }

    /**
     * 挂件移除
     */
    fun onClose(view: View) {
        // StickerViews come out of the sticker list and give their sticker info. Any other view
        // comes out of the plugin list, with info taken only from a PluginView.
        val info: PluginInfo?
        if (view is StickerView) {
            info = view.pluginStickerInfo
            mPluginLayoutPresenter.plginStickerLists.remove(view)
        } else {
            mPluginLayoutPresenter.plginLists.remove(view)
            info = if (view is PluginView) {
                view.pluginInfo
            } else null
        }

        removeView(view)

        mPluginLayoutEvent?.onClosePlugin(info)

        // childCount is read after removeView, so usage is reported off once at most one child
        // remains and no canvas items are left.
        if (childCount - 1 <= 0 && mPluginLayoutPresenter.stickerItems.size <= 0) {
            reportUseSticker(false)
        }

        // Recomputed from the remaining sticker views: custom usage stays reported true if any
        // type 7 remains.
        var hasCustomSticker = false
        for (pluginView in mPluginLayoutPresenter.plginStickerLists) {
            val infoStickerTem = pluginView.pluginStickerInfo
            if (infoStickerTem != null && infoStickerTem.type == 7) {
                hasCustomSticker = true
            }
        }

        reportUseCustomSticker(hasCustomSticker)
    }

    /**
     * 移除所有挂件
     */
    fun onDestory() {
        // The layout listener is dropped before clearing, while the sticker-item listener stays
        // set.
        mPluginLayoutEvent = null
        removeAllSticker()
    }


    override fun onClickPlugin(view: View) {
        if (!mCanClickInput) {
            return
        }
        // When no listener is set, the click counts as not consumed, so the delete area may
        // appear.
        var isConsume = false
        if (mPluginLayoutEvent != null) {
            isConsume = mPluginLayoutEvent!!.onClickPlugin(view)
        }
        checkIsShowDeleteArea(isConsume)
    }

    override fun onClickStickerItem(item: IStickerItem?) {
        if (!mCanClickInput) {
            return
        }
        var isConsume = false
        if (mStickerItemEvent != null) {
            isConsume = mStickerItemEvent!!.onClickStickerItem(item)
        }
        checkIsShowDeleteArea(isConsume)
    }

    private fun checkIsShowDeleteArea(isConsume: Boolean) {
        val deleteAreaDrawer = deleteAreaDrawer
        // Shows the area only if it exists and is hidden, then schedules it to hide again after
        // 300 ms.
        if (!isConsume && deleteAreaDrawer != null && !deleteAreaDrawer.isVisible) { //再checkIsShowDeleteArea()中判断是否要显示删除区域
            setDeleteAreaVisibility(true)
            postDelayed(mDeleteAreaTipsRunnable, 300)
        }
    }

    private fun setDeleteAreaState(top: Int) {
        val deleteAreaDrawer = deleteAreaDrawer
                ?: return
        val screenHeight = deleteAreaDrawer.height.toFloat()
        // Maps the sticker's top through this layout's vertical scale about its pivot: pivotY +
        // (top - pivotY) * scaleY. Example: scaleY 0.8, pivotY 500 and top 100 give 180, which
        // lies inside an area 264 px tall. The area is measured from y = 0 downward by its own
        // height.
        val targetHeight = top * scaleY + pivotY - pivotY * scaleY
        mIsInDeleteArea = if (screenHeight > targetHeight) {
            deleteAreaDrawer.setSelected(true)
            true
        } else {
            deleteAreaDrawer.setSelected(false)
            false
        }
    }


    fun setDeleteAreaSelect(select: Boolean) {
        val deleteAreaDrawer = deleteAreaDrawer
                ?: return
        deleteAreaDrawer.setSelected(select)
    }


    fun setDeleteAreaVisibility(isShow: Boolean) {
        // Cancelling the pending hide first keeps an earlier click timer from hiding an area that
        // a drag has just shown.
        removeCallbacks(mDeleteAreaTipsRunnable)
        if (deleteAreaDrawer != null) {
            // The area is resized on every call: full width, 64 dp tall in landscape and 88 dp
            // otherwise.
            deleteAreaDrawer!!.setSize(width, DensityUtil.dp2px(if (isLandscape()) 64f else 88f))
            deleteAreaDrawer!!.setVisible(isShow)
        }
        // The listener is told even when no delete area is set.
        mPluginLayoutEvent?.onDeleteAreaStateChange(isShow)
    }

    fun enableDragToDelete(deleteArea: DeleteAreaView?) {
        mIsDragToDelete = true
        deleteAreaDrawer = deleteArea
    }

    fun disableDragToDelete() {
        mIsDragToDelete = false
        deleteAreaDrawer = null
    }

    override fun onZoomPlugin(view: View) {
        //放大、缩小都走这里
        mPluginLayoutEvent?.onZoomPlugin(view)
    }

    fun onDelete(item: IStickerItem?) {
        // 无需处理
    }

    fun addStickerItem(info: PluginInfo): IStickerItem? {
        // Uses isInit false so that onAddStickerItem fires for this add.
        reportUseSticker(true)
        return addStickerItem(info, false)
    }


    private fun addStickerItem(info: PluginInfo?, isInit: Boolean): IStickerItem? {
        // Usage is reported before generation, so it is reported even when info is null or no item
        // is generated and nothing is added.
        reportUseSticker(true)
        val stickerItem = generateStickerItem(info)
        if (stickerItem != null) {
            initStickerItem(stickerItem, info)
            if (!isInit) {
                mStickerItemEvent?.onAddStickerItem()
            }
        }
        return stickerItem
    }

    fun addPlugin(info: PluginInfo?): View {
        reportUseSticker(true)
        // A null info throws here. Setting focus and then calling onGetFocusable leaves the new
        // view as the only focused one.
        val pluginView = mPluginLayoutPresenter.initPlugin(context, info!!, this)
        pluginView.setOnFocus(true)
        onGetFocusable(pluginView)
        return pluginView
    }

    /**
     * 添加挂件并设置为焦点
     */
    fun addPlugin(info: PluginStickerInfo): View {
        reportUseSticker(true)
        // Type 7 also turns on custom-sticker reporting, which onClose recomputes when a sticker
        // is removed.
        if (info.type == 7) {
            reportUseCustomSticker(true)
        }
        val pluginView = mPluginLayoutPresenter.initPluginSticker(context, info, this)
        pluginView.setOnFocus(true)
        onGetFocusable(pluginView.getView())
        return pluginView.getView()
    }

    fun removeGiftCountSticker() {
        // Removed directly rather than through onClose, so no close callback or usage report
        // follows.
        val giftCountStickerView = findGiftCountStickerView()
        if (giftCountStickerView != null) {
            mPluginLayoutPresenter.plginStickerLists.remove(giftCountStickerView)
            removeView(giftCountStickerView)
        }
    }

    fun removeSticker(view: View?) {
        view ?: return
        onClose(view)
    }

    fun removeSticker(stickerItem: IStickerItem) {
        // The item is released after leaving the list, and the callback still reads its info.
        mPluginLayoutPresenter.stickerItems.remove(stickerItem)
        stickerItem.release()
        if (mStickerItemEvent != null) {
            mStickerItemEvent!!.onCloseStickerItem(stickerItem.info)
        }

        if (childCount - 1 <= 0 && mPluginLayoutPresenter.stickerItems.size <= 0) {
            reportUseSticker(false)
        }
    }

    /**
     * Smart casts pick the typed overloads. onMoveStop passes a nullable item here, and a null
     * item is ignored.
     */
    fun removeSticker(stickerChild: Any?) {
        stickerChild ?: return
        if (stickerChild is View) {
            removeSticker(stickerChild)
        } else if (stickerChild is IStickerItem) {
            removeSticker(stickerChild)
        }
    }

    /**
     * 获取挂件绘制的位图
     */
    fun getPluginBitmap(background: Bitmap?, isShowBorder: Boolean): Bitmap? {
        return mPluginLayoutPresenter.getPluginBitmap(background, isShowBorder, width, height)
    }

    /**
     * Totals the two view lists and the canvas item list.
     */
    override fun getAllStickerSize(): Int
        = mPluginLayoutPresenter.plginLists.size + mPluginLayoutPresenter.plginStickerLists.size + mPluginLayoutPresenter.stickerItems.size

    fun findGiftCountStickerView(): GiftCountStickerView? {
        return mPluginLayoutPresenter.findGiftCountStickerView()
    }

    override fun viewTypeManager(): Int {
        return mTypeManager
    }

    private fun generateStickerItem(info: PluginInfo?): IStickerItem? {
        // Measured size is used, so items generated before measurement get zero bounds.
        return StickerItemUtils.generateStickerItem(info ?: return null, measuredWidth, measuredHeight)
    }


    private fun initStickerItem(stickerItem: IStickerItem, infos: PluginInfo?) {
        stickerItem.info = infos
        stickerItem.setStickerCallback(this)
        // With type manager 1, the item's redraw requests go through the throttled onInvalidate.
        if (mTypeManager == 1) {
            stickerItem.setInvalidateImpl(this)
        }
        // Appending places the new item on top for both drawing and hit testing.
        mPluginLayoutPresenter.stickerItems.add(stickerItem)
        invalidate()
    }

    override fun onMoveStart(stickerType: Int, view: View) {
        mPluginLayoutEvent?.onPluginMove(stickerType, true)
        if (mIsDragToDelete) {
            //开启拖动至删除区域逻辑，显示删除区域
            setDeleteAreaVisibility(true)
        }
    }

    /**
     * Only y matters for deletion. x is unused.
     */
    override fun onMoving(stickerType: Int, x: Int, y: Int, view: View) {
        if (mIsDragToDelete) {
            //开启拖动至删除区域逻辑，更新是否在删除区域
            setDeleteAreaState(y)
        }
    }

    override fun onMoveStop(stickerType: Int, view: View) {
        mPluginLayoutEvent?.onPluginMove(stickerType, false)
        if (mIsDragToDelete) {
            //在删除区域则移除，并隐藏删除区域
            if (mIsInDeleteArea) {
                // Removal runs before the area hides, so the close callback sees the area still
                // shown.
                onClose(view)
            }
            setDeleteAreaVisibility(false)
        }
    }

    override fun onMoveStart(stickerType: Int, item: IStickerItem?) {
        mStickerItemEvent?.onStickerItemMove(stickerType, true)
        if (mIsDragToDelete) {
            //开启拖动至删除区域逻辑，显示删除区域
            setDeleteAreaVisibility(true)
        }
    }

    override fun onMoving(stickerType: Int, x: Int, y: Int, item: IStickerItem?) {
        if (mIsDragToDelete) {
            //开启拖动至删除区域逻辑，更新是否在删除区域
            setDeleteAreaState(y)
        }
    }

    override fun onMoveStop(stickerType: Int, item: IStickerItem?) {
        mStickerItemEvent?.onStickerItemMove(stickerType, false)
        if (mIsDragToDelete) {
            //在删除区域则移除，并隐藏删除区域
            if (mIsInDeleteArea) {
                removeSticker(item)
            }
            setDeleteAreaVisibility(false)
        }
    }

    /**
     * The item that accepted ACTION_DOWN. It receives every later event of the gesture until UP or
     * CANCEL clears it.
     */
    var currentItem: IStickerItem? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var result = false
        if (currentItem != null) {
            result = currentItem!!.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (currentItem == null) {
                    // Scans from the end, so the topmost item under the touch claims the gesture,
                    // and lower items never see the DOWN.
                    for (i in (mPluginLayoutPresenter.stickerItems.size - 1) downTo 0) {
                        val item = mPluginLayoutPresenter.stickerItems[i]
                        result = item.onTouchEvent(event)
                        if (result) {
                            currentItem = item
                            break
                        }
                    }
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                currentItem = null
            }
            else -> {
            }
        }
        // If no item handled the event, it falls back to the FrameLayout's handling.
        return result || super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        if (mTypeManager == 1) {
            // List order is paint order: later items cover earlier ones.
            for (stickerItem in mPluginLayoutPresenter.stickerItems) {
                stickerItem.onDraw(canvas)
            }
        }
    }

    override fun onInvalidate() {
        val time = System.currentTimeMillis()
        // Allows at most about one redraw per 41 ms. Example: with the last redraw at 1000 and now
        // at 1030, the redraw is delayed by 11 ms. With now at 1050, it is posted at once.
        if (time - mLastInvalidateTime > 41L) {
            post(mInvalidateRunnable)
        } else {
            postDelayed(mInvalidateRunnable, 41L - (time - mLastInvalidateTime))
        }
    }

    private fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Hides the area shown by an unconsumed click. It is posted 300 ms after the click and
     * cancelled by any setDeleteAreaVisibility call.
     */
    private val mDeleteAreaTipsRunnable = object : Runnable {
        override fun run() {
            setDeleteAreaVisibility(false)
        }

    }

    private fun reportUseSticker(useSticker: Boolean) {
        // Reporting is skipped when no FeaturesReportApi is registered.
        if (BaseApi.getApi(FeaturesReportApi::class.java) != null) {
            BaseApi.getApi(FeaturesReportApi::class.java).report("TZ", useSticker)
        }
    }

    private fun reportUseCustomSticker(isUse: Boolean) {
        // Sends the custom-sticker flag the same way, under its own key.
        if (BaseApi.getApi(FeaturesReportApi::class.java) != null) {
            BaseApi.getApi(FeaturesReportApi::class.java).report("ZDYTZ", isUse)
        }
    }
}
