/*
 * Renders the order screen after a refund has completed. The top container gets a fixed message
 * card whose title and body are string resources chosen by isMaster. Both the full or condensed
 * layout and the image follow isVisible. In the bottom container the master gets nothing visible,
 * while the other party gets one button that calls orderAgain.
 */
package com.duowan.kiwi.accompany.ui.order

import android.app.Activity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.duowan.HUYA.ACOrderInfo

class StateRefunded (mTopContainer: FrameLayout?, mBottomContainer: FrameLayout?, messageStub: ViewStub?, mTopDivider: View?
                     , data: ACOrderInfo?, mActivity: Activity?, isProgressTitleVisible: Boolean?) :
        OrderState(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, mActivity, isProgressTitleVisible) {

    override fun initBottomContainer() {
        var bottomMessageView = mActivity.layoutInflater.inflate(R.layout.order_widget_message_two, null)
        var messageLeft = bottomMessageView.findViewById(R.id.message_left) as TextView
        var buttonText = bottomMessageView.findViewById(R.id.button) as TextView
        if (isMaster) {
            // The hidden view is still added below, so any earlier bottom view is cleared in both
            // branches.
            bottomMessageView.visibility = View.GONE
        } else {
            // The left text is removed, leaving the reorder button as the only control.
            messageLeft.visibility = View.GONE
            buttonText.setText(R.string.kiwi_accompany_order_again)
            buttonText.setOnClickListener {
                orderAgain()
            }
        }
        mBottomContainer.removeAllViews()
        mBottomContainer.addView(bottomMessageView)
    }

    override fun initTopContainer() {
        mTopDivider.visibility = View.VISIBLE
        // isVisible chooses the full or condensed layout, and getImageResource reads the same
        // flag, so layout and image stay paired.
        var topMessageView = mActivity.layoutInflater.inflate(
                if (isVisible) R.layout.order_item_top_message else
                    R.layout.order_item_top_message_condensed, null
        )
        var title = topMessageView.findViewById(R.id.title) as TextView
        var content = topMessageView.findViewById(R.id.content) as TextView
        var image = topMessageView.findViewById(R.id.image) as ImageView
        if (isMaster) {
            title.setText(R.string.kiwi_accompany_buyer_refunded)
            content.setText(R.string.kiwi_accompany_buyer_refunded_content)
        } else {
            title.setText(R.string.kiwi_accompany_buy_refund_success)
            content.setText(R.string.kiwi_accompany_buy_refund_success_content)
        }
        image.setBackgroundResource(getImageResource())

        mTopContainer.removeAllViews()
        mTopContainer.addView(topMessageView)
    }

    /**
     * Returns the long drawable for the full layout and the short one for the condensed layout.
     */
    private fun getImageResource(): Int {
        return if (isVisible) R.drawable.kiwi_accompany_wait_order_user_apply_refund_audit_long else R.drawable.kiwi_accompany_wait_order_user_apply_refund_audit
    }
}
