package com.dallevex.messageboard;

import android.view.View;

import app.core.EmoticonMessageInfo;

/**
 * 类描述：自生匹配的表情，使用一个Freso控件来实现
 */
public interface IFresoOperate{

    /**
     * 获取需要操作的Freso控件实例
     */
    View getView();

    /**
     * 将弹幕数据设置到Freso控件上
     */
    void bindItem(EmoticonMessageInfo item, View mContentTextView);
}
