/*
 * Fallback module the factory returns when arguments are missing or the share type is neither 0
 * nor 1.
 */
package com.duowan.kiwi.im.share

import com.duowan.kiwi.im.ui.components.SimpleSubscribeComponent

class IllegalShareModule : IMShareModule {

    override fun clickShareToUser(viewData: SimpleSubscribeComponent.SimpleSubscribeViewData) {
        TODO("How to handle this share type?")
    }

}
