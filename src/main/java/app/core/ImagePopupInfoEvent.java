package app.core;

/**
 * 服务端下发图片弹窗（类型 4）时由登录消息查询发出
 */
public class ImagePopupInfoEvent {
}
