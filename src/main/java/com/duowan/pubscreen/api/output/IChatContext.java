/*
 * Gives chat code its parent list view and its hosting Activity.
 */
package com.duowan.pubscreen.api.output;

import android.app.Activity;

public interface IChatContext {

    IChatListView getParent();

    Activity getActivity();
}
