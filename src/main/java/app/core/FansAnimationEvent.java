package app.core;

/**
 * 成为粉丝动画事件：FansAndGuardButtonView 在未加入粉丝团时发出，FMRoomHeaderView 订阅后播放动画
 */
public class FansAnimationEvent {
}
