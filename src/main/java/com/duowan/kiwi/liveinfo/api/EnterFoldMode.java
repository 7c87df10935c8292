/*
 * Integer constants for how entry messages are folded, numbered 1 to 4, from unfolding everything
 * to folding everything.
 */
package com.duowan.kiwi.liveinfo.api;

/**
 * 入场折叠模式，展示全部消息，仅非匿名用户入场消息折叠，全部用户入场展示折叠模式
 */
public class EnterFoldMode {

    public static final int UNFOLD_ALL = 1;
    public static final int FOLD_ANONYMITY = 2;
    public static final int FOLD_NORMAL = 3;
    public static final int FOLD_ALL = 4;
}
