/*
 * Keeps the observers of home page life-cycle events and forwards each HomeUiStateEvent to them.
 * The copy-on-write list lets notifyHomeCallBack iterate while callbacks register or unregister on
 * other threads.
 */
package com.dallevex.pitaya.home;

import com.duowan.kiwi.base.homepage.api.HomeUiStateEvent;
import com.duowan.kiwi.base.homepage.api.IHomeBridgeCallBack;
import com.duowan.kiwi.base.homepage.api.IHomeHostBridge;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.ListUtils;

@Service
public class PitayaHomeHostBridgeModule extends AbsXService implements IHomeHostBridge {

    /**
     * 首页流程的观察者
     */
    public List<IHomeBridgeCallBack> mHomeBridgeCallBackList = new CopyOnWriteArrayList<>();

    /**
     * 外面告诉home主页对外流程信息
     */
    public void notifyHomeCallBack(HomeUiStateEvent event) {
        // Iterates a snapshot of the list and skips null entries.
        for (IHomeBridgeCallBack callback : mHomeBridgeCallBackList) {
            if (callback != null) {
                callback.notifyLifeEvent(event);
            }
        }
    }


    /**
     * 监听home主页生命周期事件
     */
    @Override
    public void registerModelImpl(IHomeBridgeCallBack homeBridgeCallBack) {
        // A callback already in the list is not added again, so it hears each event once.
        if (!ListUtils.contains(mHomeBridgeCallBackList, homeBridgeCallBack)) {
            ListUtils.add(mHomeBridgeCallBackList, homeBridgeCallBack);
        }
    }

    @Override
    public void unRegisterModelImpl(IHomeBridgeCallBack homeBridgeCallBack) {
        ListUtils.remove(mHomeBridgeCallBackList, homeBridgeCallBack);
    }


}
