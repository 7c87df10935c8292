package com.duowan.kiwi.ui.widget.core;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.duowan.biz.ui.KiwiBaseActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.BaseLifeCycleLogic;

/**
 * 页面里的 {@link AbsLifeCycleView} 通过 {@link BaseLifeCycleLogic} 挂到 activity 上，activity 把生命周期分发给它们。
 * onCreate 在 onPostCreate 时分发，这样子类 onCreate 里 setContentView 创建的 view 也能收到。
 */
public abstract class AbsLifeCycleViewActivity extends KiwiBaseActivity {

    public final List<BaseLifeCycleLogic> mLifeCycleLogics = new CopyOnWriteArrayList<>();

    public void addLifeCycleLogic(BaseLifeCycleLogic logic) {
        if (!mLifeCycleLogics.contains(logic)) {
            mLifeCycleLogics.add(logic);
        }
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        for (BaseLifeCycleLogic logic : mLifeCycleLogics) {
            logic.onCreate();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (BaseLifeCycleLogic logic : mLifeCycleLogics) {
            logic.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (BaseLifeCycleLogic logic : mLifeCycleLogics) {
            logic.onResume();
        }
    }

    @Override
    public void onPause() {
        for (BaseLifeCycleLogic logic : mLifeCycleLogics) {
            logic.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        for (BaseLifeCycleLogic logic : mLifeCycleLogics) {
            logic.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        for (BaseLifeCycleLogic logic : mLifeCycleLogics) {
            logic.onDestroy();
        }
        mLifeCycleLogics.clear();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (BaseLifeCycleLogic logic : mLifeCycleLogics) {
            logic.onConfigurationChanged(newConfig);
        }
    }
}
