/*
 * Implements IAccompanyOrderUI by handing each request to a concrete part of the accompany UI:
 * skill line parsing, order-status and master-list fragment factories, filter tag rebuilding and
 * the master filter popup. The only state is the popup delegate. showMasterFilterPopup creates it,
 * and dismissMasterFilterPopup uses it, so dismiss must come after at least one show. Each show
 * builds a new delegate and replaces the previous one. After that, dismiss only reaches the latest
 * popup.
 */
package com.duowan.kiwi.accompany.impl

import android.app.Activity
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.fragment.app.Fragment

import com.duowan.HUYA.ACGetUserMasterProfileRsp
import com.duowan.kiwi.accompany.api.IAccompanyOrderUI
import com.duowan.kiwi.accompany.api.IOrderStatusFragment
import com.duowan.kiwi.accompany.api.entity.IFilterPopupParams
import com.duowan.kiwi.accompany.api.listline.MasterFilterEvent
import com.duowan.kiwi.accompany.components.AccompanySkillComponent
import com.duowan.kiwi.accompany.ui.components.MasterFilterComponent
import com.duowan.kiwi.accompany.ui.components.MasterFilterParser
import com.duowan.kiwi.accompany.ui.fragments.MasterListFragment
import com.duowan.kiwi.accompany.ui.orderstatus.OrderStatusFragment
import com.duowan.kiwi.accompany.ui.popups.FilterPopupParams
import com.duowan.kiwi.accompany.ui.popups.MasterFilterPopupDelegate
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.ListLineContext

import java.lang.ref.WeakReference

import app.core.AccompanySkillItems
import app.core.ComponentTypeKeys
import app.core.ItemClickCallback

class AccompanyOrderUI : IAccompanyOrderUI {

    /**
     * Assigned only in showMasterFilterPopup. If it is read before that, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMasterFilterPopupDelegate: MasterFilterPopupDelegate

    override fun parseSkillAnchor(
        minfo: ACGetUserMasterProfileRsp?,
        skillId: Int
    ): LineItem<out Parcelable, out ItemClickCallback>? {
        return AccompanySkillItems.parse(minfo, skillId)
    }

    override fun getFirstRelationOrderFragment(uid: Long, srcType: Int, srcSkill: Int): IOrderStatusFragment {
        return OrderStatusFragment.newInstance(uid, srcType, srcSkill)
    }

    /**
     * Overload for callers that have no source type or source skill.
     */
    override fun getFirstRelationOrderFragment(uid: Long): IOrderStatusFragment {
       return OrderStatusFragment.newInstance(uid)
    }

    override fun getMasterListFragment(gameId: Int, skillId: Int, sectionName: String): Fragment {
        return MasterListFragment.newInstance(gameId, skillId, sectionName)
    }

    override fun isAccompanySkillLineItem(lineItem: LineItem<*, *>?): Boolean {
        if (lineItem == null) return false
        // Compares against the wrapped view object's type, not against the LineItem itself.
        return lineItem.lineItem is AccompanySkillComponent.ViewObject
    }

    override fun resetAccompanyFilterTag(
        container: FrameLayout?,
        popupParams: IFilterPopupParams?,
        event: MasterFilterEvent
    ) {
        container?.run {
            // This return leaves resetAccompanyFilterTag entirely. With null params, the
            // container's old views stay in place.
            if (popupParams == null) return
            // Clearing first keeps a single filter entrance in the container, however many times
            // this runs.
            removeAllViews()
            val viewObject = MasterFilterParser.parse(event, popupParams, false)
            val filterLineComponent = MasterFilterComponent(viewObject, 0)
            // Asks the list framework for a holder of the view type registered for
            // MasterFilterComponent. The cast relies on that registration producing a
            // FilterViewHolder.
            val vh = ListLineContext.createRecycleViewHolder(
                this,
               ComponentTypeKeys.getViewTypeFromClass(MasterFilterComponent::class.java)
            ) as MasterFilterComponent.FilterViewHolder
            val entranceView = vh.itemView
            addView(entranceView)
            // Binds as item position 0. The container's context must be an Activity, or the cast
            // throws.
            filterLineComponent.bindViewHolder(context as Activity, vh, 0, null)
        }
    }

    override fun getFilterPopupParams(): IFilterPopupParams {
        return FilterPopupParams()
    }

    override fun showMasterFilterPopup(
        activity: Activity,
        filterPopupParams: IFilterPopupParams,
        pageType: Int,
        listener: PopupWindow.OnDismissListener,
        container: View
    ) {
        mMasterFilterPopupDelegate =
            MasterFilterPopupDelegate(activity, filterPopupParams, WeakReference(listener))
        mMasterFilterPopupDelegate.showPopup(container, pageType)
    }

    override fun dismissMasterFilterPopup() {
        mMasterFilterPopupDelegate.dismiss()
    }
}
