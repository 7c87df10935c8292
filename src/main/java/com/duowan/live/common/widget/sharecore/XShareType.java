/*
 * The share targets an item reports through getShareType.
 */
package com.duowan.live.common.widget.sharecore;

import com.duowan.auk.NoProguard;

public enum  XShareType implements NoProguard{
    WEIXIN,
    PENYOUQUAN,
    QQ,
    SINA,
    QZONE,
    COPY,
    HUYA
}
