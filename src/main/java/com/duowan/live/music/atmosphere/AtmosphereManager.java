/*
 * Hosts the atmosphere shortcut inside a FrameLayout of an activity and opens the atmosphere menu
 * as a fragment once its resources are downloaded. The base class decides when to show or remove
 * the shortcut. This subclass adds the view to the container, toggles the container's visibility
 * and reports the shortcut state through FeaturesReportApi. Opening the menu shows a progress
 * dialog while AtmosphereResManager fetches resources, and its callbacks are posted to the main
 * thread. The container, fragment manager and activity are held weakly, so each entry point checks
 * them before use.
 */
package com.duowan.live.music.atmosphere;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.widget.CircleProgressDialogFragment;
import com.duowan.live.music.atmosphere.data.Atmosphere;
import com.duowan.live.music.atmosphere.data.AtmosphereResManager;
import com.duowan.live.music.atmosphere.menu.AtmosphereMenuFragment;
import com.duowan.live.music.atmosphere.shortcut.AtmosphereShortcutContainer;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

import app.core.LiveConfigManager;
import app.core.StatReporter2;

public class AtmosphereManager extends BaseAtmosphereManager<AtmosphereShortcutContainer> {
    /**
     * Set only while the download dialog is up; the state listener and the load callbacks clear
     * it, and onLoaded checks it to decide whether to open the menu.
     */
    public CircleProgressDialogFragment mLoadingFragment;
    public WeakReference<FrameLayout> mFlContainer;
    public WeakReference<FragmentManager> mFragmentManager;
    public WeakReference<FragmentActivity> mActivity;

    /**
     * The activity is the base context and also supplies the support fragment manager for the
     * dialog; the separate fragmentManager is used for the menu.
     */
    public AtmosphereManager(FragmentActivity activity, FragmentManager fragmentManager, FrameLayout flContainer, boolean isInitOnCreate) {
        super(activity, isInitOnCreate);
        mFlContainer = new WeakReference<>(flContainer);
        mFragmentManager = new WeakReference<>(fragmentManager);
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void updateAtmosphereShortcut(boolean isNeedShow) {
        // showShortcutView dereferences mFlContainer without a check, so a collected container
        // must stop the base logic here.
        if (mFlContainer == null || mFlContainer.get() == null) {
            return;
        }

        super.updateAtmosphereShortcut(isNeedShow);
    }

    @Override
    public void removeShortcutView() {
        // Nothing is torn down unless the container is still alive; the field is nulled so the
        // next showShortcutView builds a fresh view.
        if (mShortcutContainer != null
                && mFlContainer != null && mFlContainer.get() != null) {
            mShortcutContainer.onDestroy();
            mFlContainer.get().removeView(mShortcutContainer);
            mFlContainer.get().setVisibility(View.GONE);
            mShortcutContainer = null;
            if (BaseApi.getApi(FeaturesReportApi.class) != null) {
                BaseApi.getApi(FeaturesReportApi.class).report("FWXF", false);
            }
        }
    }

    @Override
    public void showShortcutView(List<Atmosphere> items) {
        // The view is built, wired and attached only once; later calls just refresh its items and
        // visibility.
        if (mShortcutContainer == null) {
            mShortcutContainer = new AtmosphereShortcutContainer(mContext.get());
            mShortcutContainer.getShortcutListContainer().setAtmosphereCallback(mCallback);
            mShortcutContainer.getShortcutListContainer().setCallback(new AtmosphereShortcutContainer.Callback()
            {
                @Override
                public void onMoreClick() {
                    showAtmosphereMenu();
                }
            });
            mFlContainer.get().setVisibility(View.VISIBLE);
            mFlContainer.get().addView(mShortcutContainer);
            mShortcutContainer.onResume();
        }

        mShortcutContainer.getShortcutListContainer().updateData(items);
        mShortcutContainer.setVisibility(View.VISIBLE);
        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            BaseApi.getApi(FeaturesReportApi.class).report("FWXF", true);
        }
    }

    @Override
    public void showAtmosphereMenu() {
        if (mActivity == null || mActivity.get() == null) {
            return;
        }

        mLoadingFragment = CircleProgressDialogFragment.getInstance(mActivity.get().getSupportFragmentManager(), "正在下载氛围音资源", ArkValue.gContext.getString(2131823063), false);
        mLoadingFragment.show(mActivity.get().getSupportFragmentManager());
        // When the dialog reports a state change the field is cleared, so the progress and load
        // callbacks stop touching it.
        mLoadingFragment.setStateListener(() -> mLoadingFragment = null);
        AtmosphereResManager.atmosphereInterceptor(new AtmosphereResManager.IAtmosphereCallback()
        {
            @Override
            public void onProgress(int progress) {
                runOnMainThread(() -> {
                    if (mLoadingFragment != null) {
                        // Progress is reported against a fixed maximum of 100.
                        mLoadingFragment.updateProgress(progress, 100);
                    }
                });
            }

            @Override
            public void onLoaded() {
                runOnMainThread(() -> {
                    // The menu opens only if the dialog is still present; if the field was already
                    // cleared, loading finishes without opening the menu.
                    if (mLoadingFragment != null) {
                        mLoadingFragment.dismissSafely();
                        mLoadingFragment = null;
                        showAtmosphereMenuImpl();
                    }
                });
            }

            @Override
            public void onFailed() {
                runOnMainThread(() -> {
                    if (mLoadingFragment != null) {
                        mLoadingFragment.dismissSafely();
                        mLoadingFragment = null;
                    }
                });
            }
        });
    }

    private void showAtmosphereMenuImpl() {
        if (mFragmentManager == null || mFragmentManager.get() == null) {
            return;
        }

        AtmosphereMenuFragment atmosphereMenuFragment = AtmosphereMenuFragment.getInstance(mFragmentManager.get());
        atmosphereMenuFragment.setCallback(mCallback);
        // The isShow check keeps show from being called on a menu fragment that is already
        // displayed.
        if (!atmosphereMenuFragment.isShow()) {
            atmosphereMenuFragment.show(mFragmentManager.get());
        }
    }

    @Override
    public void onDataReady() {
        reportAtmosphere();
    }

    /**
     * Counts the non-empty floating items and logs a start-of-live stat with the live id. For
     * example, four configured items with one empty give amount 3, and zero non-empty items send
     * nothing.
     */
    private void reportAtmosphere() {
        List<Atmosphere> list = getFloatItemsFromConfig();
        if (isFloatShow() && list != null) {
            int atmosphereSize = 0;
            for (Atmosphere atmosphere : list) {
                if (!atmosphere.isEmptyData()) {
                    atmosphereSize++;
                }
            }

            if (atmosphereSize > 0) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("gid", LiveConfigManager.getInstance().getLiveId());
                    jsonObject.put("amount", atmosphereSize);
                    StatReporter2.event("sys/status/sound-float/livestart", "系统/状态/悬浮氛围音/开播时", "", jsonObject.toString());
                } catch (Exception e) {
                    L.error(e.getMessage());
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown has removed the shortcut view.
        AtmosphereResManager.clearCache();
    }
}
