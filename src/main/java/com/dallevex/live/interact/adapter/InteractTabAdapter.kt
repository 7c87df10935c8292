/*
 * Holds parallel lists of component descriptions and the page fragments built from them, and
 * serves them to a ViewPager and a sliding tab strip. setData filters incoming components by
 * orientation and feature flags, asks the action service for one fragment per component, and
 * appends each accepted pair together. As long as the lists are filled only this way, index i of
 * mData describes fragment i. Tab titles and icons come from mData, pages come from mFragments,
 * and onDestroy tears both down.
 */
package com.dallevex.live.interact.adapter

import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.core.ChannelTypeUtils
import app.core.CrashSafeListUtil
import app.core.ServiceCenter
import com.duowan.live.channelsetting.ChannelInfoConfig
import com.duowan.live.common.widget.SlidingTabLayout
import com.dallevex.live.action.IHyActionService
import com.dallevex.live.anchor.integral.IntegralHelper
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo
import com.dallevex.live.interact.game.api.bean.ComponentInfo

class InteractTabAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager), SlidingTabLayout.ImageTitleTabAdapter {

    /**
     * Public, and filled in the shown code only through CrashSafeListUtil. Replacing either list
     * from outside breaks the pairing that getIndexByTag and the tab methods rely on.
     */
    var mFragments: List<Fragment> = ArrayList()
    var mData: List<BaseComponentInfo> = ArrayList()
    /**
     * The page count comes from the fragments, while getItemsCount counts the data. The two agree
     * when setData has filled them in pairs.
     */
    override fun getCount(): Int {
        return mFragments.size
    }

    /**
     * Returns -1 for a null tag, for no match, or when the only match is in an entry that isn't a
     * ComponentInfo. The index also selects the right pager page because both lists are built in
     * step.
     */
    fun getIndexByTag(tag: String?): Int {
        if (tag == null) {
            return -1
        }
        for (i in mData.indices) {
            val info =  mData[i]
            if (info is ComponentInfo && TextUtils.equals(tag, info.mSpecialFlag)) {
                return i
            }

        }
        return -1
    }

    override fun getItem(position: Int): Fragment {

        // A null lookup result yields an empty Fragment, because getItem must return a non-null
        // Fragment.
        return CrashSafeListUtil.get(mFragments,position, null) ?: Fragment();
    }

    override fun getItemsCount(): Int {
        return mData.size
    }

    override fun getTabIconUrl(position: Int): String? {
        val info = CrashSafeListUtil.get(mData, position, null)
        // Entries that aren't ComponentInfo get a null icon and title.
        return if (info is ComponentInfo) {
            info.sIconUrl
        } else null
    }

    override fun getTabTitle(position: Int): String? {
        val info = CrashSafeListUtil.get(mData, position, null)
        return if (info is ComponentInfo) {
            info.sTitle
        } else null
    }

    /**
     * Left empty, so the superclass never detaches the fragment here. Every page that has been
     * visited stays attached in the fragment manager.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

    }

    override fun isCircle(): Boolean {
        return true
    }

    /**
     * Calls each page's onDestroy directly, then empties both lists, so the count becomes 0 and
     * tag lookups return -1.
     */
    fun onDestroy() {
        for (fragment in mFragments) {
            fragment.onDestroy()
        }
        CrashSafeListUtil.clear(mData)
        CrashSafeListUtil.clear(mFragments)
    }

    /**
     * Appends to whatever the lists already hold and doesn't clear them first. Returns false only
     * for null data; otherwise it reports whether both lists have equal length, which is also true
     * when nothing was added.
     */
    fun setData(
        data: java.util.ArrayList<BaseComponentInfo>?,
        activity: FragmentActivity?,
        isLandscape: Boolean
    ): Boolean {
        var isLandscape = isLandscape
        if (data == null) {
            return false
        }
        // On the default channel setting, the caller's orientation is replaced by the one saved
        // for the last game.
        if (ChannelTypeUtils.isDefaultChannelSetting()) {
            isLandscape = ChannelInfoConfig.isLastGameLandscape()
        }
        val iHyAction = ServiceCenter.getInstance()
            .getService(IHyActionService::class.java)
        // Without the action service no fragment can be built, so the lists are left unchanged.
        if (iHyAction != null) {
            for (info in data) {
                if (info is ComponentInfo) {
                    // Example: with disablePortrait = 1 and isLandscape false, the component is
                    // skipped. In landscape the same component is kept unless disableLandscape is
                    // also 1.
                    if (info.disablePortrait == 1 && !isLandscape) {
                        continue
                    }
                    if (info.disableLandscape == 1 && isLandscape) {
                        continue
                    }
                    // These two special flags are kept only when IntegralHelper reports that the
                    // matching entrance exists.
                    if ("HYLChannelAnchorTask" == info.mSpecialFlag
                        && !IntegralHelper.hasAnchorTask()
                    ) {
                        continue
                    }
                    if ("HYLChannelHUYI" == info.mSpecialFlag
                        && !IntegralHelper.hasHuyiEntrance()
                    ) {
                        continue
                    }
                    val fragment = iHyAction.getComponentInfoView(info, activity)
                    // A component whose fragment can't be built is dropped completely, so a data
                    // entry and its fragment are added together or not at all.
                    if (fragment != null) {
                        CrashSafeListUtil.add(mData, info)
                        CrashSafeListUtil.add(mFragments, fragment)
                    }
                }
            }
        }
        return mData.size == mFragments.size
    }
}
