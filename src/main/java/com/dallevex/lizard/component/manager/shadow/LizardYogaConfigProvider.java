/*
 * Lazily builds one Yoga configuration shared by all shadow views, with point scale factor 0 so
 * layouts are not rounded to pixels, and legacy stretch behaviour turned on.
 */
package com.dallevex.lizard.component.manager.shadow;

import com.facebook.yoga.YogaConfig;
import com.facebook.yoga.YogaConfigFactory;

public class LizardYogaConfigProvider {
    public static YogaConfig YOGA_CONFIG;

    public static YogaConfig get() {
        if (YOGA_CONFIG == null) {
            YOGA_CONFIG = YogaConfigFactory.create();
            YOGA_CONFIG.setPointScaleFactor(0);
            YOGA_CONFIG.setUseLegacyStretchBehaviour(true);
        }
        return YOGA_CONFIG;
    }
}
