package com.duowan.ark.data.transporter.http;

import com.duowan.ark.data.transporter.TransportRequestListener;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.param.HttpParams;
import com.duowan.ark.data.transporter.param.HttpResult;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.TransportException;

import java.util.List;

/**
 * 依次用各个 HttpTransporter 发送同一请求：前一个出错时换下一个，全部出错时报告最后的错误
 */
public class FunctionExecutorQueue {

    public final List<HttpTransporter> mExecutors;
    public final HttpParams mParams;
    public final TransportRequestListener<HttpResult> mListener;
    public int mIndex = 0;

    public FunctionExecutorQueue(List<HttpTransporter> executors, HttpParams params,
                                 TransportRequestListener<HttpResult> listener) {
        mExecutors = executors;
        mParams = params;
        mListener = listener;
    }

    public void execute() {
        if (mExecutors.isEmpty()) {
            mListener.onError(new TransportException("no transporter for " + mParams.getUrl()), null);
            return;
        }
        next();
    }

    private void next() {
        HttpTransporter transporter = mExecutors.get(mIndex);
        transporter.read(mParams, new TransportRequestListener<HttpResult>() {
            @Override
            public void onResponse(HttpResult response, Transporter<?, ?> from) throws DataException {
                mListener.onResponse(response, from);
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> from) {
                if (++mIndex < mExecutors.size()) {
                    next();
                } else {
                    mListener.onError(e, from);
                }
            }

            @Override
            public void onProducerEvent(int eventCode) {
                mListener.onProducerEvent(eventCode);
            }

            @Override
            public void onCancelled() {
                mListener.onCancelled();
            }

            @Override
            public Integer getChannel() {
                return mListener.getChannel();
            }
        });
    }
}
