/*
 * Single-method callback that receives the ViewHost when an animation fires.
 */
package com.duowan.kiwi.barrage.render.area;

import app.core.ViewHost;

public interface OnAnimationListener {
    void onAnimation(ViewHost host);
}
