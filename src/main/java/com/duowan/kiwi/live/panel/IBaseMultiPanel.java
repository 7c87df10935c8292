/*
 * Common panel contract: a visibility query, the container width, and an ActionListener. Through
 * that listener the panel reports FLAC toggles, line, clarity and group picks, and its closing
 * back to the owner.
 */
package com.duowan.kiwi.live.panel;

import androidx.annotation.NonNull;

import com.duowan.kiwi.live.model.MultiBitrateInfo;

import org.jetbrains.annotations.NotNull;

import app.core.MultiLineInfo;

public interface IBaseMultiPanel extends IAnimPanel {

    int getVisibility();

    void setContainerWidth(int containerWidth);

    public interface ActionListener {
        void switchFlac(boolean isUseFlac); // 切换flac开关

        boolean onLineItemSelected(String switchReason, @NotNull MultiLineInfo item, int position, MultiBitrateInfo defaultRateItem); // 选择多线流

        boolean onRateItemSelected(String switchReason, int position, @NonNull MultiBitrateInfo item, MultiBitrateInfo defaultRateItem); // 选择清晰度

        void onPanelClosed(); // 面板关闭

        boolean onGroupSelected(long group); // 选择多线流分组

    }

    void setActionListener(ActionListener listener);

}
