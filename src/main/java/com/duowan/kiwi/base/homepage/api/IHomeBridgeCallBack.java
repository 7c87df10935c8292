/*
 * Callback that receives HomeUiStateEvent values as home UI state changes.
 */
package com.duowan.kiwi.base.homepage.api;

public interface IHomeBridgeCallBack {

    void notifyLifeEvent(HomeUiStateEvent event);


}
