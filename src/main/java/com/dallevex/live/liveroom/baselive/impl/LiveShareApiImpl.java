/*
 * Satisfies ShareApi for the live room with a share method whose body is empty, so calling it
 * shows nothing and changes no state.
 */
package com.dallevex.live.liveroom.baselive.impl;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dallevex.live.liveroom.baselive.api.ShareApi;
import com.dallevex.live.service.IManager;

/**
 * liveShareApi实现
 */
public class LiveShareApiImpl extends IManager implements ShareApi {

    @Override
    public void showLivingShare(FragmentManager fragmentManager, FragmentActivity activity) {
    }
}
