package app.core;

/**
 * 青少年模式里设置了生日：资料页清掉本账号待填的生日，事件本身即信号。
 */
public class TeenagerModeSetBirthdayEvent {
}
