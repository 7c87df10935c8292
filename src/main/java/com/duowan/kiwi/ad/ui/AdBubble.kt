/*
 * Shows a bubble popup anchored to a view, whose only item is the "not interested" text loaded
 * once from app resources. showBubble builds the item list and attaches a listener that compares
 * the clicked text with that string to decide whether to call the callback. The popup is dismissed
 * after every click.
 */
package com.duowan.kiwi.ad.ui

import android.app.Activity
import android.view.View
import app.core.BubblePopupHelper
import app.core.ListUtils
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.ui.widget.PopupCustomView

object AdBubble {

    /**
     * Resolved from the application context when the object is first used. The click listener
     * matches clicked items against this exact string.
     */
    @JvmField
    val mTextNotInterested: String = BaseApp.gContext.resources.getString(R.string.pop_up_not_interested)

    interface ClickCallback {
        // 点击不感兴趣的回调
        fun onNotInterestedClick()
    }

    class Params {
    }


    fun showBubble(activity: Activity, anchorView: View, params: Params, clickCallback: ClickCallback) {
        val contents = mutableListOf<String>()
        assembleContents(contents)
        // Matching is by text, so only an item equal to mTextNotInterested reaches the callback.
        // Every click dismisses the popup, whether or not it matched.
        val clickListener = PopupCustomView.ItemClickListener { index, data, selected ->
            if (data == mTextNotInterested) {
                clickCallback.onNotInterestedClick()
            }
            BubblePopupHelper.dismissPopup()
        }
        val builder = BubblePopupHelper.PopupBuilder(activity, anchorView)
            .setContentStringArray(ListUtils.toArray(contents, arrayOf<String>(), arrayOf<String>()))
        with(builder) {
            setItemClickListener(clickListener)
            setShowImage(true)
        }
        BubblePopupHelper.showPopupWithParams(builder.build())
    }

    /**
     * Any extra item appended here would be shown, but clicking it would only close the popup.
     */
    private fun assembleContents(contentList: MutableList<String>) {
        ListUtils.add(contentList, mTextNotInterested)
    }
}
