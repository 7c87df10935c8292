/*
 * A segmented selector of up to five text buttons, all inflated from one layout. setItem stores
 * the labels and passes them to setBtText, which shows one button per label, hides the rest and
 * selects the first one through onClick. onClick marks only the tapped button as selected and, if
 * a listener is set, reports its index and label.
 */
package com.duowan.kiwi.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.core.ListUtils
import com.duowan.ark.ArkUtils

class GreyRoundTabLayout : LinearLayout, View.OnClickListener {
    /**
     * Filled once in init in the order one to five, so a button's list position is the same index
     * onClick derives from its view id.
     */
    private var buttons: List<TextView>? = null
    private var texts: List<String>? = null
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(v: View, index: Int, text: String)
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.vw_grey_radio_button, this, true)
        gravity = Gravity.CENTER
        buttons = ArrayList()
        ListUtils.add(buttons!!, view.findViewById<TextView>(R.id.button_one))
        ListUtils.add(buttons!!, view.findViewById<TextView>(R.id.button_two))
        ListUtils.add(buttons!!, view.findViewById<TextView>(R.id.button_three))
        ListUtils.add(buttons!!, view.findViewById<TextView>(R.id.button_four))
        ListUtils.add(buttons!!, view.findViewById<TextView>(R.id.button_five))
        // Every button routes its clicks to this view's onClick.
        for (i in buttons!!.indices) {
            ListUtils.get(buttons!!, i, null)?.setOnClickListener(this)
        }
    }

    private fun setBtText() {
        val size = texts!!.size
        var i = 0
        while (i < size) {
            ListUtils.get(buttons!!, i, null)?.text = ListUtils.get(texts!!, i, "")
            ListUtils.get(buttons!!, i, null)?.visibility = View.VISIBLE
            ++i
        }
        // Hides the remaining slots up to index 4; for example, three labels show buttons 0 to 2
        // and hide buttons 3 and 4.
        while (i <= 4) {
            ListUtils.get(buttons!!, i, null)?.visibility = View.GONE
            ++i
        }
        // Selecting the first button here also notifies the listener with index 0, so each
        // accepted setItem call reports a click.
        onClick(ListUtils.get(buttons!!, 0, null) as View)
    }

    override fun onClick(v: View) {
        var index = 0
        // Any view id outside the five buttons falls back to index 0.
        val i = when (v.id) {
            R.id.button_one -> 0
            R.id.button_two -> 1
            R.id.button_three -> 2
            R.id.button_four -> 3
            R.id.button_five -> 4
            else -> 0
        }
        // Clears the selected state on every other button, so only one stays selected.
        for (j in 0..4) {
            if (j == i) {
                ListUtils.get(buttons!!, j, null)?.isSelected = true
            } else {
                ListUtils.get(buttons!!, j, null)?.isSelected = false
            }
        }
        if (listener != null) {
            index = i
            listener!!.onItemClick(v, index, ListUtils.get(texts!!, index, ""))
        }
    }

    fun setItem(texts: List<String>?) {
        if (texts != null) {
            // For a list of any other size, crashIfDebug is the only effect, and the earlier
            // labels and buttons stay as they were.
            if (texts.isNotEmpty() && texts.size <= 5) {
                this.texts = texts
                setBtText()
            } else {
                ArkUtils.crashIfDebug("GreyRoundTabLayout:setItem num error")
            }
        } else {
            ArkUtils.crashIfDebug("GreyRoundTabLayout:setItem null")
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
