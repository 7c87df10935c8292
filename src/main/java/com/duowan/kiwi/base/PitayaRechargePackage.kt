/*
 * Runs a tabbed recharge screen in which each tab is one payment kind (type 4, optionally type 1,
 * then type 2), shown through a ViewPager with a tab strip. The three parallel lists mTabData,
 * mTabTypes and mTabsName are built in the same order, so one position picks the same tab in each.
 * The gold-bean entry is left out of all three when the offline module reports it offline. Page
 * views are made lazily by positionToTab and cached in each TabPackage, which also keeps products
 * that arrive before the view exists. Page changes and updatePayUI push the current tab's pay
 * channels to the fragment, and a presenter is started from the constructor and released by
 * onDestroy.
 */
package com.duowan.kiwi.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.astuetz.PagerSlidingTabStrip
import com.astuetz.PitayaPagerSlidingTabStrip
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.base.fragment.RechargePitayaFragment
import com.duowan.kiwi.base.view.RechargePackageView
import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule
import com.duowan.kiwi.pay.entity.BeanPrice
import com.duowan.kiwi.pay.entity.PayChannel
import com.duowan.kiwi.pay.entity.PayPackageItem
import com.duowan.kiwi.ui.widget.BaseViewPager
import com.dallevex.huyaui.widget.HuyaViewPager

import app.core.ListUtils
import app.core.ServiceCenter2

/**
 * Inflates and wires the whole pager at construction, attaching it to container; mView is the
 * fragment that receives pay-type and content updates.
 */
class PitayaRechargePackage(val container: ViewGroup, val mView: RechargePitayaFragment) {
    var mBeanPrice: BeanPrice = BeanPrice()
        set(value) {
            field = value
            // Forwards the new price to every tab view already built; views built later receive it
            // in positionToTab.
            mTabData.forEach {
                it.tabItem?.mBeanPrice = value
            }
        }
    lateinit var mItemClickListener: RechargePackageView.OnUpdateCostListener
    /**
     * The default 4 matches the first tab's type; the initializer does not run the setter, so only
     * later assignments move the pager through setChargeType.
     */
    var mDefaultChargeType = 4
        set(value) {
            field = value
            setChargeType(value)
        }
    /**
     * Set this before pages are built: positionToTab copies the reference into each new tab view,
     * so later changes only reach onPageSelected.
     */
    var mPayButton: TextView? = null
    /**
     * The order here must match mTabTypes and mTabsName, since positions in the three lists are
     * used interchangeably.
     */
    val mTabData: List<TabPackage> = ArrayList<TabPackage>().apply {
        ListUtils.add(this, TabPackage(HUYA_COIN_TAB_NAME, null, null, null))
        if (!isGoldBeanOffline()) {
            ListUtils.add(this, TabPackage(GOLD_BEAN_TAB_NAME, null, null, null))
        }
        ListUtils.add(this, TabPackage(SILVER_BEAN_TAB_NAME, null, null, null))
    }

    /**
     * 每个TAB对应的支付类型，金豆下线时不包含金豆
     */
    private val mTabTypes: List<Int> = ArrayList<Int>().apply {
        // Each value sits at the same position as its tab in mTabData; for example, with gold
        // beans offline the list is [4, 2].
        ListUtils.add(this, 4)
        if (!isGoldBeanOffline()) {
            ListUtils.add(this, 1)
        }
        ListUtils.add(this, 2)
    }

    /**
     * huya   = huyaCoinTabIndex
     * gold   = goldBeanTabIndex
     * silver = silverBeanTabIndex
     */
    val mTabsName: List<String> = ArrayList<String>().apply {
        // The names serve both as tab-strip titles and as keys for the tab index lookups below.
        ListUtils.add(this, HUYA_COIN_TAB_NAME)
        if (!isGoldBeanOffline()) {
            ListUtils.add(this, GOLD_BEAN_TAB_NAME)
        }
        ListUtils.add(this, SILVER_BEAN_TAB_NAME)
    }
    /**
     * Lazy, so the presenter is created only when the posted onCreate or onDestroy first touches
     * it.
     */
    private val mPresenter by lazy { PitayaRechargePackagePresenter(this) }
    private lateinit var mViewPager: BaseViewPager
    private lateinit var mPagerAdapter: PagerAdapter
    lateinit var mInputTip: TextView

