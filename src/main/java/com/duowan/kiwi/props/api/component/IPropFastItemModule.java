/*
 * Declares the fast-gift contract. Callers bind view containers through ViewBinder to receive the
 * prepared fast item (paired with a Boolean) or a show flag, and later unbind the same container.
 * They send fast items and read send-rate figures. The gift animation container is bound and
 * unbound on the UI thread.
 */
package com.duowan.kiwi.props.api.component;

import android.util.Pair;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import com.duowan.HUYA.FastPropsItem;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.props.api.bean.PropAnchors;

public interface IPropFastItemModule {

    void onStart();

    void onStop();

    <V> void unbindFastPropsItem(V viewContainer);

    <V> void bindPrepareFastPropsUiShow(V viewContainer, ViewBinder<V, Boolean> viewBinder);

    <V> void unBindPrepareFastPropsUiShow(V viewContainer);

    /**
     * Annotated for the UI thread, like its unbind counterpart. The same ViewGroup passed here is
     * the one to pass to unbindGiftAnimViewContainer.
     */
    @UiThread
    void bindGiftAnimViewContainer(ViewGroup target, int width, int height);

    @UiThread
    void unbindGiftAnimViewContainer(ViewGroup target);

    <V> void bindPrepareFastPropsItem(V viewContainer, ViewBinder<V, Pair<FastPropsItem, Boolean>> viewBinder);

    /**
     * 送出快速礼物
     */
    void sendFastPropsItem(FastPropsItem fastPropsItem);

    /**
     * Overload that takes a PropAnchors target together with the FastPropsItem being sent.
     */
    void sendFastPropsItem(PropAnchors fastPropsItem, FastPropsItem fastPropsItemCb);

    /**
     * 获取到的送快速礼物的每秒个数
     */
    int getFastCountPerSecond();

    /**
     * 获取快速礼物缓存的送出id的Buffer个数
     */
    int getFastCountBuffer();

    /**
     * 设置快速礼物是否显示
     * @param isUiShow  是否显示
     */
    void setFastPropsUiShow(boolean isUiShow);

}
