/*
 * Supplies the subscribe area's UI pieces. A single SubscribeTabContainer, created with the
 * service, serves as the homepage fragment container. Each call to newSubscribeTabFragmentInstance
 * creates a new SubscribeShellFragment, instantiated by class name. Fans fragments come from
 * MyFansFragment.newFragment with the given mode flags and pid. The start and stop hooks do
 * nothing.
 */
package com.duowan.biz.subscribe.impl.module;

import androidx.fragment.app.Fragment;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.subscribe.impl.myfans.MyFansFragment;
import com.duowan.biz.subscribe.impl.tab.SubscribeShellFragment;
import com.duowan.kiwi.homepage.IHomepageFragmentContainer;
import com.duowan.subscribe.api.ISubscribeUI;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.SubscribeTabContainer;

@Service
public class SubscribeUI extends AbsXService implements ISubscribeUI {
    public static final String TAG = "SubscribeUI";
    public final SubscribeTabContainer subscribeFragmentContainerImpl = new SubscribeTabContainer();

    @Override
    public IHomepageFragmentContainer getHomepageFragmentContainer() {
        return subscribeFragmentContainerImpl;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {

    }

    @Override
    public Fragment newSubscribeTabFragmentInstance() {
        return Fragment.instantiate(BaseApp.gContext, SubscribeShellFragment.class.getName());
    }

    @Override
    public Fragment getFansFragment(boolean isTeenagerMode, boolean isEmbedded, long pid) {
        return MyFansFragment.newFragment(isTeenagerMode, isEmbedded, pid);
    }

}
