/*
 * Builds the discovery screens' fragments on request and hands out one fragment container held for
 * this service's lifetime. Each fragment getter returns a new instance, so only the container is
 * shared between callers.
 */
package com.duowan.kiwi.discovery.impl;

import android.app.Fragment;
import android.os.Bundle;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.discovery.Discovery;
import com.duowan.kiwi.discovery.api.IDiscoveryUI;
import com.duowan.kiwi.discovery.fragment.AccompanyFragment;
import com.duowan.kiwi.discovery.fragment.RoomMatchesDetailFragment;
import com.duowan.kiwi.homepage.IHomepageFragmentContainer;
import com.dallevex.oak.componentkit.service.AbsXService;

import ryxq.DiscoveryFragmentContainerImpl;

public class DiscoveryUI extends AbsXService implements IDiscoveryUI {

    /**
     * Created with the service and returned by every getHomepageFragmentContainer call.
     */
    private final DiscoveryFragmentContainerImpl discoveryFragmentContainerImpl = new DiscoveryFragmentContainerImpl();

    @Override
    public IHomepageFragmentContainer getHomepageFragmentContainer() {
        return discoveryFragmentContainerImpl;
    }

    @Override
    public Fragment getAccompanyFragment(long unionId) {
        Fragment fragment = new AccompanyFragment();
        Bundle bundle = new Bundle();
        // The union id travels in the arguments bundle under the key "unionId", which the
        // framework keeps when the fragment is re-created.
        bundle.putLong("unionId", unionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Fragment newDiscoveryFragmentInstance() {
        // Built by class name through Fragment.instantiate with the application context, not
        // through a constructor.
        return Fragment.instantiate(BaseApp.gContext, Discovery.class.getName());
    }

    @Override
    public Fragment newRoomMatchesDetailFragmentInstance() {
        return RoomMatchesDetailFragment.newInstance();
    }

}
