/*
 * Contract for handling a tap on a user while sharing to IM.
 */
package com.duowan.kiwi.im.share

import com.duowan.kiwi.im.ui.components.SimpleSubscribeComponent

interface IMShareModule {

    fun clickShareToUser(viewData: SimpleSubscribeComponent.SimpleSubscribeViewData)

}
