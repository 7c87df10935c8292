/*
 * Holds one process-wide callback that builds the error and loading views into a given container.
 * Until setStateViewCallback replaces it, the default callback does nothing.
 */
package com.dallevex.hybrid.framework.ui.handler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/** 工具 */
public final class StateViewCreator {

    public static IStateViewCallback sStateViewCallback = new IStateViewCallback() {
        @Override public void createErrorView(ViewGroup container, Object source) {

        }

        @Override public void createLoadingView(ViewGroup container, Object source) {

        }
    };

    /** 获取接口 */
    @NonNull
    public static IStateViewCallback getStateViewCallback() {
        return sStateViewCallback;
    }

    /** 设置接口 */
    public static void setStateViewCallback(@NonNull IStateViewCallback stateViewCallback) {
        // Replaces the static callback for every later getStateViewCallback caller. The value is
        // stored without a null check.
        sStateViewCallback = stateViewCallback;
    }

    public interface IStateViewCallback {
        void createErrorView(ViewGroup context, Object data);
        void createLoadingView(ViewGroup context, Object data);
    }
}
