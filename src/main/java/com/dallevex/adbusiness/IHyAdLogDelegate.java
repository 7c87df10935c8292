package com.dallevex.adbusiness;

/**
 * Desc: 广告业务日志回调, 由宿主设置 (HyAdFacade.setHyAdLogDelegate).
 */
public interface IHyAdLogDelegate {

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);

    void error(String tag, String msg, Throwable throwable);
}
