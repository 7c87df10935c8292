/*
 * Reads a set of pixel dimensions from the application's resources once, when the interface is
 * first initialized, and exposes them as shared constants alongside a fragment tag. Every
 * initializer dereferences BaseApp.gContext, so it must be set before any of these constants is
 * first read.
 */
package com.duowan.kiwi.interaction.api.constants;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.interaction.api.helper.DesignUtils;

public interface IInteractionConstants {
    String TAG_INTERACTION_FRAGMENT = "InteractionFragment";

    int DEFAULT_BUTTON_WIDTH = BaseApp.gContext.getResources().getDimensionPixelSize(
            2131165374);
    int DEFAULT_BUTTON_HEIGHT = BaseApp.gContext.getResources().getDimensionPixelSize(
            2131165371);
    int DEFAULT_AUTO_PLAY_WIDTH = BaseApp.gContext.getResources().getDimensionPixelSize(
            2131165369);
    int DEFAULT_AUTO_PLAY_HEIGHT = BaseApp.gContext.getResources().getDimensionPixelSize(
            2131165368);
    /**
     * getDimensionPixelOffset truncates the scaled value toward zero, while the
     * getDimensionPixelSize calls elsewhere round it.
     */
    int COMPONENT_AD_VERTICAL_MARGIN_BOTTOM = BaseApp.gContext.getResources().getDimensionPixelOffset(
            2131165367);
    /**
     * Reads the same dimension resource as DEFAULT_AUTO_MARGIN_RIGHT, truncated and then reduced
     * by 2 dp converted to pixels, so it comes out smaller by about that amount.
     */
    int COMPONENT_AD_VERTICAL_MARGIN_RIGHT = BaseApp.gContext.getResources().getDimensionPixelOffset(
            2131165372) -
            (DesignUtils.INSTANCE.dp2px(2.0F));

    int DEFAULT_AUTO_MARGIN_RIGHT = BaseApp.gContext.getResources().getDimensionPixelSize(
            2131165372);

    int vertical_Component_Navigation_View_margin_right =  BaseApp.gContext.getResources().getDimensionPixelSize(
            2131165375
    );

    int vertical_Component_Navigation_View_margin_right_new =  BaseApp.gContext.getResources().getDimensionPixelSize(
            2131165376
    );

    int BUTTON_MARGIN_TOP = BaseApp.gContext.getResources().getDimensionPixelSize(2131165373);
}
