package com.duowan.kiwi.barrage.stencil;

import com.duowan.ark.util.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.StencilSignalStrategy;

/**
 * Barrage mask (stencil) source: while receiving is open, it takes the mask data of the stream
 * (type 2: the SEI of each frame; type 3: masks pushed by the server, matched to the rendered
 * frame by pts) and keeps the contours of the current frame for the barrage renderer.
 */
public class StencilManager {
    private static final String TAG = "StencilManager";
    private static final StencilManager sInstance = new StencilManager();

    private final StencilSignalStrategy mStrategy = new StencilSignalStrategy();
    private final List<IStencilFilterListener> mFilterListeners = new CopyOnWriteArrayList<>();
    private volatile boolean mReceiveStencil;
    private volatile boolean mStencilEnabled;
    private volatile List<float[]> mContours = Collections.emptyList();

    public static StencilManager getInstance() {
        return sInstance;
    }

    public void openReceiveStencil() {
        KLog.info(TAG, "openReceiveStencil");
        mReceiveStencil = true;
    }

    /**
     * Stops taking masks and drops the current one; the pushed masks stay queued.
     */
    public void closeStencil() {
        KLog.info(TAG, "closeStencil");
        mReceiveStencil = false;
        mContours = Collections.emptyList();
    }

    /**
     * Stops taking masks and also drops every queued mask.
     */
    public void closeStenciDirectly() {
        closeStencil();
        mStrategy.resetParser();
    }

    public void addData(ArrayList<byte[]> maskData, int type) {
        if (mReceiveStencil && maskData != null) {
            mStrategy.addData(maskData);
        }
    }

    public void setData(int xOffset, int yOffset, int videoWidth, int videoHeight, long pts, int type) {
        if (mReceiveStencil) {
            setData(mStrategy.getSeiData(pts));
        }
    }

    public void setData(byte[] sei, int xOffset, int yOffset, int videoWidth, int videoHeight, int type) {
        if (mReceiveStencil) {
            setData(sei);
        }
    }

    /**
     * The contours of the given mask become the current ones; null clears them.
     */
    public void setData(byte[] sei) {
        mContours = sei == null ? Collections.<float[]>emptyList() : new ArrayList<>(mStrategy.realParseSeiData(sei));
    }

    public void registerStencilFilterListener(IStencilFilterListener listener) {
        if (listener != null && !mFilterListeners.contains(listener)) {
            mFilterListeners.add(listener);
        }
    }

    public void unRegisterStencilFilterListener(IStencilFilterListener listener) {
        mFilterListeners.remove(listener);
    }

    public List<IStencilFilterListener> acquireFilterListener() {
        return mFilterListeners;
    }

    public void notifySwitchListener(boolean enabled) {
        if (mStencilEnabled != enabled) {
            KLog.info(TAG, "stencil %s", enabled ? "enabled" : "disabled");
        }
        mStencilEnabled = enabled;
    }
}
