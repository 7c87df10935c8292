/*
 * Dialog fragment that inflates a landscape or portrait layout based on the app's current
 * orientation. In onActivityCreated it sets the window animation, and in onStart it sizes and
 * docks the window: to the right at full height in landscape, or to the bottom at full width in
 * portrait. mLayoutType can fix one of these modes for animation and sizing, but the inflated
 * layout still follows orientation. The mShown flag keeps show and hide from acting twice.
 */
package com.dallevex.live.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import app.core.WindowUtil;

/**
 * 横竖屏通用的DialogFragment
 */
public abstract class CommonDialogFragment extends BaseSupportDialogFragment
        implements View.OnClickListener {

    public static final String TAG = "CommonDialogFragment";

    /**
     * 防止重复show
     */
    public boolean mShown = false;

    /**
     * When true, onPause dismisses the dialog.
     */
    public boolean mIsHideWhenPause = true;

    public LayoutType mLayoutType = LayoutType.BOTH;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 with a fixed theme resource. The dialog can be cancelled by back or an outside
        // touch.
        setStyle(0, 2131886631);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Chosen by orientation only, not by mLayoutType.
        return inflater.inflate(isLandscape() ? landLayout() : portLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses find their views first, then the root gets its click handler.
        initViews();
        setViewActions(view);
    }

    public abstract int landLayout();

    public abstract int portLayout();

    public abstract String getFragmentTag();

    public abstract void initViews();

    /**
     * Dialog的宽度，子类可重写
     */
    public int getWindowWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Dialog的高度
     */
    public int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * ONLY_LAND and ONLY_PORT always use the matching orientation's animation. BOTH follows the
     * current orientation.
     */
    private int animation() {
        switch (mLayoutType) {
            case ONLY_LAND:
                return 2131887466;
            case ONLY_PORT:
                return 2131887463;
            case BOTH:
            default:
                return isLandscape() ? 2131887466 : 2131887463;
        }
    }

    public void updateUI() {

    }

    /**
     * Landscape takes the subclass width, full height and right gravity, and the window is also
     * passed to WindowUtil.updateWindowStyle. Portrait takes full width, the subclass height and
     * bottom gravity.
     */
    private void measure(Window window) {
        switch (mLayoutType) {
            case ONLY_LAND:
                window.setLayout(getWindowWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.RIGHT);
                WindowUtil.updateWindowStyle(window, false);
                break;
            case ONLY_PORT:
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getWindowHeight());
                window.setGravity(Gravity.BOTTOM);
                break;
            case BOTH:
            default:
                if (isLandscape()) {
                    L.info(TAG, "isLandscape" + getWindowWidth());
                    window.setLayout(getWindowWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setGravity(Gravity.RIGHT);
                    WindowUtil.updateWindowStyle(window, false);
                } else {
                    L.info(TAG, "isPortrait" + getWindowHeight());
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getWindowHeight());
                    window.setGravity(Gravity.BOTTOM);
                }
                break;
        }
        // A colour of 0 is transparent, so only the inflated layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Reads the application context's configuration, not this fragment's activity.
     */
    public boolean isLandscape() {
        return ArkValue.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void setViewActions(View root) {
        // Marking the root clickable makes taps on empty areas reach onClick.
        root.setClickable(true);
        root.setOnClickListener(this);
    }

    public void setHideWhenPause(boolean hideWhenPause) {
        this.mIsHideWhenPause = hideWhenPause;
    }

    public void setLayoutType(LayoutType type) {
        this.mLayoutType = type;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = animation();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            measure(dialog.getWindow());
        }
    }


    /**
     * Every click routed here hides the dialog, whatever view it came from.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        //点击空白处关闭弹窗
        hide();
    }

    /**
     * Does nothing unless the fragment is attached and marked shown.
     */
    public void hide() {
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    /**
     * Refused while already added or while marked shown.
     */
    public void show(FragmentManager manager) {
        if (!isAdded() && !mShown) {
            // Set before show commits, so a second call made before the fragment is added is still
            // blocked.
            mShown = true;
            super.show(manager, getFragmentTag());
        }
    }

    public boolean isShow() {
        return mShown;
    }

    /**
     * Clearing the flag after super lets the dialog be shown again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mShown = false;
    }

    /**
     * Also covers dismissals by back or outside touch, which skip dismiss().
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Visible dialogs are closed on pause unless setHideWhenPause(false) was called.
        if (!isHidden() && mIsHideWhenPause) {
            dismiss();
        }
    }

    /**
     * 弹窗布局类型
     */
    public enum LayoutType {
        ONLY_LAND, //横屏
        ONLY_PORT, //竖屏
        BOTH // 都显示
    }
}
