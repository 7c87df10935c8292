package com.dallevex.hybrid.webview.activity;

/**
 * 承载Web页面的Activity能被Js修改的界面状态
 */
public interface IWebActivity {
    void setNavigationBarTranslucent(boolean translucent);
}
