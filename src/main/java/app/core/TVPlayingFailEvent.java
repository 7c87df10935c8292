package app.core;

/**
 * 投屏播放失败（连接电视失败）：设备列表据此取消选中
 */
public class TVPlayingFailEvent {
}
