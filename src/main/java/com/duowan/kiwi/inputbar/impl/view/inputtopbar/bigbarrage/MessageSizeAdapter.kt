/*
 * Shows message size templates in a RecyclerView and keeps at most one of them marked as selected.
 * A click on an item with a zero auth flag selects it at once; any other item is stored as
 * authingId and handed to the auth callback, and onAuthed later either completes or cancels that
 * selection. After list updates, onCurrentListChanged finds selectedId again in the new list.
 * Selection changes trigger partial rebinds with Boolean payloads, which only swap the
 * selected-state view and the icon.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.bigbarrage

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.MessageSizeTemplateBaseInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.inputbar.impl.R
import com.duowan.kiwi.ui.adapter.DiffItemCallBack
import com.facebook.drawee.view.SimpleDraweeView
import kotlin.properties.Delegates

class MessageSizeAdapter(
    savedSizeId: Long,
    listener: SizeSelectListener.() -> Unit
) : ListAdapter<MessageSizeTemplateBaseInfo, MessageSizeAdapter.ViewHolder>(DiffItemCallBack()) {
    companion object {
        const val TAG = "MessageSizeAdapter"
    }

    /**
     * The constructor lambda runs against this object, so callers register callbacks with
     * onSelect, onAuth and onReportClick.
     */
    val selectListener = SizeSelectListener().apply(listener)

    // Clears the selection on every item, then marks the new position as selected
    private var selectPosition: Int by Delegates.observable(RecyclerView.NO_POSITION) { _, _, new ->
        notifyItemRangeChanged(0, itemCount, false)
        // A value of -1, from NO_POSITION or from an indexOfFirst miss, clears every item and
        // marks none.
        if (new in 0 until itemCount) {
            notifyItemChanged(new, true)
        }
    }

    //空值代表没有选中
    private var selectedId: Long by Delegates.observable(0L) { _, _, new ->
        selectListener.onSelectAction?.invoke(new)
    }

    /**
     * A nonzero value means an auth result is pending. It starts as savedSizeId so that the first
     * onAuthed call can select the saved item.
     */
    var authingId = savedSizeId
        private set

    private val normalTextSize =
        ArkValue.gContext.resources.getDimensionPixelSize(R.dimen.g_font_13)

    /**
     * For example, with authingId 5 and passed true, the item with id 5 is highlighted, selectedId
     * becomes 5 and authingId resets to 0.
     */
    fun onAuthed(passed: Boolean, autoAuth: Boolean) {
        if (authingId == 0L) {
            return
        }

        if (!passed) {
            authingId = 0L
            if (autoAuth) {
                selectedId = 0L
            }
            return
        }

        // If the id is not in the list, this gives -1: nothing is highlighted, yet selectedId is
        // still set.
        selectPosition = currentList.indexOfFirst { authingId == it.lSizeTemplateId }
        selectedId = authingId
        authingId = 0L
    }

    override fun onCurrentListChanged(
        previousList: MutableList<MessageSizeTemplateBaseInfo>,
        currentList: MutableList<MessageSizeTemplateBaseInfo>
    ) {
        super.onCurrentListChanged(previousList, currentList)

        // While an auth is pending, onAuthed sets the position instead.
        if (authingId != 0L) return

        val pos = currentList.indexOfFirst { it.lSizeTemplateId == selectedId }
        // This holds for any match. With no match the selection is dropped, and onSelectAction
        // receives 0.
        if (pos in 0..(currentList.size - 1)) {
            selectPosition = pos
        } else {
            selectedId = 0L
            selectPosition = RecyclerView.NO_POSITION
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.kiwi_message_size_list_item, parent, false)
        return ViewHolder(v, normalTextSize)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        if (data == null) {
            ArkUtils.crashIfDebug(TAG, RuntimeException("getItem null"))
            return
        }
        holder.bindData(data)
        // A full bind takes the selected state from selectedId, not from selectPosition.
        holder.bindSelected(data.lSizeTemplateId == selectedId)

        holder.itemView.setOnClickListener {
            // A second click during a pending auth is refused.
            if (authingId != 0L) {
                ToastUtil.showLongToast("请勿频繁操作")
                return@setOnClickListener
            }
            if (data.iAuthFlag == 0) {
                // The position is read at click time, because the list may have shifted since this
                // bind.
                selectPosition = holder.adapterPosition
                selectedId = data.lSizeTemplateId
            } else {
                // The item is not selected until onAuthed reports success.
                authingId = data.lSizeTemplateId
                selectListener.onAuthAction?.invoke(data.lSizeTemplateId)
            }
            // Both branches report the click; a blocked click does not.
            selectListener.onReportClickAction?.invoke(data.lSizeTemplateId)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Boolean payloads come from the selectPosition observer. Payloads of any other type
            // are ignored.
            payloads.forEach {
                when(it) {
                    is Boolean -> holder.bindSelected(it)
                }
            }
        }
    }

    class ViewHolder(view: View, val normalSize: Int) : RecyclerView.ViewHolder(view) {
        val selectState: View = view.findViewById(R.id.item_selected_state)
        val tvSize: TextView = view.findViewById(R.id.tv_size)
        val ivIcon: SimpleDraweeView = view.findViewById(R.id.iv_icon)

        fun bindData(info: MessageSizeTemplateBaseInfo) {
            ivIcon.setImageURI(info.sViewIcon)
            // The template's own size, in sp, sets the name text size.
            tvSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, info.iNameSize.toFloat())
            tvSize.text = info.sName
        }

        fun bindSelected(select: Boolean) {
            selectState.visibility =
                if (select) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            ivIcon.visibility =
                if (select) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    class SizeSelectListener {
        var onSelectAction: ((sizeId: Long) -> Unit)? = null
        var onAuthAction: ((sizeId: Long) -> Unit)? = null
        var onReportClickAction: ((sizeId: Long) -> Unit)? = null

        fun onSelect(action: (sizeId: Long) -> Unit) {
            onSelectAction = action
        }

        fun onAuth(action: (sizeId: Long) -> Unit) {
            onAuthAction = action
        }

        fun onReportClick(action: (sizeId: Long) -> Unit) {
            onReportClickAction = action
        }
    }
}
