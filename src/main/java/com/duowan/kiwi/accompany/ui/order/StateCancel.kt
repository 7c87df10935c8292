/*
 * Fills the top and bottom containers passed up to OrderState with cancel-state messages. The top
 * area picks its layout and image by isVisible and its title and content strings by isMaster. The
 * bottom area offers an order-again button to non-master viewers only. Both methods read the
 * inherited mActivity, containers and flags, and neither depends on the other having run first.
 * Each clears its container before adding, so repeated calls leave exactly one message view.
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

class StateCancel(mTopContainer: FrameLayout?, mBottomContainer: FrameLayout?, messageStub: ViewStub?, mTopDivider: View?, data: ACOrderInfo?, mActivity: Activity?, isProgressTitleVisible: Boolean?) : OrderState(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, mActivity, isProgressTitleVisible) {


    override fun initBottomContainer() {
        val bottomMessageView = mActivity.layoutInflater.inflate(R.layout.order_bottom_message, null)
        val messageLeftView = bottomMessageView.findViewById<TextView>(R.id.message_left)
        val buttonView = bottomMessageView.findViewById<TextView>(R.id.button)
        // The master gets no action here: the view is hidden, yet it is still added to the
        // container.
        if (isMaster) {
            bottomMessageView.visibility = View.GONE
        } else {
            // Only the button stays visible, relabelled and wired to orderAgain; the left message
            // text is removed from layout.
            messageLeftView.visibility = View.GONE
            buttonView.setText(R.string.order_again)
            buttonView.setOnClickListener { orderAgain() }
        }
        mBottomContainer.removeAllViews()
        mBottomContainer.addView(bottomMessageView)
    }

    override fun initTopContainer() {
        mTopDivider.visibility = View.VISIBLE
        val topMessageView = mActivity.layoutInflater.inflate(if (isVisible) R.layout.order_top_message_visible else R.layout.order_top_message, null)
        val titleView = topMessageView.findViewById<TextView>(R.id.title)
        val contentView = topMessageView.findViewById<TextView>(R.id.content)
        val imageView = topMessageView.findViewById<ImageView>(R.id.image)
        if (isMaster) {
            titleView.setText(R.string.order_cancel_title_master)
            contentView.setText(R.string.order_cancel_content_master)
        } else {
            titleView.setText(R.string.order_cancel_title_user)
            contentView.setText(R.string.order_cancel_content_user)
        }
        // imageResource switches on isVisible, matching the layout inflated above, so a visible
        // layout never gets the plain drawable.
        imageView.setBackgroundResource(imageResource)
        mTopContainer.removeAllViews()
        mTopContainer.addView(topMessageView)
    }

    private val imageResource: Int
        get() = if (isVisible) R.drawable.order_state_cancel_visible else R.drawable.order_state_cancel

}
