/*
 * Page label constants and the method through which an object reports its label.
 */
package com.duowan.ark.util.ref;

public interface RefLabel {
    String TAG_HOME = "首页";
    String TAG_CHANNEL = "直播间";
    String TAG_SPLASH = "启动闪屏";

    String getCRefLabel();
}
