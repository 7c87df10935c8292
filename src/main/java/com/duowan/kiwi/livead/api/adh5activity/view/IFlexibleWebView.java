package com.duowan.kiwi.livead.api.adh5activity.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.hybrid.webview.ui.OnWebProgressChangedListener;
import com.duowan.hybrid.webview.ui.OnWebTargetUrlListener;

/**
 * H5 web view for flexible banner
 *
 */
public interface IFlexibleWebView extends IActivityWebView {

    /**
     * default  web view mode
     */
    int MODE_NORMAL = 1;

    /**
     * big  web view mode
     */
    int MODE_EXPAND = 2;

    /**
     * animate duration
     */
    long ANIM_DURATION = 200L;

    void addInterceptTargetUrl(String url);

    void addToViewRoot(@NonNull ViewGroup viewGroup, int index);

    void changeExpandState(boolean expand);

    /**
     * callback when flexible mode start to animate  or mode change
     *
     * @param listener
     */
    void setFlexibleWebListener(FlexibleWebListener listener);

    void setIsActivity(boolean active);

    void setOnProgressChangedListener(OnWebProgressChangedListener changedListener);

    void setOnTargetUrlListener(OnWebTargetUrlListener targetUrlListener);

}
