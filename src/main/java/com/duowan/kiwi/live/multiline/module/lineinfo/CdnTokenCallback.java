/*
 * Token listener for the periodic bitrate refresh: a new token posts a BitrateConfigTask and an
 * error posts a TimeoutTask, each through adapter.postTask, and both read this callback's adapter
 * and line.
 */
package com.duowan.kiwi.live.multiline.module.lineinfo;

import com.dallevex.mtp.data.exception.DataException;

/**
 * 获取cdn线路token的回调接口
 */
public class CdnTokenCallback implements CdnTokenManager.OnGetCdnTokenListener {

    protected final MultiLineAdapter adapter;

    protected final CDNLine line;

    public CdnTokenCallback(MultiLineAdapter adapter, CDNLine line) {
        this.adapter = adapter;
        this.line = line;
    }

    @Override
    public void onError(DataException error) {
        adapter.postTask(new TimeoutTask(this));
    }

    @Override
    public void onResponse(String newToken) {
        adapter.postTask(new BitrateConfigTask(this, newToken));
    }

}
