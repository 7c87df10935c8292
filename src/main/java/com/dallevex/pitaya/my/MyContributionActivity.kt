/*
 * Hosts a ranking fragment inside the common layout, getting it from the rank-list component for
 * the logged-in user's uid. The fragment is registered under TAG, so a fragment that the manager
 * already holds is reused rather than built again.
 */
package com.dallevex.pitaya.my

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.duowan.biz.ui.PitayaBaseActivity
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.ranklist.api.IHYLiveRankListComponent
import com.dallevex.pitaya.R
import com.draviria.krouter.annotation.RouterPath
import app.core.ServiceCenter2

/**
 * 我的贡献
 */
@RouterPath(path = "mypitaya/mycontribution")
class MyContributionActivity: PitayaBaseActivity() {

    companion object {
        const val TAG = "MyContributionActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_layout)
        setTitle("贡献榜")
        val uid: Long = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
        // When the activity is recreated, the fragment manager may already hold the fragment under
        // TAG, so that instance is reused instead of asking the component for a new one.
        val fragment = when (supportFragmentManager.findFragmentByTag(TAG)) {
            null -> {
                ServiceCenter2.getService(IHYLiveRankListComponent::class.java).ui.getPitayaWeekFragment(uid, 0)
            }
            else -> {
                supportFragmentManager.findFragmentByTag(TAG)
            }
        }
        if (fragment != null) {
            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            // A reused fragment is already added, and adding it again with the same tag would
            // attach a duplicate, so only a new fragment is added.
            if (!fragment.isAdded) {
                ft.add(R.id.layout, fragment, TAG)
            }
            ft.show(fragment)
            // This commits even if the activity state has already been saved, at the risk that the
            // transaction is not kept across a restore.
            ft.commitAllowingStateLoss()
        }
    }
}
