/*
 * Sealed set of recommend-page tabs, where each tab gives an id, a fragment to host and a display
 * name. toString returns the id, so logs and string joins show the tab's id. Master gets its
 * fragment from the RecommendMasterViewModel passed to it. NearBy is a single object that builds a
 * new RecommendNearbyFragment on every getFragment call. Neither tab uses the factory or context
 * arguments.
 */
package com.dallevex.pitaya.home.main.recommend.view

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.dallevex.pitaya.accompany.api.recommendmaster.RecommendMasterViewModel
import com.dallevex.pitaya.home.main.nearby.ui.RecommendNearbyFragment
import com.dallevex.pitaya.home.tabinfo.ITabId

/**
 * 封装tab和fragment的关系
 */
sealed class RecommendTab : ITabId {

    override fun toString(): String {
        return id
    }

    /** 推荐大神 */
    class Master(private val viewModel: RecommendMasterViewModel) : RecommendTab() {

        override val id = "Master"

        override fun getFragment(factory: FragmentFactory): Fragment {
            // The fragment comes from the view model, so this tab does not build it here.
            return viewModel.fragment()
        }

        override fun getFragmentName(context: Context): String {
            return "推荐大神"
        }
    }

    object NearBy : RecommendTab() {

        override val id = "NearBy"

        override fun getFragment(factory: FragmentFactory): Fragment {
            // A new fragment is created on each call, so callers should keep the one they attach.
            return RecommendNearbyFragment()
        }

        override fun getFragmentName(context: Context): String {
            return "附近"
        }
    }
}
