/*
 * Runs in the process that hosts presentations. For each surface-model tag it creates a
 * VirtualDisplay that renders into the model's Surface, shows an HPresentation on that display,
 * and keeps both in presentations. createBridge returns a binder stub that reaches presentations
 * through mainHandler on the main looper, except getStatus, which reads on the binder thread. The
 * first prepare for a tag builds the display, and later prepares reuse it with the new Surface and
 * bundle. Touch, callback and bundle calls act only on tags that already have a holder, so prepare
 * must come first.
 */
package com.dallevex.sm.presentation;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.view.Display;
import android.view.MotionEvent;

import com.dallevex.sm.bridge.HPresentationBridge;
import com.dallevex.sm.bridge.IPresentationBridgeCallback;
import com.dallevex.sm.model.HSurfaceModel;
import com.dallevex.sm.util.Singleton;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import app.core.LogApiHolder;
import app.core.RemotePresentationHolder;

public class HRemotePresentationManager{

    /**
     * Bound to the main looper. Every bridge call except getStatus does its presentation work
     * through this handler, or directly when it is already on that looper.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Keyed by HSurfaceModel.mTag rather than by Surface, so a new Surface sent with the same tag
     * reuses the existing virtual display and presentation.
     */
    public Map<String, RemotePresentationHolder> presentations = new ConcurrentHashMap<>();

    /**
     * Set only through setContext. dispatchOnPrepare passes it to prepare2, which returns at once
     * while it is null.
     */
    public Context context;

    public static final Singleton<HRemotePresentationManager> instance = new Singleton<HRemotePresentationManager>() {
        @Override
        public HRemotePresentationManager create() {
            return new HRemotePresentationManager();
        }
    };

    public static HRemotePresentationManager getInstance() {
        return instance.get();
    }

