/*
 * Gives access to the treasure map's UI helper, data module and award extender, and creates new
 * map views.
 */
package com.duowan.kiwi.treasuremap.api;

import com.duowan.kiwi.treasuremap.api.module.ITreasureMapModule;

public interface ITreasureMapComponent {
    ITreasureMapUI getUI();

    ITreasureMapModule getModule();

    ITreasureMapUIExtender getAwardUIExtender();

    ITreasureMap createMap();
}
