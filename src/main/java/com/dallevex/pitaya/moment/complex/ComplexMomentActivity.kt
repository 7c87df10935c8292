package com.dallevex.pitaya.moment.complex

import android.content.Intent
import androidx.fragment.app.Fragment
import com.duowan.biz.ui.BaseSingleFragmentActivity
import com.draviria.krouter.annotation.RouterPath

/**
 * 动态详情页: holds ComplexMomentFragment, the route's extras (moment_id, focus_comment) become its
 * arguments.
 */
@RouterPath(path = "pitayamoment/complex")
class ComplexMomentActivity : BaseSingleFragmentActivity() {
    override fun getFragmentTag(): String {
        return ComplexMomentFragment.TAG
    }

    override fun initFragment(data: Intent): Fragment {
        return Fragment.instantiate(this, ComplexMomentFragment::class.java.name, data.extras)
    }
}
