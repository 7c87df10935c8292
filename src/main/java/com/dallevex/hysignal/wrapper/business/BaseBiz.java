package com.dallevex.hysignal.wrapper.business;

import com.dallevex.mtp.hyns.api.Call;
import com.dallevex.mtp.hyns.api.Request;

import java.util.Map;

/**
 * Contract for a business module that creates calls for requests and accepts experiment config
 * updates.
 */
public interface BaseBiz {

    /**
     * 获取一个请求调用
     * @param request 请求
     * @return 调用
     */
    Call newCall(Request request);

    /**
     * 更新试验配置
     * @param allConfig 所有的配置
     */
    void updateExperimentConfig(Map<String, String> allConfig);
}
