/*
 * Opens the master-skill fragment at its router path. If a fragment is already attached under TAG,
 * it reuses that one.
 */
package com.dallevex.pitaya.accompany.masterskill.ui

import android.os.Bundle
import androidx.constraintlayout.widget.R
import com.duowan.biz.ui.PitayaBaseActivity
import com.draviria.krouter.annotation.RouterPath

@RouterPath(path = "accompanyPitaya/skill_list")
class PitayaMasterSkillActivity : PitayaBaseActivity() {

    companion object {
        const val TAG = "MasterSkillActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("大神技能")
        setContentView(2131495176)
        val fragment =
            supportFragmentManager.findFragmentByTag(TAG) ?: PitayaMasterSkillFragment()
        val trans = supportFragmentManager.beginTransaction()
        // Adding only when the fragment is not yet attached keeps a restored fragment from being
        // added twice.
        if (!fragment.isAdded) {
            trans.add(R.id.layout, fragment, TAG)
        }
        // The commit still runs even if the activity's state has already been saved.
        trans.show(fragment).commitAllowingStateLoss()
    }
}
