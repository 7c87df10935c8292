/*
 * Groups the screen module, the playing module and the UI behind one accessor.
 */
package com.duowan.kiwi.tvscreen.api;

public interface ITVScreenComponent {
    ITVScreenModule getModule();

    ITVPlayingModule getPlayModule();

    ITVScreenUI getUI();
}
