package com.dallevex.hybrid.webview.constant;

public interface HYWebUrlParams {

    /**
     * Names of URL query parameters read elsewhere; the constant name and its value differ, so
     * search by value.
     */
    String REFREHS_ON_VISIBLE = "useCloseHide"; //对应字段用来标记 web 页面是在可见的时候刷新
    String STATUS_BAR_LITE_CONTENT = "statusbarLiteContent"; //对应字段用来标记 web 的 statusbar 的状态
    String HIDE_LOADING = "hideloading";
    String ALLOW_REFRESH = "allowRefresh";
    String OPAQUE = "opaque"; //对应字段用来标记 web 页面不透明
    String BAR_TRANSLUCENT = "barTranslucent";
    String HIDE_SHARE_BUTTON  = "hideShareButton"; //对应字段用来标记是否要隐藏分享按钮
    @Deprecated
    String USE_LOADING  = "useLoading"; //对应字段用来标记 web 页面是显示默认 Loading 或不显示
}
