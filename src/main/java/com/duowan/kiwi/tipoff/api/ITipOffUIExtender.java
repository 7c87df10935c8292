/*
 * Adds a report screenshot view to the live-room UI extender contract. The caller passes an
 * ImageView and a listener that is told when the view shows or hides, then sizes it. attach,
 * getActivity and detach are redeclared from IUIExtender.
 */
package com.duowan.kiwi.tipoff.api;

import android.app.Activity;
import android.widget.ImageView;

import com.duowan.kiwi.liveui.IActivityUI;
import com.duowan.kiwi.liveui.IUIExtender;

/**
 * 举报扩展
 */
public interface ITipOffUIExtender extends IUIExtender {

    interface IScreenshotViewStatusListener {

        /**
         * 显示由于举报截图
         */
        void oShowScreenshot();

        /**
         * 隐藏便于举报截图
         */
        void onHideScreenShot();
    }

    /**
     * 初始化便于截图的视图
     */
    void initScreenshotView(ImageView screenshotView, IScreenshotViewStatusListener listener);

    /**
     * 设置便于举报截图的视图相关属性
     */
    void setScreenshotViewHeightAndTopMargin(int height, int marginTop);

    @Override
    void attach(IActivityUI iActivityUI);

    @Override
    Activity getActivity();

    @Override
    void detach(IActivityUI iActivityUI);
}
