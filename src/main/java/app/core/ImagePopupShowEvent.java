package app.core;

/**
 * 需要展示图片弹窗（类型 4）时由登录消息查询发出
 */
public class ImagePopupShowEvent {
}
