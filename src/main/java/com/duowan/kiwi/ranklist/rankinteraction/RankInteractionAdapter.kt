/*
 * Pager adapter that turns a list of room rank items into fragments and tab views. initData
 * replaces the list and refreshes the pager. getItem looks up an item, and initFragment then picks
 * one of four pages: an activity panel, a web page when React Native is disabled for the action, a
 * CornerRecommendFragment for type 1 items, or a plain RankInteractionRNFragment. destroyItem and
 * instantiateItem only switch the fragment view between GONE and VISIBLE. sourceStyle must be set
 * before pages are created, since it is written into each page address.
 */
package com.duowan.kiwi.ranklist.rankinteraction

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.astuetz.PagerSlidingTabStrip
import com.duowan.HUYA.RoomRankItem
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.interaction.api.IInteractionComponent
import com.duowan.kiwi.ranklist.api.IRankInteractionComponent
import com.duowan.kiwi.ranklist.api.rankinteraction.config.RankConfigExtra
import com.duowan.kiwi.ranklist.rankinteraction.CornerRecommendFragment.Companion.KEY_NO_NEED_TOP_PADDING
import com.duowan.kiwi.ranklist.rankinteraction.CornerRecommendFragment.Companion.KEY_RN_ADDRESS
import com.duowan.kiwi.ranklist.rankinteraction.CornerRecommendFragment.Companion.KEY_RN_IS_ON_TAB
import com.duowan.kiwi.ranklist.rankinteraction.CornerRecommendFragment.Companion.KEY_RN_RANK_ID
import com.duowan.kiwi.ui.widget.FragmentStatePagerAdapter
import com.dallevex.hybrid.react.HYReactRouter
import java.lang.ref.WeakReference
import app.core.ListUtils
import app.core.ServiceCenter2

class RankInteractionAdapter(context: Context, fm: FragmentManager) : FragmentStatePagerAdapter(fm), PagerSlidingTabStrip.l {

    companion object {
        private const val TAG = "RankInteractionAdapter"
    }

    private var mRankInteractionData: ArrayList<RoomRankItem?> = arrayListOf()
    /**
     * Held weakly, so the adapter does not keep the context alive. getCustomTabView falls back to
     * the application context once it is gone.
     */
    private val mWRContext: WeakReference<Context> = WeakReference(context)
    var sourceStyle: Int = 0

    private fun initFragment(roomRankItem: RoomRankItem?): Fragment {
        KLog.info(TAG, "[initFragment]")
        // A null item is reported through crashIfDebug and yields an empty Fragment, so the pager
        // still gets a page.
        if (roomRankItem == null) {
            KLog.info(TAG, "[initFragment] roomRankItem is null")
            ArkUtils.crashIfDebug("[initFragment] roomRankItem is null")
            return Fragment()
        }
        // This check comes before the React Native check, since matching items have an empty
        // action.
        if (isActivity(roomRankItem)) {
            //运营活动
            return ServiceCenter2.getService(IRankInteractionComponent::class.java).rankInteractionUI.getFragment(
                    RankConfigExtra.TYPE.Activity)
        }
        // Items whose action React Native cannot serve fall back to a web fragment, which is given
        // the rank and the raw action.
        if (HYReactRouter.isReactModuleDisable(Uri.parse(roomRankItem.sAction))) {
            return ServiceCenter2.getService(IInteractionComponent::class.java).ui.getWebFragment(roomRankItem.iRank, roomRankItem.sAction)
        }

        //RN页面
        if (roomRankItem.iType == 1) {
            val fragment = CornerRecommendFragment()
            // A new fragment has no arguments, so a fresh Bundle is made here before the puts
            // below.
            fragment.arguments
                    ?: let { fragment.arguments = Bundle() }
            fragment.arguments?.let {
                // The suffix begins with '&' and joins onto any query already in sAction. For
                // example, 'page?x=1' with sourceStyle 2 becomes 'page?x=1&sourceStyle=2'.
                it.putString(KEY_RN_ADDRESS, roomRankItem.sAction + "&sourceStyle=" + sourceStyle)
            }
            fragment.arguments?.let {
                it.putInt(KEY_RN_RANK_ID, roomRankItem.iRankId)
            }
            fragment.arguments?.let {
                // Together these two flags make CornerRecommendFragment drop all padding in both
                // orientations and use the tab background in landscape.
                it.putBoolean(KEY_RN_IS_ON_TAB, true)
            }
            fragment.arguments?.let {
                it.putBoolean(KEY_NO_NEED_TOP_PADDING, true)
            }
            return fragment
        } else {
            val fragment = RankInteractionRNFragment()
            fragment.arguments
                    ?: let { fragment.arguments = Bundle() }
            fragment.arguments?.let {
                it.putString(KEY_RN_ADDRESS, roomRankItem.sAction+ "&sourceStyle=" + sourceStyle)
            }
            fragment.arguments?.let {
                it.putInt(KEY_RN_RANK_ID, roomRankItem.iRankId)
            }
            return fragment
        }
    }

