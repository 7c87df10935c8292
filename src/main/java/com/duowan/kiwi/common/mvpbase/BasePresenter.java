/*
 * Presenter contract for one view type: attach and detach a view, save and restore state through a
 * Bundle, and register or unregister itself.
 */
package com.duowan.kiwi.common.mvpbase;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BasePresenter<V extends BaseView> {


    void attachToView(@NonNull V view);
    void detachFromView();
    void onRestoreInstanceState(@Nullable Bundle savedInstanceState);
    void onSaveInstanceState(@Nullable Bundle outState);
    void register();
    void unregister();
}
