/*
 * Entry point that hands out the treasure map module, new map widgets, the UI helper and the award
 * UI extender.
 */
package com.duowan.kiwi.treasuremapv2.api;

import com.duowan.kiwi.treasuremapv2.api.module.ITreasureMapModule;

public interface ITreasureMapComponent {

    ITreasureMapModule getModule();

    ITreasureMap createMap();

    ITreasureMapUI getUI();

    ITreasureMapUIExtender getAwardUIExtender();
}
