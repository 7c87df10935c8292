/*
 * Renders the order state in which a complaint proof is in progress, filling the top and bottom
 * containers inherited from OrderState. initTopContainer picks one of two top layouts and one of
 * two drawables from the inherited isVisible flag, then sets the title and content text by
 * isMaster. initBottomContainer gives the master side a single appeal entry, and the other side
 * both an appeal entry and a button that asks to finish the order and refreshes it on success.
 * Each init method clears its container before adding the freshly inflated view, so calling it
 * again replaces the old content.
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

class StateInComplainMTProof(mTopContainer: FrameLayout?,
                             mBottomContainer: FrameLayout?,
                             messageStub: ViewStub?,
                             mTopDivider: View?,
                             data: ACOrderInfo?,
                             mActivity: Activity?,
                             isProgressTitleVisible: Boolean?) : OrderState(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, mActivity, isProgressTitleVisible) {
    /**
     * The top layout in initTopContainer switches on the same isVisible flag as this drawable, so
     * the two always change together.
     */
    private fun getImageResource(): Int {
        return if (isVisible) R.drawable.accompany_scope_order_complain_mt_proof_default else R.drawable.accompany_scope_order_complain_mt_proof
    }

    override fun initBottomContainer() {
        // The view is inflated with a null parent, so the root's XML layout params are not applied
        // until addView below attaches it.
        val bottomContainer = mActivity.layoutInflater.inflate(R.layout.accompany_scope_order_state_bottom_group, null)
        val messageLeft = bottomContainer.findViewById<TextView>(R.id.message_left)
        val messageButton = bottomContainer.findViewById<TextView>(R.id.button)
        // On the master side the left message is hidden and the grey-styled button becomes the
        // appeal entry. Both branches route their appeal clicks to startStaticAppeal.
        if (isMaster) {
            messageLeft.visibility = View.GONE
            messageButton.visibility = View.VISIBLE
            messageButton.setBackgroundResource(R.drawable.accompany_scope_order_state_bottom_style_4)
            messageButton.setTextColor(mActivity.resources.getColor(R.color.accompany_color_word_999999))
            messageButton.text = "已举证"
            messageButton.setOnClickListener { startStaticAppeal() }
        } else {
            messageLeft.visibility = View.VISIBLE
            messageLeft.text = "申诉中"
            messageLeft.setOnClickListener { startStaticAppeal() }
            messageButton.visibility = View.VISIBLE
            messageButton.text = "完成组队"
            messageButton.setOnClickListener {
                finishOrder(object : DataCallback<ACCTAffirmFinishRsp>() {
                    override fun onError(callbackError: CallbackError) {
                        ToastUtil.showToast(callbackError.exception)
                    }

                    override fun onResponse(rsp: ACCTAffirmFinishRsp?, extra: Any?) {
                        // The result is handled on the main thread. Success needs a non-null
                        // response, a non-null tRet and iRet equal to 0. Any other outcome does
                        // nothing and shows no toast.
                        ThreadUtils.runOnMainThread {
                            var isSuccess = false
                            rsp?.let {
                                it.tRet?.let {
                                    if (it.iRet == 0) {
                                        isSuccess = true
                                    }
                                }
                            }
                            if (isSuccess) {
                                refreshOrder()
                            }
                        }
                    }
                })
            }
        }

        // Clearing the container first keeps repeated calls from stacking bottom views.
        mBottomContainer.removeAllViews()
        mBottomContainer.addView(bottomContainer)
    }

    override fun initTopContainer() {
        mTopDivider.visibility = View.VISIBLE
        val topContainer = mActivity.layoutInflater.inflate(if (isVisible) R.layout.accompany_scope_order_state_top_group else R.layout.accompany_scope_order_state_top_group_duplicate, null)
        val title = topContainer.findViewById<TextView>(R.id.title)
        val content = topContainer.findViewById<TextView>(R.id.content)
        val image = topContainer.findViewById<ImageView>(R.id.image)
        if (isMaster) {
            title.setText(R.string.accompany_scope_order_top_text_2_4_m_title)
            content.setText(R.string.accompany_scope_order_top_text_2_4_m_content)
        } else {
            title.setText(R.string.accompany_scope_order_top_text_2_4_b_title)
            content.setText(R.string.accompany_scope_order_top_text_2_4_b_content)
        }

        image.setBackgroundResource(getImageResource())

        mTopContainer.removeAllViews()
        mTopContainer.addView(topContainer)
    }
}
