package com.duowan.biz.uploadlog.logautoanalyze;

import com.duowan.base.uploadlog.api.IAutoAnalyzeLogModule;
import com.duowan.base.uploadlog.api.IProgressListener;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.Map;

import app.core.FeedbackSender2;

/**
 * 反馈与日志上传服务：提交反馈，服务端要求时上传对应时间段的日志
 */
@Service
public class AutoAnalyzeLogModule extends AbsXService implements IAutoAnalyzeLogModule {

    @Override
    public void sendFeedback(Map<String, String> param, String extra, IProgressListener progressListener) {
        FeedbackSender2.sendFeedback(param, extra, progressListener);
    }

    @Override
    public void sendFeedbackWithForceSetLogTimeRange(Map<String, String> param, String extra, long forceStartTime, long forceEndTime, IProgressListener progressListener) {
        FeedbackSender2.sendFeedbackWithForceSetLogTimeRange(param, extra, forceStartTime, forceEndTime, progressListener);
    }
}
