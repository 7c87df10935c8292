package app.core;

/**
 * 关闭超级粉丝页面（RN 页面 HYRNBadge 发出，SuperFansPresenter 收到后移除面板）
 */
public class CloseSuperFansPageEvent {
}
