/*
 * Hands out the statistics API, which GiftSentReporter uses for reportGiftSent, and accepts stream
 * and live field providers through setters.
 */
package com.duowan.base.report.livestatistic;

import com.duowan.base.report.provider.ILiveFieldProvider;
import com.duowan.base.report.provider.IStreamFieldProvider;

/**
 * Huya打底统计上报类
 */
public interface IHuyaStatisAgent {

    IHuyaStatisApi getStatisApi();

    void setStreamFieldProvider(IStreamFieldProvider streamFieldProvider);

    void setLiveFieldProvider(ILiveFieldProvider liveFieldProvider);

}
