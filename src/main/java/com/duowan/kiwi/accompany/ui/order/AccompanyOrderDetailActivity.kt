/*
 * Hosts the order detail fragment in a single-fragment activity and replaces the stock action bar
 * with a custom one. The fragment's class name is read from a string resource, and the fragment
 * gets the launching intent's extras as its arguments. A title extra is written into the intent
 * before the base creation runs. Results that reach onActivityResult go to the share utilities
 * after the base handling.
 */
package com.duowan.kiwi.accompany.ui.order

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import com.duowan.HUYA.GetAccompanyVipLevelPrivilegeRsp
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.ui.BaseSingleFragmentActivity
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.accompany.impl.order.CTActionProxy
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils
import com.duowan.kiwi.common.helper.RouterHelper
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.mtp.utils.DensityUtil
import com.draviria.krouter.annotation.RouterPath
import com.draviria.krouter.hyaction.RelativeHyAction

@RefTag(name = "订单详情页", type = 0)
@RouterPath(path = "accompany/orderDetail")
@RelativeHyAction(hyAction = "accompanyorderdetail")
class AccompanyOrderDetailActivity : BaseSingleFragmentActivity() {

    override fun getFragmentTag(): String {
        return AccompanyOrderDetailFragment::class.java.name
    }

    /**
     * Returns early when there is no support action bar, so no custom bar or privilege request is
     * set up in that case.
     */
    override fun initActionBar() {
        // Use custom layout.
        val actionBar = supportActionBar ?: return
        // A value of 0 under this mask clears the logo, home, up and title flags, so only the
        // custom view is shown.
        actionBar.setDisplayOptions(
            0,
            ActionBar.DISPLAY_USE_LOGO or ActionBar.DISPLAY_SHOW_HOME or ActionBar.DISPLAY_HOME_AS_UP or ActionBar.DISPLAY_SHOW_TITLE
        )
        val actionBarView = layoutInflater.inflate(R.layout.common_actionbar, null).apply {

            findViewById<KiwiImageView>(R.id.left_icon).setOnClickListener {
                finish()
            }

            // Asks asynchronously for the VIP service privilege. Errors are ignored, so the right
            // button stays hidden unless a response carries a nonblank service URL.
            CTActionProxy.acGetVipServicePrivilege(object : DataCallback<GetAccompanyVipLevelPrivilegeRsp>() {
                override fun onError(callbackError: CallbackError) {

                }

                override fun onResponse(
                    data: GetAccompanyVipLevelPrivilegeRsp?,
                    extra: Any?
                ) {
                    // The view changes are posted to the main thread. The button is revealed only
                    // for a non-null, nonblank URL, and tapping it opens that URL in a web page.
                    ThreadUtils.runOnMainThread {
                        val sServiceActionUrl = data?.tPrivilege?.sServiceActionUrl
                        if (!sServiceActionUrl.isNullOrBlank()) {
                            findViewById<KiwiText>(R.id.right_btn).apply {
                                visibility = View.VISIBLE
                                setOnClickListener {
                                    RouterHelper.web(context, sServiceActionUrl)
                                }
                            }
                        }
                    }
                }
            })
        }
        actionBarView.findViewById<KiwiText>(R.id.title).text = "组队详情"
        actionBar.setDisplayShowCustomEnabled(true)
        // The custom bar fills the width and is 45dp high, converted to pixels for this device.
        val layoutParams = ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 45f))
        actionBar.setCustomView(actionBarView, layoutParams)
    }

    override fun initFragment(data: Intent): Fragment {
        // The concrete fragment class comes from resources, not from a type reference in this
        // file.
        val fragmentName = getString(R.string.accompany_order_detail_fragment_implmentation)
        return Fragment.instantiate(
            this,
            fragmentName,
            data.extras
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ShareUtils.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so the title extra is already in the intent while the
        // base class is created.
        intent.putExtra("title", "组队详情")
        super.onCreate(savedInstanceState)
    }

}
