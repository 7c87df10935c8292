package com.duowan.kiwi.inputbar.api.view;

import android.view.View;

import com.duowan.HUYA.ExpressionEmoticon;

import java.util.List;

import app.core.EmoticonPackage;

/**
 * 表情面板：本地表情页加网络表情包页，点击经 OnItemClickListener 回调
 */
public interface ISmilePagerContainer {

    interface OnItemClickListener {
        /** 静态表情：插入输入框（iType 2 直接发送） */
        void onStaticSmileClick(ExpressionEmoticon emoticon, View view);

        /** 动态表情：直接发送 */
        void onDynamicSmileClick(ExpressionEmoticon emoticon);

        /** 删除键 */
        void onDelete();

        /** 本地表情；删除键传 "delete_key" */
        void onLocalSmileClick(String smiley);

        void onJumpBtnClick(ExpressionEmoticon emoticon);
    }

    boolean isVisible();

    void setVisible(boolean visible);

    void setSelected(boolean selected);

    void setOnItemClickListener(OnItemClickListener onItemClickListener);

    void setEmoticonPackage(List<EmoticonPackage> emoticonPackageList);

    View asView();
}
