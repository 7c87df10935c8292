/*
 * Renders the order screen for an order in the rejected state. initTopContainer shows a fixed
 * message card whose title and body come from string resources picked by isMaster, with layout
 * size and image following isVisible. initBottomContainer hides its content for the master and
 * otherwise offers a single reorder button. Each method clears its container before adding the new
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

class StateRejected(mTopContainer: FrameLayout?, mBottomContainer: FrameLayout?, messageStub: ViewStub?, mTopDivider: View?
                    , data: ACOrderInfo?, mActivity: Activity?, isProgressTitleVisible: Boolean?) :
        OrderState(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, mActivity, isProgressTitleVisible) {

    override fun initBottomContainer() {
        var bottomMessageView = mActivity.layoutInflater.inflate(R.layout.order_widget_message_two, null)
        var messageLeft = bottomMessageView.findViewById(R.id.message_left) as TextView
        var buttonText = bottomMessageView.findViewById(R.id.button) as TextView
        if (isMaster) {
            // The view is hidden yet still added below, so the previous bottom content is cleared
            // for the master too.
            bottomMessageView.visibility = View.GONE
        } else {
            messageLeft.visibility = View.GONE
            buttonText.setText(R.string.kiwi_accompany_order_again)
            buttonText.setOnClickListener {
                // orderAgain is called directly, with no confirmation and no callback.
                orderAgain()
            }
        }
        mBottomContainer.removeAllViews()
        mBottomContainer.addView(bottomMessageView)
    }

    override fun initTopContainer() {
        mTopDivider.visibility = View.VISIBLE
        // A full or condensed layout is picked by isVisible, and the image below follows the same
        // flag.
        var topMessageView = mActivity.layoutInflater.inflate(
                if (isVisible) R.layout.order_item_top_message else
                    R.layout.order_item_top_message_condensed, null
        )
        var title = topMessageView.findViewById(R.id.title) as TextView
        var content = topMessageView.findViewById(R.id.content) as TextView
        var image = topMessageView.findViewById(R.id.image) as ImageView
        if (isMaster) {
            title.setText(R.string.kiwi_accompany_master_rejected)
            content.setText(R.string.kiwi_accompany_master_rejected_content)
        } else {
            title.setText(R.string.kiwi_accompany_buy_rejected)
            content.setText(R.string.kiwi_accompany_buy_rejected_content)
        }
        image.setBackgroundResource(getImageResource())

        mTopContainer.removeAllViews()
        mTopContainer.addView(topMessageView)
    }

    /**
     * Returns the long drawable for the full layout and the short one for the condensed layout.
     */
    private fun getImageResource(): Int {
        return if (isVisible) R.drawable.kiwi_accompany_not_receive_order_long else R.drawable.kiwi_accompany_not_receive_order
    }
}
