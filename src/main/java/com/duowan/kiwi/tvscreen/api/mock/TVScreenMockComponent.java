/*
 * Supplies a casting component whose module, UI and playing module are all placeholder
 * implementations.
 */
package com.duowan.kiwi.tvscreen.api.mock;

import com.duowan.kiwi.tvscreen.api.ITVPlayingModule;
import com.duowan.kiwi.tvscreen.api.ITVScreenComponent;
import com.duowan.kiwi.tvscreen.api.ITVScreenModule;
import com.duowan.kiwi.tvscreen.api.ITVScreenUI;

import app.core.MockTVPlayingModule;
import app.core.TVScreenMockModule;

/**
 * 投屏的模块
 *
 */
public class TVScreenMockComponent implements ITVScreenComponent {

    /**
     * Each call builds a new instance, so successive getters never return the same object.
     */
    @Override
    public ITVScreenModule getModule() {
        return new TVScreenMockModule();
    }

    @Override
    public ITVScreenUI getUI() {
        return new TVScreenMockUI();
    }

    @Override
    public ITVPlayingModule getPlayModule() {
        return new MockTVPlayingModule();
    }
}
