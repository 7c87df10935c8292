package com.dallevex.pitaya.accompany.order

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import com.duowan.biz.ui.BaseSingleFragmentActivity
import com.duowan.kiwi.accompany.ui.fragments.OrderToPayFragment
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils
import com.draviria.krouter.annotation.RouterPath

/**
 * Order payment page of the Pitaya app: hosts OrderToPayFragment with the intent extras
 * (masterId, skillId, orderSource, srcExt, trace_id) as its arguments.
 */
@RouterPath(path = "accompanyPitaya/orderPay")
class PitayaOrderToPayActivity : BaseSingleFragmentActivity() {
    override fun getFragmentTag(): String = OrderToPayFragment::class.java.name

    override fun initFragment(intent: Intent): Fragment =
        Fragment.instantiate(this, OrderToPayFragment::class.java.name, intent.extras)

    override fun setActionBarLayout(actionBar: ActionBar) {
        actionBar.setCustomView(R.layout.layout_custom_action_from_order_to_pay_pitaya)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base activity reads the title and back button from the intent during its setup.
        intent.putExtra("title", "确认组队")
        intent.putExtra("show_back", true)
        super.onCreate(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Share results are handed on so a share flow started from this page can finish.
        ShareUtils.onActivityResult(this, requestCode, resultCode, data)
    }
}
