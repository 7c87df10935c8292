package com.duowan.kiwi.base.login.api;

/**
 * Chooses the transport for login requests to UDB.
 */
public interface ILoginConfigModule {
    /** @return true : 登录通过 mars 层网关转发 , false : 直接请求
     */
    boolean isUdbUseMars();
}
