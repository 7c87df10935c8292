/*
 * Lazily builds one timing module and one timing UI object per component, and links the UI into
 * the module whichever of the two is requested first. Both getters lock the instance, so
 * concurrent first calls cannot create duplicates or miss the link.
 */
package com.duowan.kiwi.scheduledtiming.impl;

import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingComponent;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingModule;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingUI;
import com.dallevex.oak.componentkit.service.AbsXService;

import app.core.ScheduleTimingModuleImpl;
import app.core.ScheduleTimingUiImpl;

public class ScheduleTimingComponent extends AbsXService implements IScheduleTimingComponent {
    private IScheduleTimingModule mScheduleTimingModule;
    private IScheduleTimingUI mScheduleTimingUI;

    @Override
    public synchronized IScheduleTimingModule getScheduleTimingModule() {
        if (mScheduleTimingModule == null) {
            mScheduleTimingModule = new ScheduleTimingModuleImpl();
            // The UI may already exist if getScheduleTimingUI ran first, so it is handed over here
            // and the module is linked in either order.
            if (mScheduleTimingUI != null) {
                ((ScheduleTimingModuleImpl)mScheduleTimingModule).setScheduleTimingUI(mScheduleTimingUI);
            }
        }
        return mScheduleTimingModule;
    }

    @Override
    public synchronized IScheduleTimingUI getScheduleTimingUI() {
        if (mScheduleTimingUI == null) {
            mScheduleTimingUI = new ScheduleTimingUiImpl();
            if (mScheduleTimingModule != null) {
                ((ScheduleTimingModuleImpl)mScheduleTimingModule).setScheduleTimingUI(mScheduleTimingUI);
            }
        }
        return mScheduleTimingUI;
    }
}
