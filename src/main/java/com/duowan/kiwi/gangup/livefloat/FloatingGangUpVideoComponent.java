/*
 * Service that gives the floating-video framework its gang-up window; each call to
 * initGangUpFloatLayout builds a new GangUpFloatingLayout for the given context.
 */
package com.duowan.kiwi.gangup.livefloat;

import android.content.Context;
import android.view.ViewGroup;

import com.duowan.kiwi.floatingvideo.api.IFloatingVideoComponent;
import com.dallevex.oak.componentkit.service.AbsXService;

public class FloatingGangUpVideoComponent extends AbsXService implements IFloatingVideoComponent {

    @Override
    public ViewGroup initGangUpFloatLayout(Context context) {
        return new GangUpFloatingLayout(context);
    }
}
