package com.duowan.kiwi.pay.port;

/**
 * What pay reads from the live room.
 */
public interface ILiveInfoForPay {

    /** The presenter of the room the user is in, or -1 when there is no live info. */
    long getPresenterUid();
}
