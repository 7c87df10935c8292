/*
 * Declares which event classes an implementer handles, and receives events sent from the native
 * side by name.
 */
package com.dallevex.hybrid.flutter.core;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.event.BaseFlutterEvent;

import java.util.List;

public interface IFlutterEventRegistry {

    @Nullable List<Class<? extends BaseFlutterEvent>> events();

    /**
     * 接受原生端发过来的事件
     *
     * @param eventName 事件名
     * @param params    传递的参数
     */
    void receiveEvent(String eventName, Object params);
}
