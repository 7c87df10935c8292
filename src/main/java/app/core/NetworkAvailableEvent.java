package app.core;

/**
 * 网络恢复可用：SuperFansPresenter 收到网络可用后发出，HYRNSuperFansEvents 转给 RN 的 OnNetworkAvailable
 */
public class NetworkAvailableEvent {
}
