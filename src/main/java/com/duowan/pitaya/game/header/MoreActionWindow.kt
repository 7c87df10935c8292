/*
 * Builds a popup that lists actions in a vertical RecyclerView. Each row shows an action's icon
 * and name. Tapping a row runs that action's onClick with the row view as receiver, then closes
 * the popup. Tapping the list's own background, or touching outside the popup, also closes it. The
 * list is fixed at construction; the adapter reads it by position and never changes it.
 */
package com.duowan.pitaya.game.header

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.kiwi.game.pitaya.R
import com.duowan.kiwi.game.pitaya.databinding.GameMoreActionItemBinding

@SuppressLint("AvoidJavaCollection")
class MoreActionWindow(
    context: Context,
    private val actions: List<ActionItem>
) : PopupWindow() {
    /**
     * The binding is created once from itemView through the default argument, so each later bind
     * reuses it without looking the views up again.
     */
    class ActionViewHolder(
        itemView: View,
        val binding: GameMoreActionItemBinding = GameMoreActionItemBinding.bind(itemView)
    ) : RecyclerView.ViewHolder(itemView)

    /**
     * onClick is an extension on View, so the handler runs with the tapped row as this.
     */
    data class ActionItem(
        @DrawableRes val imageRes: Int,
        val name: String,
        val onClick: View.() -> Unit
    )

    init {
        val contentView = RecyclerView(context).apply {
            setBackgroundResource(R.mipmap.discovery_more_item_bg)
        }
        setContentView(contentView)
        /**
         * getContentView() returns the RecyclerView set just above. Clicks that land on it rather
         * than on a row dismiss the popup.
         */
        getContentView().setOnClickListener { dismiss() }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        /**
         * Focusable plus outside-touchable lets a touch outside the popup close it.
         */
        isFocusable = true
        isOutsideTouchable = true
        /**
         * An animation style of 0 shows and hides the popup with no window animation.
         */
        animationStyle = 0
        /**
         * The window background is fully transparent, so only the RecyclerView's background image
         * shows.
         */
        setBackgroundDrawable(ColorDrawable(0x00000000))

        contentView.layoutManager = LinearLayoutManager(context)
        contentView.adapter = object : RecyclerView.Adapter<ActionViewHolder>() {
            // An empty actions list gives a popup with no rows, only its background.
            override fun getItemCount() = actions.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
                // Inflating against parent without attaching gives the row the parent's layout
                // params and leaves adding the row to RecyclerView.
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.game_more_action_item, parent, false)
                return ActionViewHolder(itemView)
            }

            override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
                val action = actions[position]
                holder.binding.label.setText(action.name)
                holder.binding.icon.setImageResource(action.imageRes)
                // The listener is set again on every bind, so a recycled holder runs the action
                // for its current position rather than an earlier one.
                holder.itemView.setOnClickListener {
                    action.onClick(it)
                    dismiss()
                }
            }

        }
    }


}
