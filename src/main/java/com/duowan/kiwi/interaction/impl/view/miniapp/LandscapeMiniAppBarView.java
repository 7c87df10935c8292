/*
 * A landscape button that shows a single mini app entry. While attached it binds to the mini app
 * list, and each update is applied on the main thread, filtered, and used to set the icon, the app
 * a click opens and the visibility. Visibility changes are reported to an optional listener, and
 * getViewHeight reports the space the button takes.
 */
package com.duowan.kiwi.interaction.impl.view.miniapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;
import com.dallevex.kiwi.hyext.delegate.api.MiniAppInfoHelper;
import com.dallevex.mtp.utils.DensityUtil;
import com.duowan.ark.bind.ViewBinder;
import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.List;

import app.core.MiniAppProvider;

public class LandscapeMiniAppBarView extends FrameLayout {
    public static final String TAG = "LandscapeMiniAppBarView";
    /**
     * Fallback sizes in pixels, converted once from dp when the class loads; used only when the
     * view has not been laid out.
     */
    public static final int DEFAULT_BUTTON_WIDTH = DensityUtil.dip2px(BaseApp.gContext, 52);
    public static final int DEFAULT_BUTTON_HEIGHT = DensityUtil.dip2px(BaseApp.gContext, 54);
    /**
     * -1 matches neither VISIBLE nor GONE, so the first visibility set after a listener is
     * registered always notifies it; the value is recorded only while a listener is set.
     */
    public int mCurrentVisibility = -1;
    public MiniAppInfo mCurrentMiniAppInfo = null;

    public SimpleDraweeView mIconView;
    public TextView mTitle;

    public OnMiniAppBarViewListener mOnMiniAppBarViewListener;

    public interface OnMiniAppBarViewListener {
        void onVisibleChanged(boolean isShowing);
    }

    public LandscapeMiniAppBarView(@NonNull Context context) {
        this(context, null);
    }

    public LandscapeMiniAppBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandscapeMiniAppBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(2131493117, this);
        mIconView = findViewById(2131299914);
        mTitle = findViewById(2131299915);
        // No listener can be registered yet, so this initial hide is not reported.
        setButtonVisibility(false);

        this.setOnClickListener(v -> openMiniApp());
    }

    private void addMiniAppIconList(List<MiniAppInfo> extMainList) {
        HyExtLogger.info(TAG, "addMiniAppIconList");
        if (extMainList == null || extMainList.isEmpty()) {
            HyExtLogger.debug(TAG, "extMainList is empty");
            setButtonVisibility(false);
            return;
        }

        List<MiniAppInfo> newList = MiniAppInfoHelper.filter(extMainList, 2, 3, miniAppInfo -> miniAppInfo);
        if (newList.isEmpty()) {
            HyExtLogger.error(TAG, "miniAppList is empty");
            setButtonVisibility(false);
            return;
        }

        if (newList.size() > 1) {
            HyExtLogger.error(TAG, "there are more than one mini app popup");
        }

        // Each entry overwrites the current app and icon, so with several entries the last one is
        // what a click opens.
        for (MiniAppInfo miniAppInfo : newList) {
            mCurrentMiniAppInfo = miniAppInfo;
            if (miniAppInfo != null && mIconView != null) {
                String iconUrl = miniAppInfo.getExtVersionDetailExtIcon();
                mIconView.setImageURI(iconUrl);
            }
            setButtonVisibility(true);
        }
    }

    private void setButtonVisibility(boolean isVisible) {
        final int visibility = isVisible ? VISIBLE : GONE;
        HyExtLogger.info(TAG, "visibility: " + visibility + " mCurrentVisibility: " + mCurrentVisibility);
        setVisibility(visibility);
        if (null != mOnMiniAppBarViewListener && mCurrentVisibility != visibility) {
            mCurrentVisibility = visibility;
            mOnMiniAppBarViewListener.onVisibleChanged(visibility == VISIBLE);
        }
    }

    public final void openMiniApp() {
        // Clicks before any app has been bound do nothing.
        if (mCurrentMiniAppInfo != null) {
            ArkUtils.send(new KiwiExtEvent.OpenLandscapeMiniApp(mCurrentMiniAppInfo));
        }
    }

    public int getViewHeight() {
        if (mCurrentVisibility == VISIBLE) {
            int height = getHeight();
            if (height == 0) {
                // Before layout the height is 0, so a default is used: 54dp with the title shown,
                // 52dp without, plus a 10dp margin, giving 64dp or 62dp.
                return (mTitle.isShown() ? DEFAULT_BUTTON_HEIGHT : DEFAULT_BUTTON_WIDTH) + DensityUtil.dip2px(BaseApp.gContext, 10);
            } else {
                return height + DensityUtil.dip2px(BaseApp.gContext, 10);
            }
        }
        // Any recorded state other than VISIBLE, including the initial -1, counts as taking no
        // space.
        return 0;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        MiniAppProvider.getMiniApp().getMiniAppModule().bindMiniAppList("huyaext", this, new ViewBinder<LandscapeMiniAppBarView, List<MiniAppInfo>>() {
            @Override
            public boolean bindView(LandscapeMiniAppBarView landscapeMiniAppBarView, List<MiniAppInfo> miniAppInfos) {
                // The list is applied on the main thread whichever thread delivers it.
                BaseApp.runOnMainThread(() -> addMiniAppIconList(miniAppInfos));
                return false;
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unbinds with the same key and owner used in onAttachedToWindow, so no updates reach a
        // detached view.
        MiniAppProvider.getMiniApp().getMiniAppModule().unbindMiniAppList("huyaext", this);
    }

    public void setOnMiniAppBarViewListener(OnMiniAppBarViewListener l) {
        mOnMiniAppBarViewListener = l;
    }
}
