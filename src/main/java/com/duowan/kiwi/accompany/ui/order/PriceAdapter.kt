/*
 * Lists integer prices with single selection. Tapping an item stores it as the current price,
 * rebinds every item so only entries equal to it show as selected, and passes that price to the
 * listener.
 */
package com.duowan.kiwi.accompany.ui.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ListUtils

class PriceAdapter(private val mPriceList: List<Int>, private val mListener: (Int) -> Unit) : RecyclerView.Adapter<PriceHolder>() {

    /**
     * Starts at 0, so an entry of 0 shows as selected before any tap. clearSelectPrice sets it to
     * -1, which deselects every entry unless the list holds -1.
     */
    private var mCurrentPrice: Int = 0

    override fun getItemCount(): Int {
        return mPriceList.size
    }

    override fun onBindViewHolder(holder: PriceHolder, position: Int) {
        holder.textView.text = ListUtils.get(mPriceList, position, null).toString()
        // Selection is found by value, not position, so duplicate prices are highlighted together.
        holder.textView.isSelected = mCurrentPrice == ListUtils.get(mPriceList, position, null)
        holder.textView.setOnClickListener {
            mCurrentPrice = ListUtils.get(mPriceList, position, 0)
            // A full rebind clears the previous highlight without tracking which position held it.
            notifyDataSetChanged()
            mListener(ListUtils.get(mPriceList, position, 0))
        }
    }

    fun clearSelectPrice() {
        mCurrentPrice = -1
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_item_price, parent, false)
        return PriceHolder(view)
    }
}
