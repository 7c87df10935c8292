/*
 * Builds the top and bottom message areas for an order under complaint, giving the master and the
 * user different actions. The top area follows the shared pattern: the layout and image are chosen
 * by isVisible, and the title and content strings by isMaster. The bottom area gives the master
 * one styled button that calls startAppeal. For the user it shows a left text that opens
 * startStaticAppeal and a button that calls finishOrder with a DataCallback. When that call
 * succeeds, refreshOrder runs on the main thread. Both containers are cleared before the new view
 * is added.
 */
package com.duowan.kiwi.accompany.ui.order

import android.app.Activity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.duowan.HUYA.ACCTAffirmFinishRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.R

class StateInComplain(mTopContainer: FrameLayout?, mBottomContainer: FrameLayout?, messageStub: ViewStub?, mTopDivider: View?, data: ACOrderInfo?, mActivity: Activity?, isProgressTitleVisible: Boolean?) : OrderState(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, mActivity, isProgressTitleVisible) {


    override fun initBottomContainer() {
        val bottomMessageView = mActivity.layoutInflater.inflate(R.layout.order_bottom_message, null)
        val messageLeftView = bottomMessageView.findViewById<TextView>(R.id.message_left)
        val buttonView = bottomMessageView.findViewById<TextView>(R.id.button)
        if (isMaster) {
            messageLeftView.visibility = View.GONE
            // The button is set visible and styled explicitly here, so its look does not depend on
            // whatever the layout defines.
            buttonView.setVisibility(View.VISIBLE)
            buttonView.setBackgroundResource(R.drawable.order_button_background)
            // Resources.getColor resolves the colour resource to an ARGB int before it is applied.
            buttonView.setTextColor(mActivity.getResources().getColor(R.color.order_button_text))
            buttonView.setText("提交举证")
            buttonView.setOnClickListener { startAppeal() }
        } else {
            messageLeftView.setVisibility(View.VISIBLE)
            messageLeftView.setText("申诉中")
            messageLeftView.setOnClickListener { startStaticAppeal() }
            buttonView.setVisibility(View.VISIBLE)
            buttonView.setText("完成组队")
            buttonView.setOnClickListener { finishOrder(object : DataCallback<ACCTAffirmFinishRsp>() {
                override fun onError(error: CallbackError) {
                    // Failures only show a toast built from the callback's exception; the order is
                    // not refreshed.
                    ToastUtil.showToast(error.exception)
                }

                override fun onResponse(data: ACCTAffirmFinishRsp?, extra: Any?) {
                    // The result is handled on the main thread, so refreshOrder and any view work
                    // it does run there.
                    ThreadUtils.runOnMainThread {
                        var isSuccess = false;
                        // Success needs a response, a non-null tRet and iRet equal to 0; for
                        // example iRet 1 or a missing tRet leaves isSuccess false and nothing
                        // happens.
                        if (data != null && data.tRet != null && data.tRet!!.iRet == 0) {
                            isSuccess = true
                        }
                        if (isSuccess) {
                            refreshOrder()
                        }
                    }
                }

            }) }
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
            titleView.setText(R.string.order_in_complain_title_master)
            contentView.setText(R.string.order_in_complain_content_master)
        } else {
            titleView.setText(R.string.order_in_complain_title_user)
            contentView.setText(R.string.order_in_complain_content_user)
        }
        imageView.setBackgroundResource(imageResource)
        mTopContainer.removeAllViews()
        mTopContainer.addView(topMessageView)
    }

    /**
     * Tied to the layout choice in initTopContainer through the same isVisible test.
     */
    private val imageResource: Int
        get() = if (isVisible) R.drawable.order_state_in_complain_visible else R.drawable.order_state_in_complain
}
