/*
 * Service whose start and stop hooks do nothing. Its one job is to hand out a single, lazily built
 * MiniAppUiFactory as the IMiniAppUI, created on the first request from any thread.
 */
package com.duowan.kiwi.miniapp.impl;

import com.duowan.kiwi.miniapp.api.IMiniAppComponent;
import com.duowan.kiwi.miniapp.api.IMiniAppUI;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.MiniAppUiFactory;

@Service
public class MiniAppComponent extends AbsXService implements IMiniAppComponent {


    public volatile IMiniAppUI miniAppUI;


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public IMiniAppUI getMiniAppUI() {
        // Double-checked lazy init; the field is volatile, so another thread sees only a fully
        // built object.
        if (miniAppUI == null) {
            // The lock is the IMiniAppUI class object, shared by every instance of this component,
            // and the inner null check stops a thread that waited here from building a second
            // factory.
            synchronized (IMiniAppUI.class) {
                if (miniAppUI == null) {
                    miniAppUI = new MiniAppUiFactory();
                }
            }
        }
        return miniAppUI;
    }
}
