/*
 * A mock IGangUpComponent in which each boolean query logs an error under TAG and returns false,
 * and each void method only logs, so nothing is started or stored. Only getGangUpUI returns an
 * object, a mock UI.
 */
package com.duowan.kiwi.gangup.api.mock;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.gangup.api.IGangUpComponent;
import com.duowan.kiwi.gangup.api.IGangUpUI;
import com.dallevex.oak.componentkit.service.AbsMockXService;
import com.dallevex.oak.service.annotation.Service;

@Service
public class GangUpMockComponent extends AbsMockXService implements IGangUpComponent {

    public static final String TAG = "GangUpMockComponent";

    @Override
    public boolean isRebootSwitchOpen() {
        KLog.error(TAG, "isRebootSwitchOpen mock");
        return false;
    }

    @Override
    public boolean isHardwareAecLocalEnable() {
        KLog.error(TAG, "isHardwareAecLocalEnable mock");
        return false;
    }

    @Override
    public boolean isUserIn() {
        KLog.error(TAG, "isUserIn mock");
        return false;
    }

    @Override
    public boolean isUserPlaying() {
        KLog.error(TAG, "isUserPlaying mock");
        return false;
    }

    @Override
    public boolean isRebootEnable() {
        KLog.error(TAG, "isRebootEnable mock");
        return false;
    }

    @Override
    public void startService(String roomName) {
        KLog.error(TAG, "startService mock");
    }

    @Override
    public void setHardwareAecEnable(boolean isOpen) {
        KLog.error(TAG, "isHardwareAecLocalEnable mock");
    }

    @Override
    public IGangUpUI getGangUpUI() {
        // Builds a new GangUpMockUI on every call without caching it, so two calls never return
        // the same instance.
        return new GangUpMockUI();
    }
}
