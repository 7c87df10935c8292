/*
 * Hands out the level, medal and guild UI helpers and the presenter data module.
 */
package com.duowan.kiwi.presenterinfo.api;

public interface IPresenterInfoComponent {
    ILevelUI getLevelUI();

    IMedalUI getMedalUI();

    IPresenterInfoModule getPresenterInfoModule();

    IGuildUI createGuildUI();
}
