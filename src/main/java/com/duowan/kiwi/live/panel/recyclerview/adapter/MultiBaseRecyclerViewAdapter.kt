/*
 * Base adapter for the live panel's tab lists. It keeps a list of items and one selected id, and
 * each subclass supplies holder creation, item text and the test for which item is selected.
 * updateItems and clearItems change the list's contents in place. switchBitrate and switchLine
 * store a new selectedId, and each rebind then marks the matching row. setItemWidth should run
 * before holders are created, because onCreateViewHolder applies mItemWidth only to new rows. A
 * click turns the holder's current position into the item handed to the listener.
 */
package com.duowan.kiwi.live.panel.recyclerview.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.core.ListUtil
import app.core.ListUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.dallevex.kiwiui.widget.KiwiText

abstract class MultiBaseRecyclerViewAdapter<T: Any, H: RecyclerView.ViewHolder> @JvmOverloads constructor(context: Context, @LayoutRes layResId:Int = R.layout.live_panel_view_bitrate_info_tv): RecyclerView.Adapter<H>() {

    companion object{
        /**
         * Pixel offset subtracted from every tab width. It is read once from the application
         * context when the companion is first used.
         */
        private val MARGIN_RIGHT = BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.panel_view_margin_bottom)
        const val TAG = "MultiBaseRecyclerViewAdapter"

        /**
         * Sets the view's width to itemWidth minus MARGIN_RIGHT. For example, an item width of 200
         * px with a 12 px offset gives 188 px. The view must already have layout params.
         */
        fun setTabWidth(view: View, itemWidth: Int){
            view.layoutParams.width = itemWidth - MARGIN_RIGHT
        }
    }

    /**
     * Stays 0 until setItemWidth is called. Rows created before then keep width 0 unless a
     * subclass corrects them through checkViewWidth.
     */
    var mItemWidth:Int = 0

    var list: List<T> = ArrayList()
    private var itemClickListener: OnItemClickListener<T>? = null
    /**
     * Starts at Long.MIN_VALUE, so no row counts as selected until switchBitrate or switchLine
     * stores a widened Int id and rebinds every row.
     */
    var selectedId = Long.MIN_VALUE
    var mContext = context
    private var mLayoutResId = layResId

    abstract fun getItemText(position: Int):String?
    abstract fun isTheSameItem(d:T?):Boolean

    abstract fun createViewHolder(view:View?):H

    /**
     * Corrects rows whose holder was built under an older mItemWidth. Only when the item view's
     * width differs does it reset both that width and the text width.
     */
    fun checkViewWidth(view: View, text: KiwiText){
        if(view!!.layoutParams.width != mItemWidth){
            view!!.layoutParams.width = mItemWidth
            setTabWidth(text, itemWidth=mItemWidth)
        }
    }

    fun switchBitrate(bitrateId: Int) {
        selectedId = bitrateId.toLong()
        notifyDataSetChanged()
    }

    fun switchLine(lineId: Int) {
        selectedId = lineId.toLong()
        notifyDataSetChanged()
    }

    @Synchronized
    fun clearItems(){
        ListUtils.clear(list)
        notifyDataSetChanged()
    }

    /**
     * Clears and refills the shared list in place, then rebinds everything. A null dataList leaves
     * the adapter empty.
     */
    @Synchronized
    open fun updateItems(dataList: List<T>?) {
        ListUtils.clear(list)
        if (dataList != null) {
            ListUtils.addAll(list, dataList, false)
        }
        notifyDataSetChanged()
    }

    @Synchronized
    fun updateItems(addItem: T) {
        ListUtils.clear(list)
        ListUtils.add(list, addItem)
        notifyDataSetChanged()
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    fun getItem(index: Int):T?{
        return if (index in 0 until list.size) {
            ListUtils.get(list, index, null)
        } else {
            null
        }
    }

    fun setItemWidth(itemWidth:Int){
        mItemWidth = itemWidth
    }

    interface OnItemClickListener<T> {
        fun onItemClick(data: T?, position: Int)
    }

    override fun getItemCount() = if (!ListUtil.isEmpty(list)) ListUtils.size(list) else 0

    @Synchronized
    fun getSelectedItem():T?{
        list.forEach{
            if(isTheSameItem(it)){
                return it
            }
        }
        return null
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H {
        val inflate = LayoutInflater.from(parent.context).inflate(mLayoutResId, parent, false)
        inflate.layoutParams.width = mItemWidth
        val holder = createViewHolder(inflate)

        inflate.setOnClickListener {
            if (itemClickListener != null) {
                // Read at click time rather than at creation, because a recycled holder moves
                // between positions.
                val position: Int = holder.adapterPosition
                //当此时item被移除时position == -1;
                if (position == -1){
                    KLog.info(TAG, "onItemClick error, position is -1")
                    return@setOnClickListener
                }

                val data = ListUtils.get(list, position, null)
                itemClickListener!!.onItemClick(data, position)
            }
        }

        return holder
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        itemClickListener = listener
    }
}
