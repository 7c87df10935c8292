/*
 * Shows the message for an order that was cancelled after timing out, reusing shared strings and
 * images. The top area uses the closed titles, split by isMaster, but the single timeout content
 * string for both roles. Its image comes from the cancel drawables, chosen by isVisible just like
 * the layout. The bottom area offers non-master viewers an order-again button and hides itself for
 * the master. Each method clears its container before adding, so re-running it replaces the old
 * view.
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

class StateCancelTimeOutMTAffi(mTopContainer: FrameLayout?, mBottomContainer: FrameLayout?, messageStub: ViewStub?, mTopDivider: View?, data: ACOrderInfo?, mActivity: Activity?, isProgressTitleVisible: Boolean?) : OrderState(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, mActivity, isProgressTitleVisible) {


    override fun initBottomContainer() {
        val bottomMessageView = mActivity.layoutInflater.inflate(R.layout.order_bottom_message, null)
        val messageLeftView = bottomMessageView.findViewById<TextView>(R.id.message_left)
        val buttonView = bottomMessageView.findViewById<TextView>(R.id.button)
        // Hidden rather than skipped: the GONE view is still added below, leaving one invisible
        // child in the container.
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
        val topMessageView = mActivity.layoutInflater.inflate(if (isVisible) R.layout.order_top_message_visible else R.layout.order_top_message, null)
        val titleView = topMessageView.findViewById<TextView>(R.id.title)
        val contentView = topMessageView.findViewById<TextView>(R.id.content)
        val imageView = topMessageView.findViewById<ImageView>(R.id.image)
        if (isMaster) {
            titleView.setText(R.string.order_closed_title_master)
            // Unlike the title, the content text is the same for both roles.
            contentView.setText(R.string.order_cancel_timeout_content)
        } else {
            titleView.setText(R.string.order_closed_title_user)
            contentView.setText(R.string.order_cancel_timeout_content)
        }
        imageView.setBackgroundResource(imageResource)
        mTopContainer.removeAllViews()
        mTopContainer.addView(topMessageView)
    }

    /**
     * Borrows the cancel drawables, chosen by isVisible in step with the layout in
     * initTopContainer.
     */
    private val imageResource: Int
        get() = if (isVisible) R.drawable.order_state_cancel_visible else R.drawable.order_state_cancel
}
