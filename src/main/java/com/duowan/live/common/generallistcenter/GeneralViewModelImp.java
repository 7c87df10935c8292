/*
 * Minimal GeneralItem with no edit mode, and position and count of 0. GeneralAdapter.removeItem
 * uses it as a lookup key, and its setViewData draws nothing.
 */
package com.duowan.live.common.generallistcenter;

import android.view.View;

import java.util.List;

import app.core.GeneralItem;

public class GeneralViewModelImp extends GeneralItem {

    public GeneralViewModelImp(int viewType, Object object) {
        super(viewType, false, 0, 0, object);
    }

    public GeneralViewModelImp(int viewType, int pos, int count, Object object) {
        super(viewType, false, pos, count, object);
    }

    @Override
    public void setViewData(View rootView, List<GeneralItem> viewList) {
    }
}
