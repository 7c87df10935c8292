/*
 * Feeds a list of strings into a RecyclerView of PluginTextView rows and lets callers restyle
 * them. setData replaces the list and rebinds, and clearHint blanks every row until the next
 * setData. The text, stroke and flash colors and the ellipsize mode are stored so onBindViewHolder
 * reapplies them to each bound row. The setters also push each new value straight to the most
 * recently created holder.
 */
package com.dallevex.live.conventional.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.live.conventional.view.PluginTextView

class PluginStickerAdapter(context: Context?) : RecyclerView.Adapter<PluginStickerAdapter.ViewHolder>() {

    private val mTextList: MutableList<String> = ArrayList()
    private var mInflater: LayoutInflater? = LayoutInflater.from(context)

    @ColorInt
    private var mTextColor: Int = 0

    @ColorInt
    private var mStrokeColor: Int = 0

    @ColorInt
    private var mFlashColor: Int = 0
    private var mTruncateAt: TextUtils.TruncateAt? = null

    /**
     * Holds only the last holder made by onCreateViewHolder, so a setter's immediate update
     * reaches that row alone; other rows pick up the stored value on their next bind.
     */
    private var mHolder: ViewHolder? = null

    private var mHideHint = false

    var isHasHint = false

    fun setData(data: List<String>) {
        mTextList.clear()
        mTextList.addAll(data)
        mHideHint = false
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mTextList.size
    }

    /**
     * Once the inflater is nulled, onCreateViewHolder would fail on its non-null assertion, so the
     * adapter must not create rows after this call.
     */
    fun onDestroy() {
        mInflater = null
        mTextList.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater!!.inflate(R.layout.plugin_item_sticker_text_panel, parent, false)
        val viewHolder = ViewHolder(view)
        mHolder = viewHolder
        return viewHolder
    }

    /**
     * Returns the first entry, or an empty string when the list is empty.
     */
    fun getHint(): String {
        return if (mTextList.size > 0) {
            mTextList.get(0)
        } else ""
    }
    fun clearHint(){
        mHideHint = true
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item:String = mTextList[position]
        // After clearHint() every row is cleared; rows only hold hints when all of them are
        // blank. setData() sets mHideHint back to false.
        if (mHideHint) {
            holder.mItemText!!.clearText()
        } else {
            holder.mItemText!!.setContent(item)
        }
        // Zero means unset here, so fully transparent black cannot be applied as a color.
        if (mTextColor != 0) {
            // This restyles the holder being bound.
            holder.mItemText?.setTextColor(mTextColor)
        }
        if (mStrokeColor != 0) {
            holder.mItemText?.setStrokeColor(mStrokeColor)
        }
        if (mFlashColor != 0) {
            holder.mItemText?.setFlashColor(mFlashColor)
        }
        if (mTruncateAt != null) {
            holder.mItemText?.setTexttEllipsize(mTruncateAt)
        }
    }

    fun setTextColor(@ColorInt colorInt: Int) {
        mTextColor = colorInt
        mHolder?.mItemText?.setTextColor(colorInt)
    }

    fun setTextStrokeColor(@ColorInt colorInt: Int) {
        mStrokeColor = colorInt
        mHolder?.mItemText?.setStrokeColor(colorInt)
    }

    fun setFlashColor(@ColorInt colorInt: Int) {
        mFlashColor = colorInt
        mHolder?.mItemText?.setFlashColor(colorInt)
    }

    fun setTexttEllipsize(where: TextUtils.TruncateAt?) {
        mTruncateAt = where
        mHolder?.mItemText?.setTexttEllipsize(where)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mItemText: PluginTextView? = itemView.findViewById(R.id.item_sticker_mult)

    }
}
