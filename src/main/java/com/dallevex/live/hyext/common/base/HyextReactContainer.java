/*
 * A view container that hosts an extension's Fragment in its own content area and reports touch
 * and visibility to others. Fragments come from HyExtFragmentFactory. A show overload places one
 * at once with commitNowAllowingStateLoss, while a commit overload only prepares one for
 * onAttachedToWindow to place later. Both paths replace the child at resId, or at R.id.fl_content
 * when resId is -1, and hold the Fragment and FragmentManager only through weak references.
 * Weight, level and touch settings are stored for callers, and an optional onDispatch listener
 * sees each touch result.
 */
package com.dallevex.live.hyext.common.base;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.live.hyext.common.ExtViewLevel;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.core.ExtVisibilityEvent;
import app.core.HyExtFragmentFactory;
import app.core.LogUtil3;

public class HyextReactContainer extends BaseViewContainer {

    public static final String TAG = "HyextReactContainer";

    /**
     * Weak references keep the container from holding the manager or Fragment alive; either may
     * read as null later, so reads check get() first.
     */
    public WeakReference<FragmentManager> mFragmentManager;
    public WeakReference<Fragment> mHyExtFragment;

    public HyextReactContainer(Context context) {
        super(context);
    }

    public HyextReactContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HyextReactContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stored and returned here; the container itself does not act on it.
     */
    public boolean mEnableGesturePenetration;
    
    /**
     * -1 means no custom id, so Fragments go into R.id.fl_content; setResId also makes the value
     * this view's id.
     */
    public int resId = -1;
    public int weight = 100;
    public ExtViewLevel level = ExtViewLevel.LEVEL_UI;
    public boolean canTouch = true;
    public String extUuid;
    public onDispatch mOnDispatch;
    public String mExtName = "";

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void init() {
        if (isInEditMode()) {
            return;
        }
        // The layout attaches to this container; edit-mode previews skip it.
        LayoutInflater.from(getContext()).inflate(2131494163, this, true);
    }

    @Override
    public void requestData() {
        super.requestData();
    }

    public void setResId(int resId) {
        this.resId = resId;
        setId(resId);
    }

    public void setOnDispatch(onDispatch onDispatch) {
        mOnDispatch = onDispatch;
    }

    public void setWeight(int w) {
        weight = w;

    }

    public void setLevel(int value) {
        // Maps a number to three bands: 350 gives LEVEL_TOP, 150 gives LEVEL_UI and 99 gives
        // LEVEL_VIDEO. Any value below 100, negatives included, is video.
        if (value >= 300) {
            level = ExtViewLevel.LEVEL_TOP;
        } else if (value >= 100) {
            level = ExtViewLevel.LEVEL_UI;
        } else {
            level = ExtViewLevel.LEVEL_VIDEO;
        }
    }

    public void setEnableTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public int getWeight() {
        return weight;
    }

    public ExtViewLevel getLevel() {
        return level;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting when touch is disabled keeps child views, such as the Fragment's content,
        // from receiving the gesture.
        return !canTouch;
    }

    /**
     * Only prepares: it creates the Fragment and stores it with its name for onAttachedToWindow to
     * place. It returns null when the factory fails, and a missing fl_content is logged but does
     * not stop it.
     */
    public Fragment commit(FragmentManager fragmentManager, String url, Map<String, Object> extras, @NonNull String extName) {
        Fragment fragment = HyExtFragmentFactory.createHYExtFragment(url, extras);
        if (fragment == null) {
            L.error(TAG, "createHYExtFragment == null");
            return null;
        }
        if (findViewById(R.id.fl_content) == null) {
            L.error(TAG, "createHYExtFragment R.id.fl_content =null");
        }
        mHyExtFragment = new WeakReference<>(fragment);
        // Keeps the first manager while it is still alive, so a later call with a different
        // manager is ignored until the first one is collected.
        if (mFragmentManager == null || mFragmentManager.get() == null) {
            mFragmentManager = new WeakReference<>(fragmentManager);
        }
        mExtName = extName;
        return fragment;
    }

    /**
     * 准备 Fragment，挂载到窗口时提交
     *
     * @param fragmentManager getSupportFragmentManager()
     * @param url             启动的ext url
     */
    public void commit(FragmentManager fragmentManager, String url, Bundle bundle) {
        L.info(TAG, "show: fragmentManager=" + fragmentManager + " router=" + url + " extra=" + bundle);
        Fragment fragment = HyExtFragmentFactory.createFragment(url, bundle);
        // Stored even when the factory returns null; onAttachedToWindow then skips the commit.
        mHyExtFragment = new WeakReference<>(fragment);

        if (mFragmentManager == null || mFragmentManager.get() == null) {
            mFragmentManager = new WeakReference<>(fragmentManager);
        }
    }

