package com.duowan.hybrid.webview;

/**
 * Posted by WebViewModule once the X5 environment has been asked to initialise.
 */
public class X5InitEvent {
}
