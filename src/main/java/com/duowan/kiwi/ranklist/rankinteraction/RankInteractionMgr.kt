/*
 * Shows, hides, removes and routes the back key to a rank-interaction fragment held by a caller's
 * FragmentManager, finding it by a string tag that is also a key of a tag-to-class map. The show
 * path checks the network and the data, then removes fragments under the map's other tags. It
 * reuses the existing fragment only when its saved arguments match the current presenter uid,
 * container id and item list; otherwise it replaces it with a new one. Arguments are written into
 * the fragment's Bundle before an add or show transaction, and every transaction here commits with
 * commitAllowingStateLoss.
 */
package com.duowan.kiwi.ranklist.rankinteraction

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.duowan.HUYA.RoomRankItem
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.ranklist.api.rankinteraction.IRankInteractionMgr
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.NetworkUtils
import app.core.MapUtils
import app.core.ListUtils
import app.core.ServiceCenter2

class RankInteractionMgr : IRankInteractionMgr {
    companion object {
        const val TAG = "RankInteractionMgr"
    }

    /**
     * Each key is used as a FragmentManager tag, and its class is compared with the class of an
     * existing fragment in isSameToOld; the hide, remove, visibility and back-press methods walk
     * these keys.
     */
    private val FRAGMENT_TAG: Map<String, Class<RankInteractionFragment>> = mapOf(
        "RankInteractionFragment" to RankInteractionFragment::class.java
    )

