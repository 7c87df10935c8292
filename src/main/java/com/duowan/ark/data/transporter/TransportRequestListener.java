/*
 * Defines the callbacks a transporter uses to report one asynchronous read: a result or an error,
 * plus cancellation, stage events, and a channel query.
 */
package com.duowan.ark.data.transporter;

import com.dallevex.mtp.data.exception.DataException;

/**
 * 传输请求回调监听器.
 *
 */
public interface TransportRequestListener<Rsp> {
    /**
     * 操作数据后回调, 可能是写入和读取.
     */
    void onResponse(Rsp response, Transporter<?, ?> transporter) throws DataException;

    /**
     * 操作数据项出现Error回调, 可能是写入和读取.
     */
    void onError(DataException dataException, Transporter<?, ?> transporter);

    /**
     * The strategies shown forward eventCode to their DataListener unchanged.
     */
    void onProducerEvent(int eventCode);

    void onCancelled();

    Integer getChannel();
}
