package app.core;

/**
 * 非wifi下自动播放时由网络提示节点发出，播放中的封面节点收到后显示流量提示
 */
public class NetworkToastEvent {
}
