/*
 * Callbacks for a data read: the response or error with its transporter, cancellation, and
 * producer event codes.
 */
package com.duowan.ark.data;

import com.duowan.ark.data.transporter.Transporter;
import com.dallevex.mtp.data.exception.DataException;

public interface DataListener<Rsp> {

    Integer getChannel(); //数据监听频道，可为null

    void onRequestCancelled();

    void onResponse(final Rsp response, Transporter<?, ?> transporter);

    void onError(DataException e, Transporter<?, ?> transporter);

    void onProducerEvent(int eventCode);

}
