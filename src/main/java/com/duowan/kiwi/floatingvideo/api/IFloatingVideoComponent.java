/*
 * Builds the root ViewGroup of the gang-up floating layout.
 */
package com.duowan.kiwi.floatingvideo.api;

import android.content.Context;
import android.view.ViewGroup;

public interface IFloatingVideoComponent {
    ViewGroup initGangUpFloatLayout(Context context);
}
