package com.duowan.live.common.adapter;

import android.view.View;

/** Item click listener for RecyclerView adapters
 */
public interface OnHolderClickListener extends View.OnClickListener {
    /**
     * Called for clicks on the item root; onClick receives clicks on child views.
     */
    void onItemClick(View v);
}
