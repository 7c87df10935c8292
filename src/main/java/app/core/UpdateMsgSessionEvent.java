package app.core;

/**
 * 会话表已更新：MsgSendHelper 写完会话后发出，事件本身即信号。
 */
public class UpdateMsgSessionEvent {
}
