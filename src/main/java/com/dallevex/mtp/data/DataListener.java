package com.dallevex.mtp.data;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.Transporter;

/**
 * 数据请求的结果监听
 */
public interface DataListener<Rsp> {

    /**
     * 数据监听频道，可为 null
     */
    Integer getChannel();

    void onRequestCancelled();

    void onResponse(Rsp response, Transporter<?, ?> transporter);

    void onError(DataException e, Transporter<?, ?> transporter);

    void onProducerEvent(int eventCode);
}
