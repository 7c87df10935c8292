/*
 * Builds list rows for the extra, non-master entries of a master skill list and handles their
 * clicks and exposure reports. parse fills a SkillExtComponent ViewObject from a MasterListExtItem
 * and attaches a SkillExtEvent that holds the item and the host. The event reports clicks and page
 * views against a view ref built from host.sectionName and mPosition, which MasterSkillFactory
 * sets once the page's rows are ordered.
 */
package com.duowan.kiwi.accompany.ui.components

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.MasterListExtItem
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.accompany.api.IMasterSkillFactory.BaseMasterSkillEventHost
import com.duowan.kiwi.accompany.ui.components.SkillExtComponent.Event as SkillExtLineModel
import com.duowan.kiwi.accompany.ui.components.SkillExtComponent.ViewObject
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.duowan.kiwi.listframe.component.ListViewHolder
import app.core.ImageOptions2
import app.core.KRouterCore
import app.core.MapUtils
import app.core.ServiceCenter2
import java.util.LinkedHashMap

internal object MasterSkillExtParser {
    fun parse(
        item: MasterListExtItem,
        host : BaseMasterSkillEventHost
    ) = LineItemBuilder<ViewObject, SkillExtLineModel>()
        .setLineViewType(SkillExtComponent::class.java)
        .setViewObject(
            ViewObject().apply {
                // The container and the button are the two views whose keys clickCallback handles,
                // so both are made clickable.
                mMasterSkillExtContainerParams.setClickable(true)
                mMasterSkillExtBtnParams.setClickable(true)
                mMasterSkillExtSubTitleParams.setText(item.sSubTitle)
                mMasterSkillExtTitleParams.setText(item.sTitle)
                mMasterSkillExtDescParams.setText(item.sDesc)
                mMasterSkillExtImageParams.mImageUrl = item.sImage ?: ""
                mMasterSkillExtImageParams.config = ImageOptions2.fadeInPlainConfig
            }
        )
        .setLineEvent(SkillExtEvent(item,host))
        .build()

    class SkillExtEvent(val item : MasterListExtItem,val host: BaseMasterSkillEventHost) : SkillExtLineModel() {

        // Zero-based index of this row among a page's content rows, used in the ref location
        // "index<n>"; it stays 0 unless set.
        var mPosition = 0

        override fun clickCallback(
            activity: Activity?,
            view: View?,
            viewKey: String?,
            bundle: Bundle,
            componentPosition: Int
        ): Boolean {
            // Clicks from any other view fall through to the base handler; only the container and
            // the button navigate.
            if (viewKey != "SkillExtComponent-MASTER_SKILL_EXT_CONTAINER"
                && viewKey != "SkillExtComponent-MASTER_SKILL_EXT_BTN"
            ) {
                return super.clickCallback(activity, view, viewKey, bundle, componentPosition)
            }

            KLog.info("SkillExtComponent", "onClick action = ${item.sAction}")

            // The ref is marked as a page change first; the click is then reported with the host's
            // game id, and the router opens sAction. Returning true marks the click as consumed.
            val ref = RefManager.getInstance().getViewRefWithLocation(view, host.sectionName, "index$mPosition")
            RefManager.getInstance().markChangePage(ref)
            LinkedHashMap<String, String>().apply {
                MapUtils.put(this, "game_id", host.gameId)
            }.let {
                ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
                    "click/position",
                    ref,
                    it
                )
            }
            KRouterCore.builderFromString(item.sAction).navigate(activity)
            return true
        }

        override fun onBindViewHolder(
            componentPosition: Int,
            listViewHolder: ListViewHolder?
        ) {
            super.onBindViewHolder(componentPosition, listViewHolder)

            // Every bind reports one page view at the same ref location a click would use; a null
            // holder passes a null view here.
            val ref = RefManager.getInstance().getViewRefWithLocation(listViewHolder?.itemView, host.sectionName, "index$mPosition")

            LinkedHashMap<String, String>().apply {
                MapUtils.put(this, "game_id", host.gameId)
            }.let {
                ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
                    "pageview/position",
                    ref,
                    it
                )
            }
        }
    }
}
