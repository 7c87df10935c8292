/*
 * Contract for a portrait web view. It mixes View-style calls (getParent, getVisibility,
 * setBackgroundColor, removeAllViews) with loading, expand and collapse, destroy and listener
 * registration for progress, target URLs and size changes.
 */
package com.duowan.kiwi.livead.api.adh5activity.view;

import android.view.ViewParent;

import com.duowan.hybrid.webview.ui.OnWebProgressChangedListener;
import com.duowan.hybrid.webview.ui.OnWebTargetUrlListener;

public interface IPortraitWebView {

    void destroy();

    ViewParent getParent();

    int getVisibility();

    boolean isExpanded();

    void refresh();

    void removeAllViews();

    void resetWebSocket();

    void setBackgroundColor(int color);

    void setIsActivity(boolean active);

    void setOnProgressChangedListener(OnWebProgressChangedListener changedListener);

    void setOnSizeChangeListener(OnPortraitWebSizeChangeListener listener);

    void setOnTargetUrlListener(OnWebTargetUrlListener targetUrlListener);

    void setUrl(String url);

    void setVisibility(int visibility);

    void stopLoading();

    void changeExpandState(boolean expand);

    void tryCollapseWebView();

    void onDestroy();

    void addInterceptTargetUrl(String url);


}
