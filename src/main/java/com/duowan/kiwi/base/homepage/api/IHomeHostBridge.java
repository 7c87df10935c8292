/*
 * Registry where IHomeBridgeCallBack implementations are added and removed; @Keep protects it from
 * code shrinking.
 */
package com.duowan.kiwi.base.homepage.api;

import androidx.annotation.Keep;

@Keep
public interface IHomeHostBridge {

    void registerModelImpl(IHomeBridgeCallBack callBack);

    void unRegisterModelImpl(IHomeBridgeCallBack callBack);

}
