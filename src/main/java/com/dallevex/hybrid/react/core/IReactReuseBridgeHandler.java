package com.dallevex.hybrid.react.core;

/**
 * Limits for sharing one bridge across several businesses.
 */
public interface IReactReuseBridgeHandler {

    /**
     * 是否允许支持多业务Bridge
     *
     * @return if true然后可以支持多业务Bridge
     */
    boolean enableReuseBridge();

    /**
     * Bridge正在使用的业务列表中，最多存在几个业务
     *
     * @return 数量
     */
    int maxInUsingBusiWithSingleBridge();

    /**
     * Bridge加载的业务列表中，最多存在几个业务
     *
     * @return 数量
     */
    int maxLoadBusiWithSingleBridge();
}