    init {
        // Sets starting prices on the default object's fields directly, which bypasses the setter;
        // no tab view exists yet to receive them.
        mBeanPrice.goldBeanPrice = 1000
        mBeanPrice.silverBeanPrice = 10000
        val lin = LayoutInflater.from(container.context).inflate(R.layout.a_pitaya_rechargebase_container, container, true)
        val tabStrip: PagerSlidingTabStrip = lin.findViewById<PitayaPagerSlidingTabStrip>(R.id.stab_tab)
        mInputTip = lin.findViewById(R.id.input_tip)
        mViewPager = lin.findViewById(R.id.view_pager)

        mPagerAdapter = object : PagerAdapter() {
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // Only detaches the view; the cached tabItem stays in mTabData, so instantiateItem
                // later adds the same instance again.
                container.removeView(`object` as? View)
            }

            override fun getCount(): Int {
                return mTabsName.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return mTabsName[position]
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Each tab view is built once per position and reused, so its selection and input
                // survive page recycling.
                val rechargePackageView = positionToTab(position, container).packageView
                container.addView(rechargePackageView)
                return rechargePackageView
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view == `object`
            }
        }
        // With at most three tabs, a limit of 2 keeps every page attached while the user swipes.
        mViewPager.offscreenPageLimit = 2
        mViewPager.adapter = mPagerAdapter

