/*
 * Declares paired attach and detach hooks; callers decide the call order.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo.api;

public interface IUserInfoUIExtender {
    void attach();
    void detach();
}
