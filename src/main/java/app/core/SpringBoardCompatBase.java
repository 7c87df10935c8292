package app.core;

/**
 * 老跳转协议兼容类（Push / Banner）的公共基类
 */
public class SpringBoardCompatBase {
}
