/*
 * Service entry point for the VIP list feature. It owns one SVipBarModule and one
 * SVipBarUIExtender for its whole life and hands the same instances out through the getters. The
 * module's registration follows the service lifecycle: it is registered in onStart and
 * unregistered in onStop.
 */
package com.duowan.kiwi.viplist.impl;

import com.duowan.kiwi.viplist.api.IVipListComponent;
import com.duowan.kiwi.viplist.api.IVipListUI;
import com.duowan.kiwi.viplist.api.module.ISVipBarModule;
import com.duowan.kiwi.viplist.api.module.ISVipBarUIExtender;
import com.duowan.kiwi.viplist.impl.module.SVipBarModule;
import com.duowan.kiwi.viplist.impl.module.SVipBarUIExtender;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.VipListUiFactory;

@Service
public class VipListComponent extends AbsXService implements IVipListComponent {

    public final SVipBarModule module = new SVipBarModule();
    public final SVipBarUIExtender uiExtender = new SVipBarUIExtender();

    @Override
    public ISVipBarModule getSVipModule() {
        return module;
    }

    @Override
    public ISVipBarUIExtender getSVipUIExtender() {
        return uiExtender;
    }

    @Override
    public IVipListUI getUI() {
        // A new factory is built on every call, so separate callers do not share a factory
        // instance.
        return new VipListUiFactory();
    }

    @Override
    public void onStart() {
        module.register();
    }

    @Override
    public void onStop() {
        module.unregister();
    }
}
