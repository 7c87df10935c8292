/*
 * Factory for mini-app UI pieces: web-view and mini-app list widgets, a controller bound to a
 * popup host, and popup containers for the two live-room layouts. Each container factory takes top
 * and bottom margins and a RangeFilter, the type that Level holds as popLevelFilter.
 */
package com.duowan.kiwi.miniapp.api;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.filter.RangeFilter;
import com.duowan.kiwi.miniapp.api.host.IMiniAppPopupContainerController;
import com.duowan.kiwi.miniapp.api.host.MiniAppPopupHost;
import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.ArrayList;

public interface IMiniAppUI {
    IMiniAppPopupWidget createMiniAppWebViewWidget(int popContainer, String curFingerColor, IMiniAppPopupWidget.Level level);
    IMiniAppPopupWidget createMiniAppPopupWidget(ArrayList<MiniAppInfo> miniAppShows, int popContainer, String appId, IMiniAppPopupWidget.Level level);

    IMiniAppPopupContainerController createMiniAppPopupContainerController(@NonNull MiniAppPopupHost<?> host);

    IMiniAppPopupContainer createMobileLivingMiniAppPopupContainer(View root,
                                                                   FragmentManager fragmentManager,
                                                                   int topMargin,
                                                                   int bottomMargin,
                                                                   RangeFilter levelFilter);

    /**
     * Returns a Fragment for the caller to attach, unlike the mobile-living container, which is
     * built on a given root view and FragmentManager.
     */
    Fragment createGameLivingMiniAppPopupContainer(int type, int topMargin, int bottomMargin,
                                                         RangeFilter levelFilter);
}
