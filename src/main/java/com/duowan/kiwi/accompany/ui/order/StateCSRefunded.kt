/*
 * Builds the top and bottom message areas of an order screen for one OrderState subclass, using
 * the cs_refunded strings and drawables. initTopContainer inflates one of two top layouts
 * depending on isVisible, sets the title and content by isMaster, and takes its image from
 * imageResource. initBottomContainer gives only non-master viewers a button that calls orderAgain.
 * Each method empties its container before adding, so calling it again replaces the message
 * instead of stacking a second one.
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

class StateCSRefunded(mTopContainer: FrameLayout?, mBottomContainer: FrameLayout?, messageStub: ViewStub?, mTopDivider: View?, data: ACOrderInfo?, mActivity: Activity?, isProgressTitleVisible: Boolean?) : OrderState(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, mActivity, isProgressTitleVisible) {


    override fun initBottomContainer() {
        val bottomMessageView = mActivity.layoutInflater.inflate(R.layout.order_bottom_message, null)
        val messageLeftView = bottomMessageView.findViewById<TextView>(R.id.message_left)
        val buttonView = bottomMessageView.findViewById<TextView>(R.id.button)
        // For the master the bottom view is still added below, but as GONE, so the container holds
        // a hidden child rather than none.
        if (isMaster) {
            bottomMessageView.visibility = View.GONE
        } else {
            messageLeftView.visibility = View.GONE
            buttonView.setText(R.string.order_again)
            buttonView.setOnClickListener { orderAgain() }
        }
        mBottomContainer.removeAllViews()
        mBottomContainer.addView(bottomMessageView)
    }

    override fun initTopContainer() {
        mTopDivider.visibility = View.VISIBLE
        // Inflating with a null parent gives a detached view; it only joins the screen through
        // addView at the end.
        val topMessageView = mActivity.layoutInflater.inflate(if (isVisible) R.layout.order_top_message_visible else R.layout.order_top_message, null)
        val titleView = topMessageView.findViewById<TextView>(R.id.title)
        val contentView = topMessageView.findViewById<TextView>(R.id.content)
        val imageView = topMessageView.findViewById<ImageView>(R.id.image)
        if (isMaster) {
            titleView.setText(R.string.order_cs_refunded_title_master)
            contentView.setText(R.string.order_cs_refunded_content_master)
        } else {
            titleView.setText(R.string.order_cs_refunded_title_user)
            contentView.setText(R.string.order_cs_refunded_content_user)
        }
        imageView.setBackgroundResource(imageResource)
        mTopContainer.removeAllViews()
        mTopContainer.addView(topMessageView)
    }

    /**
     * Reads the same isVisible flag as the layout choice above, so the _visible drawable always
     * pairs with the _visible layout.
     */
    private val imageResource: Int
        get() = if (isVisible) R.drawable.order_state_cs_refunded_visible else R.drawable.order_state_cs_refunded
}
