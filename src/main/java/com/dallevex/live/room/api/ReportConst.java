/*
 * Holds report event keys as path-style strings, most paired with a Desc constant giving a
 * readable Chinese label for the same event.
 */
package com.dallevex.live.room.api;

public interface ReportConst {
    String PageViewPreview = "PageView/Preview";
    String PageViewPreviewDesc = "PV/预览页";

    /**
     * A key and its Desc partner are linked only by naming, so renaming one means renaming the
     * other to keep the pair together.
     */
    String ClickPreviewFilter = "Click/Preview/Filter";
    String ClickPreviewFilterDesc = "点击/预览页/美颜设置";

    String ClickPreviewFlashlightOn = "Click/Preview/FlashlightOn";
    String ClickPreviewFlashlightOnDesc = "点击/预览页/关闭闪光灯";

    String ClickPreviewFlashlightOff = "Click/Preview/FlashlightOff";
    String ClickPreviewFlashlightOffDesc = "点击/预览页/打开闪光灯";

    String ClickLiveTypeGames = "Click/LiveType/Games";
    String ClickLiveTypeGamesDesc = "点击/直播类型页/手机游戏";

    String ClickLiveTypeVRLive = "Click/LiveType/VRLive";
    String ClickLiveTypeVRLiveDesc = "点击/直播类型页/VR全景直播";

    String ClickHelpFeedback = "Click/Help/Feedback";
    String ClickHelpFeedbackDesc = "点击/帮助中心/客服反馈";

    String PersonalPlayDetail = "Click/Personal/Play/Detail";
    String PersonalPlayDetailDesc = "点击/我的/最近直播/详细记录";

    String Tag = "Click/Live/Tag";
    String TagDesc = "点击/配置页/标签";

    /**
     * Encode and Direction have no Desc partner, unlike the surrounding keys.
     */
    String Encode = "Click/Setting/Encode";

    String Direction = "Click/Setting/Direction";

    /**
     * These ultrabeauty keys are written in lowercase, unlike the capitalised PageView/ and Click/
     * keys above.
     */
    String pvsettingultrabeauty = "pv/setting/ultrabeauty";
    String pvsettingultrabeautyDesc = "pv/配置页/超高清开播";
    String pvsettingultrabeautyguide = "pv/setting/ultrabeauty/guide";
    String pvsettingultrabeautyguideDesc = "pv/配置页/超高清开播/指引";
    //视频配置页——超高清开播开关状态变化
    String clicksettingultrabeauty = "click/setting/ultrabeauty";
    String clicksettingultrabeautyDesc = "点击/配置页/超高清开播";

    /**
     * The share-tips keys use sys/ and usr/ prefixes with hyphenated segments.
     */
    String SysPagesShowShareTipsChatArea = "sys/pageshow/share-tips/chatarea";
    String SysPagesShowShareTipsChatAreaDesc = "系统/页面展示/分享提示/公屏区";

    String UsrClickShareTipsChatArea = "usr/click/share-tips/chatarea";
    String UsrClickShareTipsChatAreaDesc = "用户/点击/分享提示/公屏区";
}
