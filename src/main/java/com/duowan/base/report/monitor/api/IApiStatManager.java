/*
 * Hands out ApiStat objects that go back through recycle() when done and counts Wup calls by
 * function name. It also turns a Throwable or DataException into a return code, HTTP code or
 * Throwable.
 */
package com.duowan.base.report.monitor.api;

import com.dallevex.mtp.data.exception.DataException;

public interface IApiStatManager {

    /**
     * 获取ApiStat对象
     */
    ApiStat create();

    /**
     * 回收ApiStat，当ApiStat的生命结束后，请务必调用此方法回收内存
     */
    void recycle(ApiStat apiStat);

    /**
     * 统计Wup通信
     *
     * @param funcName Wup请求的function
     */
    void wup(String funcName);

    /**
     * 解析异常获取错误码
     */
    int parseRetCode(Throwable throwable);

    /**
     * 意图解析异常获取HTTP错误码
     */
    int parseSuccessCode(DataException dataException, Throwable throwable);

    /**
     * 获取异常对象
     */
    Throwable parseThrowable(DataException dataException);
}
