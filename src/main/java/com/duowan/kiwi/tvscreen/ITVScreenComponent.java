/*
 * Bundles the TV screen module's UI factory, state module and playing module behind one accessor
 * interface.
 */
package com.duowan.kiwi.tvscreen;

import com.duowan.kiwi.tvscreen.tvplay.ITVPlayingModule;

/**
 * tv模块组件
 */
public interface ITVScreenComponent {
    ITVScreenUI getUI();

    ITVScreenModule getModule();

    ITVPlayingModule getPlayModule();
}
