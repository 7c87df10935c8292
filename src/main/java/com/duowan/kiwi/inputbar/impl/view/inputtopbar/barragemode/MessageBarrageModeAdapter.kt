/*
 * Shows barrage mode choices in a RecyclerView, where each row has a label, a selection marker and
 * an icon. Tapping a mode 0 row selects it. A mode 1 row is selected only when isSuperFansPlus is
 * true, and isSelectedSuccess reports whether that tap succeeded. A selection sets two observable
 * properties: selectedId forwards the mode to onSelectAction, and selectPosition asks for every
 * row to be rebound. Rows work out their selected state from savedMode and push a mode to the
 * IPubTextModule service. Callers set up the callbacks through the ModeSelectListener builder
 * lambda in the constructor.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.barragemode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.barrage.IPubTextModule
import com.duowan.kiwi.kotlinext.so
import com.dallevex.kiwiui.widget.KiwiImageView
import app.core.ServiceCenter2
import kotlin.properties.Delegates

class MessageBarrageModeAdapter(
    var savedMode: Int,
    var isSuperFansPlus: Boolean,
    val barrageModeList: ArrayList<BarrageModeItem>,
    listener: ModeSelectListener.() -> Unit
) : RecyclerView.Adapter<MessageBarrageModeAdapter.ViewHolder>() {
    companion object {
        const val TAG = "MessageBarrageModeAdapter"
    }

    /**
     * apply runs the builder once, with the listener as receiver, so the callbacks are in place
     * before any click.
     */
    val selectListener = ModeSelectListener().apply(listener)

    /**
     * Delegates.observable fires on every assignment, even an unchanged value, so tapping mode 0
     * twice calls onSelectAction(0) twice; the initial 0 fires nothing.
     */
    private var selectedId: Int by Delegates.observable(0) { _, _, new ->
        selectListener.onSelectAction?.invoke(new)
    }

    // Rebinds every item so only the newly selected position shows as selected
    private var selectPosition: Int by Delegates.observable(-1) { _, _, new ->
        notifyItemRangeChanged(0, itemCount, false)
        // The initial -1 or a stale index fails this range check; with 2 items and new = 1, rows
        // 0..1 are rebound and row 1 is notified again.
        if (new in (0 until itemCount)) {
            notifyItemChanged(new, false)
        }
    }

    override fun getItemCount(): Int {
        return barrageModeList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = barrageModeList[position]
        holder.bindData(item, isSuperFansPlus)
        KLog.info("MessageBarrageModeBar", "onBindViewHolder()- selectedId = $savedMode")
        // The selected state comes from savedMode, not selectPosition; the rebind posted by a
        // click runs after the handler, so it sees the savedMode set at the end of the handler.
        holder.bindSelected(item.barrageMode == savedMode, isSuperFansPlus, item.barrageMode)
        // The listener captures this bind's item and position; modes other than 0 and 1 change no
        // selection.
        holder.itemView.setOnClickListener {
            if (item.barrageMode == 0) {
                selectPosition = position
                selectedId = item.barrageMode
            } else if (item.barrageMode == 1) {
                if (isSuperFansPlus) {
                    selectPosition = position
                    selectedId = item.barrageMode
                    selectListener.isSelectedSuccess?.invoke(true)
                } else {
                    selectListener.isSelectedSuccess?.invoke(false)
                }
            }
            // selectedId starts at 0 whatever savedMode was passed in, so a refused mode 1 tap
            // before any successful selection leaves savedMode at 0.
            savedMode = selectedId
            KLog.info("MessageBarrageModeBar", "onBindViewHolder()- setOnClickListener = $selectedId")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131494606, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val selectState: View = view.findViewById(R.id.item_selected_state)
        val tvMode: TextView = view.findViewById(R.id.tv_mode)
        val ivIcon: KiwiImageView = view.findViewById(R.id.iv_icon)

        fun bindData(item: BarrageModeItem, isSuperFansPlus: Boolean) {
            tvMode.text = item.text
            // The icon shows only on non-zero modes for users without isSuperFansPlus.
            if (item.barrageMode == 0 || isSuperFansPlus) {
                ivIcon.visibility = View.GONE
            } else {
                ivIcon.visibility = View.VISIBLE
            }
            KLog.info("MessageBarrageModeBar", "--bindData()-- item.barrageMode = ${item.barrageMode} === ivIcon.visibility = ${ivIcon.visibility}")
        }

        fun bindSelected(isSelected: Boolean, isSuperFansPlus: Boolean, barrageMode: Int) {
            // For isSuperFansPlus users, only the selected row shows the marker, and binding that
            // row sends its mode to the service.
            if (isSuperFansPlus) {
                ivIcon.visibility = View.GONE
                isSelected.so {
                    selectState.visibility = View.VISIBLE
                    selectState
                } ?: run {
                    selectState.visibility = View.GONE
                }
                if (isSelected)
                    ServiceCenter2.getService(IPubTextModule::class.java).setBarrageMode(barrageMode)
            }
            // For other users, every bind resets the service mode to 0; a mode 0 row always shows
            // the marker, and a selected mode 1 row shows the icon instead.
            if (!isSuperFansPlus) {
                if (barrageMode == 1 && isSelected) {
                    ivIcon.visibility = View.VISIBLE
                    selectState.visibility = View.GONE
                }
                if (barrageMode == 0) {
                    ivIcon.visibility = View.GONE
                    selectState.visibility = View.VISIBLE
                }
                ServiceCenter2.getService(IPubTextModule::class.java).setBarrageMode(0)
            }
            KLog.info("MessageBarrageModeBar", "--bindSelected()-- item.barrageMode = $barrageMode === ivIcon.visibility = ${ivIcon.visibility}")
        }
    }

    /**
     * Holds both callbacks as nullable fields, and callers use safe calls, so a callback that was
     * never set is skipped.
     */
    class ModeSelectListener {
        var isSelectedSuccess: ((Boolean) -> Unit)? = null
        var onSelectAction: ((Int) -> Unit)? = null

        fun onSelectItem(action: (Int) -> Unit) {
            onSelectAction = action
        }

        fun onSelectedHoverBarrage(isSuccess: (Boolean) -> Unit) {
            isSelectedSuccess = isSuccess
        }
    }
}
