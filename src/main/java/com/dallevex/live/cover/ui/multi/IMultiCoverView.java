/*
 * View contract through which the presenter pushes the refreshed list of cover slots.
 */
package com.dallevex.live.cover.ui.multi;

import com.dallevex.live.cover.ui.base.ICoverView;

import java.util.List;

import app.core.StatusInfo2;

public interface IMultiCoverView extends ICoverView {
    void updateView(List<StatusInfo2> list);
}
