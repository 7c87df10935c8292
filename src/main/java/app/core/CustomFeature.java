package app.core;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.kiwi.listframe.IListViewProperty;
import com.duowan.kiwi.listframe.ILifeCycle;

/**
 * Base of the list features. Once assigned a list view property, a feature follows that list's
 * lifecycle, and is registered on the event bus while the list is at its getMessageLifeCycle
 * state or further (1000: never).
 */
public abstract class CustomFeature implements ILifeCycle {

    public IListViewProperty mIListViewProperty;

    public ReceiverLifecycle mReceiverLifecycle = new ReceiverLifecycle(this);

    public void assignIListViewProperty(IListViewProperty listViewProperty) {
        mIListViewProperty = listViewProperty;
        if (listViewProperty != null) {
            listViewProperty.registerLifeCycle(this);
        }
    }

    public IListViewProperty getIListViewListener() {
        return mIListViewProperty;
    }

    /**
     * Same states as the list fragment's: 4 registers while visible.
     */
    public int getMessageLifeCycle() {
        return 4;
    }

    public boolean isVisibleToUser() {
        return mIListViewProperty != null && mIListViewProperty.isVisibleToUser();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mReceiverLifecycle.setCurrentState(getMessageLifeCycle());
        mReceiverLifecycle.markCreated();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState, String key) {
    }

    @Override
    public void onStart() {
        mReceiverLifecycle.markStarted();
    }

    @Override
    public void onResume() {
        mReceiverLifecycle.markResumed();
    }

    @Override
    public void onVisibleToUser() {
        mReceiverLifecycle.markVisible();
    }

    @Override
    public void onInVisibleToUser() {
        mReceiverLifecycle.markHidden();
    }

    @Override
    public void onPause() {
        mReceiverLifecycle.markPaused();
    }

    @Override
    public void onStop() {
        mReceiverLifecycle.markStopped();
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState, String key) {
    }

    @Override
    public void onRestoreInstanceState(@Nullable Bundle savedInstanceState, String key) {
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onDestroy() {
        mReceiverLifecycle.markDestroyed();
    }
}
