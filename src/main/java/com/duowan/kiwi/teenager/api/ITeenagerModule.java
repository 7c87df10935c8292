/*
 * Declares the teenager-mode operations: turning the mode on or off and verifying the password,
 * each reporting through TeenagerPsdCallback. It also declares queries of the mode state and
 * bindings that push mode and entrance-visibility values to views.
 */
package com.duowan.kiwi.teenager.api;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.duowan.ark.bind.ViewBinder;

public interface ITeenagerModule {
    interface TeenagerPsdCallback {
        /**
         * Receives whether the password operation succeeded, together with a message.
         */
        void onResult(boolean isSucceed, String msg);
    }

    void init();


    boolean isTeenagerModeOn();

    /**
     * 获取 最后一次发送暑更改的模式，因为 用户更改模式 还没来得及反馈给阔牢，那么这期间用户打开某个界面 需要统一一个标志
     */
    boolean isLastTeenagerMode();

    /**
     * 当不需要处理退出Activity时，才调用
     */
    void checkTeenagerActivity(
            @NonNull Activity activity);

    void verifyPsd(String psd, TeenagerPsdCallback callback);

    void saveLockTimeStamp(long lastTimeStamp);

    void enterTeenagerMode(String psd, TeenagerPsdCallback callback);

    void exitTeenagerMode(String psd, TeenagerPsdCallback callback);

    <V> void bindTeenagerModeState(V view,
                                   ViewBinder<V, Boolean> binder);

    <V> void unbindTeenagerModeState(V view);

    /**
     * 青少年模式图标是否显示
     */
    <V> void bindSettingEntranceVisibility(V view,
                                           ViewBinder<V, Boolean> binder);

    /**
     * 青少年模式图标是否显示
     */
    <V> void unbindSettingEntranceVisibility(V view);

    void tryEnterTeenagerModeWhenPemissioned();

    void restartTimeoutLockTask();

    long teenagerModeUID();
}
