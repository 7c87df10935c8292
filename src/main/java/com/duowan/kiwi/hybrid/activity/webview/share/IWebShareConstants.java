/*
 * An empty interface that declares no constants and no methods.
 */
package com.duowan.kiwi.hybrid.activity.webview.share;

public interface IWebShareConstants {
}
