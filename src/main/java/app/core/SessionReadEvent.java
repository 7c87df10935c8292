package app.core;

/**
 * 会话已读：ImComponent 在本地标记会话已读后发出，事件本身即信号。
 */
public class SessionReadEvent {
}
