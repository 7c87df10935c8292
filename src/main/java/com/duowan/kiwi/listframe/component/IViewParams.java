/*
 * Binds one view: automatic binding calls bindViewInner with the holder's view whose index matches
 * this params object's index.
 */
package com.duowan.kiwi.listframe.component;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.core.ItemClickCallback;

/**
 * 配置文件 ViewObjectParams
 * @param <V>
 */
public interface IViewParams<V extends View> {


    void bindViewInner(Activity activity, V view, ItemClickCallback event, @NonNull Bundle extraBundle, int position);
}
