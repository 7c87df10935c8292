/*
 * Serves the unpack component by repeating the lookup on each call: the module comes from
 * ServiceCenter2 and the UI from UnPackUIProvider.
 */
package com.duowan.kiwi.unpack.impl;

import com.duowan.kiwi.unpack.api.IUnPackComponent;
import com.duowan.kiwi.unpack.api.IUnPackModule;
import com.duowan.kiwi.unpack.api.IUnPackUI;
import com.dallevex.oak.componentkit.service.AbsXService;

import app.core.ServiceCenter2;
import ryxq.UnPackUIProvider;

public class UnPackComponent extends AbsXService implements IUnPackComponent {

    @Override
    public IUnPackModule getUnPackModule() {
        return ServiceCenter2.getService(IUnPackModule.class);
    }

    @Override
    public IUnPackUI getUnPackUI() {
        return UnPackUIProvider.getUI();
    }
}
