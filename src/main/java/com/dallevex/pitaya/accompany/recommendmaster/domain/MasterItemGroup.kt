/*
 * Turns a list of view groups into a banner list and a mixed feed of master entries for the
 * recommendation page. Each companion function takes only the first group with its own style code
 * and converts selected cards. The feed builder shares the context's distinct collection across
 * calls, so the order of calls decides which copy of a repeated card is kept.
 */
package com.dallevex.pitaya.accompany.recommendmaster.domain

import com.duowan.HUYA.ViewDataMasterList
import com.duowan.HUYA.ViewGroup
import com.duowan.taf.jce.JceParser
import com.dallevex.pitaya.accompany.api.domain.HomePageBannerItem
import com.dallevex.pitaya.accompany.api.domain.MasterAlbumExtCollection
import com.dallevex.pitaya.accompany.api.domain.MasterAlbumItem
import com.dallevex.pitaya.accompany.api.domain.MasterInfoItem
import com.dallevex.pitaya.accompany.repository.RcmdMasterContext

data class MasterItemGroup(
    val bannerGroup: List<HomePageBannerItem>,
    val masterFlowGroup: List<Any>
) {
    companion object {
        fun initBannerGroup(group: List<ViewGroup>): List<HomePageBannerItem> {
            val bannerDataMap = group.firstOrNull { it.iStyle == 15 }?.vCard

            // The early return inside let skips the empty fallback whenever a style 15 group
            // exists, even if it holds no style 30 cards.
            bannerDataMap?.let { bannerItemMap ->
                return bannerItemMap.filter { it.iStyle == 30 }.map { viewCard ->
                    HomePageBannerItem(viewCard)
                }
            }

            return emptyList()
        }

        fun initMasterFlowGroup(group: List<ViewGroup>, context: RcmdMasterContext): List<Any> {
            val masterViewDataMap = group.firstOrNull { it.iStyle == 14 }?.vCard

            masterViewDataMap?.let { masterDataMap ->
                return masterDataMap.filter { viewCard ->
                    if (viewCard.sId != null) {
                        ///uniquely store
                        context.distinct.add(viewCard.sId!!)
                    } else {
                        // Cards without an id are always kept and never recorded.
                        true
                    }
                }.mapNotNull { viewCard ->
                    when (viewCard.iStyle) {
                        26 -> {
                            val tData = viewCard.tData
                            // Only type 6 payloads are decoded as extra data; any other payload
                            // gives a MasterInfoItem with null extra.
                            if (tData != null && tData.iType == 6) {
                                val extra = JceParser.parseJce(tData.vData, ViewDataMasterList())
                                MasterInfoItem(viewCard, extra)
                            } else {
                                MasterInfoItem(viewCard, null)
                            }
                        }
                        27 -> MasterAlbumItem(viewCard)
                        29 -> MasterAlbumExtCollection(viewCard)
                        else -> null
                    }
                }
            }

            return emptyList()
        }
    }
}
