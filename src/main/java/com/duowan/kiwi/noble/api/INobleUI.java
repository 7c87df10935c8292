/*
 * Builds the barrage container, given the parent view and the view id of the container inside that
 * parent.
 */
package com.duowan.kiwi.noble.api;

import android.view.View;

import androidx.annotation.IdRes;

import com.duowan.kiwi.ui.moblieliving.base.BaseContainer;

public interface INobleUI {

    /**
     * 获取弹幕container
     */
    BaseContainer getBarrageContainer(View parentView, @IdRes int containerId);
}
