package app.core;

import com.dallevex.mtp.hyns.wup.WupProtocol;

/**
 * mtp 自带的 wup 协议实例（热修复等在独立进程里使用），与宿主的 wup 协议分开注册
 */
public class HynsWupProtocol extends WupProtocol {
}