    /**
     * Example: the first call with tag "a" finds no holder, so it creates a display of
     * mTextureViewWidth by mTextureViewHeight at the screen density, shows a presentation and
     * stores the holder. A second call with tag "a" instead re-points the display at the new
     * Surface, replaces the bundle and calls show again.
     */
    public void prepare2(HSurfaceModel hSurfaceModel, Context c) {

        if (c == null) return;
        RemotePresentationHolder remotePresentationHolder = presentations.get(hSurfaceModel.mTag);

        if (remotePresentationHolder == null) {
            DisplayManager mDisplayManager = (DisplayManager) c.getSystemService(Context.DISPLAY_SERVICE);

            if (mDisplayManager == null) return;
            LogApiHolder.getInstance().getLogApi().error("HLocalPresentationManager", "prepare" + hSurfaceModel);
            int mScreenDensity = c.getResources().getDisplayMetrics().densityDpi;
            // The display name is the Surface's string form plus a suffix, and flags are 0. Its
            // pixels go straight into hSurfaceModel.mSurface, which is the caller's texture-view
            // surface.
            VirtualDisplay mVirtualDisplay = mDisplayManager.createVirtualDisplay(
                    hSurfaceModel.mSurface + "hservice-vd", hSurfaceModel.mTextureViewWidth, hSurfaceModel.mTextureViewHeight, mScreenDensity, hSurfaceModel.mSurface,
                    0);

            // The display list is read only for the logged count.
            Display[] displays = mDisplayManager.getDisplays();
            LogApiHolder.getInstance().getLogApi().debug("HLocalPresentationManager", "displays:" + displays.length);
            HPresentation pp = new HPresentation(c, mVirtualDisplay.getDisplay(), hSurfaceModel.mLayoutId, hSurfaceModel.mBundle);
            pp.show();
            presentations.put(hSurfaceModel.mTag, new RemotePresentationHolder(hSurfaceModel, mVirtualDisplay, pp));
        } else {
            LogApiHolder.getInstance().getLogApi().debug("HLocalPresentationManager", "prepare");
            // VirtualDisplay.setSurface exists from API 20 (KITKAT_WATCH). Below that, the old
            // Surface stays attached and only the bundle and show are refreshed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                presentations.get(hSurfaceModel.mTag).getVirtualDisplay().setSurface(hSurfaceModel.mSurface);
            }
            presentations.get(hSurfaceModel.mTag).getPresentation().updateBundle(hSurfaceModel.mBundle);
            presentations.get(hSurfaceModel.mTag).getPresentation().show();
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void dispatchOnPrepare(HSurfaceModel hSurfaceModel) {
        LogApiHolder.getInstance().getLogApi().error("HRemote", "dispatchOnPrepare");
        prepare2(hSurfaceModel, context);
    }


    /**
     * Returns false when the model is null, the tag has no holder, or the holder has no
     * presentation. Otherwise it returns the presentation's own handled flag for the event.
     */
    public boolean dispatchOnTouch(final HSurfaceModel hSurfaceModel, final MotionEvent event) {
        if (hSurfaceModel == null) return false;
        if (presentations.get(hSurfaceModel.mTag) != null
                && presentations.get(hSurfaceModel.mTag).getPresentation() != null) {
            return  presentations.get(hSurfaceModel.mTag).getPresentation().dispatchTouchEvent(event);
        }
        return false;
    }

    public IBinder createBridge() {
        // Binder stub; prepare, registCallback and transformData are posted to the main looper and
        // return at once, while getStatus runs on the binder thread and dispatchTouchEvent waits
        // for the main looper; both return a result.
        return new HPresentationBridge.Stub() {

            @Override
            public Bundle getStatus(final HSurfaceModel hSurfac) throws RemoteException {
                return fetchBundle(HRemotePresentationManager.getInstance(),hSurfac);
            }

            @Override
            public void prepare(final HSurfaceModel hSurfac) throws RemoteException {
               // Posted calls run in the order they were posted on the same handler, so a prepare
               // followed by transformData for one tag is applied in that order.
               getHandler(HRemotePresentationManager.this).post(new Runnable() {
                   @Override
                   public void run() {
                       HRemotePresentationManager.getInstance().dispatchOnPrepare(hSurfac);
                   }
               });
            }

            @Override
            public void registCallback(final HSurfaceModel hSurfac, final IPresentationBridgeCallback ipbc) throws RemoteException {
               getHandler(HRemotePresentationManager.this).post(new Runnable() {
                   @Override
                   public void run() {
                       registCallbackOnMain(HRemotePresentationManager.getInstance(),hSurfac,ipbc);
                   }
               });
            }

            @Override
            public void transformData(final HSurfaceModel hSurfac) throws RemoteException {
                getHandler(HRemotePresentationManager.this).post(new Runnable() {
                    @Override
                    public void run() {
                        updateBundleOnMain(HRemotePresentationManager.getInstance(),hSurfac);
                    }
                });
            }

            // Runs on the main looper and waits for it, so the caller gets the handled flag for this event.
            @Override
            public boolean dispatchTouchEvent(final HSurfaceModel hSurfac, final MotionEvent motionEvent) throws RemoteException {
               // Already on the main looper, so the touch runs directly. Posting and then blocking
               // in task.get() would wait for a message that this same thread must process.
               if (Looper.myLooper() == Looper.getMainLooper()) {
                   return HRemotePresentationManager.getInstance().dispatchOnTouch(hSurfac,motionEvent);
               }
               FutureTask<Boolean> task = new FutureTask<Boolean>(new Callable<Boolean>() {
                   @Override
                   public Boolean call() {
                       return HRemotePresentationManager.getInstance().dispatchOnTouch(hSurfac,motionEvent);
                   }
               });
               // The binder thread blocks in task.get() until the main looper has run the task.
               getHandler(HRemotePresentationManager.this).post(task);
               try {
                   return task.get();
               } catch (InterruptedException e) {
                   // Restores the interrupt flag and reports the event as unhandled.
                   Thread.currentThread().interrupt();
                   return false;
               } catch (ExecutionException e) {
                   // A RuntimeException from dispatchOnTouch is rethrown on the binder thread. A
                   // cause of any other kind, including an Error, yields false.
                   if (e.getCause() instanceof RuntimeException) {
                       throw (RuntimeException) e.getCause();
                   }
                   return false;
               }
            }
        };
    }

    /**
     * A callback for a tag with no holder is dropped. It is not kept for a later prepare.
     */
    public final void registCallback2(HSurfaceModel hSurfaceModel, IPresentationBridgeCallback ipbc) {
        if (presentations.get(hSurfaceModel.mTag) != null) {
            presentations.get(hSurfaceModel.mTag).getPresentation().registerCallback(ipbc);
        }
    }

    public final void updateBundle2(HSurfaceModel hSurfaceModel) {
        if (presentations.get(hSurfaceModel.mTag) != null) {
            presentations.get(hSurfaceModel.mTag).getPresentation().updateBundle(hSurfaceModel.mBundle);
        }
    }

    /**
     * Returns null when the tag has no holder; otherwise the presentation's current bundle.
     */
    public final Bundle getBundle(HSurfaceModel hSurfaceModel) {
        if (presentations.get(hSurfaceModel.mTag) != null) {
          return   presentations.get(hSurfaceModel.mTag).getPresentation().getBundle();
        }
        return null;
    }

    /**
     * Every manager's mainHandler uses the main looper, so the manager passed here does not change
     * the thread the work runs on.
     */
    public static Handler getHandler(HRemotePresentationManager mgr) {
        return mgr.mainHandler;
    }

    public static void registCallbackOnMain(HRemotePresentationManager mgr, HSurfaceModel hSurfaceModel, IPresentationBridgeCallback ipbc) {
        mgr.registCallback2(hSurfaceModel,ipbc);
    }

    public static void updateBundleOnMain(HRemotePresentationManager mgr, HSurfaceModel hSurfaceModel) {
        mgr. updateBundle2(hSurfaceModel);
    }

    public static Bundle fetchBundle(HRemotePresentationManager mgr,HSurfaceModel hSurfaceModel) {
      return   mgr.getBundle(hSurfaceModel);
    }
}
