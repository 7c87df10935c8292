/*
 * Puts the closed-order messages into the top and bottom containers held by OrderState.
 * initTopContainer chooses between two layouts and two drawables by isVisible and between master
 * and user title and content by isMaster. initBottomContainer hides its message for the master and
 * otherwise shows a single order-again button. Both methods remove old children before adding the
 * new view, so the containers hold one message each however often they are called.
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

class StateClosed(mTopContainer: FrameLayout?, mBottomContainer: FrameLayout?, messageStub: ViewStub?, mTopDivider: View?, data: ACOrderInfo?, mActivity: Activity?, isProgressTitleVisible: Boolean?) : OrderState(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, mActivity, isProgressTitleVisible) {


    override fun initBottomContainer() {
        val bottomMessageView = mActivity.layoutInflater.inflate(R.layout.order_bottom_message, null)
        val messageLeftView = bottomMessageView.findViewById<TextView>(R.id.message_left)
        val buttonView = bottomMessageView.findViewById<TextView>(R.id.button)
        // Hiding the whole inflated view drops both the left text and the button for the master;
        // the hidden view is still added to the container.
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
        // The divider is made visible here because this state always fills the top area.
        mTopDivider.visibility = View.VISIBLE
        val topMessageView = mActivity.layoutInflater.inflate(if (isVisible) R.layout.order_top_message_visible else R.layout.order_top_message, null)
        val titleView = topMessageView.findViewById<TextView>(R.id.title)
        val contentView = topMessageView.findViewById<TextView>(R.id.content)
        val imageView = topMessageView.findViewById<ImageView>(R.id.image)
        if (isMaster) {
            titleView.setText(R.string.order_closed_title_master)
            contentView.setText(R.string.order_closed_content_master)
        } else {
            titleView.setText(R.string.order_closed_title_user)
            contentView.setText(R.string.order_closed_content_user)
        }
        imageView.setBackgroundResource(imageResource)
        mTopContainer.removeAllViews()
        mTopContainer.addView(topMessageView)
    }

    /**
     * The _visible drawable is used exactly when the _visible layout was inflated above, since
     * both test isVisible.
     */
    private val imageResource: Int
        get() = if (isVisible) R.drawable.order_state_closed_visible else R.drawable.order_state_closed

}
