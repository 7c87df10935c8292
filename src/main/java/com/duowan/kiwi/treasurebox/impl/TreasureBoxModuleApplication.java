/*
 * Module entry point configured with initFirst false and priority 1. When it is created, it
 * finishes the base Application setup and then starts the ITreasureBoxModule service through
 * ServiceCenter2.
 */
package com.duowan.kiwi.treasurebox.impl;

import android.app.Application;

import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule;
import com.dallevex.litecomponent.core.ModuleConfig;

import app.core.ServiceCenter2;

@ModuleConfig(initFirst = false, priority = 1)
public class TreasureBoxModuleApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ServiceCenter2.startService(ITreasureBoxModule.class);
    }
}
