package com.dallevex.permissions;

/**
 * 一次挂起的权限请求：继续向系统申请或取消
 */
public interface Request {
    void proceed();

    void cancel();
}
