/*
 * Base interface for mini app extenders. It only nests StateCallback, which reports the content,
 * loading and error states.
 */
package com.dallevex.kiwi.hyext.delegate.api;

public interface IMiniAppExtender {

    interface StateCallback {
        void showContent();   // 内容显示

        void showLoading();  // 加载中显示

        void showError(String msg); // 在加载小程序错误时显示
    }
}
