package com.duowan.live.live.living.component.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.CrashSafeListUtil
import app.core.ImageLoader2
import com.duowan.live.common.adapter.BaseRecyclerAdapter
import com.duowan.live.common.adapter.ItemViewHolder
import com.dallevex.ciku.reddot.RedDotView
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo
import com.dallevex.live.interact.game.api.bean.ComponentInfo
import com.dallevex.live.interact.game.api.bean.TitleComponentInfo
import java.lang.ref.WeakReference

class MenuCommAdapter : BaseRecyclerAdapter<BaseComponentInfo>() {

    /**
     * Held weakly so the adapter does not keep the provider alive; once it is collected, items
     * fall back to their raw icon URL and title.
     */
    var mWeak: WeakReference<IMenuFunCons?>? = null

    // view type 3 is the title row
    override fun getLayoutResource(viewType: Int): Int {
        // Type 3 must match the title check in getViewHolder and the span lookup, or a title row
        // gets the wrong layout or width.
        return if (viewType == 3) TitleHolder.layoutResource else ItemHolder.layoutResource
    }

    override fun getViewHolder(item: View?, viewType: Int): ItemViewHolder<*, *> {
        return if (viewType == 3) TitleHolder(item, viewType, this) else ItemHolder(
            item,
            viewType,
            this
        )
    }

    /**
     * Only a GridLayoutManager set before the adapter is attached gets the lookup; any other
     * manager keeps default spans.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Title rows take the full span count, for example 4 of 4 columns, so each title
                // sits on its own line above its items.
                override fun getSpanSize(position: Int): Int {
                    val viewType: Int = getItemViewType(position)
                    return if (viewType == 3) {
                        manager.spanCount
                    } else 1
                }
            }
        }
    }


    override fun getItemViewType(position: Int): Int {
        // An out-of-range position or a null entry yields null, which is treated as a title row.
        val info: BaseComponentInfo? = CrashSafeListUtil.get(mDataSource, position, null)
        // An item whose own type is 3 also renders as a title row.
        return info?.type ?: 3
    }

    class ItemHolder(item: View?, viewType: Int, callback: MenuCommAdapter) :
        ItemViewHolder<BaseComponentInfo, MenuCommAdapter>(item, viewType, callback) {


        private var mTvUnreadNumber: TextView? = null

        private var mIvIcon: ImageView? = null
        private var mTvTitle: TextView? = null
        private var mPoint: RedDotView? = null

        override fun initView(item: View?) {
            if (item == null) return
            mTvTitle = findView(item, R.id.tv_title) as TextView?
            mIvIcon = findView(item, R.id.iv_icon) as ImageView?
            mPoint = findView(item, R.id.redPoint) as RedDotView?
            mTvUnreadNumber = findView(item, R.id.tv_unread_number) as TextView?
        }

        /**
         * Holders are reused, so a view left unset here keeps the previous item's text, image or
         * badge.
         */
        override fun setData(data: BaseComponentInfo?, pos: Int) {
            val context = mIvIcon?.context
            if (data != null && context != null) {
                var iMenuFunCons: IMenuFunCons? = null
                if (data is ComponentInfo) {
                    if (callback.mWeak != null) {
                        iMenuFunCons = callback.mWeak?.get()
                    }
                    // Without a provider the unread view is not touched, so its visibility stays
                    // whatever the layout or a previous bind left.
                    if (iMenuFunCons == null) {
                        ImageLoader2.loadImage(context, mIvIcon, data.sIconUrl)
                        mTvTitle?.text = data.sTitle
                    } else {
                        ImageLoader2.loadImage(context, mIvIcon, iMenuFunCons.getIconUrlBySpecialFlag(data))
                        mTvTitle?.text = iMenuFunCons.getTitleBySpecialFlag(data)
                        if (iMenuFunCons.isShowRedNumber(data)) {
                            // A zero or negative count hides the badge even when the provider asks
                            // to show it.
                            mTvUnreadNumber?.visibility =
                                if (data.mMsgNumber > 0) View.VISIBLE else View.GONE
                            mTvUnreadNumber?.text = getUnReadCount(data.mMsgNumber)
                        } else {
                            mTvUnreadNumber?.visibility = View.GONE
                        }
                    }
                    // Runs for every ComponentInfo, with or without a provider, so the red dot
                    // follows the item id.
                    mPoint?.setRedDotId(data.iRedId)
                }
            }
        }

        /**
         * Caps the badge text: 100 shows as "99+", 99 shows as "99".
         */
        fun getUnReadCount(msgNumber: Int): String? {
            return if (msgNumber > 99) {
                "99+"
            } else msgNumber.toString()
        }

        companion object {
            val layoutResource: Int
                get() = R.layout.menu_comm_dialog_item
        }
    }

    class TitleHolder(item: View?, viewType: Int, callback: MenuCommAdapter) :
        ItemViewHolder<BaseComponentInfo, MenuCommAdapter>(item, viewType, callback) {

        private var mTvTitle: TextView? = null
        override fun initView(item: View?) {
            if (item == null) return
            mTvTitle = item.findViewById(R.id.tv_title)
        }

        override fun setData(data: BaseComponentInfo?, pos: Int) {
            // Other types bound to a title row leave the previous label in place.
            if (data is TitleComponentInfo) {
                mTvTitle?.text = data.sLabelName
            }

        }

        companion object {
            val layoutResource: Int
                get() = R.layout.menu_comm_dialog_item_title
        }
    }


    fun setIMenuFunCons(iMenuFunCons: IMenuFunCons?) {
        // A null argument still creates a reference, whose get() then returns null and triggers
        // the fallback.
        this.mWeak = WeakReference(iMenuFunCons)
    }
}
