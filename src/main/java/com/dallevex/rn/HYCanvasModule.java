/*
 * Implements the JS module "HYCanvasViewManager", which sets up native canvas support in the JS
 * runtime and creates drawing contexts for canvas views. initialize posts nativeInit to the JS
 * queue thread, and onCatalystInstanceDestroy posts nativeRelease there. mInjected is set and
 * cleared only on that thread, so it makes release follow a matching init. createContext finds the
 * view for a tag on the UI thread, asks that GLTextureView for a context wrapper, stores the
 * wrapper by id and resolves the promise with that id.
 */
package com.dallevex.rn;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIBlock;
import com.facebook.react.uimanager.UIManagerModule;
import com.dallevex.rn.context.CanvasContextWrapper;
import com.dallevex.rn.widget.GLTextureView;

public class HYCanvasModule extends ReactContextBaseJavaModule {
    public static final String TAG = "HYCanvasModule";

    /**
     * Maps each nonzero context id to the wrapper that produced it, filled only by successful
     * createContext calls.
     */
    public LongSparseArray<CanvasContextWrapper> mCanvasContexts = new LongSparseArray<>();

    /**
     * Set to true by init and back to false by release, so a second initialize or destroy in a row
     * does nothing.
     */
    public boolean mInjected;

    public HYCanvasModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void initialize() {
        super.initialize();
        getReactApplicationContext().runOnJSQueueThread(new Runnable() {
            @Override
            public void run() {
                if (!mInjected) {
                    mInjected = true;
                    // The holder's get() returns the JS runtime's native pointer as a long, and
                    // nativeInit receives that pointer.
                    CanvasJni.nativeInit(getReactApplicationContext().getJavaScriptContextHolder().get());
                }
            }
        });
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        getReactApplicationContext().runOnJSQueueThread(new Runnable() {
            @Override
            public void run() {
                if (mInjected) {
                    mInjected = false;
                    CanvasJni.nativeRelease();
                }
            }
        });
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void ensureCanvasApiInjections() {}

    @ReactMethod
    public void createContext(final int tag, final String type, final ReadableMap attribute, final Promise promise) {
        UIManagerModule uiManager = getReactApplicationContext().getNativeModule(UIManagerModule.class);
        // UI blocks run on the UI thread after the pending view operations of the current batch,
        // so a view created just before this call can already be resolved.
        uiManager.addUIBlock(new UIBlock() {
            @Override
            public void execute(NativeViewHierarchyManager manager) {
                View view;
                try {
                    // An unknown tag makes resolveView throw, and that exception becomes the
                    // promise's rejection.
                    view = manager.resolveView(tag);
                } catch (RuntimeException e) {
                    promise.reject(e);
                    return;
                }
                // If the tag resolves to no view, the promise is rejected.
                if (view != null) {
                    ((GLTextureView)view).getContextWrapper(type, new GLTextureView.ContextReadyListener() {
                        @Override
                        public void onContextReady(CanvasContextWrapper context) {
                            int contextId = context.getContextId();
                            String message = "onContextReady return " + contextId;
                            // A context id of 0 means native creation failed, as
                            // CanvasContextWrapper also assumes. Only nonzero ids are stored and
                            // sent back to JS.
                            if (contextId != 0) {
                                mCanvasContexts.put(contextId, context);
                                promise.resolve(contextId);
                            } else {
                                Log.e(TAG, "createContext return 0");
                                promise.reject(new RuntimeException("createContext failed"));
                            }
                        }
                    });
                } else {
                    promise.reject(new RuntimeException("createContext failed: no view for tag " + tag));
                }
            }
        });
    }

    @NonNull
    @Override
    public String getName() {
        return "HYCanvasViewManager";
    }
}
