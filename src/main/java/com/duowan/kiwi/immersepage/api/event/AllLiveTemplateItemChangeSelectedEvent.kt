/*
 * Read-only event for a selection change among all-live template items, carrying the nullable view
 * and UserRecItem, a room-switch flag, the selected position and the previous presenter uid.
 */
package com.duowan.kiwi.immersepage.api.event

import com.duowan.HUYA.UserRecItem
import com.duowan.kiwi.immersepage.api.view.IAllLiveTemplateItemView

class AllLiveTemplateItemChangeSelectedEvent(val itemView: IAllLiveTemplateItemView?,
                                             val isSwitchRoomEvent: Boolean,
                                             val userRecItem: UserRecItem?, /* 当前选中的直播间信息 */
                                             val position: Int,             /* 当前选中的位置 */
                                             val lastPresenterUid: Long     /* 上一个直播间主播uid */)
