/*
 * Declares the gang-up service entry point, which covers starting it for a room, querying user,
 * reboot and hardware AEC state, and getting its UI.
 */
package com.duowan.kiwi.gangup.api;

/**
 * 用户操作麦序相关的模块
 */
public interface IGangUpComponent {

    String GANG_UP = "gangUp";

    void startService(String roomName);

    boolean isUserIn();

    boolean isUserPlaying();

    boolean isRebootEnable();

    boolean isRebootSwitchOpen();

    boolean isHardwareAecLocalEnable();

    void setHardwareAecEnable(boolean isOpen);

    IGangUpUI getGangUpUI();
}
