/*
 * A touch-drawing View that stamps the current propsId item at even spacing along the finger path,
 * counts the items per type and reports them to a listener. Each touch stroke becomes a
 * SingleItemRecord pushed on recordStack, while showRecords loads a separate background set. Every
 * accepted point is drawn at once into a plotter that is created lazily, and onDraw paints that
 * plotter. Undo and load clear the plotter and replay every record. itemCount and itemInfos are
 * kept in step with the records, and the listener receives itemInfos after each change.
 */
package com.duowan.kiwi.props.impl.view.handdrawn

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.duowan.HUYA.ItemCount
import com.duowan.HUYA.ItemSize
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import app.core.ArrayUtils2
import app.core.CollectionEx
import app.core.MathUtils2
import app.core.ListUtils
import java.util.Stack
import kotlin.math.hypot

class PropertyHandDrawnView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    companion object {
        val TAG: String = "PropertyHandDrawnView"
        /**
         * Cap on itemCount; once it is reached, DOWN and MOVE events only call onDrawLimit.
         */
        val MAX_COUNT: Int = 120
    }

    var propsId: Int = 0
    var onHandDrawnListener: OnHandDrawnListener? = null

    /**
     * Strokes drawn by touch, undone one at a time; backgroundRecordStack holds records loaded by
     * showRecords, which undo removes as one block.
     */
    private val recordStack = Stack<AbsRecord<Int>>()
    private val backgroundRecordStack = mutableListOf<AbsRecord<Int>>()

    /**
     * The stroke that MOVE events extend; it is set to null when a touch leaves the bounds, so a
     * later in-bounds move starts a new stroke.
     */
    private var currentRecord: SingleItemRecord<Int>? = null
    /**
     * Total number of points across both record lists, compared against MAX_COUNT.
     */
    private var itemCount: Int = 0

    /**
     * One ItemCount per item type, holding how many of that item are currently drawn.
     */
    private val itemInfos = mutableListOf<ItemCount>()

    var canDrawOutside = false

    var editable = true

    private val visibleRect = Rect()

    private var plotter: AbsRecordPlotter<Int>? = null

    /**
     * Created on first use with the view's width and height at that moment.
     */
    private fun getPlotter(): AbsRecordPlotter<Int> {
        if (null == plotter) {
            plotter = PropsRecordPlotter(width, height)
        }
        return plotter!!
    }

    fun getItemInfos(): Collection<ItemCount> {
        return itemInfos
    }

    /**
     * Returns a new stack with background records pushed first, so the latest touch stroke is on
     * top; the record objects are not copied.
     */
    fun getRecords(): Stack<AbsRecord<Int>> {
        val matrixStack = Stack<AbsRecord<Int>>()
        backgroundRecordStack.forEach { matrixStack.push(it) }
        recordStack.forEach { matrixStack.push(it) }

        return matrixStack
    }

    fun showRecords(recordCollection: Collection<AbsRecord<Int>>,
                    canvasWidth: Int = 0,
                    canvasHeight: Int = 0,
                    itemSize: Int = 0) {
        // Posted so the work runs on the UI thread, where width is read for scaling.
        post {
            innerClear()
            if (canvasWidth != 0 && canvasHeight != 0 && itemSize != 0) {
                plotter?.release()
                // Rescales the item size from the source canvas width to this view's width, e.g.
                // itemSize 40 on a 400-wide canvas shown in an 800-wide view gives 80.
                val newItemSize = itemSize.toFloat() * width / MathUtils2.safeIntDivisor(canvasWidth, 1)
                // Keeps spacing in the same ratio to item size as DEFAULT_ITEM_SPACE to
                // DEFAULT_ITEM_SIZE.
                val newSpace = newItemSize * DEFAULT_ITEM_SPACE / MathUtils2.safeDivisor(DEFAULT_ITEM_SIZE, 1.0f)
                plotter = PropsRecordPlotter(canvasWidth, canvasHeight, newItemSize, newSpace)
            }

            ListUtils.clear(backgroundRecordStack)
            ListUtils.addAll(backgroundRecordStack, recordCollection, false)
            // innerClear zeroed the counters, so these totals cover only the loaded background.
            backgroundRecordStack.forEach {
                itemCount += it.size()
                addHandDrawnItemInfo(it)
            }
            drawAllRecord()
            invalidate()
            onHandDrawnListener?.onHandDrawn(itemInfos)
        }
    }

    fun isBackgroundRecordEmpty(): Boolean {
        return backgroundRecordStack.isEmpty()
    }

    /**
     * Returns the removed item ids: one id for a popped stroke, one per record when the background
     * is dropped, or null when nothing is left.
     */
    fun undo(): IntArray? {
        var undoData: IntArray? = null
        if (!recordStack.isEmpty()) {
            val pop = recordStack.pop()
            itemCount -= pop.size()
            removeHandDrawnItemInfo(pop)
            undoData = intArrayOf(pop.item)
        } else if (!backgroundRecordStack.isEmpty()) {
            val itemIds = IntArray(backgroundRecordStack.size)
            backgroundRecordStack.forEachIndexed { index, it ->
                ArrayUtils2.setInt(itemIds, index, it.item)
            }
            undoData = itemIds

            CollectionEx.clear(backgroundRecordStack)
            itemCount = 0
            ListUtils.clear(itemInfos)
        }
        // Instead of erasing one stroke, the plotter is cleared and every remaining record is
        // drawn again.
        getPlotter().clear()
        drawAllRecord()
        invalidate()
        onHandDrawnListener?.onHandDrawn(itemInfos)
        return undoData
    }

    fun clear() {
        innerClear()
        invalidate()
        onHandDrawnListener?.onHandDrawn(itemInfos)
    }

    private fun innerClear() {
        CollectionEx.clear(recordStack)
        CollectionEx.clear(backgroundRecordStack)
        currentRecord = null
        itemCount = 0
        plotter?.clear()
        ListUtils.clear(itemInfos)
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.let {
            getLocalVisibleRect(visibleRect)
            // Passes the canvas size and the part of the view visible on screen.
            getPlotter().drawOnCanvas(it, it.width, it.height, visibleRect)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!editable) {
            // When not editable, touches get the default View handling and nothing is drawn.
            return super.onTouchEvent(event)
        }

        event?.let {
            when (it.action) {
                MotionEvent.ACTION_UP -> {
                    onHandDrawnListener?.onDrawStatusChange(false) ?: return true
                }
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {
                    // Drawing stops once itemCount reaches MAX_COUNT, including when a loaded
                    // background set already exceeds it.
                    if (itemCount >= MAX_COUNT) {
                        onHandDrawnListener?.onDrawLimit()
                        return@let
                    }
                    val x = it.x
                    val y = it.y
                    // A touch is rejected when a stamp centred there would cross an edge, which
                    // breaks the current stroke.
                    if (checkOutside(x, y)) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "checkOutside true , ignore draw!")
                        }
                        currentRecord = null
                        return@let
                    }
                    when (it.action) {
                        MotionEvent.ACTION_DOWN -> {
                            startRecord(x, y)
                        }
                        else -> {
                            // A move with no current stroke, for example after returning from
                            // outside the bounds, starts a new stroke here.
                            if (null == currentRecord) {
                                startRecord(x, y)
                            } else {
                                moveRecord(x, y)
                            }
                        }
                    }
                }
                else -> {
                    return@let
                }

            }
        }
        // Events are consumed while editable so the MOVE stream keeps arriving.
        return true
    }

    fun getItemSize(): ItemSize {
        val itemSize = ItemSize()
        val realwidthSize = getPlotter().itemSize.toInt()
        // Converts pixels to dp with the system density, e.g. a 60px item at density 2 gives 30;
        // the picture size below is converted the same way.
        val iItemWidth = (realwidthSize.toFloat() / MathUtils2.safeDivisor(Resources.getSystem().displayMetrics.density, 1.0f)).toInt()
        itemSize.iPicHeight = (height.toFloat() / MathUtils2.safeDivisor(Resources.getSystem().displayMetrics.density, 1.0f)).toInt()
        itemSize.iPicWidth = (width.toFloat() / MathUtils2.safeDivisor(Resources.getSystem().displayMetrics.density, 1.0f)).toInt()
        itemSize.iItemHeight = iItemWidth
        itemSize.iItemWidth = iItemWidth
        return itemSize
    }

    private fun drawAllRecord() {
        backgroundRecordStack.forEach {
            getPlotter().draw(it)
        }
        recordStack.forEach {
            getPlotter().draw(it)
        }
    }

    private fun startRecord(x: Float, y: Float) {
        // The first point is stamped and counted immediately.
        val singleItemRecord = SingleItemRecord<Int>(propsId)
        currentRecord = singleItemRecord
        currentRecord?.add(PointF(x, y)) ?: return
        // The stroke is pushed at its start, so an undo during drawing removes it.
        recordStack.push(currentRecord)
        currentRecord?.let {
            getPlotter().draw(it, true)
            itemCount++
            invalidate()
            onHandDrawnListener?.onDrawStatusChange(true)
            addHandDrawnItemInfo(propsId)
            onHandDrawnListener?.onHandDrawn(itemInfos)
        }
    }

    private fun moveRecord(x: Float, y: Float) {
        currentRecord?.let {
            // A point is added only once the finger is at least itemSpace from prePoint, and it is
            // placed exactly itemSpace along that direction rather than at the finger. For
            // example, prePoint (0,0), space 20 and finger (30,40), which is 50 away, give
            // (12,16). At most one point is added per event.
            if (PointF.length(x - it.prePoint.x, y - it.prePoint.y) >= getPlotter().itemSpace) {
                it.add(getDisPoint(it.prePoint.x, it.prePoint.y, x, y, getPlotter().itemSpace))
                getPlotter().draw(it, true)
                itemCount++
                invalidate()
                addHandDrawnItemInfo(propsId)
                onHandDrawnListener?.onHandDrawn(itemInfos)
            }
        }
    }

    // Point at distance dis from the start point along the line towards the end point
    private fun getDisPoint(startX: Float, startY: Float, endX: Float, endY: Float, dis: Float): PointF {
        // Linear interpolation: each coordinate moves by dis/length of its delta from the start.
        val length = hypot(endX - startX, endY - startY).toFloat()
        val lambda = { start: Float, end: Float ->
            (end - start) * dis / MathUtils2.safeDivisor(length, 1.0f) + start
        }
        return PointF(lambda(startX, endX), lambda(startY, endY))
    }

    private fun checkOutside(x: Float, y: Float): Boolean {
        // Uses a margin of half the item size, e.g. itemSize 40 and width 300 accept x from 20 to
        // 280.
        return (getPlotter().itemSize / 2).let {
            if (true == canDrawOutside) {
                false
            } else (x - it < 0 || x + it > width || y - it < 0 || y + it > height)
        }
    }

    /**
     * Adds a whole record's size to its type's entry; an entry is created only when none matches,
     * so each type appears once.
     */
    private fun addHandDrawnItemInfo(abstractRecord: AbsRecord<Int>) {
        var handDrawnItemInfo: ItemCount? = null
        itemInfos.forEach {
            if (it.iItemType == abstractRecord.item) {
                handDrawnItemInfo = it
            }
        }
        if (null == handDrawnItemInfo) {
            handDrawnItemInfo = ItemCount().apply {
                iItemType = abstractRecord.item
                lItemCount = abstractRecord.size().toLong()
            }
            ListUtils.add(itemInfos, handDrawnItemInfo)
        } else {
            handDrawnItemInfo!!.lItemCount += abstractRecord.size()
        }
    }

    /**
     * Counts a single newly stamped point of the given type.
     */
    private fun addHandDrawnItemInfo(propsId: Int) {
        var handDrawnItemInfo: ItemCount? = null
        itemInfos.forEach {
            if (it.iItemType == propsId) {
                handDrawnItemInfo = it
            }
        }
        if (null == handDrawnItemInfo) {
            handDrawnItemInfo = ItemCount().apply {
                this.iItemType = propsId
                this.lItemCount = 1
            }
            ListUtils.add(itemInfos, handDrawnItemInfo)
        } else {
            handDrawnItemInfo!!.lItemCount += 1
        }
    }

    /**
     * Subtracts a stroke's size and drops the type's entry when its count reaches zero or below.
     */
    private fun removeHandDrawnItemInfo(abstractRecord: AbsRecord<Int>) {
        var handDrawnItemInfo: ItemCount? = null
        itemInfos.forEach {
            if (it.iItemType == abstractRecord.item) {
                handDrawnItemInfo = it
            }
        }

        handDrawnItemInfo?.let {
            it.lItemCount -= abstractRecord.size()
            if (it.lItemCount <= 0) {
                ListUtils.remove(itemInfos, it)
            }
        }
    }

    /**
     * Drops the records and the plotter but leaves itemCount and itemInfos; the next getPlotter
     * call builds a new plotter at the current size.
     */
    fun release() {
        CollectionEx.clear(recordStack)
        CollectionEx.clear(backgroundRecordStack)
        plotter?.release()
        plotter = null
    }

}
