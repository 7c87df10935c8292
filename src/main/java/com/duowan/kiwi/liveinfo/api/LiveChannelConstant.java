/*
 * Holds the ChannelStatus enum returned by ILiveInfoModule.getChannelStatus.
 */
package com.duowan.kiwi.liveinfo.api;

public class LiveChannelConstant {
    public enum ChannelStatus {
        INVALID, JOIN_ING, JOIN_SUCCESS, JOIN_FAIL, QUIT;
    }
}
