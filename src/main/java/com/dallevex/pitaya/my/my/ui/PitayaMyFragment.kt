/*
 * Hosts the my tab as a routed MVP fragment whose screen is split among section helpers, each
 * working on its part of one inflated layout. Lifecycle callbacks are forwarded only to the
 * helpers that take them. The presenter pushes main info, visitor state and wallet data back
 * through the Ui methods, which pass the root view to the matching sections.
 */
package com.dallevex.pitaya.my.my.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.duowan.HUYA.ACMyTabVisitorStateInfo
import com.duowan.kiwi.pay.entity.RechargePackageEntrance
import com.gyf.immersionbar.ImmersionBar
import com.dallevex.pitaya.mvp.view.MvpFragment
import com.dallevex.pitaya.my.my.MyPage
import com.dallevex.pitaya.my.my.MyPageStatistic
import com.dallevex.pitaya.my.my.model.MyMainInfo
import com.dallevex.pitaya.my.my.model.MyWallet
import com.dallevex.pitaya.my.my.presenter.PitayaMyPresenter
import com.draviria.krouter.annotation.RouterPath

@RouterPath(path = "mypitaya/my", desc = "小鹿首页一级Tab，我的", type = 1)
class PitayaMyFragment : MvpFragment<MyPage.Presenter>(), MyPage.Ui {

    /**
     * requireContext throws if this is called while the fragment is detached.
     */
    override fun context(): Context = requireContext()

    /**
     * Helpers given this use the fragment as their lifecycle provider; the banner section uses it
     * to bind its request to DESTROY_VIEW.
     */
    private val headerUi = PitayaMyHeaderUi(this)
    private val scoreUi = PitayaMyMasterScoreUi()
    private val walletUi = PitayaMyWalletUi()
    private val bannerUi = PitayaMyBannerUi(this)
    private val orderUi = PitayaMyOrderUi(this)
    private val skillsUi = PitayaMySkillsUi()
    private val secOrderUi = PitayaMySecOrderUi(this)
    private val gridUi = PitayaMyGridUi(this)
    private val scrollUi = PitayaMyScrollUi()
    private val debugUi = PitayaMyDebugUi()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.pitaya_my_fragment, container, false)
    }

    override fun onDestroyView() {
        headerUi.onDestroyView()
        scrollUi.onDestroyView()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        headerUi.onPause()
    }

    override fun onResume() {
        super.onResume()
        headerUi.onResume()
        // The transparent status bar with dark icons is reapplied on every resume.
        ImmersionBar.with(this, true)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerUi.onViewCreated(view)
        orderUi.onViewCreated(view)
        bannerUi.onViewCreated(view)
        gridUi.onViewCreated(view)
        // The lambda given to scrollUi asks the presenter to refresh, and the function the
        // presenter hands back is invoked right away.
        scrollUi.onViewCreated(view) {
            presenter.refreshData { it() }
        }
        debugUi.onViewCreated(view)
    }

    override fun createPresenter(): MyPage.Presenter {
        return PitayaMyPresenter()
    }

    /**
     * Every update here calls requireView(), so it throws if it arrives after onDestroyView. The
     * error argument is not read, and a null info is passed on unchanged to each section and to
     * pageShow.
     */
    override fun updateMainInfo(info: MyMainInfo?, error: Throwable?) {
        headerUi.updateMainInfo(requireActivity(), requireView(), info)
        scoreUi.updateMainInfo(requireView(), info)
        secOrderUi.updateMainInfo(requireView(), info)
        orderUi.updateMainInfo(requireView())
        skillsUi.updateMainInfo(requireView(), info)
        gridUi.updateMainInfo(requireView(), info)
        debugUi.updateMainInfo(requireView(), info)

        MyPageStatistic.pageShow(info?.isMaster)
    }

    override fun updateVisitors(data: ACMyTabVisitorStateInfo?) {
        headerUi.updateVisitors(requireView(), data)
    }

    /**
     * The error is ignored here, and walletUi gets whatever data and entrance arrive, null
     * included.
     */
    override fun updateWallet(data: MyWallet?, entrance: RechargePackageEntrance?, error: Throwable?) {
        walletUi.updateWallet(requireView(), data, entrance)
    }
}
