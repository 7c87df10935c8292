/*
 * Renders the picker's flat row list in a RecyclerView, choosing a header or a country row by
 * whether each item's key is empty, and forwarding taps on country rows to the owning activity.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.duowan.ark.ui.widget.ViewHolder

class MobileAreaAdapter(val mDataList: List<ViewObject>,
                        val mView: MobileAreaPickActivity) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int = mDataList.size

    override fun getItemViewType(position: Int): Int {
        // An empty key marks a country row and any other key a header, so for rows [header "A",
        // country, country] the types are 1, 0, 0.
        return if (mDataList[position].key.isEmpty()) VIEW_HOLDER_SIMPLE_TEXT else VIEW_HOLDER_HINT
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is SimpleTextHolder) {
            val countryCode = mDataList[position].countryCode
            holder.textView.text = countryCode.toString()
            // The divider shows only when the next row is also a country, so the last country
            // before a header or at the list end has none.
            if (position < mDataList.size - 1 && mDataList[position + 1].key.isEmpty()) {
                holder.divider.visibility = View.VISIBLE
            } else {
                holder.divider.visibility = View.GONE
            }

            // The tap hands the code and name to the activity, which returns them as its result
            // and closes.
            holder.itemView.setOnClickListener { mView.onAreaClick(countryCode.phoneCode, countryCode.countryName) }
        } else if (holder is HintHolder) {
            holder.textView.text = mDataList[position].key
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // This mapping must match getItemViewType, since onBindViewHolder picks its branch from
        // the holder class.
        return if (viewType == VIEW_HOLDER_HINT) {
            HintHolder(inflater.inflate(R.layout.mobile_country_list_item_hint, viewGroup, false))
        } else {
            SimpleTextHolder(inflater.inflate(R.layout.mobile_country_list_item, viewGroup, false))
        }
    }

    companion object {
        const val VIEW_HOLDER_SIMPLE_TEXT = 0
        const val VIEW_HOLDER_HINT = 1
    }
}
