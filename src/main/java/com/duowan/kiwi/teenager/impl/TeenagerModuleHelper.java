/*
 * Forwards teenager-mode queries from ITeenagerMoudleHelper to the module of ITeenagerComponent,
 * which it looks up in ServiceCenter2 on every call, so init and isTeenagerModeOn reach whichever
 * module getModule created on first use. get_KEY_TEENAGERGUIDE_SHOWING exposes the Config key that
 * TeenagerUI keeps true while its guide dialog is on screen.
 */
package com.duowan.kiwi.teenager.impl;

import com.duowan.kiwi.push.ITeenagerMoudleHelper;
import com.duowan.kiwi.teenager.api.ITeenagerComponent;
import com.duowan.kiwi.teenager.api.constant.TeenagerConstant;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.ServiceCenter2;

@Service
public class TeenagerModuleHelper extends AbsXService implements ITeenagerMoudleHelper {


    public void init() {
        ServiceCenter2.getService(ITeenagerComponent.class).getModule().init();
    }

    @Override
    public boolean isTeenagerModeOn() {
        return ServiceCenter2.getService(ITeenagerComponent.class).getModule().isTeenagerModeOn();
    }

    @Override
    public String get_KEY_TEENAGERGUIDE_SHOWING() {
        return TeenagerConstant.KEY_TEENAGERGUIDE_SHOWING;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

}
