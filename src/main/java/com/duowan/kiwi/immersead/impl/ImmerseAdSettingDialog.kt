/*
 * Settings dialog for an immersive ad, built on BaseNodeDialog with a layout the caller supplies.
 * initView wires two buttons. "Not interested" closes the dialog and then calls the listener set
 * through setOnClickNotInterestingListener. "Report" opens the FAQ route and leaves the dialog
 * open.
 */
package com.duowan.kiwi.immersead.impl

import android.content.Context
import android.view.View

import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.videocontroller.dialog.BaseNodeDialog

/**
 * desc:  点击设置，弹框
 */
class ImmerseAdSettingDialog(context: Context?,layoutId: Int) : BaseNodeDialog(contentLayout = layoutId,context = context) {

    override fun initView(root: View?) {
        super.initView(root)
        root?.findViewById<View>(R.id.no_interest_ad_btn)?.setOnClickListener {
            dismiss()
            // If no listener is set, this click only dismisses the dialog.
            mOnClickNotInterestingListener?.onClick()
        }
        root?.findViewById<View>(R.id.report_ad_btn)?.setOnClickListener {
            RouterHelper.faqNew(context = context)
        }
    }

    private var mOnClickNotInterestingListener: OnClickNotInterestingListener? = null

    fun setOnClickNotInterestingListener(onClickNotInterestingListener: OnClickNotInterestingListener?) {
        mOnClickNotInterestingListener = onClickNotInterestingListener
    }

    interface OnClickNotInterestingListener{
        fun onClick()
    }

}
