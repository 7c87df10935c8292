/*
 * Fixed scheduler for fans enter holders shown in the given view group, always built with the
 * fixed value 3600.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.scheduler;

import android.view.ViewGroup;

import com.duowan.kiwi.common.schedule.scheduler.FixedScheduler;

import app.core.FacePidFansEnterHolder;

public class FlowFansEnterScheduler extends FixedScheduler<ViewGroup, FacePidFansEnterHolder> {

    public FlowFansEnterScheduler(ViewGroup view) {
        super(view, 3600);
    }
}
