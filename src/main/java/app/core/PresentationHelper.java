/*
 * Hosts an HPresentationContainer inside the given FrameLayout and links its surface to a
 * presentation served by HLocalPresentationManager under presentationKey. Once the surface texture
 * is available, an HSurfaceModel is built and a background thread polls until the presentation is
 * ready or it gives up, then wires touch forwarding and a bundle callback. Later surface events
 * clear the model's bundle, let the callback refill it and forward it through transformData when
 * the callback agrees. Each helper registers in one static PresentationRestartManager, which
 * restarts a helper by key when asked and drops it on release, surface destruction or a failed
 * start.
 */
package app.core;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallevex.sm.HSM;
import com.dallevex.sm.bridge.IPresentationBridgeCallback;
import com.dallevex.sm.bridge.PresentationRestartHelper;
import com.dallevex.sm.model.HSurfaceModel;
import com.dallevex.sm.presentation.HLocalPresentationManager;
import com.dallevex.sm.presentation.HPresentationContainer;
import com.dallevex.sm.presentation.IPresentationCallBack;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PresentationHelper {

    /**
     * Shared by all helpers and created by the first constructor call from that call's application
     * context; later contexts are not used for it.
     */
    public static PresentationRestartManager restartManager;
    /**
     * Incremented on every restart request for this key, whether or not the callback agrees to
     * restart.
     */
    public int restartCount = 0;
    public HPresentationContainer container;
    public Context context;
    public IPresentationCallBack callBack;
    public HSurfaceModel surfaceModel;
    public String presentationKey;
    public int surfaceWidth;
    public int surfaceHeight;

    public PresentationHelper(Context context, FrameLayout frameLayout, int surfaceType, String key, IPresentationCallBack callBack) {
        if (restartManager == null) {
            restartManager = new PresentationRestartManager(context.getApplicationContext());
        }
        container = new HPresentationContainer(context);
        this.context = context;
        presentationKey = key;
        // These 100x100 params are replaced by the FrameLayout params passed to addView, where -1
        // is MATCH_PARENT in both directions.
        container.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        frameLayout.addView(container, new FrameLayout.LayoutParams(-1, -1));
        this.callBack = callBack;
        // The map is keyed by presentationKey, so a second helper with the same key replaces the
        // first.
        restartManager.registerHelper(this);
        container.setFocusable(true);
        container.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                LogApiHolder.getInstance().getLogApi().error("PresentationHelper","onSurfaceTextureAvailable");
                surfaceWidth = width;
                surfaceHeight = height;
                // The callback fills extra from the surface size before the model is built, so the
                // bundle is inside the model the first prepare receives.
                Bundle extra = new Bundle();
                if (callBack != null) {
                    callBack.onKeyEvent(extra, width, height);
                }
                // Appending the current time gives each newly available surface a distinct id
                // while the presentation key stays the same.
                surfaceModel = new HSurfaceModel(surface, surfaceType, width, height, key + System.currentTimeMillis(), extra);
                startPresentation();

            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                LogApiHolder.getInstance().getLogApi().error("PresentationHelper","onSurfaceTextureSizeChanged");
                // Relies on surfaceModel having been set in onSurfaceTextureAvailable; the bundle
                // is cleared so the callback refills it, and data is sent only when the callback
                // returns true.
                surfaceModel.mBundle.clear();
                if (callBack != null && callBack.onTouchEvent(surfaceModel.mBundle, width, height)) {
                    HLocalPresentationManager.getInstance(context).transformData(key, surfaceModel);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                LogApiHolder.getInstance().getLogApi().error("PresentationHelper","onSurfaceTextureDestroyed");
                surfaceModel.mBundle.clear();
                if (callBack != null && callBack.onUpdate(surfaceModel.mBundle)) {
                    HLocalPresentationManager.getInstance(context).transformData(key, surfaceModel);
                }
                // Returning true tells TextureView the texture may be released; the helper leaves
                // the restart map first so restart requests no longer reach it.
                restartManager.removeHelper(PresentationHelper.this);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                LogApiHolder.getInstance().getLogApi().error("PresentationHelper","onSurfaceTextureUpdated");
                surfaceModel.mBundle.clear();
                if (callBack != null && callBack.onPrepare(surfaceModel.mBundle)) {
                    HLocalPresentationManager.getInstance(context).transformData(key, surfaceModel);
                }
            }

        });
    }

    public void release() {
        if (restartManager != null) {
            restartManager.removeHelper(this);
        }
    }

    public void startPresentation() {
        LogApiHolder.getInstance().getLogApi().error("neo1946","startPresentation");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Poll the presentation service up to 6 times, 500 ms apart
                for (int i = 0; i < 6; i++) {
                    // Runs on the worker thread; each attempt passes the same surfaceModel, and
                    // the first success sets up touch forwarding and the bundle callback, then
                    // ends the thread.
                    if (HLocalPresentationManager.getInstance(context).dispatchOnPrepare(presentationKey, surfaceModel)) {
                        LogApiHolder.getInstance().getLogApi().error("neo1946","HPService:" + presentationKey + " is Ready!");
                        container.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return HLocalPresentationManager.getInstance(context).dispatchOnTouch(presentationKey, surfaceModel, event);
                            }
                        });
                        HLocalPresentationManager.getInstance(context).registCallback(presentationKey, surfaceModel, new IPresentationBridgeCallback.Stub() {
                            @Override
                            public void dealwithBundle(Bundle bundle) throws RemoteException {
                                callBack.dealwithBundle(bundle);
                            }
                        });
                        return;
                    } else {
                        Log.e("neo1946", "HPService:" + presentationKey + "  not ready waiting");
                    }
                    // The sleep also follows the sixth failed attempt, so giving up takes about
                    // 3000 ms; an interrupt is ignored and polling goes on.
                    try {
                        Thread.sleep(500);
                    } catch (Throwable throwable) {
                    }
                }
                // After every attempt fails, the callback is told to release and the helper leaves
                // the restart map.
                if (callBack != null) {
                    callBack.onRelease();
                }
                release();
            }
        };
        new Thread(runnable).start();
    }

    public static class PresentationRestartManager {
        /**
         * Wrapped with synchronizedMap so each single put, get and remove call is serialized.
         */
        public Map<String, PresentationHelper> helpers = Collections.synchronizedMap(new HashMap<>());
        public Context context;

        public PresentationRestartManager(Context context1) {
            this.context = context1;
            // Publishes the restart service through HSM under PresentationRestartHelper's
            // canonical class name, so requests arrive as getRestartBundle calls carrying a key.
            HSM.getInstance(context1).addService(PresentationRestartHelper.class.getCanonicalName(), new PresentationRestartHelper.Stub() {
                @Override
                public void getRestartBundle(String key) throws RemoteException {
                    LogApiHolder.getInstance().getLogApi().error("neo1946","PresentationRestartManager:restart:"+key);
                    // Keys starting with this package name are cut at their last colon, keeping
                    // the colon: with package p and key p:live the lookup key becomes :live.
                    if (key.startsWith(context.getPackageName())) {
                        int index = key.lastIndexOf(":");
                        if (index > 0) {
                            key = key.substring(index);
                        }
                    }
                    if (helpers != null && helpers.get(key) != null) {
                        PresentationHelper presentationHelper = helpers.get(key);
                        // The count rises before onBackPress is asked, so it counts requests
                        // rather than completed restarts.
                        LogApiHolder.getInstance().getLogApi().error("neo1946","PresentationRestartManager:on start:"+(++presentationHelper.restartCount));
                        if (presentationHelper.callBack.onBackPress()) {
                            LogApiHolder.getInstance().getLogApi().error("neo1946","PresentationRestartManager:restart");
                            // A restart rebuilds the extra bundle from the stored surface size,
                            // swaps it into the existing model and polls again with the same
                            // surface id.
                            Bundle extra = new Bundle();
                            presentationHelper.callBack.onKeyEvent(extra, presentationHelper.surfaceWidth, presentationHelper.surfaceHeight);
                            presentationHelper.surfaceModel.mBundle = extra;
                            presentationHelper.startPresentation();
                        } else {
                            LogApiHolder.getInstance().getLogApi().error("neo1946","PresentationRestartManager:not need restart");
                        }
                    }
                }

            });
        }

        public void registerHelper(PresentationHelper helper) {
            LogApiHolder.getInstance().getLogApi().error("neo1946","PresentationRestartManager:registHelper");
            helpers.put(helper.presentationKey, helper);
        }

        public void removeHelper(PresentationHelper helper) {
            LogApiHolder.getInstance().getLogApi().error("neo1946","PresentationRestartManager:removeHelper");
            helpers.remove(helper.presentationKey);
        }
    }

}
