/*
 * A popup menu that lists the given actions, each with an icon and a label, and reports which one
 * was tapped. During construction the init block runs configPopup. That call inflates the layout,
 * sets wrap-content size, a transparent background, focus and outside touch, then fills a
 * RecyclerView through a MultiTypeAdapter with one binder for ActionItem. Tapping a row calls
 * mMoreActionClickListener and dismisses the popup. The listener defaults to a no-op, so it should
 * be assigned before the popup is shown.
 */
package com.dallevex.pitaya.videopage.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder

import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

import app.core.ViewInflateHelper

class VideoPageMoreActionWindow(private val context: Context, private val actions: List<ActionItem>) : PopupWindow() {
    /**
     * Each constant pairs a drawable resource with a string resource.
     */
    enum class ActionItem(val imageRes: Int, val nameRes: Int){
        DOWNLOAD (R.drawable.video_page_action_download, R.string.video_page_action_download),
        REPORT (R.drawable.video_page_action_report, R.string.video_page_action_report)
    }

    init {
        configPopup()
    }

    private fun configPopup() {
        contentView = LayoutInflater.from(context).inflate(R.layout.video_page_more_action_menu, null)
        // Taps on the root outside any row close the popup, since each row has its own click
        // handler.
        contentView.setOnClickListener {
            dismiss()
        }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = true
        // Zero selects no show or dismiss animation.
        animationStyle = 0

        val recyclerView = contentView.findViewById<RecyclerView>(R.id.list)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        // Rows follow the order of the given list.
        val adapter = MultiTypeAdapter(actions)

        adapter.register(ActionItem::class.java, object : ItemViewBinder<ActionItem, CommonRecyclerViewHolder>() {

            override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
                    CommonRecyclerViewHolder(ViewInflateHelper.inflate(inflater.context, parent, R.layout.layout_video_page_more_action_item))

            override fun onBindViewHolder(holderRecycler: CommonRecyclerViewHolder, item: ActionItem) {
                (holderRecycler.holder.getView<View>(R.id.name) as TextView).setText(item.nameRes)
                (holderRecycler.holder.getView<View>(R.id.image) as ImageView).setImageResource(item.imageRes)

                // Set on every bind, so a recycled row always reports the item it currently shows.
                holderRecycler.itemView.setOnClickListener {
                    mMoreActionClickListener(item)
                    dismiss()
                }
            }
        })

        recyclerView.adapter = adapter
    }

    /**
     * Read when a row is tapped, so assigning it after construction takes effect even though it is
     * declared after init.
     */
    var mMoreActionClickListener: (item: ActionItem) -> Unit = { }
}
