/*
 * Contract for getting and setting the current user id and requesting the user's card package.
 */
package com.dallevex.unity.userinfo.api;

import com.duowan.HUYA.UserId;

public interface IUserInfoService {
    UserId getUserId();

    void setUserId(UserId userId);

    void getUserCardPackage();

}
