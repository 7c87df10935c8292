/*
 * Contract for a queued task. It supplies the request bytes, reports success with the reply packet
 * or reports failure, can be cancelled, carries a sequence number, and is ordered through
 * Comparable.
 */
package com.duowan.biz.wup.service;

import com.duowan.jce.wup.UniPacket;

public interface ITask extends Comparable<ITask> {
    void cancel();

    int getTransmitType();

    boolean isCancel();

    byte[] getRequestData() throws Exception;

    void onSuccess(UniPacket response, byte[] party);

    void onFail(Exception e);

    RetryPolicy getRetryPolicy();

    void setSequenceNum(int sequenceNum);

    int getSequenceNum();

    boolean isEquals(ITask other);

    int TRANSMITER_YY = 1;
    int TRANSMITER_HUYA = 2;

}