    /**
     * 展示 Fragment
     *
     * @param fragmentManager getSupportFragmentManager()
     * @param url             启动的ext url
     */
    public Fragment show(FragmentManager fragmentManager, String url) {
        // An empty url returns null without creating anything. Otherwise the commit runs
        // synchronously, and the Fragment is returned only if no exception was thrown.
        if (!FP.empty(url)) {
            Fragment fragment = HyExtFragmentFactory.createFragmentByUrl(url);
            mHyExtFragment = new WeakReference<>(fragment);
            boolean commitResult = false;
            try {
                // Uses the fixed tag "RN_", unlike the extName paths, which append the name.
                fragmentManager.beginTransaction()
                        .replace(resId == -1 ? R.id.fl_content : resId, fragment, "RN_")
                        .commitNowAllowingStateLoss();
                commitResult = true;
                LogUtil3.info(TAG, "show by url " + url);
            } catch (Exception e) {
                L.error(TAG, e);
                e.printStackTrace();
                L.info(TAG, "HyExtFragment add 失败");
            }
            return commitResult ? fragment : null;
        }
        return null;
    }

    /**
     * 展示 Fragment
     *
     * @param fragmentManager getSupportFragmentManager()
     * @param router          启动的ext url
     */
    public void show(FragmentManager fragmentManager, String router, Bundle bundle) {
        L.info(TAG, "show: fragmentManager=" + fragmentManager + " router=" + router + " extra=" + bundle);
        Fragment fragment = HyExtFragmentFactory.createFragment(router, bundle);
        mHyExtFragment = new WeakReference<>(fragment);
        // Failures are logged and swallowed; this overload gives callers no result.
        try {
            fragmentManager.beginTransaction()
                    .replace(resId == -1 ? R.id.fl_content : resId, fragment, "RN_")
                    .commitNowAllowingStateLoss();
        } catch (Exception e) {
            L.error(TAG, e);
            e.printStackTrace();
            L.info(TAG, "HyExtFragment add 失败");
        }
    }

    public Fragment show(FragmentManager fragmentManager, String url, Map<String, Object> extras, @NonNull String extName) {
        Fragment fragment = HyExtFragmentFactory.createHYExtFragment(url, extras);
        if (fragment == null) {
            L.error(TAG, "createHYExtFragment == null");
            return null;
        }

        if (findViewById(R.id.fl_content) == null) {
            L.error(TAG, "createHYExtFragment R.id.fl_content =null");
        }
        mHyExtFragment = new WeakReference<>(fragment);
        try {
            fragmentManager.beginTransaction()
                    .replace(resId == -1 ? R.id.fl_content : resId, fragment, "RN_" + extName)
                    .commitNowAllowingStateLoss();
            return fragment;
        } catch (Exception e) {
            L.error(TAG, e);
            e.printStackTrace();
            L.info(TAG, "HyExtFragment add 失败");
            return null;
        }
    }

    public void removeFragment() {
        if (mHyExtFragment != null && mHyExtFragment.get() != null) {
            // Uses the base class's manager rather than mFragmentManager, and the removal is
            // scheduled, allowing state loss, rather than run at once.
            getSupportFragmentManager().beginTransaction()
                    .remove(mHyExtFragment.get())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setEnableGesturePenetration(boolean enableGesturePenetration) {
        mEnableGesturePenetration = enableGesturePenetration;
    }

    public boolean isEnableGesturePenetration() {
        return mEnableGesturePenetration;
    }

    public Fragment getHyExtFragment() {
        return mHyExtFragment == null ? null : mHyExtFragment.get();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = super.dispatchTouchEvent(ev);
        // The listener runs after the normal dispatch and only observes its result; it cannot
        // change what this method returns.
        onDispatch onDispatch = mOnDispatch;
        L.info(TAG, "dispatchTouchEvent result", result);
        if (onDispatch != null) {
            onDispatch.onTouchDispatched(ev, result);
        }
        return result;
    }

    public interface onDispatch {
        void onTouchDispatched(MotionEvent ev, boolean result);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only this container's own visibility changes are broadcast, not an ancestor's. extUuid
        // names the extension and stays null if setExtUuid was never called.
        if (changedView == this) {
            ArkUtils.send(new ExtVisibilityEvent(visibility == VISIBLE, extUuid));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Completes a deferred commit: the prepared Fragment is placed only when both weak
        // references are live and the manager is not destroyed. Each re-attach replaces it again,
        // and any Throwable is logged so attaching never fails.
        try {
            if (mFragmentManager != null
                    && mFragmentManager.get() != null
                    && !mFragmentManager.get().isDestroyed()
                    && mHyExtFragment != null
                    && mHyExtFragment.get() != null) {
                mFragmentManager.get().beginTransaction()
                        .replace(resId == -1 ? R.id.fl_content : resId, mHyExtFragment.get(), "RN_" + mExtName)
                        .commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            L.info(TAG, "mHyExtFragment commit add 失败");
        }
    }

    public String getExtUuid() {
        return extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }
}
