/*
 * Contract for a web-page fragment. Callers configure it through setParams, give it a container
 * id, show or hide it, and receive visibility changes through the listener passed to setListener.
 * asFragment exposes it as an androidx Fragment for fragment transactions.
 */
package com.duowan.kiwi.livecommonbiz.hybrid.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.duowan.HUYA.AdInfo;

import org.jetbrains.annotations.NotNull;

public interface IWebFragment {
    void setVisible(boolean value);

    void setListener(OnWebFragmentVisibilityListener listener);

    void setParams(@NotNull String url, boolean showTitle, String title, boolean showCloseBtn, boolean showReloadBtn, String bgColor, boolean landscape, boolean dynamicPortrait, int keepLandscapeTime, AdInfo adInfo, String subGamePlanId, String campId);

    void setRootContainerId(int containerId);

    @NonNull Fragment asFragment();

    void setNeedInduceConfigurationChanged(boolean value);

    void refresh();

    String getFragmentTag();
}
