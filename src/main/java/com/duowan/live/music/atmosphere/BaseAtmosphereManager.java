/*
 * Holds the shared logic for the atmosphere shortcut. It decides whether the shortcut shows from
 * the requested state, the float config and whether resources are ready. Building, removing and
 * menu display are left to subclasses, which work on the V-typed container. It registers for bus
 * events on create and reapplies the last request when a data-ready event arrives.
 */
package com.duowan.live.music.atmosphere;

import android.content.Context;
import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.music.atmosphere.data.Atmosphere;
import com.duowan.live.music.atmosphere.data.AtmosphereConfig;
import com.duowan.live.music.atmosphere.data.AtmosphereResManager;
import com.dallevex.live.service.IManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.IntBox;
import app.core.ShortcutEvent;
import app.core.SwitchEnableEvent;

public abstract class BaseAtmosphereManager<V extends View> extends IManager {
    public WeakReference<Context> mContext;
    public V mShortcutContainer;
    /**
     * Holds the last requested visibility so the data-ready event can reapply it once resources
     * load.
     */
    public boolean mIsNeedShowShortcut;
    public boolean mIsInitOnCreate;
    public AtmosphereCallback mCallback;

    public BaseAtmosphereManager(Context context, boolean isInitOnCreate) {
        mContext = new WeakReference<>(context);
        mIsInitOnCreate = isInitOnCreate;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
        // Registration happens first, so a data-ready event arriving after this point reaches
        // onDataReady(IntBox).
        if (mIsInitOnCreate) {
            updateAtmosphereShortcut(true);
        }
        L.info("isDataReady() == " + AtmosphereResManager.isDataReady());
        if (AtmosphereResManager.isDataReady()) {
            onDataReady();
        }
    }

    public void onDataReady() {

    }

    @IASlot(executorID = 1)
    public void onDataReady(IntBox arg) {
        updateAtmosphereShortcut(mIsNeedShowShortcut);
        onDataReady();
    }

    @Override
    public void onDestroy() {
        ArkUtils.send(new SwitchEnableEvent());
        ArkUtils.unregister(this);
        super.onDestroy();
        // It runs after unregistering, so a shortcut event cannot recreate the view afterwards.
        removeShortcutView();
    }

    @IASlot(executorID = 1)
    public void onShortcutEvent(ShortcutEvent event) {
        updateAtmosphereShortcut(event.show);
    }

    public void updateAtmosphereShortcut(boolean isNeedShow) {
        if (mContext == null || mContext.get() == null) {
            return;
        }

        // The request is stored before any filtering, so a request made before data is ready is
        // applied later by onDataReady(IntBox).
        mIsNeedShowShortcut = isNeedShow;
        boolean isNeedShowShortcut = false;
        List<Atmosphere> items = AtmosphereResManager.isDataReady() ? getFloatItemsFromConfig() : null;
        if (isNeedShow && isFloatShow() && items != null) {
            // Empty items are removed in place from the list returned by the config; with three
            // items and one empty, the shortcut shows two.
            Iterator<Atmosphere> it = CrashSafeListUtil.iterator(items);
            while (it.hasNext()) {
                Atmosphere atmosphere = it.next();
                if (atmosphere.isEmptyData()) {
                    it.remove();
                }
            }

            isNeedShowShortcut = !items.isEmpty();
        }

        if (isNeedShowShortcut) {
            showShortcutView(items);
        } else {
            if (mShortcutContainer != null) {
                // If the shortcut was not requested but non-empty items exist, the view is only
                // hidden. Otherwise, including when filtering emptied the list, it is removed.
                if (!isNeedShowAtmosphere(items)) {
                    removeShortcutView();
                } else {
                    mShortcutContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    private boolean isNeedShowAtmosphere(List<Atmosphere> items) {
        if (isFloatShow() && items != null) {
            for (Atmosphere atmosphere : items) {
                if (!atmosphere.isEmptyData()) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isFloatShow() {
        return AtmosphereConfig.isFloatShow();
    }

    public List<Atmosphere> getFloatItemsFromConfig() {
        return AtmosphereConfig.getFloatItems();
    }

    public abstract void removeShortcutView();

    public abstract void showShortcutView(List<Atmosphere> items);

    public abstract void showAtmosphereMenu();

    public void setCallback(AtmosphereCallback callback) {
        mCallback = callback;
    }
}
