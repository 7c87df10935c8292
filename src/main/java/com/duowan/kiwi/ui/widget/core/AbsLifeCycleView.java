package com.duowan.kiwi.ui.widget.core;

/**
 * 扩展自己的view 规范
 */
public interface AbsLifeCycleView {

}
