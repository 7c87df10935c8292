/*
 * Contract for an activity web view: expand and collapse, visibility, URL loading and refresh,
 * layout updates, and attach, pause, resume and visibility lifecycle calls.
 */
package com.duowan.kiwi.livead.api.adh5activity.view;

public interface IActivityWebView {

    /**
     * Each ratio is a fraction over 375; for example, 359/375 ≈ 0.957 and 8/375 ≈ 0.021.
     */
    float ACTIVITY_RATIO = 359 / (float) 375;
    float ASPECT_RATIO = 98 / (float) 375;
    float ACTIVITY_MARGIN_RATIO = 8 / (float) 375;
    float WEEK_RATIO_HEIGHT = 82 / (float) 375;
    float WEEK_RATIO_WIDTH = 60 / (float) 375;

    boolean collapseView(boolean animate);

    boolean isViewExpanded();

    boolean isViewVisible();

    void loadWebUrl(String url);

    void onAttachToView();

    void onDetachFromView();

    void onInVisibleToUser();

    void onViewPause();

    void onViewResume();

    void onVisibleToUser();

    void refreshWeb();

    void reset();

    void resetLayout();

    void setViewVisible(boolean visibility);

    void updateLayout();

}
