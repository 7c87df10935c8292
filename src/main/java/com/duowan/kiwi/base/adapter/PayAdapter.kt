/*
 * Supplies the fragments and titles for a four-page pager whose tab order is fixed by mTabs: coin
 * type 4, then 2, then 1, then the "more" page with type 100. getItem maps a page position to its
 * coin type and creates the matching fragment. Bean pages get either the caller's arguments or
 * default ones. findIndexByCoinType and the position getters turn coin types back into page
 * indexes.
 */
package com.duowan.kiwi.base.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.core.ArrayUtils2
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.base.fragment.Exchange
import com.duowan.kiwi.base.fragment.RechargeHuyaFragment
import com.duowan.kiwi.base.fragment.RechargeMoreFragment
import com.duowan.kiwi.basebiz.pay.impl.R

class PayAdapter(mFragmentManager: FragmentManager, private val mBeanArgs: Bundle?) : FragmentPagerAdapter(mFragmentManager) {

    class TabItem(val mCoinType: Int, @param:StringRes @field:StringRes
    private val mNameRes: Int) {
        /**
         * Resolved from the application context on first access and cached afterwards.
         */
        val mName: String by lazy {
            BaseApp.gContext.getString(mNameRes)
        }
    }

    companion object {
        private val GOLD_BEAN_TAB_ITEM = TabItem(1, R.string.pay_tab_title_bean)

        private val SILVER_BEAN_TAB_ITEM = TabItem(2, R.string.pay_tab_title_beans)
        private val HUYA_COIN_TAB_ITEM = TabItem(4, R.string.pay_tab_title_huyacoin)
        private val MORE_TAB_ITEM = TabItem(100, R.string.pay_tab_title_more)

        /**
         * This order defines the page positions, so the getters below give 0 for type 4, 1 for
         * type 2 and 2 for type 1.
         */
        private val mTabs = arrayOf(HUYA_COIN_TAB_ITEM, SILVER_BEAN_TAB_ITEM, GOLD_BEAN_TAB_ITEM, MORE_TAB_ITEM)

        val goldBeanTabPosition: Int
            get() = mTabs.indexOf(GOLD_BEAN_TAB_ITEM)
        val silverBeanTabPosition: Int
            get() = mTabs.indexOf(SILVER_BEAN_TAB_ITEM)
        val huyaCoinTabPosition: Int
            get() = mTabs.indexOf(HUYA_COIN_TAB_ITEM)
    }


    private fun getBeanFragment(isGold: Boolean): Fragment {
        return Exchange().apply {
            val rechargeTarget = if (isGold) 1 else 2
            // The caller's bundle is used only when its recharge_target names this bean type;
            // otherwise the fragment gets a fresh bundle, so a bundle meant for gold beans never
            // reaches the silver page.
            if (mBeanArgs != null && rechargeTarget == mBeanArgs.getInt("recharge_target")) {
                arguments = mBeanArgs
            } else {
                arguments = Bundle().apply {
                    putBoolean("is_gold", isGold)
                    putBoolean("has_gift_info", false)
                }
            }
        }
    }

    override fun getCount(): Int = mTabs.size

    /**
     * 意思是 mTabs没有的不检查
     */
    @SuppressLint("SwitchIntDef")
    override fun getItem(pos: Int): Fragment {
        val tabItem: TabItem? = ArrayUtils2.get(mTabs, pos, null)
        // A position outside mTabs gives a null item, which falls to the else branch and gets the
        // type-100 page.
        return when (tabItem?.mCoinType) {
            1 -> {
                getBeanFragment(true)
            }
            2 -> {
                getBeanFragment(false)
            }
            4 -> {
                RechargeHuyaFragment()
            }
            else -> {
                RechargeMoreFragment()
            }
        }
    }

    override fun getPageTitle(position: Int): String {
        val tabItem: TabItem? = ArrayUtils2.get(mTabs, position, null)
        return tabItem?.mName ?: ""
    }

    fun findIndexByCoinType(type: Int): Int {
        val index = mTabs.indexOfFirst { it.mCoinType == type }
        // Unknown types map to 0, the first tab; for example, type 1 returns 2.
        return if (index < 0) 0 else index
    }
}
