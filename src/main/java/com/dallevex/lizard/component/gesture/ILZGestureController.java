package com.dallevex.lizard.component.gesture;

import android.view.MotionEvent;
import android.view.View;

import com.dallevex.lizard.component.manager.LZComponent;

import java.util.Map;

/**
 * One instance per gesture kind; init is called before touch events, and reset restores the view.
 */
public interface ILZGestureController {
    /**
     * touch事件触发控制器
     * @param root
     * @param e
     */
    boolean onTouchEvent(View root, MotionEvent e);

    /**
     * 初始化控制器
     * @param component
     * @param data
     */
    void init(LZComponent component, Map<String, Object> data);

    /**
     * 复位
     * @param root
     * @param params
     */
    void reset(View root, Map<String, Object> params);
}
