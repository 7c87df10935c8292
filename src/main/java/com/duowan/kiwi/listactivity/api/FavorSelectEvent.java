package com.duowan.kiwi.listactivity.api;

/**
 * 兴趣选择的事件
 */
public class FavorSelectEvent {

}
