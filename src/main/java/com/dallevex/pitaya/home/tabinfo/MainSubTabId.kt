/*
 * Describes one home sub-tab as a parcelable value whose subTabId and type decide which fragment
 * it builds. getArguments puts the tab itself into that fragment's bundle, so the created page can
 * read back which tab and A/B type it belongs to.
 */
package com.dallevex.pitaya.home.tabinfo

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.dallevex.pitaya.home.main.nearby.ui.HomeNearbyFragment
import com.dallevex.pitaya.home.main.recommend.view.RecommendFragmentB
import com.dallevex.pitaya.home.main.recommend.view.RecommendFragmentC
import com.dallevex.pitaya.home.main.recommend.view.RecommendFragmentD
import com.dallevex.pitaya.home.main.spotlight.ui.HomeSpotlightFragment
import com.dallevex.pitaya.home.main.subscribe.ui.HomeSubscribeFragment
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MainSubTabId(val type: String = "default", val isDefaultTab: Boolean = false, val subTabId: Int = 0, val title: String = "推荐") : ITabId, Parcelable {
    override fun getAnimationRes(): String {
        return ""
    }

    override fun getDrawableId(): Int {
        return 0
    }

    override fun getTabChatId(): Int {
        // Adds no behaviour of its own and only returns the interface default.
        return super.getTabChatId()
    }

    override fun getFragmentName(context: Context): String {
        // The label is simply the title field, so the default tab reads "推荐" and the context is
        // not used.
        return title
    }

    override fun getArguments(context: Context): Bundle {
        // Builds on the interface default bundle, or on a fresh one when that default is null.
        val arguments = super.getArguments(context) ?: Bundle()
        // The whole tab goes in, so all four constructor fields reach the fragment under
        // ABTEST_TAB.
        arguments.putParcelable(ABTEST_TAB, this)
        return arguments
    }

    override val id: String
        get() = "${type}_$subTabId"

    override fun getFragment(factory: FragmentFactory): Fragment {
        // Fixed tabs by number; any other tab picks the recommend page variant from its A/B type
        return when (subTabId) {
            1 -> HomeSubscribeFragment()
            2 -> HomeSpotlightFragment()
            3 -> HomeNearbyFragment()
            else -> {
                // For example, subTabId 0 with type "345_B" yields RecommendFragmentB, while an
                // unknown type, including the default "default", falls back to RecommendFragmentD.
                when (type) {
                    "345_D" -> RecommendFragmentD()
                    "345_C" -> RecommendFragmentC()
                    "345_B" -> RecommendFragmentB()
                    else -> RecommendFragmentD()
                }
            }
        }
    }

    companion object {
        const val ABTEST_TAB = "abtest_tab"
    }
}
