package app.core;

/**
 * 账号在别处登录被踢下线时发出
 */
public class LoginKickOffEvent {
}
