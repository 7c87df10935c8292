package com.dallevex.hybrid.webview.activity;

/**
 * 兼容旧接口的Web Activity，Js模块只对实现它的Activity生效
 */
public interface IWebCompatActivity extends IWebActivity {
}
