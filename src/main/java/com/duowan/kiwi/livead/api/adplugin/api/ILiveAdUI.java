/*
 * Declares how a live-room screen adds, lazily initialises inside a supplied FragmentTransaction,
 * and removes the presenter-ad fragment in a container view id; only removal needs no
 * InterceptAdListener.
 */
package com.duowan.kiwi.livead.api.adplugin.api;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.biz.ui.ParentFragment;
import com.duowan.kiwi.livead.api.adbanner.view.AdLiveBannerView;
import com.duowan.kiwi.livead.api.adplugin.listener.InterceptAdListener;

public interface ILiveAdUI {
    void addPresenterAdFragment(ParentFragment fragment, @IdRes int container, InterceptAdListener listener, AdLiveBannerView adLiveBannerView);
    void delayInitPresenterAdFragment(FragmentManager fragmentManager, FragmentTransaction transaction, @IdRes int container, InterceptAdListener listener);
    void removePresenterAdFragment(ParentFragment fragment, @IdRes int container);
}