    /**
     * Matches only when all four hold: rank id -1, empty action, empty icon and rank 0.
     */
    private fun isActivity(roomRankItem: RoomRankItem): Boolean {
        return roomRankItem.iRankId == -1 && TextUtils.isEmpty(roomRankItem.sAction)
                && TextUtils.isEmpty(roomRankItem.sIcon) && roomRankItem.iRank == 0
    }

    /**
     * The superclass is not called here, so this only hides the fragment view. instantiateItem
     * makes it visible again.
     */
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        KLog.info(TAG, "destroyItem position : $position")
        val fragment = any as? Fragment ?: return
        KLog.info(TAG, "destroyItem: " + fragment.tag)
        fragment.view?.visibility = View.GONE
    }

    override fun getCount(): Int = mRankInteractionData.size

    override fun getCustomTabView(position: Int): View {
        KLog.info(TAG, "getCustomTabView position: $position")
        val context = mWRContext.get() ?: BaseApp.gContext
        val tabItem = ListUtils.get(mRankInteractionData, position, null)
        val rankInteractionTabView = RankInteractionTabView(context)
        // The position is stored as the tab's tag.
        rankInteractionTabView.tag = position
        rankInteractionTabView.setText(tabItem?.sTabName ?: "")
        rankInteractionTabView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return rankInteractionTabView
    }

    override fun getCustomTabWeight(position: Int): Float {
        return -1f
    }

    override fun getItem(position: Int): Fragment {
        KLog.info(TAG, "getItem position: $position")
        // An empty list gives a blank Fragment. A missing item at the position goes to
        // initFragment's null branch.
        if (ListUtils.empty(mRankInteractionData)) {
            KLog.info(TAG, "mRankInteractionData is null")
            ArkUtils.crashIfDebug("mRankInteractionData is null")
            return Fragment()
        }
        return initFragment(ListUtils.get(mRankInteractionData, position, null))
    }

    override fun getTag(): String = TAG

    fun initData(arrayList: ArrayList<RoomRankItem>?) {
        ListUtils.clear(mRankInteractionData)
        // A null or empty input leaves the list cleared, so getCount becomes 0.
        if ((arrayList?.size ?: 0) > 0) {
            ListUtils.addAll(mRankInteractionData, arrayList, false)
        }
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        KLog.info(TAG, "instantiateItem position : $position")
        // The superclass supplies the page object. A result that is not a Fragment is returned
        // untouched.
        val item = super.instantiateItem(container, position)
        val fragment = item as? Fragment ?: return item
        KLog.info(TAG, "instantiateItem: " + fragment.tag)
        fragment.view?.visibility = View.VISIBLE
        return fragment
    }

    override fun needSaveState(): Boolean {
        return false
    }

}
