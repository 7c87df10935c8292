/*
 * A pull-to-refresh list fragment that shows interaction line items supplied by its presenter.
 * newInstance stores a uid in the arguments, and createPresenter reads it back to build the
 * presenter. Pull gestures pass through startRefresh to the presenter's replaceAll or loadMore,
 * and the presenter hands back the whole item list through endRefreshLineItem. The automatic
 * refresh hooks all return false, so the first load starts in onVisibleToUser. Creating and
 * binding view holders is delegated to the presenter.
 */
package com.duowan.kiwi.im.interact.interact2

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ListView
import app.core.ItemClickCallback
import com.duowan.ark.ui.widget.ViewHolder
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.biz.ui.PullFragment
import com.duowan.kiwi.common.base.fragment.BaseMvpPullListFragment
import com.duowan.kiwi.im.interact.IInteractView
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.ListLineContext

@RefTag(dynamicMethod = "getTabName", isDynamicName = true, type = 1)
class IMInteractMomentFragment : BaseMvpPullListFragment<LineItem<out Parcelable, out ItemClickCallback>, IMInteractMomentPresenter>(), IInteractView {
    private var mNeedFirstRequest = true
    private var mListener: Companion.OnInteractionListener? = null
    private var mListView: ListView? = null

    override fun createPresenter(): IMInteractMomentPresenter {
        // With no arguments the presenter gets uid 0, the same result as newInstance(0).
        val al = arguments ?: return IMInteractMomentPresenter(this, 0)
        return IMInteractMomentPresenter(this, al.getLong(KEY_INTERACT_UID, 0))
    }

    override fun onItemClick(item: LineItem<out Parcelable, out ItemClickCallback>?) {

    }

    override fun getContentViewId(): Int {
        return R.layout.common_interaction_list_frag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mListView = mPullView.get().refreshableView
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        // Only the first time the page becomes visible does it refresh. Later visits just hide the
        // loading state and keep the items already loaded.
        if (mNeedFirstRequest) {
            mNeedFirstRequest = false
            refresh()
        } else {
            hideLoading(false)
        }

        val presenter = mPresenter
        // The listener is notified only when the presenter's uid equals this exact value. For
        // every other uid, and when no presenter exists, nothing is called.
        if (presenter != null && presenter.uid == 1860749853L) {
            mListener?.onVisibleToUser()
        }
    }

    override fun setIncreasable(increasable: Boolean) {
        super.setIncreasable(increasable)
    }

    override fun endRefreshLineItem(itemList: List<LineItem<out Parcelable, out ItemClickCallback>>) {
        endRefresh(itemList)
    }

    override fun startRefresh(refreshType: PullFragment.RefreshType) {
        // ReplaceAll leads to a delayed full reload from seed 0. Every other refresh type is
        // treated as load-more, which continues from the presenter's stored seed.
        if (refreshType === PullFragment.RefreshType.ReplaceAll) {
            mPresenter?.replaceAll()
        } else {
            mPresenter?.loadMore()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A position with no item reports view type 0. Otherwise the item's own
        // listLineItemViewType is used.
        val item = getItem(position) as LineItem<*, *>?
        return if (item == null) 0 else item.listLineItemViewType
    }

    override fun getItemLayoutIds(): IntArray {
        return ListLineContext.getListResourceIds()
    }

    // Looked up by name through the class's RefTag.
    fun getTabName() {
        val arg = arguments
        // With null arguments the expression is null and matches no branch. If arguments exist but
        // lack the key, getLong returns 0L and the first branch is taken.
        when (arg?.getLong(KEY_INTERACT_UID)) {
            0L -> {

            }
            1860462485L -> {

            }
            1099531740257L -> {

            }
            1860749853L -> {

            }
        }
    }

    override fun onCreateViewHolder(view: View, position: Int): ViewHolder? {
        val presenter = mPresenter
        // If the presenter is null, no view holder is created and null is returned.
        return presenter?.onCreateViewHolder(getItem(position) as LineItem<*, *>?, view, position)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, info: LineItem<out Parcelable, out ItemClickCallback>, position: Int) {
        mPresenter?.bindViewHolder(activity, viewHolder, info, position)
    }

    override fun adapterUseViewHolder(): Boolean {
        return true
    }

    /**
     * Returning false from these three hooks leaves the initial load to the mNeedFirstRequest
     * check in onVisibleToUser.
     */
    override fun needRefreshOnVisibleToUser(): Boolean {
        return false
    }

    override fun needRefreshOnViewCreated(): Boolean {
        return false
    }

    override fun needShowLoadingWhenRefreshOnResume(): Boolean {
        return false
    }

    fun setOnInteractionListener(listener: Companion.OnInteractionListener) {
        mListener = listener
    }

    companion object {
        const val KEY_INTERACT_UID = "key_interact_uid"
        /**
         * The given value is stored under KEY_INTERACT_UID and later becomes the presenter's uid.
         */
        fun newInstance(type: Long): IMInteractMomentFragment {
            val args = Bundle()
            args.putLong(KEY_INTERACT_UID, type)
            val fragment =
                IMInteractMomentFragment()
            fragment.arguments = args
            return fragment
        }

        interface OnInteractionListener {
            fun onVisibleToUser()
        }
    }

}
