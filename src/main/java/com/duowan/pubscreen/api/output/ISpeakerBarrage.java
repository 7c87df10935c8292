/*
 * Presenter barrage data: nickname, uid, content, a repeat flag and a time-range format.
 */
package com.duowan.pubscreen.api.output;

import app.core.TimeRange;

/**
 * 主播弹幕接口
 */

public interface ISpeakerBarrage {

    String getNickName();

    long getUid();

    String getContent();

    boolean isRepeatable();

    TimeRange getBarrageFormat();
}
