/*
 * Callback for a tapped list row, given the row view and the adapter position captured when the
 * row was bound.
 */
package com.dallevex.lizard.component.list;

import android.view.View;

public interface OnClickCallback {
    void onItemClick(View v, int position);
}
