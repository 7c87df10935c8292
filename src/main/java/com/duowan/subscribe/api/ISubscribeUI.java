/*
 * Provides the homepage fragment container and creates the fragments for the subscribe tab and the
 * fans list.
 */
package com.duowan.subscribe.api;

import androidx.fragment.app.Fragment;

import com.duowan.kiwi.homepage.IHomepageFragmentContainer;

public interface ISubscribeUI {

    IHomepageFragmentContainer getHomepageFragmentContainer();

    Fragment newSubscribeTabFragmentInstance();

    /**
     * The fans fragment is configured by a title flag, a network-view flag and the presenter id.
     */
    Fragment getFansFragment(boolean needTitle, boolean hasNetworkView, long presenterId);
}
