/*
 * Creates the discovery pages and the React Native tab fragments, and keeps a shared
 * immersive-mode flag.
 */
package com.duowan.kiwi.discovery.api;

import androidx.fragment.app.Fragment;

import com.duowan.kiwi.homepage.IHomepageFragmentContainer;

public interface IDiscoveryUI {

    Fragment newDiscoveryFragmentInstance();

    Fragment newRoomMatchesDetailFragmentInstance();
    
    Fragment newS12MatchRNInstance(RNTabSection rnTabSection);

    Fragment getAccompanyFragment(long param);

    /**
     * Each RN factory builds a fresh fragment from the given tab section.
     */
    Fragment newGameTopTabRNInstance(RNTabSection rnTabSection);

    Fragment newMatchRNInstance(RNTabSection rnTabSection);

    Fragment newGameTalkRNInstance(RNTabSection rnTabSection);

    IHomepageFragmentContainer getHomepageFragmentContainer();

    /**
     * The getter and setter share one flag; the getter returns whatever the last setter call
     * stored.
     */
    boolean isCurrentInImmersiveMode();

    void setCurrentInImmersive(boolean immersive);
}
