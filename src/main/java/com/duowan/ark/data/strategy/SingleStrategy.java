/*
 * Adapts a single Transporter to the Strategy contract. A write encodes the response through the
 * entity and passes the result to the transporter. A read fetches from the transporter and decodes
 * through the entity. The synchronous paths swallow DataException, while the asynchronous read
 * forwards each transporter callback to the DataListener. The transporter can be replaced at
 * runtime through the setter.
 */
package com.duowan.ark.data.strategy;

import com.duowan.ark.data.DataEntity;
import com.duowan.ark.data.DataListener;
import com.duowan.ark.data.transporter.TransportRequestListener;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.UpdateListener;
import com.duowan.ark.data.transporter.param.Params;
import com.duowan.ark.data.transporter.param.Result;
import com.dallevex.mtp.data.exception.DataException;

import org.jetbrains.annotations.NotNull;

/**
 * 单个数据源的Strategy.
 * 不能同时从多个数据源读写.
 * 例如: Http, File, Memory等.
 * 如果从多个数据源读取数据, 本Strategy无法实现, 需要继承{@link Strategy}重写去实现读取逻辑.
 *
 */
public abstract class SingleStrategy<Param extends Params, RESULT extends Result<?>, Rsp> extends Strategy<Param, RESULT, Rsp> {
    /**
     * 数据交付器
     */
    public Transporter<Param, RESULT> mTransporter;

    public SingleStrategy(Transporter<Param, RESULT> transporter) {
        this.mTransporter = transporter;
    }

    public Transporter<Param, RESULT> getTransporter() {
        return mTransporter;
    }

    public void setTransporter(Transporter<Param, RESULT> transporter) {
        this.mTransporter = transporter;
    }

    @Override
    public void write(DataEntity<? extends Param, RESULT, Rsp> entity, Rsp rsp, UpdateListener listener) {
        try {
            // If encodeResponse throws, nothing is written and the UpdateListener is never called.
            mTransporter.write(entity.getRequestParams(), entity.encodeResponse(rsp), listener);
        } catch (DataException e) {
        }
    }

    @Override
    public Rsp read(DataEntity<? extends Param, RESULT, Rsp> entity) {
        try {
            RESULT result = mTransporter.read(entity.getRequestParams());
            // A decoding failure becomes null, which the caller cannot tell apart from a decoded
            // null.
            return entity.decodeResponse(result);
        } catch (DataException e) {
            return null;
        }
    }

    @Override
    public void write(DataEntity<? extends Param, RESULT, Rsp> entity, Rsp rsp) {
        try {
            // An encoding failure silently drops the write.
            mTransporter.write(entity.getRequestParams(), entity.encodeResponse(rsp));
        } catch (DataException e) {
        }
    }

    @Override
    public void read(DataEntity<? extends Param, RESULT, Rsp> entity, final DataListener<Rsp> listener) {
        // Each callback is forwarded unchanged; only getChannel tolerates a null listener.
        mTransporter.read(entity.getRequestParams(), new TransportRequestListener<RESULT>() {
            @Override
            public Integer getChannel() {
                if (listener != null) {
                    return listener.getChannel();
                }
                return null;
            }

            @Override
            public void onCancelled() {
                listener.onRequestCancelled();
            }

            @Override
            public void onError(DataException exception, Transporter<?, ?> transporter) {
                listener.onError(exception, transporter);
            }

            @Override
            public void onProducerEvent(int stage) {
                listener.onProducerEvent(stage);
            }

            @Override
            public void onResponse(@NotNull RESULT result, Transporter<?, ?> transporter) throws DataException {
                // A DataException from decoding propagates to the transporter. The shown File and
                // Memory transporters catch it and call onError, which forwards it to the
                // listener.
                Rsp rsp = entity.decodeResponse(result);
                listener.onResponse(rsp, transporter);
            }
        });
    }

    @Override
    public void cancel(DataEntity<? extends Param, RESULT, Rsp> entity) {
        // Going through the getter means a transporter installed with setTransporter is the one
        // that gets cancelled.
        getTransporter().cancel(entity.getRequestParams());
    }
}
