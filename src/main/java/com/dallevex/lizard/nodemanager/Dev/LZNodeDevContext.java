/*
 * A development-mode node context that renders whatever meta context the dev loader already holds,
 * and shows a centered spinner on the hosting Activity while none is attached. It also listens on
 * a local broadcast keyed by the loader URL. When a broadcast carries an md5 that differs from the
 * last one seen, it parses the attached bytes with LZLoader, swaps in the new meta context and
 * re-binds data on the main thread. Every broadcast removes the spinner. Calls to setState made
 * before the first render are merged into stateCache and replayed once that render happens.
 * dispose unregisters the receiver, detaches the loader and removes the spinner.
 */
package com.dallevex.lizard.nodemanager.Dev;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dallevex.lizard.core.LZThreadCenter;
import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.dallevex.lizard.nodemanager.LZLoader;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZMetaNodeContext;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

public class LZNodeDevContext extends LZNodeContext {

    public LZDevLoader loader;
    public boolean hasRendered;
    public Map<String, Object> stateCache;
    public String currentMD5;
    public ProgressBar progressBar;

    public LZNodeDevContext(final Context context, LZDevLoader loader, ILZNodeContextDelegate delegate, Map<String, Object> data) {
        super(context, loader.getMetaContext(), delegate, data, true);
        // The receiver field initializer has already run after the super call, so receiver is
        // non-null here. The action name uses the constructor parameter because this.loader is not
        // assigned yet.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, new IntentFilter("LZLoaderContextUpdate" + loader.URL));
        this.loader = loader;
        // A null result from attach means there is no content yet, which is what decides whether
        // the spinner is shown below.
        LZMetaNodeContext metaNodeContext = loader.attach();
        this.currentMD5 = this.loader.md5;
        this.hasRendered = false;
        this.stateCache = new HashMap<>();
        // 展示三角
        if (metaNodeContext == null) {
            LZThreadCenter.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    progressBar = new ProgressBar(context, null,android.R.attr.progressBarStyle);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    Activity activity = getActivityByContext(context);
                    // For a context that does not wrap an Activity, no spinner is added, and the
                    // later removeSelfFromParent calls see a view with no parent.
                    if (activity == null) {
                        return;
                    }
                    activity.addContentView(progressBar, params);
                }
            });
        }
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String md5 = intent.getStringExtra("md5");
            // A broadcast that repeats the current md5 skips re-rendering but still removes the
            // spinner below.
            if (!currentMD5.equals(md5)) {
                // The md5 is stored before parsing, so if parsing fails, a later broadcast with
                // the same md5 is not parsed again.
                currentMD5 = md5;
                try {
                    byte[] metaContextData = intent.getByteArrayExtra("metaContextData");
                    LZLoader loader = new LZLoader(metaContextData, metaContextData.length);

                    LZMetaNodeContext metaContext = loader.getContext();
                    contextRender(metaContext);
                } catch (Exception exception) {
                    LZAssert.assertWithNodeContext(false, LZNodeDevContext.this, exception.toString());
                }
            }
            // 去循环三角
            LZThreadCenter.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    removeSelfFromParent(progressBar);
                }
            });

        }
    };


    /**
     * setMetaNodeContext runs on the calling thread, while binding and the state replay run on the
     * main thread.
     */
    private void contextRender(LZMetaNodeContext metaNodeContext) {
        setMetaNodeContext(metaNodeContext);
        LZThreadCenter.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // hasRendered only turns true when mGlobal is non-null, so until then setState
                // keeps caching.
                if (mGlobal != null) {
                    bindData(MapUtils.get(mGlobal, "_", null), mGlobalVariables);
                    if (!stateCache.isEmpty())  {
                        superSetState(stateCache);
                        MapUtils.clear(stateCache);
                    }
                    hasRendered = true;
                }
            }
        });
    }

    /**
     * Walks the getBaseContext chain until it finds an Activity. For example, a
     * ContextThemeWrapper around an Activity resolves in one step, while a plain non-wrapper
     * Context returns null.
     */
    public static Activity getActivityByContext(Context context){

        while (context instanceof ContextWrapper) {
            if (context instanceof Activity){
                return (Activity)context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }

    public static void removeSelfFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        loader.detach();
        LZThreadCenter.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                removeSelfFromParent(progressBar);
            }
        });

    }

    @Override
    public String getSourceByRowColSync(int row, int col) {
        return this.loader.getSourceByRowColSync(row, col);
    }

    /**
     * Before the first render, each state map is merged into stateCache, and later keys overwrite
     * earlier ones. For example, {a:1} followed by {a:2,b:3} is replayed once as {a:2,b:3}.
     */
    @Override
    public void setState(Map<String, Object> state) {
        if (hasRendered) {
            super.setState(state);
            return;
        }

        // The parameter is declared as a Map, so this check only rejects null.
        if (!(state instanceof Map)) {
            LZAssert.assertWithNodeContext(false,this,"state must be HashMap");
            return;
        }
        MapUtils.putAll(stateCache,state);
    }

    /**
     * Calls the base setState directly. The replay in contextRender runs while hasRendered is
     * still false, so going through the override would just cache the state again.
     */
    private void superSetState(Map<String, Object> state) {
        super.setState(state);
    }

}
