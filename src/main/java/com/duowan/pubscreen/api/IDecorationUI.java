/*
 * Fetches the view for a decoration, typed as whatever View subclass the caller expects.
 */
package com.duowan.pubscreen.api;

import android.view.View;

public interface IDecorationUI {
    <T extends View> T getChild(IDecoration iDecoration);

    void clear();
}
