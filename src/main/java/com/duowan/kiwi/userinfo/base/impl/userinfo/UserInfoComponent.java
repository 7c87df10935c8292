/*
 * Service that lazily creates and caches one UI module and one UI extender. Both getters are
 * synchronized on the service, so concurrent first calls get the same instance.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo;

import com.duowan.kiwi.userinfo.base.api.userinfo.IUserInfoComponent;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoUIExtender;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoUIModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.DefaultUserInfoUIExtender;
import app.core.UserInfoUiModuleImpl;

@Service
public class UserInfoComponent extends AbsXService implements IUserInfoComponent {

    /**
     * Public fields, set here only by the getters. Assigning one from outside changes what later
     * getter calls return.
     */
    public IUserInfoUIModule mUserInfoUI;
    public IUserInfoUIExtender mUIExtender;

    @Override
    public synchronized IUserInfoUIModule getUI() {
        if (mUserInfoUI == null)
            mUserInfoUI = new UserInfoUiModuleImpl();
        return mUserInfoUI;
    }

    @Override
    public synchronized IUserInfoUIExtender getUIExtender() {
        if (mUIExtender == null) {
            mUIExtender = new DefaultUserInfoUIExtender();
        }
        return mUIExtender;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

}
