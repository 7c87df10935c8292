/*
 * Subscribes dispatchers for one or more type tags, and sends raw service requests that return an
 * int.
 */
package com.duowan.kiwi.base.transmit.api;

public interface ITransmit {
    void subscribe(IDispatcher dispatcher, int... types);

    void unSubscribe(IDispatcher dispatcher, int... types);

    int sendSvcReq(Integer serviceType, long id, byte[] data);
}
