/*
 * Active-center version of the component grid dialog. It supplies the title and sends item clicks
 * and page views to the active-panel reports. When the clicked extension is the pay-live setting
 * one, it also sends the begin-live-model entry report.
 */
package com.dallevex.live.interact

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.duowan.ark.ArkValue
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo
import app.core.ChannelInfoProperties

class ActiveCenterDialogFragment : BaseCenterDialogFragment() {

    override fun getTitle(): String {
        return ArkValue.gContext.getString(R.string.hyzs_activecenter)
    }

    override fun reportClick(name: String, extUid: String) {
        if (TextUtils.equals(extUid, ChannelInfoProperties.payLiveSettingExtProp.get())) {
            InteractReportHelper.reportClickBeginLiveModelEntry(2)
        }
        InteractReportHelper.reportClickActivePanel(name)
    }

    override fun reportPv(name: String) {
        InteractReportHelper.reportPvActivePanel(name)
    }

    override fun getTAG(): String {
        return TAG
    }

    companion object {
        const val TAG = "ActiveCenterDialogFragment"

        /**
         * Reuses the fragment already registered under TAG when there is one, and always replaces
         * its data. A null list becomes an empty list, which still builds an empty grid. Each call
         * also repeats the page-view reports inside setData.
         */
        fun getInstance(manager: FragmentManager, list: ArrayList<BaseComponentInfo>?): ActiveCenterDialogFragment {
            var fragment = manager.findFragmentByTag(TAG) as? ActiveCenterDialogFragment
            if (fragment == null) {
                fragment = ActiveCenterDialogFragment()
            }

            fragment.setData(list ?: arrayListOf())
            return fragment
        }
    }
}
