/*
 * Hosts two tabs in a view pager: the current user's subscribed users (a
 * PitayaMyFansOrSubscribeUserFragment with "fans" set to false) and the subscribed rooms. The
 * "type" argument selects which tab opens first. The tab strip is bound to the pager after its
 * adapter is set, a back button closes the activity, and ImmersionBar styles the status bar.
 */
package com.dallevex.pitaya.my.subscribe.ui

import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import com.astuetz.PitayaPagerSlidingTabStrip
import com.duowan.ark.util.KLog
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.BaseViewPager
import com.gyf.immersionbar.ImmersionBar
import com.draviria.krouter.annotation.RouterPath

@RouterPath(path = "mypitaya/pitayaSubscribe")
class PitayaMySubscribeActivity : FragmentActivity() {
    companion object {
        const val TAG = "PitayaMySubscribeActivity"
    }
    /**
     * Used directly as the pager index, so 0 opens the users tab and 1 opens the rooms tab.
     */
    private val userOrRoom by argument("type", 0)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_subscribe)

        val viewPager = findViewById<BaseViewPager>(R.id.my_subscribe_view_pager)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches
        // RESUMED, so the page tracing in the user fragment's onResume runs only while its tab is
        // shown.
        viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                // No uid is passed here, so the user fragment falls back to the logged-in uid.
                return if (position == 0) {
                    PitayaMyFansOrSubscribeUserFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("fans", false)
                        }
                    }
                } else {
                    PitayaMySubscribeRoomFragment()
                }
            }

            override fun getCount(): Int {
                return 2
            }

            override fun getPageTitle(position: Int): CharSequence {
                return resources.getString(if (position == 0) R.string.res_my_subscribe_follow else R.string.res_my_subscribe_room)
            }
            // A restore failure is logged and swallowed, and the pager then continues without the
            // saved page state.
            override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
                try {
                    super.restoreState(state, loader)
                } catch (e: Exception) {
                    KLog.error(TAG, "my_subscribe_view_pager fail" + e.message)
                }
            }
        }
        findViewById<PitayaPagerSlidingTabStrip>(R.id.sliding_tabs).setViewPager(findViewById(R.id.my_subscribe_view_pager))

        //根据传入的type切换到对应tab
        findViewById<BaseViewPager>(R.id.my_subscribe_view_pager).currentItem = userOrRoom
      
        findViewById<ImageView>(R.id.my_subscribe_back).onSingleClick {
            finish()
        }

        // Gives a light status bar with dark icons and keeps the content clear of the system bars.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor("#FAFAFA")
            .init()
    }
}
