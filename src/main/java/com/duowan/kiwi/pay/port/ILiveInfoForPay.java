package com.duowan.kiwi.pay.port;

/**
 * Marker interface with no methods.
 */
public interface ILiveInfoForPay {

}
