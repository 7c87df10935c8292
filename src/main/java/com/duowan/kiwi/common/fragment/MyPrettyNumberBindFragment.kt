/*
 * Shows the user's ID binding switch records as a pull-to-refresh list. A refresh asks the
 * presenter for the records. The list is filled through updateData, the IMyPrettyNumberBind
 * callback, which keeps the raw records and hands endRefresh the models the presenter converts
 * from them. Rows of view type 0 are drawn by the presenter, and item clicks are only logged.
 */
package com.duowan.kiwi.common.fragment

import android.os.Bundle
import android.view.View
import com.duowan.HUYA.UserHuyaIdSwitchRecord
import com.duowan.ark.util.KLog
import com.duowan.biz.ui.PullFragment
import com.duowan.kiwi.common.base.fragment.BaseMvpPullListFragment
import com.duowan.kiwi.common.base.model.MyPrettyNumberBindModel
import com.duowan.kiwi.common.base.presenter.IMyPrettyNumberBind
import com.duowan.kiwi.common.base.presenter.MyPrettyNumberBindPresenter

class MyPrettyNumberBindFragment : BaseMvpPullListFragment<MyPrettyNumberBindModel, MyPrettyNumberBindPresenter>(),
    IMyPrettyNumberBind {


    companion object {
        @JvmField
        val TAG: String = javaClass.simpleName.toString()
    }

    override fun getContentViewId(): Int =
        2131493753

    override fun getItemLayoutIds(): IntArray =
        intArrayOf(2131494631)

    override fun getItemViewType(position: Int): Int =
        getItem(position).type

    override fun needLoadMoreOnLastItemVisible(): Boolean =
        true

    /**
     * Clears the list when there is no network by passing an empty list through updateData, so
     * both the stored records and the shown rows end up empty.
     */
    override fun noNetwork() {
        super.noNetwork()
        updateData(listOf())
    }

    var mHuyaIdBindRecordList: List<UserHuyaIdSwitchRecord>? = null


    /**
     * The list is not reloaded when the fragment becomes visible again.
     */
    override fun needRefreshOnVisibleToUser(): Boolean =
        false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEmptyTextResId(2131825367)
        emptyView.setBackgroundResource(2131101069)
    }

    /**
     * The refresh type goes to the presenter unchanged, but updateData still replaces the whole
     * list.
     */
    override fun startRefresh(refreshType: PullFragment.RefreshType?) {
        mPresenter.requestHuyaIdBindRecords(refreshType)
    }


    /**
     * Stores the raw records next to the converted rows. ReplaceAll swaps every row on each call,
     * even after a load-more.
     */
    override fun updateData(data: List<UserHuyaIdSwitchRecord>) {
        mHuyaIdBindRecordList = data
        endRefresh(mPresenter.convertBindRecord(data), PullFragment.RefreshType.ReplaceAll)
    }

    /**
     * Only view type 0 is bound. A row of any other type keeps its layout as inflated.
     */
    override fun bindViewInfo(view: View?, info: MyPrettyNumberBindModel?, position: Int) {
        when (getItemViewType(position)) {
            // 0: 虎牙号绑定
            0 -> mPresenter.bindRecordView(view, info)
        }
    }

    override fun createPresenter(): MyPrettyNumberBindPresenter =
        MyPrettyNumberBindPresenter(this)


    override fun onItemClick(item: MyPrettyNumberBindModel?) {
        KLog.debug(
            TAG,
            "Kingchow** onItemClick() --> itemType: ${item?.type}, huyaId: ${item?.huyaId}, bindTime: ${item?.bindTime}"
        )
    }
}
