/*
 * Event keys for reporting barrage and gift effects, each written as a slash-separated path
 * string.
 */
package com.duowan.kiwi.barrage.api.report;

public interface ReportConst {
    String SHOW_DANMU_EFFECTS_BROADCAST = "show/danmu_effects_broadcast";//有礼物飘的礼物广播效果

    String SHOW_DANMU_EFFECTS = "show/danmu_effects";//礼物飘效果

    String STATE_DANMU_EFFECTS = "state/danmu_effects";//礼物飘动效状态

    String PublishBarrage = "Click/HorizontalLive/PublishBarrage";//自己发的弹幕
}
