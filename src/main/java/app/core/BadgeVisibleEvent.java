package app.core;

/**
 * 徽章显示状态变化事件；UserBadgeView 订阅它
 */
public class BadgeVisibleEvent {
}
