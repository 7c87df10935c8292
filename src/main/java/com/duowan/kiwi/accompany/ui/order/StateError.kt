/*
 * Leaves both message areas of an order screen empty for the error state. Each method still
 * inflates its layout and finds the child views, but only clears its container and adds nothing.
 * The one visible effect beyond clearing is that the top divider is shown.
 */
package com.duowan.kiwi.accompany.ui.order

import android.app.Activity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.duowan.HUYA.ACOrderInfo
import com.duowan.kiwi.R

class StateError(mTopContainer: FrameLayout?, mBottomContainer: FrameLayout?, messageStub: ViewStub?, mTopDivider: View?, data: ACOrderInfo?, mActivity: Activity?, isProgressTitleVisible: Boolean?) : OrderState(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, mActivity, isProgressTitleVisible) {


    // The error state shows no messages: the inflated views are never added and the containers are only cleared.
    override fun initBottomContainer() {
        val bottomMessageView = mActivity.layoutInflater.inflate(R.layout.order_bottom_message, null)
        val messageLeftView = bottomMessageView.findViewById<TextView>(R.id.message_left)
        val buttonView = bottomMessageView.findViewById<TextView>(R.id.button)
        bottomMessageView.visibility = View.GONE
        mBottomContainer.removeAllViews()
    }

    override fun initTopContainer() {
        // The divider is set visible even though the top container is emptied right below.
        mTopDivider.visibility = View.VISIBLE
        val topMessageView = mActivity.layoutInflater.inflate(if (isVisible) R.layout.order_top_message_visible else R.layout.order_top_message, null)
        val titleView = topMessageView.findViewById<TextView>(R.id.title)
        val contentView = topMessageView.findViewById<TextView>(R.id.content)
        val imageView = topMessageView.findViewById<ImageView>(R.id.image)
        // Clearing is what matters: it removes any message an earlier state placed here.
        mTopContainer.removeAllViews()
    }
}
