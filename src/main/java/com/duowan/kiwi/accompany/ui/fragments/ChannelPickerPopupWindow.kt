/*
 * Shows a popup that lists pay channels. Constructing it inflates the layout and fills a
 * RecyclerView through a MultiTypeAdapter that uses PayTypeChannelViewBinder. Picking a channel
 * passes it to the callback and then closes the popup.
 */
package com.duowan.kiwi.accompany.ui.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.kiwi.accompany.ui.holder.PayTypeChannelViewBinder
import com.duowan.kiwi.pay.entity.PayChannel
import me.drakeet.multitype.MultiTypeAdapter

class ChannelPickerPopupWindow(private val context: Context, val payChannelList: List<PayChannel>, private val mChannelClickListener: (PayChannel) -> Unit) : PopupWindow() {
    val multiTypeAdapter = MultiTypeAdapter()

    private var mPayChannelList: List<PayChannel> = payChannelList

    init {
        configPopup()
    }

    private fun configPopup() {
        contentView = LayoutInflater.from(context).inflate(R.layout.kiwi_accompany_recharge_popup_window,null)
        // A tap on the root view outside the list rows closes the popup.
        contentView.setOnClickListener { dismiss() }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable plus outside-touchable lets a touch outside the popup dismiss it.
        isFocusable = true
        isOutsideTouchable = true
        animationStyle = 0
        val rv = contentView.findViewById<RecyclerView>(R.id.rv_pay_type)
        rv.layoutManager = LinearLayoutManager(rv.context)
        multiTypeAdapter.register(PayChannel::class.java,
            PayTypeChannelViewBinder {
                mChannelClickListener.invoke(it)
                dismiss()
            })
        rv.adapter = multiTypeAdapter
        // The list is bound once during construction; changing the list afterwards does not rebind
        // the adapter.
        multiTypeAdapter.items = mPayChannelList
        multiTypeAdapter.notifyDataSetChanged()
    }
}
