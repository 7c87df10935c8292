package com.duowan.kiwi.floatingvideo.data.task;

import com.duowan.ark.data.transporter.http.HttpTransporter;
import com.duowan.ark.data.transporter.param.NetworkResult;
import com.duowan.biz.wup.TransporterHolder;
import com.dallevex.mtp.data.exception.DataException;

import app.core.MultipartBodyFunction;

/**
 * 向 url 发一次 multipart POST，结果（成功与否、所发参数、返回的文本）交给 onResponse
 */
public abstract class DownloadTask {
    private final String mUrl;
    private int mReadTimeout = 0;

    public DownloadTask(String url) {
        mUrl = url;
    }

    public abstract void onResponse(boolean isSuccess, MultipartBodyFunction.MultipartParams params, String result);

    public void setReadTimeout(int readTimeout) {
        mReadTimeout = readTimeout;
    }

    public void runPost(final MultipartBodyFunction.MultipartParams params) {
        new MultipartBodyFunction(params) {
            @Override
            public HttpTransporter initDefaultTransporter() {
                // 2: HTTP transporter
                return TransporterHolder.getInstance().getTransporter(2);
            }

            @Override
            public String getUrl() {
                return mUrl;
            }

            @Override
            public int getTimeout() {
                return mReadTimeout > 0 ? mReadTimeout : super.getTimeout();
            }

            @Override
            public Class getResponseType() {
                return String.class;
            }

            @Override
            public Object onReadResponse(NetworkResult networkResult) {
                if (networkResult.mRsp.data != null) {
                    return new String(networkResult.mRsp.data);
                }
                return null;
            }

            @Override
            public void onResponse(Object o, boolean isLocal) {
                DownloadTask.this.onResponse(true, params, o == null ? "" : (String) o);
            }

            @Override
            public void onError(DataException error) {
                DownloadTask.this.onResponse(false, params, null);
            }

            @Override
            public String getCacheKey() {
                return null;
            }

            @Override
            public Integer getChannel() {
                return null;
            }

            @Override
            public void onError(DataException error, boolean isLocal) {
                DownloadTask.this.onResponse(false, params, null);
            }
        }.execute();
    }
}
