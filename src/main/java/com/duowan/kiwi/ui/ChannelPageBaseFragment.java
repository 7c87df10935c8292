package com.duowan.kiwi.ui;

import com.duowan.biz.ui.KiwiBaseFragment;

/**
 * 直播间 (频道页) 内各面板与浮层 Fragment 的基类: 生命周期、可见性回调与浮窗静音上报都来自 KiwiBaseFragment,
 * 子类只补充各自的界面。
 */
public class ChannelPageBaseFragment extends KiwiBaseFragment {
}
