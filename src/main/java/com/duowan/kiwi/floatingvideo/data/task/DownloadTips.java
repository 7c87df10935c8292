package com.duowan.kiwi.floatingvideo.data.task;

import com.duowan.ark.util.KLog;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.floatingvideo.data.DataConst;
import com.duowan.kiwi.floatingvideo.data.Model;

import java.util.Map;

/**
 * 拉取提示信息（DataConst.URL_TIPS），请求参数由调用方给出，如 type
 */
public class DownloadTips extends KiwiJsonFunction<Model.MessageTipData> {
    private static final String TAG = "DownloadTips";

    public DownloadTips(Map<String, String> params) {
        super(params);
    }

    @Override
    public String getServerUrl() {
        return DataConst.URL_TIPS;
    }

    @Override
    public String getFuncPath() {
        return "";
    }

    @Override
    public void onResponse(Model.MessageTipData response, boolean isCache) {
        KLog.info(TAG, "tips code=%d, message=%s", response == null ? -1 : response.code,
                response == null ? "" : response.message);
    }
}
