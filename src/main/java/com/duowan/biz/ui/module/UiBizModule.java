/*
 * Holds the skins for the pull-to-refresh header, which are three file streams plus the cache keys
 * that go with them, and a shared refresh state. initPtrSkinRes stores the streams and picks the
 * light or dark set of keys. The getters return those values unchanged, so the streams stay null
 * until initPtrSkinRes has run. The refresh state is posted to refreshStateLiveData as a Triple,
 * where bindDiscoverRefreshState observes it and getDiscoverRefreshState reads its first element.
 * isS10DynamicConfigOn reports the value that onStart loaded.
 */
package com.duowan.biz.ui.module;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.IUiBizModule;
import com.dallevex.mtp.utils.Config;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.io.FileInputStream;

import kotlin.Triple;

@Service
public class UiBizModule extends AbsXService implements IUiBizModule {

    /**
     * Null until initPtrSkinRes runs; the matching getter hands the stream out as-is.
     */
    public FileInputStream mPullInputStream = null;
    public FileInputStream mDragInputStream = null;
    public FileInputStream mLoadInputStream = null;

    public static final String CACHE_KEY_PULL = "header_pull";
    public static final String CACHE_KEY_DRAG = "header_drag";
    public static final String CACHE_KEY_LOAD = "header_load";
    public static final String CACHE_KEY_PULL_DARK = "header_pull_dark";
    public static final String CACHE_KEY_DRAG_DARK = "header_drag_dark";
    public static final String CACHE_KEY_LOAD_DARK = "header_load_dark";

    /**
     * Volatile so that keys switched by initPtrSkinRes on one thread are seen by readers on
     * another. They start on the light-theme keys.
     */
    public volatile String REAL_CACHE_KEY_PULL = CACHE_KEY_PULL;
    public volatile String REAL_CACHE_KEY_DRAG = CACHE_KEY_DRAG;
    public volatile String REAL_CACHE_KEY_LOAD = CACHE_KEY_LOAD;

    public boolean getDiscoverRefreshState() {
        // postValue applies later on the main thread, so a read made right after a setter call may
        // still see the previous value.
        Triple<Boolean, Integer, Boolean> value = refreshStateLiveData.getValue();
        // Before anything is posted, the state counts as not refreshing.
        if (value == null) {
            return false;
        } else {
            return Boolean.TRUE.equals(value.getFirst());
        }
    }

    public void setDiscoverRefreshState(boolean b, int mode) {
        // The short form records triggerByUpdate as false.
        refreshStateLiveData.postValue(new Triple<>(b, mode, Boolean.FALSE));
    }

    public void setDiscoverRefreshState(boolean b, int mode, boolean triggerByUpdate) {
        refreshStateLiveData.postValue(new Triple<>(b, mode, triggerByUpdate));
    }

    public void unbindDiscoverRefreshState(DependencyProperty.Observer<Boolean> observer) {
    }

    /**
     * Triple layout: first is the refreshing flag, second is the mode, third is triggerByUpdate.
     */
    public final MutableLiveData<Triple<Boolean, Integer, Boolean>> refreshStateLiveData = new MutableLiveData<>();

    public void bindDiscoverRefreshState(LifecycleOwner lifecycleOwner, Observer<Triple<Boolean, Integer, Boolean>> observer) {
        // Bound to the owner's lifecycle, so the observer stops receiving once the owner is
        // destroyed.
        refreshStateLiveData.observe(lifecycleOwner, observer);
    }

    @Override
    public void onStart() {
        // Reads "s10_atmosphere" with a default of true and stores it into the static s10 inside
        // the log call.
        KLog.info("skinlog", "onStart S10_ATMOSPHERE:%s", s10 = Config.getInstance(BaseApp.gContext).getBoolean("s10_atmosphere", true));
    }

    @Override
    public void onStop() {

    }

    public void initPtrSkinRes(FileInputStream pullInputStream, FileInputStream dragInputStream, FileInputStream loadInputStream, boolean isDarkTheme) {
        mPullInputStream = pullInputStream;
        mDragInputStream = dragInputStream;
        mLoadInputStream = loadInputStream;
        // The theme flag only selects the keys; the streams are stored either way, so callers must
        // pass streams that match the theme.
        if (isDarkTheme) {
            REAL_CACHE_KEY_PULL = CACHE_KEY_PULL_DARK;
            REAL_CACHE_KEY_DRAG = CACHE_KEY_DRAG_DARK;
            REAL_CACHE_KEY_LOAD = CACHE_KEY_LOAD_DARK;
        } else {
            REAL_CACHE_KEY_PULL = CACHE_KEY_PULL;
            REAL_CACHE_KEY_DRAG = CACHE_KEY_DRAG;
            REAL_CACHE_KEY_LOAD = CACHE_KEY_LOAD;
        }
    }

    @Override
    public FileInputStream getPullInputStream() {
        return mPullInputStream;
    }

    @Override
    public String getPullCacheKey() {
        return REAL_CACHE_KEY_PULL;
    }

    @Override
    public FileInputStream getDragInputStream() {
        return mDragInputStream;
    }

    @Override
    public String getDragCacheKey() {
        return REAL_CACHE_KEY_DRAG;
    }

    @Override
    public FileInputStream getLoadInputStream() {
        return mLoadInputStream;
    }

    @Override
    public String getLoadCacheKey() {
        return REAL_CACHE_KEY_LOAD;
    }

    /**
     * Static, so all instances share it. It is false until onStart has run.
     */
    public static boolean s10;

    @Override
    public boolean isS10DynamicConfigOn() {
        return s10;
    }

}
