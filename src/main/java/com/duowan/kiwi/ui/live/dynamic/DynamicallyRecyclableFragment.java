/*
 * Channel-page fragment that reports itself dynamically recyclable. It calls DynamicFragmentHelper
 * after onCreate and onDestroy, and when it becomes visible to the user, in the same way as the
 * pull-list base.
 */
package com.duowan.kiwi.ui.live.dynamic;

import android.os.Bundle;

import com.duowan.kiwi.ui.ChannelPageBaseFragment;

import app.core.DynamicFragmentHelper;

public class DynamicallyRecyclableFragment extends ChannelPageBaseFragment implements IDynamicallyRecyclableFragment {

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
        // Always true, so a manager lookup by tag in showPanel never reuses this fragment
        // directly.
        return true;
    }

}
