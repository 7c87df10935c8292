package com.dallevex.pitaya.accompany.skill.detail.ui

import android.os.Bundle
import com.duowan.biz.ui.PitayaBaseActivity
import com.draviria.krouter.annotation.RouterPath

/**
 * Skill detail page: hosts PitayaSkillDetailFragment, which draws its own title bar, with the
 * intent extras as its arguments.
 */
@RouterPath(path = "accompanyPitaya/skill_detail", desc = "技能详情页")
class PitayaSkillDetailActivity : PitayaBaseActivity() {

    companion object {
        const val TAG = "PitayaSkillDetailActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // Reusing the fragment found by tag avoids a second copy after the activity is recreated.
        if (supportFragmentManager.findFragmentByTag(TAG) == null) {
            val fragment = PitayaSkillDetailFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment, TAG)
                .commitAllowingStateLoss()
        }
    }
}
