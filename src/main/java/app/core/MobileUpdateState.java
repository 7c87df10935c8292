package app.core;

/**
 * 升级包下载状态，由升级模块写入 MobileUpdateProperties.mobileUpdateState
 */
public class MobileUpdateState {
}
