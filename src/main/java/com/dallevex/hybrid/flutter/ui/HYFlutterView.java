/*
 * Wraps a Flutter FlutterView with a cover view that hides it until the first Flutter frame is
 * shown. The constructor builds the view tree and starts the engine. The host then calls onAttach
 * to bind the FlutterView to the engine and register the first-frame listener, whose callback
 * takes the cover out, and onDetach to undo both. destroy uses reflection to release helper
 * objects held inside FlutterView before removing the FlutterView from this layout.
 */
package com.dallevex.hybrid.flutter.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.engine.HYFlutterEngine;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;
import io.flutter.plugin.editing.TextInputPlugin;
import io.flutter.view.AccessibilityBridge;

import java.lang.reflect.Field;

@SuppressLint("ViewConstructor")
public class HYFlutterView extends FrameLayout {

    public static final String TAG = "HYFlutterView";

    /**
     * Lets a caller supply its own cover. When no creator is passed, init falls back to
     * createRenderingProgressCover, and a creator that returns null means no cover is shown.
     */
    public interface RenderingProgressCoverCreator {
        View createRenderingProgressCover(Context context);
    }

    public HYFlutterEngine mEngine;
    public FlutterView mFlutterView;

    public View mRenderingProgressCover;
    public RenderingProgressCoverCreator mRenderingProgressCoverCreator;

    public final FlutterUiDisplayListener mFlutterUiDisplayListener = new FlutterUiDisplayListener() {
        @Override
        public void onFlutterUiDisplayed() {
            // 第一帧数据绘制完成，移除进度条
            HYFLog.debug(TAG, "onFirstFrameRendered");
            // Removing through the current parent makes repeat callbacks harmless: after the first
            // removal getParent is null and the branch is skipped.
            if (mRenderingProgressCover != null && mRenderingProgressCover.getParent() != null) {
                ((ViewGroup) mRenderingProgressCover.getParent()).removeView(mRenderingProgressCover);
            }
        }

        @Override
        public void onFlutterUiNoLongerDisplayed() {

        }
    };

    /**
     * init runs inside the constructor, so the cover is already in place and runFlutter has been
     * called before the caller gets this object back; frames still need onAttach to bind the view
     * to the engine.
     */
    public HYFlutterView(@NonNull Context context,
                         @NonNull HYFlutterEngine engine,
                         RenderingProgressCoverCreator creator) {
        super(context);
        this.mEngine = engine;
        this.mRenderingProgressCoverCreator = creator;
        init();
    }


    public void addOnFirstFrameRenderedListener(FlutterUiDisplayListener listener){
        mFlutterView.addOnFirstFrameRenderedListener(listener);
    }


    /**
     * Default cover: an opaque white layer with a spinner and a caption, stacked in a vertical
     * column centred in the view.
     */
    public View createRenderingProgressCover() {
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setBackgroundColor(Color.WHITE);

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        frameLayout.addView(linearLayout, params);

        ProgressBar progressBar = new ProgressBar(getContext());
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout.addView(progressBar, p);

        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        p2.gravity = Gravity.CENTER_HORIZONTAL;
        textView.setText("Frame Rendering...");
        linearLayout.addView(textView, p2);

        return frameLayout;
    }

    private void init() {
        if (mFlutterView == null) {
            mFlutterView = new FlutterView(getContext(), FlutterView.RenderMode.texture);
        }

        // Added before the cover, so the cover, as the later child of this FrameLayout, is drawn
        // above it.
        addView(mFlutterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 创建渲染进度遮罩
        if (mRenderingProgressCoverCreator != null) {
            mRenderingProgressCover = mRenderingProgressCoverCreator.createRenderingProgressCover(getContext());
        } else {
            mRenderingProgressCover = createRenderingProgressCover();
        }

        if (mRenderingProgressCover != null) {
            addView(mRenderingProgressCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        // The context passed to the constructor must be an Activity; otherwise this cast throws
        // ClassCastException and construction fails.
        mEngine.runFlutter((Activity) getContext());
    }


    /**
     * The reflective clean-up runs while mFlutterView is still referenced. The field itself keeps
     * pointing at the view after it is removed from this layout.
     */
    public void destroy() {
        fixMemoryLeak();
        removeView(mFlutterView);
    }


    /**
     * Binds the FlutterView to mEngine and registers the listener that removes the cover. onDetach
     * reverses both steps, so the two calls are meant to come in pairs.
     */
    public void onAttach() {
        if (mFlutterView != null) {
            mFlutterView.attachToFlutterEngine(mEngine);
            mFlutterView.addOnFirstFrameRenderedListener(mFlutterUiDisplayListener);
        }
    }

    public void onDetach() {
        if (mFlutterView != null) {
            mFlutterView.detachFromFlutterEngine();
            mFlutterView.removeOnFirstFrameRenderedListener(mFlutterUiDisplayListener);
        }
    }

    public void removeOnFirstFrameRenderedListener(FlutterUiDisplayListener listener){
        mFlutterView.removeOnFirstFrameRenderedListener(listener);
    }

    private void fixMemoryLeak() {
        if (mFlutterView != null) {
            try {
                // Private field names are looked up at runtime. If the field is absent or its
                // value is null, the exception is caught and logged, and the second block still
                // runs.
                Field field = FlutterView.class.getDeclaredField("accessibilityBridge");
                field.setAccessible(true);
                AccessibilityBridge bridge = (AccessibilityBridge) field.get(mFlutterView);
                bridge.release();
            } catch (Exception e) {
                HYFLog.error(TAG, "accessibilityBridge.release %s", e);
            }

            try {
                Field field = FlutterView.class.getDeclaredField("textInputPlugin");
                field.setAccessible(true);
                TextInputPlugin textInputPlugin = (TextInputPlugin) field.get(mFlutterView);

                // Clears the plugin's private mView reference so the plugin no longer points at
                // the FlutterView.
                field = TextInputPlugin.class.getDeclaredField("mView");
                field.setAccessible(true);
                field.set(textInputPlugin, null);
            } catch (Exception e) {
                HYFLog.error(TAG, "textInputPlugin.release %s", e);
            }
        }
    }
}
