/*
 * Contract for passing home page lifecycle events to the model.
 */
package com.dallevex.pitaya.home.model.api

import com.duowan.kiwi.base.homepage.api.HomeUiStateEvent

interface IHomeModel {

    /**
     * Home的生命周期事件
     */
    fun notifyLifeEvent(lifeEvent: HomeUiStateEvent)
}
