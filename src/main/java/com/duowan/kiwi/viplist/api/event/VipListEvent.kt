/*
 * Groups VIP list events: the plain classes carry no data, while the data classes wrap a notice or
 * a panel.
 */
package com.duowan.kiwi.viplist.api.event

import com.duowan.HUYA.SVipBarTopChangeNotice
import com.duowan.HUYA.SuperVipBarPanel

interface VipListEvent {

    /**点击了横屏界面的浮层*/
    class ClickLandscapeOverlayView

    data class SVipBarChange(val notice: SVipBarTopChangeNotice)

    data class SVipBarTopOne(val superVipBarPanel: SuperVipBarPanel)

    /**通知隐藏贵宾列表*/
    class HideVipListEvent

}
