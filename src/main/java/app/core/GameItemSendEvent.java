package app.core;

/**
 * 礼物送出成功的事件
 */
public class GameItemSendEvent {
    public int gift;
    public int ssid;
    public int sid;
    public int num;
}
