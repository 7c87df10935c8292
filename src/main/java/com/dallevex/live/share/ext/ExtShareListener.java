/*
 * Receives the chosen share item and whether sharing it succeeded.
 */
package com.dallevex.live.share.ext;

import com.duowan.live.common.widget.sharecore.XBaseShareItem;

/**
 *  分享结果回调
 */
public interface ExtShareListener {

    void onShareResult(XBaseShareItem shareItem,boolean success);
}
