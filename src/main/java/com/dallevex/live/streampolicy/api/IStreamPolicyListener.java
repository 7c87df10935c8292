/*
 * Lets a stream policy ask permission to switch, then reset encoding, or start, stop or switch
 * pushing.
 */
package com.dallevex.live.streampolicy.api;

public interface IStreamPolicyListener {

    boolean canChangeLiveMode();

    boolean canChangePushStream();

    void onResetEncode();

    void onStartPush();

    void onStopPush();

    void onSwitchPushStream(int type, String cdn);
}
