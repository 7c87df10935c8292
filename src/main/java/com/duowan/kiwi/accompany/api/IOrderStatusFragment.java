/*
 * An order status view that the caller attaches as a Fragment through asFragment, refreshes on
 * demand, and updates through InteractUICallback.
 */
package com.duowan.kiwi.accompany.api;

import androidx.fragment.app.Fragment;

public interface IOrderStatusFragment {
    void setInteractLoadingAdapter(InteractUICallback callback);
    Fragment asFragment();
    void refresh();
    interface InteractUICallback {
        void onCardChanged(boolean orderBird, boolean showStateUI);
        void onSetLoadingState(boolean onoff);
        void onOrderStateChanged(int state, boolean notInList);
    }
}