        tabStrip.setViewPager(mViewPager)
        mViewPager.addOnPageChangeListener(object : HuyaViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                //page切换隐藏tip
                mInputTip.visibility = View.GONE
                //根据当前金额更新支付按钮是否可用
                mPayButton?.isEnabled = cost >= 0
                //切换page
                val tab = mTabData[mViewPager.currentItem]
                // The second argument is true for every tab except the first one.
                mView.updatePayType(tab.payType, mViewPager.currentItem != 0)
                tab.tabItem?.pageChanged()
            }
        })

        BaseApp.runOnMainThread {
            mPresenter.onCreate()
        }
    }

    val cost: Double
        get() {
            // Falls back to 0.0 when the current tab's view is not built yet, which still passes
            // the cost >= 0 check for the pay button.
            return mTabData[mViewPager.currentItem].tabItem?.cost ?: 0.0
        }

    val currentPayPackageInfo: PayPackageItem?
        get() {
            return mTabData[mViewPager.currentItem].tabItem?.currentPayPackageInfo
        }

    val paytype: Int
        get() {
            return getTypeByPosition(mViewPager.currentItem)
        }

    /**
     * 用于获取支付方式对应的position，找不到时返回0
     * @param payType
     * @return
     */
    private fun getPositionByType(payType: Int): Int {
        // Example: with gold beans offline, mTabTypes is [4, 2], so type 1 is not found and
        // position 0 is used.
        var index = ListUtils.indexOf(mTabTypes, payType)
        if (index < 0) {
            index = 0
        }
        return index
    }

    /**
     * 用于获取position对应的支付方式，越界时返回虎牙币(4)
     * @param position
     * @return
     */
    private fun getTypeByPosition(position: Int): Int {
        // This is the inverse of getPositionByType: position 1 gives 2 when gold beans are offline
        // and 1 otherwise.
        return ListUtils.get(mTabTypes, position, 4)
    }

    /**
     * 金豆的tab设置在哪个位置
     */
    fun goldBeanTabIndex(): Int = ListUtils.indexOf(mTabsName, GOLD_BEAN_TAB_NAME)

    /**
     * 虎牙币的tab设置在哪个位置
     */
    fun huyaCoinTabIndex(): Int = ListUtils.indexOf(mTabsName, HUYA_COIN_TAB_NAME)

    /**
     * 银豆的tab设置在哪个位置
     */
    fun silverBeanTabIndex(): Int = ListUtils.indexOf(mTabsName, SILVER_BEAN_TAB_NAME)

    fun isGoldBeanOffline(): Boolean {
        // Called once for each of the three lists while properties initialize, before the init
        // block runs.
        return ServiceCenter2.getService(IGoldBeanOfflineModule::class.java).isGoldBeanOffline
    }

    fun onDestroy() {
        mPresenter.onDestroy()
    }

    /**
     * Clear edittext focus
     */
    fun onlyClearEditFocus() {
        // Only the visible tab is affected; other cached tabs keep their own focus state.
        mTabData[mViewPager.currentItem].tabItem?.onlyClearEditFocus()
    }

    fun positionToTab(position: Int, container: ViewGroup): PitayaRechargePackageView {
        val payType = getTypeByPosition(position)
        // Builds the view only on the first request for this position, copying the shared price,
        // tip view and pay button into it, then the listener and any products already stored in
        // the TabPackage.
        if (mTabData[position].tabItem == null) {
            mTabData[position].tabItem = PitayaRechargePackageView(container, payType)
            mTabData[position].tabItem?.mBeanPrice = mBeanPrice
            mTabData[position].tabItem?.mInputTip = mInputTip
            mTabData[position].tabItem?.mPayButton = mPayButton
            if (mItemClickListener != null) {
                mTabData[position].tabItem?.setOnPackageItemClickListener(mItemClickListener)
                mTabData[position].products?.let {
                    mTabData[position].tabItem?.updatePayPackages(it)
                }
            }
        }
        // The assertion holds because the branch above fills tabItem whenever it was missing.
        return mTabData[position].tabItem!!
    }

    fun restoreState() {}

    fun saveState() {}

    fun setChargeType(type: Int) {
        mViewPager.currentItem = getPositionByType(type)
    }

    fun setOnPackageItemClickListener(itemClickListener: RechargePackageView.OnUpdateCostListener) {
        // The listener is kept so tab views built later also receive it, and views that already
        // exist are updated now.
        mItemClickListener = itemClickListener
        mTabData.forEach {
            it.tabItem?.setOnPackageItemClickListener(itemClickListener)
        }
    }

    /**
     * 默认选中哪个位置
     * @param hycoinIndex     虎牙币
     * @param goldBeanIndex   金豆
     * @param silverBeanIndex 银豆
     */
    fun updateDefaultCheckedItem(hycoinIndex: Int, goldBeanIndex: Int, silverBeanIndex: Int) {
        // Positions are looked up by tab name; a tab that is not shown is skipped.
        mTabData.getOrNull(huyaCoinTabIndex())?.tabItem?.setItemChecked(hycoinIndex)
        mTabData.getOrNull(goldBeanTabIndex())?.tabItem?.setItemChecked(goldBeanIndex)
        mTabData.getOrNull(silverBeanTabIndex())?.tabItem?.setItemChecked(silverBeanIndex)
    }

    /**
     * 更新第一个tab的商品列表
     * @param products tab位置位于第一的列表
     */
    fun updatePayPackages(products: List<PayPackageItem>) {
        // The products are also stored, so if the first tab's view is not built yet, positionToTab
        // applies them when it is created.
        mTabData[0].tabItem?.updatePayPackages(products)
        mTabData[0].products = products
    }

    fun updatePayType(payType: PayChannel?) {
        mTabData[mViewPager.currentItem].tabItem?.updatePayType(payType)
    }

    /**
     * 数据请求回来后的UI
     * @param index 需要刷新商品列表的tab位置
     */
    fun updatePayUI(index: Int) {
        // Skips all work once the fragment is no longer added, so a late data response does not
        // touch its views.
        if (mView.isAdded) {
            mView.showContent()
            // Reapplies the current tab's pay channels, with the same not-first-tab flag used in
            // onPageSelected.
            mTabData[mViewPager.currentItem].payType?.let {
                mView.updatePayType(it, mViewPager.currentItem != 0)
            }

            // index picks the tab whose product list is refreshed, which need not be the page
            // currently shown.
            mTabData[index].products?.let {
                mTabData[index].tabItem?.updatePayPackages(it)
            }
        }
    }

    companion object {
        /**
         * These strings are visible tab titles and also the keys that the tab index functions
         * search for.
         */
        const val HUYA_COIN_TAB_NAME = "虎牙币"
        const val GOLD_BEAN_TAB_NAME = "金豆"
        const val SILVER_BEAN_TAB_NAME = "银豆"

        /**
         * 虎牙币
         */
        @JvmField
        val HUYA_COIN_TAB_PACKAGE = TabPackage(HUYA_COIN_TAB_NAME, null, null, null)

        /**
         * 金豆
         */
        @JvmField
        val GOLD_BEAN_TAB_PACKAGE = TabPackage(GOLD_BEAN_TAB_NAME, null, null, null)

        /**
         * 银豆
         */
        @JvmField
        val SILVER_BEAN_TAB_PACKAGE = TabPackage(SILVER_BEAN_TAB_NAME, null, null, null)

    }

    /**
     * Each PitayaRechargePackage builds its own instance per tab, so tabItem and products belong
     * to that PitayaRechargePackage only.
     */
    class TabPackage(
            var name: String,
            var tabItem: PitayaRechargePackageView?,
            var products: List<PayPackageItem>?,
            var payType: List<PayChannel>?
    )

}
