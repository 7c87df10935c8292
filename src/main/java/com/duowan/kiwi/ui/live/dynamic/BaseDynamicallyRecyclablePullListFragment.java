/*
 * Base pull-list fragment that reports itself dynamically recyclable. It calls
 * DynamicFragmentHelper after its own creation and destruction, and when it becomes visible to the
 * user, so that showPanel skips reusing it through a plain manager lookup.
 */
package com.duowan.kiwi.ui.live.dynamic;

import android.os.Bundle;

import com.duowan.biz.ui.PullListFragment;

import app.core.DynamicFragmentHelper;

public abstract class BaseDynamicallyRecyclablePullListFragment<T> extends PullListFragment<T> implements IDynamicallyRecyclableFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DynamicFragmentHelper.onFragmentCreated2(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DynamicFragmentHelper.onFragmentDestroy2(this);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        DynamicFragmentHelper.removeFromLive(this);
    }

    @Override
    public boolean isDynamicallyRecyclable() {
        // Always true, so BasePanelContainer.showPanel replaces this fragment instead of reusing
        // it when it is found only by tag in the manager.
        return true;
    }

}
