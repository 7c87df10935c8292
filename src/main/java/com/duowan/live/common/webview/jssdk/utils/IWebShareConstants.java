/*
 * An empty public interface that declares no constants or methods.
 */
package com.duowan.live.common.webview.jssdk.utils;

public interface IWebShareConstants {
}
