package com.dallevex.live.forcemsgnotice;

import app.core.ScreenLifecycle;

/**
 * 强提醒消息服务，由 ServiceCenter 在后台线程创建并启动；应用里没有别处向它要东西。
 */
public class ForceMsgNoticeManager extends ScreenLifecycle implements IForceMsgNoticeService {
}
