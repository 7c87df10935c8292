/*
 * Contract for global mini apps. It exposes a bindable list of ExtMain entries with lookup by
 * uuid, opens a Uri, builds a Fragment for a given app, and starts a request. Binding pairs a
 * target with a ViewBinder, and unbindExtMainList takes that same target to detach it.
 */
package com.dallevex.kiwi.hyext.delegate.api;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.bind.ViewBinder;

import java.util.List;

/**
 * 全局小程序实例
 */
public interface IGlobalMiniAppExtender extends IMiniAppExtender {

    String EXTRA_HY_ACTION_URI = "extra_hy_action_uri";

    // region list
    <T> void bindExtMainList(T target, ViewBinder<T, List<ExtMain>> consumer);

    <T> void unbindExtMainList(T target);

    /**
     * May return null, so callers must handle a missing list as well as an empty one.
     */
    @Nullable
    List<ExtMain> getExtMainList();

    /**
     * 按uuid获取某个小程序，如果没有，返回null
     * @param uuid 小程序的uuid
     */
    @Nullable
    ExtMain getExtMain(String uuid);
    // endregion

    boolean openUri(Context context, Uri uri);

    Fragment createMiniAppFragment(String uuid, ExtMain extMain);

    void request();
}
