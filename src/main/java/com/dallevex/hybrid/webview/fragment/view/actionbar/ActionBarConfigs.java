/*
 * Carries the fixed title and whether the share and refresh buttons show, read once by
 * HYWebActionBar.setup; a title FP.empty accepts lets received page titles take over.
 */
package com.dallevex.hybrid.webview.fragment.view.actionbar;

/**
 * Config action bar.
 */
public class ActionBarConfigs {
    public boolean mShowShareBtn;
    public boolean mShowRefreshBtn;
    public String title = "";

    public ActionBarConfigs(String title, boolean showShareBtn, boolean showRefreshBtn) {
        this.title = title;
        this.mShowShareBtn = showShareBtn;
        this.mShowRefreshBtn = showRefreshBtn;
    }

    public String getTitle() {
        return title;
    }

    public boolean showRefreshBtn() {
        return mShowRefreshBtn;
    }

    public boolean showShareBtn() {
        return mShowShareBtn;
    }
}
