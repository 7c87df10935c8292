/*
 * Shows a single-choice list built from a ChoiceData extra, one inflated row per string, with the
 * row named by CHOICE_DEFAULT highlighted. The result code is the index of the tapped row within
 * rootView, and it is preset to CHOICE_DEFAULT so closing without a tap still reports that index.
 * Missing or empty data finishes the activity at once.
 */
package com.duowan.kiwi.im.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.core.ListUtils
import com.duowan.biz.ui.KiwiBaseActivity
import com.dallevex.mtp.utils.FP
import com.draviria.krouter.annotation.RouterPath

@RouterPath(path = "im/imUnSubscriberChoice")
class ImUnSubscriberChoiceActivity : KiwiBaseActivity(), View.OnClickListener {
    companion object {
        const val TAG = "ImUnSubscriberChoise"
        const val CHOICE_DEFAULT = "ChoiceDefault"
        const val CHOICE_DATA = "ChoiceData"
    }

    lateinit var rootView: ViewGroup

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        // Clears every row first so exactly one stays selected.
        rootView.children.forEach {
            it.isSelected = false
        }
        v.isSelected = true
        // The index matches the position in the data only while the rows are the sole children of
        // rootView.
        setResult(rootView.indexOfChild(v))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_im_unsubscriber_choice)

        rootView = findViewById(R.id.ll_root)
        val data = intent?.getParcelableExtra<ChoiceData?>(CHOICE_DATA)
        if (data == null || FP.empty(data.data)) {
            finish()
            return
        }
        // If the lookup at CHOICE_DEFAULT yields null, the first item is highlighted instead.
        var selected: String? = ListUtils.get(data.data, intent.getIntExtra(CHOICE_DEFAULT, 0), null)

        if (selected == null) {
            selected = ListUtils.get(data.data, 0, "")
        }
        setResult(intent.getIntExtra(CHOICE_DEFAULT, 0))

        var view: View? = null
        val inflater = LayoutInflater.from(this)
        data.data.forEach {
            view = inflater.inflate(R.layout.im_unsubscriber_choice_item, rootView, false)
            view?.setOnClickListener(this)
            // Matching is by string, so every row equal to the selected text gets highlighted.
            if (selected == it) {
                view?.isSelected = true
            }
            view?.findViewById<TextView>(R.id.tv_item)?.text = it
            rootView.addView(view)
        }
        // view now holds the last inflated row, whose divider is hidden.
        view?.findViewById<View>(R.id.divider)?.visibility = View.GONE
    }
}
