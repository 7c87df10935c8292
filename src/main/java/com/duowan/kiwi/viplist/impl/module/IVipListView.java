package com.duowan.kiwi.viplist.impl.module;

/**
 * VipListView
 */
public interface IVipListView {
}
