/*
 * Shows a popup bubble anchored to a view, listing the items built by assembleContents; tapping
 * the not-interested item calls the callback, and every tap closes the popup.
 */
package com.duowan.kiwi.ad.api

import android.app.Activity
import android.view.View
import com.duowan.ark.app.BaseApp
import app.core.ListUtils
import ryxq.PopupHelper

object AdBubble {

    /**
     * Read from app resources once, when the object is first used; the click handler compares the
     * tapped text with this string to pick the action.
     */
    @JvmField
    val mTextNotInterested: String = BaseApp.gContext.resources.getString(R.string.pop_up_not_interested)

    /**不感兴趣,可根据实际需求继续添加条目*/
    private fun assembleContents(contentList: MutableList<String>) {
        ListUtils.add(contentList, mTextNotInterested)
    }

    /**包含“不感兴趣”按钮的气泡*/
    fun showBubble(activity: Activity, anchorView: View, params: Params, clickCallback: ClickCallback) {
        val contentList = arrayListOf<String>()
        assembleContents(contentList)
        PopupHelper.show(
            PopupHelper.Builder(activity, anchorView)
                .setContentStringArray(ListUtils.toArray(contentList, arrayOf<String>(), arrayOf<String>()))
                .setItemClickListener { _, content, _ ->
                    when (content) {
                        mTextNotInterested -> clickCallback.onNotInterestedClick()
                    }
                    // Runs whether or not an item matched, so the popup closes on any tap.
                    PopupHelper.dismiss()
                }
                .setOutsideTouchable(true)
                .build()
        )
    }

    class Params

    interface ClickCallback {
        fun onNotInterestedClick()
    }
}
