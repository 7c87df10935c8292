/*
 * Popup that lists the given actions as icon-and-label rows in a vertical RecyclerView. Tapping a
 * row passes its ActionItem to mMoreActionClickListener and then dismisses the window, and tapping
 * the content view outside the rows also dismisses it. The listener is read at tap time, so it can
 * be assigned after construction as long as it is set before the user taps.
 */
package com.duowan.kiwi.accompany.api.view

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
import app.core.ListUtils

class FmMoreActionWindow(private val context: Context, private val actions: List<ActionItem>) : PopupWindow() {

    /**
     * Defaults to a no-op, so a tap before assignment does nothing.
     */
    var mMoreActionClickListener: (ActionItem?) -> Unit = {}

    init {
        configPopup()
    }

    private fun configPopup() {
        contentView = LayoutInflater.from(context).inflate(R.layout.accompany_more_action_window, null)
        contentView.apply {
            setOnClickListener {
                dismiss()
            }
        }
        //自定义样式属性
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable plus outside-touchable, with a non-null background, lets touches outside the
        // popup close it.
        isFocusable = true
        isOutsideTouchable = true
        animationStyle = 0
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView.findViewById<RecyclerView>(R.id.rv_actions)
            .also {
                it.layoutManager = LinearLayoutManager(it.context)

            }.adapter = object : RecyclerView.Adapter<ActionViewHolder>() {
            override fun getItemCount(): Int {
                return actions.size
            }

            override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
                // Lookups go through ListUtils with a null default; a missing item gives
                // resource id 0.
                holder.name.setText(ListUtils.get(actions, position, null)?.nameRes?:0)
                holder.image.setImageResource(ListUtils.get(actions, position, null)?.imageRes?:0)
                holder.itemView.apply {
                    setOnClickListener {
                        // position is the one captured when the row was bound, and the item at
                        // that index goes to the listener before the window closes.
                        mMoreActionClickListener.invoke(ListUtils.get(actions, position, null))
                        dismiss()
                    }
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
                return ActionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.accompany_more_action_item, parent, false))
            }
        }
    }
    /**
     * The default parameters look the child views up once per holder, not on every bind.
     */
    inner class ActionViewHolder(
        view: View,
        val name: TextView = view.findViewById(R.id.name),
        val image: ImageView = view.findViewById(R.id.image)
    ) : RecyclerView.ViewHolder(view) {

    }

    /**
     * Each entry pairs a drawable id with a string id, used for the row icon and label.
     */
    enum class ActionItem(val imageRes:Int, val nameRes:Int) {
        SHARE(R.drawable.ic_see_sharing_dark, R.string.accompany_more_share),
        REPORT(R.drawable.ic_see_violation_dark, R.string.ptr_report),
        DEFRIEND(R.drawable.ic_dropped_list_dark, R.string.accompany_more_defriend)
    }
}