    /**
     * Returns null when the tag's class matches neither branch or when creation throws (the stack
     * trace is printed), so callers must handle null.
     */
    private fun createFragmentByTag(tag: String): Fragment? {
        return try {
            val fragmentClass: Class<*>? = MapUtils.get(FRAGMENT_TAG, tag, null)
            // Class objects are compared by equality, and each match builds a fresh instance with
            // its no-argument constructor.
            when (fragmentClass) {
                RankInteractionFragment::class.java -> RankInteractionFragment()
                CornerRecommendFragment::class.java -> CornerRecommendFragment()
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Removes, rather than hides, every registered fragment whose tag differs from fragmentTag,
     * committing one shared transaction; when every key equals fragmentTag, no transaction is
     * opened.
     */
    private fun hideOtherFragment(manager: FragmentManager, fragmentTag: String) {
        var beginTransaction: FragmentTransaction? = null
        for (entry: Map.Entry<String, Class<RankInteractionFragment>> in FRAGMENT_TAG) {
            val _mTag: String = entry.key
            if (_mTag != fragmentTag) {
                // The transaction is opened as soon as a differing tag is seen, before the lookup,
                // so it may be committed with nothing in it.
                beginTransaction = beginTransaction ?: manager.beginTransaction()
                manager.findFragmentByTag(_mTag)?.let {
                    beginTransaction?.remove(it)
                }
            }
        }
        beginTransaction?.commitAllowingStateLoss()
    }

    /**
     * 检查当前的数据与复用fragment的数据是否一致
     */
    private fun isSameToOld(
        fragmentTag: String,
        containerId: Int,
        oldFragment: Fragment?,
        rankInteractionData: java.util.ArrayList<RoomRankItem>,
        currentPageAnchorId: Long
    ): Boolean {
        if (oldFragment == null) {
            return false
        }
        val cur: Class<out Fragment> = oldFragment.javaClass
        if (cur != MapUtils.get(FRAGMENT_TAG, fragmentTag, null)) {
            return false
        }
        // A fragment without arguments cannot be compared, so it is treated as different.
        val bundle = oldFragment.arguments ?: return false
        if (fragmentTag == "RankInteractionFragment") {
            val aid = bundle.getLong("key_current_page_anchor_id", 0L)
            // Zero counts as unknown on either side, so a current anchor id of 0 always forces a
            // new fragment even if the stored id is also 0.
            if (currentPageAnchorId != 0L && aid != 0L && aid == currentPageAnchorId) {
                val oldContainerId = bundle.getInt("key_current_container_id", 0)
                if (oldContainerId != 0 && containerId != 0 && containerId == oldContainerId) {
                    // Kotlin == calls ArrayList.equals, which needs the same size and
                    // pairwise-equal items in the same order, using the items' own equals.
                    if (rankInteractionData ==
                        bundle.getParcelableArrayList<RoomRankItem?>("key_open_component_data")
                    ) {
                        return true
                    }
                }
            }
        } else if (fragmentTag == "CornerRecommendFragment") {

        }
        // Any other tag falls through to false, so no fragment is reused for it.
        return false
    }

    /**
     * Fills the given bundle in place; the rank branch stores the anchor id, container id and list
     * that isSameToOld later reads back.
     */
    private fun updateArgument(
        bundle: Bundle, containerId: Int,
        currentPageAnchorId: Long, screenDirection: Int,
        rankInteractionData: java.util.ArrayList<RoomRankItem>,
        currentItem: RoomRankItem,
        fragmentTag: String,
        noNeedTopPadding: Boolean,
        sourceStyle: Int
    ) {
        // For rank ids [5, 7, 5] and a current rank id of 5, the loop yields index 2; for 9, or
        // for an empty list, the index stays 0. Null items are skipped.
        var needOpenIndex = 0

        val size = rankInteractionData.size
        if (size > 0) {
            // the last item with the current rank id wins
            var result = 0
            for (i in 0 until size) {
                val item: RoomRankItem? = ListUtils.get(rankInteractionData, i, null)
                if (item != null && item.iRankId == currentItem.iRankId) {
                    result = i
                }
            }
            needOpenIndex = result
        }
        when (fragmentTag) {
            "RankInteractionFragment" -> {
                // The screen type passed by the caller is stored as-is under this key.
                bundle.putInt(
                    "key_is_landscape_from_open",
                    screenDirection
                )
                bundle.putLong(
                    "key_current_page_anchor_id",
                    currentPageAnchorId
                )
                bundle.putBoolean(
                    "key_no_need_top_padding",
                    noNeedTopPadding
                )
                // This is the list that isSameToOld compares against the next caller's list.
                bundle.putParcelableArrayList(
                    "key_open_component_data",
                    rankInteractionData
                )
                bundle.putInt(
                    "key_open_component_index",
                    needOpenIndex
                )
                bundle.putInt("key_source_style", sourceStyle)
                bundle.putInt("key_current_container_id", containerId)
            }
            "CornerRecommendFragment" -> {
                // The item at the chosen index supplies the action and rank id; if it is null,
                // this branch writes nothing.
                val openItem: RoomRankItem? = ListUtils.get(rankInteractionData, needOpenIndex, null)
                if (openItem != null) {
                    bundle.putString(
                        "key_rn_address",
                        openItem.sAction + "&sourceStyle=" + sourceStyle
                    )
                    bundle.putBoolean(
                        "key_no_need_top_padding",
                        noNeedTopPadding
                    )
                    bundle.putInt(
                        "key_rn_rank_id",
                        openItem.iRankId
                    )
                }
            }
            else -> {

            }
        }
    }

    /**
     * Hides every registered fragment the manager holds in one transaction; nothing is committed
     * when none is found.
     */
    override fun hideRankInteractionFragment(manager: FragmentManager) {
        var beginTransaction: FragmentTransaction? = null
        for (mTag: String in FRAGMENT_TAG.keys) {
            manager.findFragmentByTag(mTag)?.let {
                beginTransaction = beginTransaction ?: manager.beginTransaction()
                beginTransaction?.hide(it)
            }
        }
        beginTransaction?.commitAllowingStateLoss()
    }

    /**
     * True as soon as any registered fragment reports isVisible; fragments that are added but
     * hidden do not count.
     */
    override fun isRankInteractionFragmentVisible(manager: FragmentManager): Boolean {
        for (mTag: String in FRAGMENT_TAG.keys) {
            if (manager.findFragmentByTag(mTag)?.isVisible == true) {
                return true
            }
        }
        return false
    }

    /**
     * The first visible registered fragment that implements IBackKeyPress decides the result;
     * visible fragments without it are passed over, and false is returned when none answers.
     */
    override fun onBackPressed(manager: FragmentManager?): Boolean {
        KLog.info(TAG, "onBackPressed")
        if (manager == null) {
            KLog.error(TAG, "onBackPressed return, cause: manager is null")
            return false
        }
        for (mTag: String in FRAGMENT_TAG.keys) {
            val fragment = manager.findFragmentByTag(mTag)
            if (fragment?.isVisible == true) {
                if (fragment is IBackKeyPress) {
                    return fragment.onBackKeyPressed()
                }
            }
        }
        return false
    }

    /**
     * Removes every registered fragment found, in a single transaction that is committed only when
     * at least one exists.
     */
    override fun removeRankInteractionFragment(manager: FragmentManager) {
        var beginTransaction: FragmentTransaction? = null
        for (mTag: String in FRAGMENT_TAG.keys) {
            manager.findFragmentByTag(mTag)?.let {
                beginTransaction = beginTransaction ?: manager.beginTransaction()
                beginTransaction?.remove(it)
            }
        }
        beginTransaction?.commitAllowingStateLoss()
    }

    /**
     * Delegates with top padding kept (false) and source style 1.
     */
    override fun showRankInteractionFragment(
        manager: FragmentManager,
        containerId: Int,
        rankInteractionData: java.util.ArrayList<RoomRankItem>,
        currentItem: RoomRankItem,
        screenType: Int,
    ) {
        showRankInteractionFragment(
            manager,
            containerId,
            rankInteractionData,
            currentItem,
            screenType,
            false,
            1
        )
    }

    override fun showRankInteractionFragment(
        manager: FragmentManager,
        containerId: Int,
        rankInteractionData: java.util.ArrayList<RoomRankItem>,
        currentItem: RoomRankItem,
        screenType: Int,
        ignoreTopPadding: Boolean,
        sourceStyle: Int
    ) {
        // Without a network, only a toast is shown, and the fragment manager is left untouched.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(2131825464)
            return
        }
        if (FP.empty(rankInteractionData)) {
            KLog.error(TAG, "rankInteractionData is null!")
            return
        }
        // Only the first item is null-checked; currentItem need not appear in the list, since
        // updateArgument then opens index 0.
        val item: RoomRankItem? = ListUtils.get(rankInteractionData, 0, null)
        if (item == null) {
            KLog.error(TAG, "rankInteractionData firstItem is null!")
            return
        }

        val mTag = "RankInteractionFragment"
        hideOtherFragment(manager, mTag)
        var cur: Fragment? = manager.findFragmentByTag(mTag)
        // The presenter uid serves both as the reuse key and as the anchor id written into the
        // arguments.
        val aid = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().getPresenterUid()
        // A fragment that cannot be reused is removed in its own committed transaction, and a new
        // one is then added in a second transaction.
        if (!isSameToOld(mTag, containerId, cur, rankInteractionData, aid)) {
            if (cur != null) {
                manager.beginTransaction().remove(cur).commitAllowingStateLoss()
            }
            cur = null
        }
        var isNewFragment = false
        var mFragment: Fragment? = cur
        if (mFragment == null) {
            mFragment = createFragmentByTag(mTag)
            isNewFragment = true
        }
        if (mFragment != null) {
            // A reused fragment keeps its existing Bundle and is updated in place; a new fragment
            // gets a fresh Bundle attached before it is filled, which works because the Bundle is
            // shared by reference.
            var bundle = if (isNewFragment) {
                Bundle()
            } else {
                mFragment.arguments
            }
            if (bundle == null) {
                bundle = Bundle()
            }
            if (isNewFragment) {
                mFragment.arguments = bundle
            }
            updateArgument(
                bundle,
                containerId,
                aid,
                screenType,
                rankInteractionData,
                currentItem,
                mTag,
                ignoreTopPadding,
                sourceStyle
            )
            // A new fragment is added to containerId under the tag so that later lookups find it,
            // while a reused one is only shown again.
            val t: FragmentTransaction = manager.beginTransaction()
            if (isNewFragment) {
                t.add(containerId, mFragment, mTag)
            } else {
                t.show(mFragment)
            }
            t.commitAllowingStateLoss()
        }
    }
}
