package com.duowan.kiwi.interaction.api.listener;

/*
 * 组件的点击监听
 * 这个类只做为一个通用的flag
 */
public interface ComponentClickListener {


}
