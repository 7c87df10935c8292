/*
 * Full-screen floating window that hosts the sticker editor. showView calls addToWindow when no
 * root exists. addToWindow runs init, which inflates the layout, sets up the sticker view,
 * registers a close-system-dialogs receiver and binds the layout listener, and then adds the root
 * to the window. Every hide path ends in onDestroy. onDestroy unregisters the receiver, destroys
 * the sticker view and dialog manager, and removes the root, so a later showView rebuilds
 * everything.
 */
package com.dallevex.live.textwidget.view.toolview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.core.ViewInflater;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.ILifeCycle;
import com.dallevex.live.beauty.base.api.IGamePreviewStream;
import com.dallevex.live.textwidget.R;
import com.dallevex.live.textwidget.api.IPluginDialogManager;
import com.dallevex.live.textwidget.api.IPluginEditMgCallback;
import com.dallevex.live.textwidget.manager.PluginGameViewManager;
import com.dallevex.live.textwidget.view.LivingStickerView;
import com.dallevex.live.textwidget.view.plugin.PluginLayout;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.AiMatchManager;
import app.core.BitmapHolder3;
import app.core.WindowParams;
import app.core.LivePluginDialogManager;
import app.core.StatReporter2;

public class PluginEditToolView extends RelativeLayout implements ILifeCycle, IPluginEditMgCallback, PluginGameViewManager.IPluginGameView {

    /**
     * bindLayoutViews treats 1 as landscape and every other value as portrait.
     */
    public int mLandscape = 0;
    public PluginGameViewManager mPluginGameViewManager;
    public WindowManager mWindowManager;
    public Context mContext;
    public View mRootView;
    public int mLayoutId = R.layout.spectre_layout_main_float_tool;
    public static final String TAG = PluginEditToolView.class.getSimpleName();
    public CloseSystemDialogReceiver mCloseSystemDialogReceiver;
    public FrameLayout mFlRoot;
    public LivingStickerView mLivingStickerView;
    public IPluginDialogManager mDialogManager;
    public View mTabSticker;

    /**
     * The constructor inflates nothing; the window appears only through showView or addToWindow.
     */
    public PluginEditToolView(Context context, int landscape, IPluginEditTool callback) {
        super(context);
        this.mContext = context;
        mLandscape = landscape;
        mPluginEditTool = callback;
    }

    @Override
    public void onGlobalLayoutPluginLayout() {

    }

    public PluginLayout mPluginLayout;

    public interface IPluginEditTool {
        void onHide();
    }

    public IPluginEditTool mPluginEditTool;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the release of the back key is consumed and sent to checkStickerState; the press
        // still goes to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (null != mPluginGameViewManager) {
                    mPluginGameViewManager.checkStickerState();
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * init has to run first because it creates mRootView. The WindowManager is fetched again here
     * because onDestroy clears it. SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing when
     * the keyboard opens.
     */
    public final void addToWindow() {
        init();
        if (mWindowManager == null && mContext != null) {
            mWindowManager = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }
        WindowManager.LayoutParams wmParams = WindowParams.createDefaultParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        wmParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        mWindowManager.addView(mRootView, wmParams);
    }

    /**
     * Requires mRootView to be inflated. bindLayoutViews depends on mLivingStickerView being
     * assigned here.
     */
    public final void initLivingSticker() {
        mLivingStickerView = mRootView.findViewById(R.id.living_sticker_view);
        mPluginGameViewManager = mLivingStickerView.getPluginGameViewManager();
        mLivingStickerView.onCreate();
        mLivingStickerView.initTextWidget();

        IGamePreviewStream iGamePreviewStream = AiMatchManager.getInstance().getGamePreviewStream();
        // The preview stream is attached only when AiMatchManager has one.
        if (iGamePreviewStream != null) {
            mLivingStickerView.setGamePreviewStream(iGamePreviewStream);
        }
        mLivingStickerView.setGamePreviewTouchCallback((gameItemInfo, view) -> {
            return AiMatchManager.getInstance().getStickerSetting().onHandleSmartAssistTouch(view, gameItemInfo);
        });

        // Registers this view with the manager so the manager's callbacks, such as
        // onGlobalLayoutPluginLayout and getPluginUpdateEvent, come here.
        mPluginGameViewManager.setPluginGameView(this);
        mDialogManager = new LivePluginDialogManager(mContext);
    }

