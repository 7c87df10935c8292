package com.dallevex.mtp.data.transporter;

import com.dallevex.mtp.data.exception.DataException;

/**
 * 传输请求回调监听器
 */
public interface TransportRequestListener<Rsp> {

    /**
     * 读写数据成功
     */
    void onResponse(Rsp response, Transporter<?, ?> transporter) throws DataException;

    void onError(DataException e, Transporter<?, ?> transporter);

    /**
     * 传输过程中的阶段事件
     */
    void onProducerEvent(int eventCode);

    void onCancelled();
}
