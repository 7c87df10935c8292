/*
 * When clicked, opens the user-info route with the is_master flag from the constructor, starting
 * from the fragment's activity, and then records the edit-button click.
 */
package com.dallevex.pitaya.personalpage.impl.fragment

import android.view.View
import com.dallevex.pitaya.personalpage.impl.statistic.PersonalStatistic
import app.core.KRouterCore

class EditClickListener(private val isMaster: Boolean, private val fragment: PitayaPersonalFragment): (View)->Unit {
    override fun invoke(view: View) {
        KRouterCore.builderFromString("userinfo/p_userInfo").withBoolean("is_master", isMaster).start(fragment.activity)
        PersonalStatistic.clickEditBtn()
    }
}
