/*
 * Hosts PitayaMyFansOrSubscribeUserFragment in fans mode under a white status bar, with a back
 * button that closes the activity.
 */
package com.dallevex.pitaya.my.subscribe.ui

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.duowan.kiwi.ui.utils.onSingleClick
import com.gyf.immersionbar.ImmersionBar
import com.draviria.krouter.annotation.RouterPath

/**
 * 我的粉丝页面
 */
@RouterPath(path = "mypitaya/pitayaFans")
class PitayaMyFansActivity : FragmentActivity() {

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ariculet_acitivity_subscribe_list)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.ari_color_ffffffff)
            .init()

        findViewById<ImageView>(R.id.my_fans_back).apply {
            onSingleClick {
                finish()
            }
        }

        // Adding the fragment only on first creation stops a recreated activity from stacking a
        // second fragment over the one the FragmentManager restores.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().also {
            val fragment = PitayaMyFansOrSubscribeUserFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("fans", true)
                }
            }
            it.add(
                R.id.fragment_container_view,
                fragment,
                "PitayaMyFansOrSubscribeUserFragment"
            )
            // Commits synchronously, so the fragment is attached before onCreate returns, and does
            // not throw if state was already saved.
            it.commitNowAllowingStateLoss()
        }
    }

}