    public final void bindLayoutViews() {
        mFlRoot = mRootView.findViewById(R.id.fl_plugin_edit_tool);
        mPluginLayout = mLivingStickerView.findViewById(R.id.ll_plugin_container);
        mTabSticker = mLivingStickerView.findViewById(R.id.tab_sticker);
        // View sizes are zero until the first layout pass, so the calculation waits for it, and
        // the listener removes itself so it runs only once.
        mFlRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mFlRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int parentWidth = mFlRoot.getWidth();
                int parentHeight = mFlRoot.getHeight();
                int widgetWidth = mTabSticker.getWidth();
                int widgetHeight = mTabSticker.getHeight();
                float x0;
                float x1;
                float y0;
                float y1;
                float scale;
                // The rectangle is in fractions of the frame. In landscape, a 1000-wide frame and
                // a 200-wide tab give scale 0.8, so x runs 0 to 0.8 and y runs 0.1 to 0.9. In
                // portrait, a 2000-high frame and a 400-high tab also give 0.8, so x runs 0.1 to
                // 0.9 and y runs 0 to 0.8. The other axis is centred with the same scale.
                if (getIsLandscape() == 1) {
                    // 横屏
                    scale = (parentWidth - widgetWidth) * 1.0f / parentWidth;
                    y0 = (1.0f - scale) / 2;
                    y1 = y0 + scale;
                    x0 = 0;
                    x1 = scale;
                } else {
                    // 竖屏
                    scale = (parentHeight - widgetHeight) * 1.0f / parentHeight;
                    x0 = (1.0f - scale) / 2;
                    y0 = 0;
                    x1 = x0 + scale;
                    y1 = scale;
                }
                RectF rectF = new RectF(x0, y0, x1, y1);
                AiMatchManager.getInstance().getStickerSetting().initSmartAssistMgr(mContext, mPluginLayout, rectF, scale);
            }
        });
    }

    public int getIsLandscape() {
        return mLandscape;
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    /**
     * Each call returns a new holder for the given plugin id.
     */
    @Override
    public BitmapHolder3 getPluginUpdateEvent(String pluginId) {
        return new BitmapHolder3(pluginId);
    }

    /**
     * The weak reference keeps the receiver from holding the view in memory. The synchronized
     * registered flag ensures that register and unregister each reach the Context only once per
     * cycle.
     */
    public static class CloseSystemDialogReceiver extends BroadcastReceiver {
        public WeakReference<PluginEditToolView> viewRef;
        public AtomicBoolean registered = new AtomicBoolean(false);
        public static final String TAG = CloseSystemDialogReceiver.class.getSimpleName();

        public CloseSystemDialogReceiver(PluginEditToolView clipVideoToolView) {
            viewRef = new WeakReference<>(clipVideoToolView);
        }

        public void register(Context context, IntentFilter filter) {
            synchronized (registered) {
                if (!registered.get()) {
                    context.registerReceiver(this, filter);
                    registered.set(true);
                }
            }
        }

        public void unregister(Context context) {
            synchronized (registered) {
                if (registered.get()) {
                    context.unregisterReceiver(this);
                    registered.set(false);
                }
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // If the view is gone, the receiver unregisters itself. Processing continues, and the
            // later null check on the view stops it from acting.
            if (viewRef == null || viewRef.get() == null) {
                if (context != null) {
                    context.unregisterReceiver(this);
                }
            }
            String action = intent.getAction();
            if (null == action) {
                return;
            }
            L.info(TAG, "onReceive: action: " + action);
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                L.info(TAG, "onReceive: reason: " + reason);
                // Only these reasons hide the tool; any other reason, or a missing extra, leaves
                // it showing.
                if ("homekey".equals(reason) || "recentapps".equals(reason)
                        || "lock".equals(reason)
                        || "assist".equals(reason)
                        || "fs_gesture".equals(reason)
                ) {
                    PluginEditToolView view = viewRef.get();
                    if (view != null) {
                        view.hide();
                    }
                }
            }
        }
    }

    /**
     * The callback fires before onDestroy because onDestroy clears mPluginEditTool. Passing true
     * first runs checkLayout on the manager.
     */
    public void hide(boolean isUpLayout) {
        if (isUpLayout && null != mPluginGameViewManager) {
            mPluginGameViewManager.checkLayout();
        }
        if (mPluginEditTool != null) {
            mPluginEditTool.onHide();
        }
        onDestroy();
    }

    public void init() {
        mRootView = ViewInflater.inflate(mContext, mLayoutId, this, true);
        initLivingSticker();
        mCloseSystemDialogReceiver = new CloseSystemDialogReceiver(this);
        mCloseSystemDialogReceiver.register(getContext(), new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        bindLayoutViews();
    }


    @Override
    public void onBack() {
        // Back goes through onSaveFinish, which hides the tool and also reports the save event.
        onSaveFinish();
    }

    @Override
    public void onBackPress() {
        mLivingStickerView.onBackPress();
        hide();
    }

    /**
     * Each resource is null-checked, so calling this before init or calling it twice does not
     * throw.
     */
    public void onDestroy() {
        if (mCloseSystemDialogReceiver != null) {
            mCloseSystemDialogReceiver.unregister(getContext());
        }
        if (mLivingStickerView != null) {
            mLivingStickerView.onDestroy();
        }

        if (mDialogManager != null) {
            mDialogManager.onDestroy();
        }
        if (mRootView != null && mWindowManager != null) {
            // A root with no parent was never added or is already removed. Calling removeView on
            // it would throw, so the method only clears the field and returns, and mPluginEditTool
            // and mWindowManager keep their values in that case.
            if (mRootView.getParent() == null) {
                mRootView = null;
                return;
            }
            mWindowManager.removeView(mRootView);
            mRootView = null;
        }
        mPluginEditTool = null;
        // With the WindowManager cleared, addToWindow has to fetch it again on the next show.
        mWindowManager = null;
    }


    @Override
    public void onPause() {
        if (mLivingStickerView != null) {
            mLivingStickerView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (mLivingStickerView != null) {
            mLivingStickerView.onResume();
        }
    }

    @Override
    public void onSaveFinish() {
        hide();
        // The statistics event is sent after the window has been torn down.
        StatReporter2.event("usr/click/stickysave/smallwindow", "系统/点击/保存贴纸/悬浮窗");
    }

    public void setLandscape(int landscape) {
        this.mLandscape = landscape;
    }

    /**
     * The first call, or the first call after onDestroy, builds and adds the window. Later calls
     * only make it visible and resume the sticker view.
     */
    public void showView() {
        if (mRootView == null) {
            addToWindow();
        }
        mRootView.setVisibility(View.VISIBLE);
        if (mLivingStickerView != null) {
            mLivingStickerView.onResume();
        }
    }

    /**
     * The plain hide skips checkLayout.
     */
    public void hide() {
        hide(false);
    }
}
