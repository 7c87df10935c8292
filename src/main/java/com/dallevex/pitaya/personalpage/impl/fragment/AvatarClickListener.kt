/*
 * Opens a route built from the online state's lPid in the fragment's context, then passes the
 * fragment's uid and ref plus the response's trace to PersonalStatistic.clickAvatar.
 */
package com.dallevex.pitaya.personalpage.impl.fragment

import android.view.View
import com.duowan.HUYA.ACUserOnlineState
import com.duowan.HUYA.GetACPersonalPageInfoRsp
import com.dallevex.pitaya.personalpage.impl.statistic.PersonalStatistic
import app.core.KRouterCore

class AvatarClickListener(private val liveStatus: ACUserOnlineState, private val fragment: PitayaPersonalFragment, private val data: GetACPersonalPageInfoRsp): (View)->Unit {
    override fun invoke(view: View) {
        KRouterCore.builderFromString("http://m.live.example?source=android&hyaction=live&uid=" + liveStatus.lPid).start(fragment.context)
        val pitayaPersonalStatistic = PersonalStatistic
        val uid = fragment.uid
        val ref = fragment.ref
        // A null sTrace is sent on as an empty string, so the statistic call never gets null.
        val currenyTrace = data.sTrace ?: ""
        pitayaPersonalStatistic.clickAvatar(uid, ref, currenyTrace)
    }
}
