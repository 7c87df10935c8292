/*
 * Play-center version of the centered dialog: it takes its title from a string resource and
 * reports clicks and page views as play-panel events. The companion reuses a fragment already
 * registered under TAG in the given manager, or else creates one, and sets its data before
 * returning it.
 */
package com.dallevex.live.interact

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.duowan.ark.ArkValue
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo
import app.core.ChannelInfoProperties

class PlayCenterDialogFragment:BaseCenterDialogFragment() {

    override fun getTitle(): String {
        return ArkValue.gContext.getString(R.string.hyzs_playcenter)
    }

    override fun reportClick(name: String, extUid:String) {
       // Entries matching the configured ext uid also report a begin-live model entry click
        if (TextUtils.equals(extUid, ChannelInfoProperties.payLiveSettingExtProp.get())){
            InteractReportHelper.reportClickBeginLiveModelEntry(3)
        }
        InteractReportHelper.reportClickPlayPanel(name)
    }

    override fun reportPv(name: String) {
        InteractReportHelper.reportPvPlayPanel(name)
    }

    override fun getTAG(): String {
        return TAG
    }

    companion object{
        /**
         * getTAG returns this same value, and getInstance looks up existing fragments by it.
         */
        const val TAG = "PlayCenterDialogFragment"
        fun getInstance(manager: FragmentManager , list:ArrayList<BaseComponentInfo>?):PlayCenterDialogFragment{
            val fragment:PlayCenterDialogFragment = manager.findFragmentByTag(TAG) as? PlayCenterDialogFragment ?: PlayCenterDialogFragment()
            // A null list becomes an empty one, so setData never receives null.
            fragment.setData(list?: arrayListOf())
            return fragment
        }
    }

}
