package app.core;

import android.app.Activity;
import android.view.Window;

/**
 * 刘海屏屏幕适配类
 */
public interface NotchAdapter {


    /**
     * 判断是否存在刘海
     */
    boolean isNotchScreen(Window window);

    /**
     * 使用异形屏区域显示
     */
    void fullScreenUseStatus(Activity activity, FullScreenCallback callback);

    /**
     * 获取刘海去掉的高度
     */
    int getNotchHeight(Window window);
}
