/*
 * Lists the kinds of live-history records (game, show, video, replay) that history entries are
 * sorted into.
 */
package com.duowan.kiwi.base;

public class DataBaseEvent {

    /**
     * 历史记录分类 GameLiving:游戏或游戏主播历史记录 PhoneLiving:虎牙秀场主播历史记录
     * VideoLiving:视频主播历史记录 PhoneVideo:虎牙秀场视频历史记录 GameReplay:游戏回放历史记录
     */
    public enum LiveHistoryType {
        GameLiving,
        PhoneLiving,
        VideoLiving,
        PhoneVideo,
        GameReplay
    }
}
