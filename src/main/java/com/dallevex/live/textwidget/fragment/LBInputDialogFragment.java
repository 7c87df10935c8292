/*
 * Shows a full-screen, bottom-anchored dialog around an LBTextStrokeInputLayout text-input view.
 * getInstance reuses the fragment registered under TAG or makes a new one, then sets the plugin
 * info and the text-check flag; onCreateView reads both while it builds the layout, so they must
 * be set first. The layout reports back through two callbacks: a close request dismisses the
 * dialog, and an enter posts a PluginEntry event. Cancel and dismiss both end in onHideDialog,
 * which notifies the layout and the listener; onDestroy releases the layout and drops the
 * listener.
 */
package com.dallevex.live.textwidget.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.dallevex.live.bean.PluginInfo;
import com.dallevex.live.textwidget.api.IInputDialogListener;
import com.dallevex.live.textwidget.api.IInputTextCallback;
import com.dallevex.live.textwidget.api.IInputViewCallback;
import com.dallevex.live.textwidget.view.LBTextStrokeInputLayout;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import app.core.PluginEntry;

public class LBInputDialogFragment extends BaseSupportDialogFragment implements IInputViewCallback, IInputTextCallback {

    public static String TAG = LBInputDialogFragment.class.getSimpleName();
    public PluginInfo mPlugin;
    public IInputDialogListener mIDialogListener;
    public LBTextStrokeInputLayout mInputLayout;
    public boolean mIsNeedCheckText;

    /**
     * A null pluginInfo is replaced by the layout's default, so mPlugin is never null after this
     * call; an already-attached fragment gets new values, but its existing layout keeps the plugin
     * it was built with until the view is recreated.
     */
    public static LBInputDialogFragment getInstance(FragmentManager manager, PluginInfo pluginInfo, boolean isNeedCheckText) {
        LBInputDialogFragment fragment = (LBInputDialogFragment) manager.findFragmentByTag(TAG);
        if (null == fragment) {
            fragment = new LBInputDialogFragment();
        }
        fragment.setPluginInfo(null == pluginInfo ? LBTextStrokeInputLayout.createDefaultPluginInfo() : pluginInfo);
        fragment.setNeedCheckText(isNeedCheckText);
        return fragment;
    }

    private void initData() {
        Point point = new Point();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealSize(point);
        }
    }

    /**
     * This runs from both onCancel and onDismiss, and a cancel also dismisses the dialog, so the
     * layout and the listener can be told more than once for one close.
     */
    private void onHideDialog() {
        if (null != mInputLayout) {
            mInputLayout.onDismiss();
        }

        if (null != mIDialogListener) {
            mIDialogListener.hideDialog();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        onHideDialog();
    }

    /**
     * Orientation recorded when the view was built, so onConfigurationChanged can tell a real
     * rotation from other configuration changes.
     */
    public boolean isLand = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only a flip between portrait and landscape closes the dialog; for example, built in
        // portrait (isLand false) and rotated to landscape (land true) dismisses it, while other
        // changes in the same orientation leave it open.
        final boolean land = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (land != isLand) {
            dismissAllowingStateLoss();
            L.info(TAG, "onConfigurationChanged old isLand:" + isLand + ",new land:" + land);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style must be set in onCreate, before the framework creates the Dialog, or it has no
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, 2131886632);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Dialog dialog = getDialog();
        if (dialog.getWindow() == null) {
            L.debug(TAG, "window is null");
        }

        final View contentView = inflater.inflate(2131494336, container, false);
        mInputLayout = new LBTextStrokeInputLayout();
        if (null != mPlugin) {
            mInputLayout.setPluginInfo(mPlugin);
        }
        mInputLayout.setViewCallback(this);
        mInputLayout.setTextCallback(this);
        // Taken at the same moment the layout is built, so isLand matches the orientation the view
        // was laid out for.
        isLand = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        mInputLayout.createView(contentView.getContext(), contentView, mIsNeedCheckText);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mInputLayout) {
            mInputLayout.release();
        }
        mIDialogListener = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        onHideDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause while the fragment is visible closes the dialog, so the input never stays open
        // across backgrounding.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Stretching the window to match its parent and anchoring it at the bottom lets
                // the input layout control its own placement.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.BOTTOM);
            }
        }
    }

    @Override
    public void onViewClose() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onInputEnter(String enterStr, PluginInfo pluginInfo) {
        // The posted event carries the fragment's stored mPlugin together with true; neither
        // enterStr nor the pluginInfo argument is used here.
        ArkUtils.send(new PluginEntry(mPlugin, true));
    }

    public void setIDialogListener(IInputDialogListener listener) {
        mIDialogListener = listener;
    }

    public void setNeedCheckText(boolean isNeedCheckText) {
        mIsNeedCheckText = isNeedCheckText;
    }

    public void setPluginInfo(PluginInfo plugin) {
        mPlugin = plugin;
    }
}
