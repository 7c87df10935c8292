/*
 * Lets a screen hand over a spacer view, a root container and a slider container.
 */
package com.duowan.kiwi.matchcommunity.impl.gamechanger;

import android.view.View;
import android.widget.LinearLayout;

public interface IOrientationChangeView {
    View getSpaceView();

    View getRNRootContainer();

    LinearLayout getSliderRootContainer();
}
