package com.dallevex.live.forcemsgnotice;

/**
 * 强提醒消息服务（ServiceCenter 以此名登记 ForceMsgNoticeManager）。
 */
public interface IForceMsgNoticeService {
}
