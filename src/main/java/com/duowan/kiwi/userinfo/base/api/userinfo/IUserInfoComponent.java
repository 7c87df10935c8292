/*
 * Gives access to the user info UI module and its UI extender through one component.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo;

import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoUIExtender;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoUIModule;

public interface IUserInfoComponent {
    IUserInfoUIModule getUI();

    IUserInfoUIExtender getUIExtender();
}
