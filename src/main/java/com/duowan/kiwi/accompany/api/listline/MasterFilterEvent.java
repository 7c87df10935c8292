package com.duowan.kiwi.accompany.api.listline;

import android.view.View;

import app.core.ItemClickCallback;

/**
 * list line event click
 */
public class MasterFilterEvent extends ItemClickCallback {

    /**
     * Invoked each time the tab is clicked
     *
     * @param view     tab view
     * @param position clicked tab position
     */
    public void onTabClicked(View view, int position, boolean isSelected) {

    }
}
