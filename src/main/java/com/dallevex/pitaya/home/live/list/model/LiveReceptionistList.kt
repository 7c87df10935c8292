/*
 * Builds a titled list of receptionists from a server view group, or null when the group has no
 * cards. Each ViewCard becomes a LiveReceptionist through that class's card constructor. The title
 * comes from the group's nested title text, and the background image comes from the group's own
 * image field. mock() returns six fixed entries that set only a name and a label style.
 */
package com.dallevex.pitaya.home.live.list.model

import com.duowan.HUYA.ViewGroup
import com.duowan.biz.ui.accompany.skill.TextViewStyle

data class LiveReceptionistList(
    val title: String,
    val backgroundUrl: String? = null,
    val receptionist: List<LiveReceptionist>,
) {
    companion object {
        /**
         * Returns null when the group, its card list or every card is missing. A title or
         * background image alone never produces a list.
         */
        fun from(viewGroup: ViewGroup?): LiveReceptionistList? {
            val receptionistList = viewGroup?.vCard?.map {
                LiveReceptionist(it)
            }
            // Falls back to an empty string if any link in tTitle, tText or sText is null, so
            // title is never null.
            val title = viewGroup?.tTitle?.tText?.sText ?: ""
            // Checking only the receptionist list means a group that has a title but zero cards
            // still gives null.
            return if (receptionistList.isNullOrEmpty()) {
                null
            } else {
                LiveReceptionistList(
                    title = title,
                    backgroundUrl = viewGroup?.sImage,
                    receptionist = receptionistList,
                )
            }
        }

        /**
         * All six entries share one style string and differ only in name and label text. Their
         * other fields keep LiveReceptionist's defaults: empty action, null icons, style 0 and a
         * blank trace.
         */
        fun mock(): LiveReceptionistList {
            return LiveReceptionistList(
                title = "优质接待哈哈哈",
                backgroundUrl = null,
                receptionist = listOf(
                    LiveReceptionist(
                        name = "昵称五个字",
                        labelStyle = TextViewStyle("官方推荐", "gradientStartColor=#FFFF833E&gradientEndColor=#FFFFA928&fontSize=8&textColor=#FFFFFFFF&paddingLeft=6&paddingRight=6&paddingTop=4&paddingBottom=4&cornerRadius=10"),
                    ),
                    LiveReceptionist(
                        name = "月下白鹿",
                        labelStyle = TextViewStyle("少御音", "gradientStartColor=#FFFF833E&gradientEndColor=#FFFFA928&fontSize=8&textColor=#FFFFFFFF&paddingLeft=6&paddingRight=6&paddingTop=4&paddingBottom=4&cornerRadius=10"),
                    ),
                    LiveReceptionist(
                        name = "橙子汽水",
                        labelStyle = TextViewStyle("我聊过的", "gradientStartColor=#FFFF833E&gradientEndColor=#FFFFA928&fontSize=8&textColor=#FFFFFFFF&paddingLeft=6&paddingRight=6&paddingTop=4&paddingBottom=4&cornerRadius=10"),
                    ),
                    LiveReceptionist(
                        name = "云朵听风",
                        labelStyle = TextViewStyle("我聊过的", "gradientStartColor=#FFFF833E&gradientEndColor=#FFFFA928&fontSize=8&textColor=#FFFFFFFF&paddingLeft=6&paddingRight=6&paddingTop=4&paddingBottom=4&cornerRadius=10"),
                    ),
                    LiveReceptionist(
                        name = "半城烟雨半城烟雨",
                        labelStyle = TextViewStyle("我看过的", "gradientStartColor=#FFFF833E&gradientEndColor=#FFFFA928&fontSize=8&textColor=#FFFFFFFF&paddingLeft=6&paddingRight=6&paddingTop=4&paddingBottom=4&cornerRadius=10"),
                    ),
                    LiveReceptionist(
                        name = "月下白鹿月下白鹿月下白鹿",
                        labelStyle = TextViewStyle("我聊过的", "gradientStartColor=#FFFF833E&gradientEndColor=#FFFFA928&fontSize=8&textColor=#FFFFFFFF&paddingLeft=6&paddingRight=6&paddingTop=4&paddingBottom=4&cornerRadius=10"),
                    ),
                ),
            )
        }
    }
}
