package app.core;

/**
 * 成为守护动画事件：FansAndGuardButtonView 在未开通守护时发出，FMRoomHeaderView 订阅后播放动画
 */
public class GuardAnimationEvent {
}
