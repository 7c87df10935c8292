/*
 * Registers rank interaction configs and hands out fragments for them. It also builds the React
 * Native fragments for a rank item by appending query parameters to the item's action address and
 * storing that address and the rank id under the keys that RankInteractionRNFragment reads.
 */
package com.duowan.kiwi.ranklist.rankinteraction

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.duowan.HUYA.RoomRankItem
import com.duowan.ark.util.KLog
import com.duowan.kiwi.ranklist.api.IRankInteractionUI
import com.duowan.kiwi.ranklist.api.rankinteraction.config.AbsRankInteractionConfig
import com.duowan.kiwi.ranklist.api.rankinteraction.config.RankConfigExtra
import app.core.CollectionUtils

class RankInteractionUI : IRankInteractionUI {
    companion object {
        const val TAG = "RankInteractionUI"
    }

    /**
     * Created on first access, with synchronized initialization, so concurrent callers share one
     * manager.
     */
    private val mRankInteractionMgr by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RankInteractionMgr()
    }

    /**
     * Filled by registerRankComponent and searched by type in getFragment.
     */
    private val mConfigUISet: HashSet<AbsRankInteractionConfig> = HashSet()


    override val rankInteractionMgr: RankInteractionMgr
        get() = mRankInteractionMgr

    /**
     * Returns the fragment from the first registered config whose type matches. A HashSet has no
     * fixed order, so if several configs share a type, which one wins is not defined. An unknown
     * type gets an empty Fragment.
     */
    override fun getFragment(type: RankConfigExtra.TYPE): Fragment {
        CollectionUtils.iterator(mConfigUISet).forEach {
            if (it.getType() == type) {
               return it.initFragment()
            }
        }
        KLog.info(TAG, "there is no data: $type")
        return Fragment()
    }

    override fun registerRankComponent(config: AbsRankInteractionConfig) {
        CollectionUtils.add(mConfigUISet, config)
    }


    override fun getRankInteractionRNFragment(rankItem: RoomRankItem, sourceStyle: Int, backgroundColor: String, newLiveLooking: Boolean): Fragment {
        val rankInteractionRNFragment = RankInteractionRNFragment()
        val bundle = Bundle()
        // The values are appended as-is after an ampersand. For example, action A, style 2, colour
        // C and false give A&sourceStyle=2&backgroundColor=C&newLiveLooking=false.
        bundle.putString(RankInteractionRNFragment.KEY_RN_ADDRESS, "${rankItem.sAction}&sourceStyle=${sourceStyle}&backgroundColor=${backgroundColor}&newLiveLooking=${newLiveLooking}")
        bundle.putInt(RankInteractionRNFragment.KEY_RN_RANK_ID, rankItem.iRankId)
        rankInteractionRNFragment.arguments = bundle
        return rankInteractionRNFragment
    }

    override fun getCornerRecommendRNFragment(rankItem: RoomRankItem, sourceStyle: Int): Fragment {
        val rankInteractionRNFragment = CornerRecommendFragment()
        // A bundle is created only when none exists, so any arguments already set on the fragment
        // are kept and extended.
        if (rankInteractionRNFragment.arguments == null) {
            rankInteractionRNFragment.arguments = Bundle()
        }
        rankInteractionRNFragment.arguments?.putString(RankInteractionRNFragment.KEY_RN_ADDRESS,
            "${rankItem.sAction}&sourceStyle=${sourceStyle}")
        rankInteractionRNFragment.arguments?.putInt(RankInteractionRNFragment.KEY_RN_RANK_ID, rankItem.iRankId)
        rankInteractionRNFragment.arguments?.putBoolean("key_rn_is_on_tab", true)
        rankInteractionRNFragment.arguments?.putBoolean("key_no_need_top_padding", true)
        return rankInteractionRNFragment
    }
}
