/*
 * Single entry point that carries out the share for an item and reports through the listener.
 */
package com.duowan.live.common.widget.sharecore;

/**
 * 分享动作，最终调用的地方
 */
public interface XShareAction {
    void doShareAction(XBaseShareItem shareItem, XBaseShareView.OnShareResultListener listener);
}
