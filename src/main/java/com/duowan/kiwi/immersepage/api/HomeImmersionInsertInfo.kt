/*
 * Holds the moment id, video id and entry source; ids default to zero, and the source defaults to
 * the slide-tab click number.
 */
package com.duowan.kiwi.immersepage.api

import com.duowan.kiwi.immersepage.api.constant.ImmersePageEnterSource

data class HomeImmersionInsertInfo(
    var momentId:Long = 0,
    var vid:Long = 0,
    var source:String = ImmersePageEnterSource.CLICK_SLIDE_TAB.NUM
)
