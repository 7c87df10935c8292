/*
 * Serves as a tab item that inflates its own layout and restyles its label from two inputs,
 * selection and orientation. Selecting the tab, creating it and receiving a configuration change
 * all end in setTextColor, which picks the colour and weight.
 */
package com.duowan.kiwi.ranklist.rankinteraction

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import android.content.res.Configuration

class RankInteractionTabView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, val style: Int = 0
) : FrameLayout(context, attributeSet, style) {
    /**
     * This must not be read before the layout is inflated in init, since findViewById would find
     * no TextView. Thread safety is skipped because views are used only on the UI thread.
     */
    private val mText by lazy(LazyThreadSafetyMode.NONE) {
        this.findViewById<TextView>(R.id.rank_interaction_tab_text_item)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.rank_list_rank_interaction_tab_item_view, this)
        val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        setTextColor(isLandscape, isSelected)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        setTextColor(isLandscape, selected)
    }


    /**
     * A selected tab is white and bold in either orientation. An unselected tab is normal weight,
     * using white_opacity60 in landscape and black_opacity48 in portrait.
     */
    private fun setTextColor(isLandscape: Boolean, selected: Boolean) {
        if (selected) {
            mText.setTextColor(context.resources.getColor(com.duowan.kiwi.channelpage.R.color.white))
            mText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            mText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            if (isLandscape) {
                mText.setTextColor(context.resources.getColor(com.duowan.kiwi.channelpage.R.color.white_opacity60))
            } else {
                mText.setTextColor(context.resources.getColor(com.duowan.kiwi.channelpage.R.color.black_opacity48))
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The new orientation comes from newConfig, because the context's configuration may not be
        // updated yet when this is called.
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        setTextColor(isLandscape, isSelected)
    }

    fun setText(text: String?) {
        // A null text clears the label instead of being passed through.
        this.mText.text = text ?: ""
    }
}
