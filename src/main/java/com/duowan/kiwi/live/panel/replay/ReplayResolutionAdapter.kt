/*
 * Binds replay resolution choices to list rows, showing either a localized auto label or the
 * definition name and marking the selected row. getView and getSelectedItem apply the same
 * selection rule. If the user chose auto, only the auto entry counts. Otherwise the auto entry
 * never counts, and a row matches when its bitrate equals the selected id. Row taps go to the
 * listener set with setOnItemClickListener, along with whether the tap picks a row that was not
 * already selected.
 */
package com.duowan.kiwi.live.panel.replay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.duowan.HUYA.KiwiBVideoDefinition
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.hyvideoview.simple.ResolutionStrategy
import com.duowan.kiwi.kotlinext.setDebounceClickListener
import com.duowan.kiwi.live.panel.adapter.MultiBaseAdapter

class ReplayResolutionAdapter(context: Context) : MultiBaseAdapter<KiwiBVideoDefinition>(
    context,
    R.layout.replay_rate_item
) {
    private var mOnActionListener: OnActionListener? = null

    override fun getItemText(position: Int): String {
        val item = getItem(position)
        return if (ResolutionStrategy.isAutoDefinitionType(item.iType)) {
            BaseApp.gContext.resources.getString(R.string.auto_rate)
        } else {
            // A non-auto entry without a definition shows an empty label.
            item.tVideoDefinition?.sDefName ?: ""
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val item = getItem(position);
        var convertView = convertView
        var needDecorator = false
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                if (mLayoutResId == -1) R.layout.replay_rate_item else mLayoutResId,
                parent, false
            )
            // Only freshly inflated rows are decorated, so a recycled row keeps the decoration it
            // got when it was created.
            needDecorator = true
        }

        // This is rebound on every bind so a recycled row reports its current position and item.
        // The first argument is the inverse of the row's selected state, so tapping the row that
        // is already selected passes false.
        convertView?.setDebounceClickListener {
            mOnActionListener?.onClick(!(it.findViewById<TextView>(R.id.rate_text)?.isSelected ?: it.isSelected), position, item)
        }
        // Hides the divider on the last row only, for example on position 2 when there are 3 rows.
        convertView?.findViewById<View>(R.id.line)?.visibility =
                if (position == getCount() - 1) View.GONE else View.VISIBLE
        val textView = convertView?.findViewById<TextView>(R.id.rate_text)
        if (needDecorator) {
            decorateView(textView)
        }

        textView?.text = getItemText(position)
        textView?.isSelected = when {
            ResolutionStrategy.isUserAutoSelected() -> ResolutionStrategy.isAutoDefinitionType(item.iType)
            ResolutionStrategy.isAutoDefinitionType(item.iType) -> {
                false
            }
            else -> item.tVideoDefinition?.iBitRate?.toLong() == selectedId
        }
        return convertView
    }

    fun setOnItemClickListener(onActionListener: OnActionListener) {
        mOnActionListener = onActionListener
    }

    /**
     * Locks on the adapter instance and returns the first entry in list order that meets the
     * selection rule, or null when none does, such as when no bitrate equals the selected id.
     */
    @Synchronized
    override fun getSelectedItem(): KiwiBVideoDefinition? {
        val definitions: List<KiwiBVideoDefinition> = mList
        for (definition in definitions) {
            if (ResolutionStrategy.isUserAutoSelected()) {
                if (ResolutionStrategy.isAutoDefinitionType(definition.iType)) {
                    return definition
                }
            } else {
                if (!ResolutionStrategy.isAutoDefinitionType(definition.iType)) {
                    if (definition.tVideoDefinition != null
                            && definition.tVideoDefinition?.iBitRate == mSelectedId.toInt()) {
                        return definition
                    }
                }
            }
        }
        return null
    }

    interface OnActionListener {
        fun onClick(changed: Boolean, pos: Int, definition: KiwiBVideoDefinition)
        /**
         * The panel also sends this when its own background is tapped.
         */
        fun onTouchClose()
    }
}
