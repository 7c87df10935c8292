/*
 * Declares what a list screen exposes to other components: observing and notifying adapter data,
 * reporting whether it is empty or visible to the user, registering lifecycle callbacks and
 * setting whether more data can be loaded.
 */
package com.duowan.kiwi.listframe;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface IListViewProperty {

    void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer);

    void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer);

    void notifyItemChanged(int index, Object data);

    Activity getActivity();

    boolean isEmpty();

    void registerLifeCycle(ILifeCycle lifeCycle);

    void unRegisterLifeCycle(ILifeCycle lifeCycle);

    void setHasMore(boolean hasMore);

    boolean isVisibleToUser();
}
