/*
 * Reads layout spacing and a background colour from resources once, when the interface is first
 * initialised.
 */
package com.duowan.kiwi.discovery.api;

import com.duowan.ark.app.BaseApp;

public interface DiscoverySettings {

    int STAGGERED_GRID_LAYOUT_SPAN_COUNT = 2;
    /**
     * BaseApp.gContext must be set before any field here is touched, or initialisation fails.
     */
    int STAGGERED_GRID_HORIZONTAL_OFFSET = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165658);
    int STAGGERED_GRID_VERTICAL_OFFSET = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165881);
    int STAGGERED_GRID_BG_COLOR = BaseApp.gContext.getResources().getColor(2131101012);
}
