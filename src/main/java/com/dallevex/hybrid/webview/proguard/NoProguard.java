package com.dallevex.hybrid.webview.proguard;

/**
 * 不需要混淆的类, 主要具有Json数据类功能，如设计的数据结构接口
 */
public interface NoProguard {
}
