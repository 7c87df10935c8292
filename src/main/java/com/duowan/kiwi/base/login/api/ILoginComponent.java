/*
 * Groups accessors for the login module, the ensure helper, the network helper and the
 * login-message query helper, giving callers one entry point.
 */
package com.duowan.kiwi.base.login.api;

import com.duowan.kiwi.base.login.util.ILoginEnsureHelper;

/**
 * kiwi component.
 */

public interface ILoginComponent {

    ILoginModule getLoginModule();

    ILoginEnsureHelper getLoginEnsureHelper();

    IUdbNetHelper getUdbNetHelper();

    /**
     * 查询登陆消息
     */
    ILoginMessageQueryHelper getLoginMessageQueryHelper();

}
