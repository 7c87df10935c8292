/*
 * Shows a single fragment in the activity's layout container, reusing any instance already
 * registered under the tag.
 */
package com.dallevex.pitaya.my

import android.os.Bundle
import com.duowan.biz.ui.PitayaBaseActivity

class MasterSkillActivity:PitayaBaseActivity() {

    companion object {
        const val TAG = "MasterSkillActivity"
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("大神技能")
        setContentView(R.layout.pitaya_master_skill_layout)
        // Looking up by tag first keeps a recreated activity from adding a duplicate fragment.
        val fragment = if (fragmentManager.findFragmentByTag(TAG) == null) PitayaMasterSkillFragment() else fragmentManager.findFragmentByTag(TAG)

        val transaction = fragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            transaction.add(R.id.layout,fragment, TAG)
        }
        // This commit is allowed after state is saved, but then the change can be lost on restore.
        transaction.show(fragment).commitAllowingStateLoss()
    }

}
