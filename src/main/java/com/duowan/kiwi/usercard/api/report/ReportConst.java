/*
 * Holds report event names as string constants. As interface fields they are implicitly public
 * static final, and each value is a slash-separated path of action, screen and target segments.
 */
package com.duowan.kiwi.usercard.api.report;

public interface ReportConst {
    //横屏扣子
    String CLICK_HORIZONTALLIVE_USERCARD_GAG = "Click/HorizontalLive/UserCard/Gag";
    //竖屏扣子
    String CLICK_VERTICALLIVE_USERCARD_GAG = "Click/VerticalLive/UserCard/Gag";
    //竖屏长图扣子
    String CLICK_SHANGJING_USERCARD_GAG = "Click/Shangjing/UserCard/Gag";
    //游戏竖屏扣子
    String CLICK_LOTTERY_USERCARD_GAG = "Click/lOTTERY/UserCard/Gag";
    //横屏权限弹框扣子
    String CLICK_HORIZONTALLIVE_USERCARD_NOBLE = "Click/HorizontalLive/userCard/noble";
    //竖屏贵族图标
    String CLICK_VERTICALLIVE_USERCARD_NOBLE = "Click/VerticalLive/userCard/noble";
    //竖屏长图
    String CLICK_SHANGJING_NOBILITY = "Click/Shangjing/Nobility";
}
