/*
 * Shows the user's ID cards as a pull-to-refresh list with header, card and footer rows. Every
 * refresh asks the presenter for all card info. The result arrives through updateData, which
 * stores the raw UserHuyaIdInfo list and replaces the rows with models the presenter converts from
 * it. Both getCurHuyaIdInfo and footer binding read that stored list, so they reflect the last
 * updateData. A successful ID switch triggers a new refresh, and a report event is sent when the
 * fragment becomes visible on the my-ID page.
 */
package com.duowan.kiwi.common.fragment

import android.os.Bundle
import android.view.View
import app.core.ServiceCenter2
import com.duowan.HUYA.UserHuyaIdInfo
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.ui.PullFragment
import com.duowan.kiwi.common.base.fragment.BaseMvpPullListFragment
import com.duowan.kiwi.common.base.model.MyPrettyNumberModel
import com.duowan.kiwi.common.base.presenter.IMyPrettyNumber
import com.duowan.kiwi.common.base.presenter.MyPrettyNumberPresenter
import com.duowan.kiwi.common.helper.PrettyIdPageHelper

class MyPrettyNumberFragment : BaseMvpPullListFragment<MyPrettyNumberModel, MyPrettyNumberPresenter>(),
    IMyPrettyNumber {

    companion object {
        @JvmField
        val TAG: String = javaClass.simpleName.toString()
    }



    /**
     * Raw card data from the last updateData. It stays null until the first load.
     */
    var mUserHuyaIdInfoList: List<UserHuyaIdInfo>? = null


    /**
     * The presenter picks the current card from the stored list. Before any load it receives null.
     */
    override fun getCurHuyaIdInfo(): MyPrettyNumberModel? =
        mPresenter.getCurrentHyIdInfo(mUserHuyaIdInfoList)


    override fun getContentViewId(): Int =
        2131493752

    override fun getItemLayoutIds(): IntArray =
        intArrayOf(2131494633, 2131494634, 2131494632)

    override fun getItemViewType(position: Int): Int =
        getItem(position).type

    override fun needRefreshOnVisibleToUser(): Boolean =
        false

    /**
     * With no network the list is cleared through updateData, so the stored list becomes empty
     * rather than stale.
     */
    override fun noNetwork() {
        super.noNetwork()
        updateData(listOf())
    }

    /**
     * After a switch the whole list is reloaded, so every card shows its new state.
     */
    override fun onSwitchIdSuccess() {
        refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEmptyTextResId(2131824724)
        emptyView.setBackgroundResource(2131101069)
    }

    /**
     * Reports only when PrettyIdPageHelper.isMyHuyaIdPage is set. The location is written onto the
     * current ref info before the "show/tab" event is sent, so the event carries that location.
     */
    override fun onVisibleToUser() {
        super.onVisibleToUser()
        if (PrettyIdPageHelper.isMyHuyaIdPage) {
            KLog.info(TAG, "Kingchow** MyHuyaIdPage report: show/tab")
            val refInfo = RefManager.getInstance().currentReportRefInfo
            refInfo.curlocation = "我的靓号"
            ServiceCenter2.getService(INewReportModule::class.java)
                .eventWithRef("show/tab", refInfo)
        }
    }

    /**
     * The refresh type is ignored, so a pull and a load-more both request all cards again.
     */
    override fun startRefresh(refreshType: PullFragment.RefreshType?) {
        mPresenter.requestHuyaIdCardsInfo()
    }


    override fun updateData(data: List<UserHuyaIdInfo>) {
        mUserHuyaIdInfoList = data
        endRefresh(mPresenter.convertHuyaIdInfo(data), PullFragment.RefreshType.ReplaceAll)
    }

    /**
     * The header takes no model. The footer gets the whole raw list instead of its row's model.
     */
    override fun bindViewInfo(view: View?, info: MyPrettyNumberModel?, position: Int) {
        when (getItemViewType(position)) {
            // 0: 我的靓号Header
            0 -> mPresenter.bindHeaderView(view)
            // 1: 虎牙号卡
            1 -> mPresenter.bindIdCardView(view, position, info)
            // 2: Footer
            2 -> mPresenter.bindFooterView(view, mUserHuyaIdInfoList)
        }
    }

    override fun createPresenter(): MyPrettyNumberPresenter =
        MyPrettyNumberPresenter(this)



    /**
     * A click only logs the card's fields, and only in debuggable builds.
     */
    override fun onItemClick(item: MyPrettyNumberModel?) {
        if (ArkValue.debuggable()) {
            KLog.debug(
                TAG,
                "Kingchow** onItemClick() --> cardType: ${item?.type}, cardIcon: ${item?.iconBgUrl}, " +
                "cardOutline: ${item?.outlineUrl}, cardIdColor: ${item?.idColor}, " +
                "cardTitle: ${item?.idDesc} ${item?.huyaId}, cardIdType: ${item?.idType}, " +
                "cardAccess: ${item?.getFrom}, cardTips: ${item?.tips}, cardStatus: ${item?.status}"
            )
        }
    }
}
