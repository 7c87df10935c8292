/*
 * Turns a server ViewGroup's card list into list items that each know their place in the group, so
 * one grouped block can be drawn from them. Only the first item carries the group's background,
 * title, subtitle and action; the later items carry just their card. Diff and statistic calls go
 * to the wrapped LiveRoomListItem2: content comparison forwards to it, and the statistic
 * descriptor is implemented by delegation to it.
 */
package com.dallevex.pitaya.home.live.list.model

import android.net.Uri
import com.duowan.HUYA.ViewDataChatTabRecRoom
import com.duowan.HUYA.ViewGroup
import com.duowan.taf.jce.JceParser
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.ViewCardStatisticDescriptor
import com.dallevex.pitaya.mvp.common.recycler.DiffUtilItem

/**
 * 分块直播推荐列表 item, 与 LiveRoomListItem 结构不同
 */
data class LiveRoomListItemInGroup(
        val data: LiveRoomListItem2,
        val position: Position,
        val background: String? = null,
        val title: String? = null,
        val desc: String? = null,
        val action: String = "",
) : DiffUtilItem, ViewCardStatisticDescriptor by data {

    companion object {

        /**
         * Returns null when the group or its vCard is null, and an empty list for an empty vCard.
         * Index 0 is matched before lastIndex. So one card yields only Start, two yield Start and
         * End, and three yield Start, Middle and End.
         */
        fun from(viewGroup: ViewGroup?): List<LiveRoomListItemInGroup>? {
            if (viewGroup == null) return null
            val vCard = viewGroup.vCard
            return vCard?.map { LiveRoomListItem2(it) }?.mapIndexed { index, item ->
                when (index) {
                    0 -> {
                        // iType 23: 分组附带的 ViewDataChatTabRecRoom 数据
                        val viewData = if (viewGroup.tData?.iType == 23) {
                            // tData was found non-null by the iType check just above. When no data
                            // is parsed, desc stays null and action falls back to "".
                            JceParser.parseJce(viewGroup.tData!!.vData, ViewDataChatTabRecRoom())
                        } else null

                        LiveRoomListItemInGroup(
                                item,
                                Position.Start,
                                background = viewGroup.sImage,
                                title = viewGroup.tTitle?.tText?.sText,
                                desc = viewData?.sSubTitile,
                                action = viewData?.sAction ?: ""
                        )
                    }
                    // vCard cannot be null here because map only runs on a non-null list.
                    vCard.lastIndex -> LiveRoomListItemInGroup(
                            item,
                            Position.End
                    )
                    else -> LiveRoomListItemInGroup(
                            item,
                            Position.Middle
                    )
                }
            }
        }

        /**
         * Builds a fixed three-item group in the same shape as from(). Only the Start item carries
         * header fields.
         */
        fun mock(title: String, desc: String, action: String="https://hd.example/h5/"+
                "app_update/index.html?hyaction=switchchattab&tabid="+Uri.encode("id=37&tagid=12")): List<LiveRoomListItemInGroup> {
            return listOf(
                    LiveRoomListItemInGroup(
                            LiveRoomListItem2.mock(),
                            Position.Start,
                            background = "https://img2.baidu.com/it/u=1718599208,2085656998&fm=26&fmt=auto",
                            title = title,
                            desc = desc,
                            action = action
                    ),
                    LiveRoomListItemInGroup(
                            LiveRoomListItem2.mock(),
                            Position.Middle
                    ),
                    LiveRoomListItemInGroup(
                            LiveRoomListItem2.mock(),
                            Position.End
                    )
            )
        }
    }

    enum class Position { Start, Middle, End }

    /**
     * Only the wrapped data is compared. Items that differ only in position, background, title,
     * desc or action therefore count as having the same content.
     */
    override fun areContentsTheSame(other: Any): Boolean {
        return if (other is LiveRoomListItemInGroup) {
            other.data.areContentsTheSame(data)
        } else {
            false
        }
    }
}
