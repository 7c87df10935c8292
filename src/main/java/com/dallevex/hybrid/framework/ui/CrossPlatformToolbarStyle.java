/*
 * Holds one page's toolbar and status bar settings as a plain mutable bean: a title plus boolean
 * flags for hiding the bar, translucency, status bar content color and which buttons appear. The
 * fields are public and also have getters and setters, so both routes change the same state. The
 * longer a constructor's parameter list, the more flags it fills, and any flag a constructor does
 * not take keeps its field default.
 */
package com.dallevex.hybrid.framework.ui;

/**
 * 通用Header栏的样式
 */
public class CrossPlatformToolbarStyle {
    /**
     * Shared instance built with the no-argument constructor. Every field is public and settable,
     * so a change made through it is seen by every other holder of DEFAULT.
     */
    public static final CrossPlatformToolbarStyle DEFAULT = new CrossPlatformToolbarStyle();

    // default title
    public String initTitle = "";

    // hide the toolbar
    public boolean hideBar = false;

    // status bar translucent
    public boolean barTranslucent = false;

    // status bar content text color
    public boolean statusBarLiteContent = false;

    // hide the share button
    public boolean hideShare = false;

    /** 标题栏按钮配置 */
    public boolean showBackButton = true;
    /**
     * Together with showBackButton above, these defaults show only the back button; the more,
     * share, close and refresh buttons start hidden.
     */
    public boolean showMoreButton = false;
    public boolean showShareButton = false;
    public boolean showCloseButton = false;
    public boolean showRefreshButton = false;

    /**
     * Leaves every field at its declared default: empty title, bar shown and not translucent,
     * statusBarLiteContent false, and only the back button shown.
     */
    public CrossPlatformToolbarStyle() {

    }

    public String getInitTitle() {
        return initTitle;
    }

    public boolean isBarTranslucent() {
        return barTranslucent;
    }

    public boolean isHideBar() {
        return hideBar;
    }

    public boolean isHideShare() {
        return hideShare;
    }

    public boolean isShowBackButton() {
        return showBackButton;
    }

    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    public boolean isShowMoreButton() {
        return showMoreButton;
    }

    public boolean isShowRefreshButton() {
        return showRefreshButton;
    }

    public boolean isShowShareButton() {
        return showShareButton;
    }

    public boolean isStatusBarLiteContent() {
        return statusBarLiteContent;
    }

    public void setBarTranslucent(boolean barTranslucent) {
        this.barTranslucent = barTranslucent;
    }

    public void setHideBar(boolean hideBar) {
        this.hideBar = hideBar;
    }

    public void setHideShare(boolean hideShare) {
        this.hideShare = hideShare;
    }

    public void setInitTitle(String initTitle) {
        this.initTitle = initTitle;
    }

    public void setShowBackButton(boolean showBackButton) {
        this.showBackButton = showBackButton;
    }

    public void setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
    }

    public void setShowMoreButton(boolean showMoreButton) {
        this.showMoreButton = showMoreButton;
    }

    public void setShowRefreshButton(boolean showRefreshButton) {
        this.showRefreshButton = showRefreshButton;
    }

    public void setShowShareButton(boolean showShareButton) {
        this.showShareButton = showShareButton;
    }

    public void setStatusBarLiteContent(boolean statusBarLiteContent) {
        this.statusBarLiteContent = statusBarLiteContent;
    }

    /**
     * @param initTitle 顶部标题栏默认展示的文字
     * @param hideBar 设置顶部标题栏是否隐藏
     * @param barTranslucent 设置顶部标题栏是否透明
     * @param hideShare 设置顶部标题栏是否隐藏分享按钮
     */
    public CrossPlatformToolbarStyle(String initTitle, boolean hideBar, boolean barTranslucent, boolean hideShare) {
        // Sets only the title and three bar flags. statusBarLiteContent stays false and the button
        // flags keep their defaults, so the back button shows and the other four do not. initTitle
        // is stored as given, with no null check.
        this.initTitle = initTitle;
        this.hideBar = hideBar;
        this.barTranslucent = barTranslucent;
        this.hideShare = hideShare;
    }

    /**
     * @param initTitle 顶部标题栏默认展示的文字
     * @param hideBar 设置顶部标题栏是否隐藏
     * @param barTranslucent 设置顶部标题栏是否透明
     * @param hideShare 设置顶部标题栏是否隐藏分享按钮
     * @param showBackButton 是否显示返回按钮
     * @param showMoreButton 是否显示更多按钮
     * @param showShareButton 是否显示分享按钮
     * @param showCloseButton 是否显示关闭按钮
     * @param showRefreshButton 是否显示刷新按钮
     */
    public CrossPlatformToolbarStyle(String initTitle, boolean hideBar, boolean barTranslucent, boolean hideShare, boolean showBackButton, boolean showMoreButton, boolean showShareButton, boolean showCloseButton, boolean showRefreshButton) {
        // Sets everything except statusBarLiteContent, which stays false. hideShare and
        // showShareButton are separate fields and nothing here reconciles them, so passing
        // hideShare=true with showShareButton=true stores both as true.
        this.initTitle = initTitle;
        this.hideBar = hideBar;
        this.barTranslucent = barTranslucent;
        this.hideShare = hideShare;
        this.showBackButton = showBackButton;
        this.showMoreButton = showMoreButton;
        this.showShareButton = showShareButton;
        this.showCloseButton = showCloseButton;
        this.showRefreshButton = showRefreshButton;
    }

    /**
     * @param initTitle 顶部标题栏默认展示的文字
     * @param hideBar 设置顶部标题栏是否隐藏
     * @param barTranslucent 设置顶部标题栏是否透明
     * @param statusBarLiteContent 顶部状态栏字体颜色为亮色
     * @param hideShare 设置顶部标题栏是否隐藏分享按钮
     * @param showBackButton 是否显示返回按钮
     * @param showMoreButton 是否显示更多按钮
     * @param showShareButton 是否显示分享按钮
     * @param showCloseButton 是否显示关闭按钮
     * @param showRefreshButton 是否显示刷新按钮
     */
    public CrossPlatformToolbarStyle(String initTitle, boolean hideBar, boolean barTranslucent, boolean statusBarLiteContent, boolean hideShare, boolean showBackButton, boolean showMoreButton, boolean showShareButton, boolean showCloseButton, boolean showRefreshButton) {
        // The only constructor that sets all ten fields. statusBarLiteContent comes fourth,
        // between barTranslucent and hideShare, so every boolean after it sits one position later
        // than in the nine-parameter form.
        this.initTitle = initTitle;
        this.hideBar = hideBar;
        this.barTranslucent = barTranslucent;
        this.statusBarLiteContent = statusBarLiteContent;
        this.hideShare = hideShare;
        this.showBackButton = showBackButton;
        this.showMoreButton = showMoreButton;
        this.showShareButton = showShareButton;
        this.showCloseButton = showCloseButton;
        this.showRefreshButton = showRefreshButton;
    }
}
