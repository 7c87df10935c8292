/*
 * Shows a full-screen dialog with an input bar for barrage text and closes it on most lifecycle
 * changes. The arguments pick one of two layouts (KEY_NEW_UI) and may carry earlier text
 * (KEY_CACHED_CONTENT), which is pushed into the bar once the views exist. showInputType applies
 * the caller's selected item and focuses the edit field after a delay. hideDialog clears focus,
 * dismisses the dialog and hands the bar's current text to the DismissListener. The caller sets
 * the selected item and the listener, and they are read only when the UI updates or closes.
 */
package com.duowan.kiwi.gotv.impl.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.gotv.impl.barragemode.view.GoTVInputTypeViewPortrait;
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVShowBarrageBtn;
import com.dallevex.mtp.utils.FP;

import app.core.CouponDismissEvent;

public class GoTVShowInputLandscape extends BaseDialogFragment {
    public static final String TAG = "GoTVShowInputLandscape";
    public static final String TYPE_SELECTED = "type_selected";
    public static final String KEY_CACHED_CONTENT = "CachedContent";
    public static final String KEY_NEW_UI = "NewUi";
    /**
     * Null until onViewCreated. showInputType and hideDialog check it for null, but updateUI does
     * not, so anything reaching updateUI needs the view to exist.
     */
    public GoTVInputTypeViewPortrait mGoTVInputTypeBar;
    public DismissListener mDialogDismissListener;
    /**
     * Set by the caller and passed to the bar only in updateUI, so a new value takes effect on the
     * next show or setVisible call.
     */
    public IGoTVShowBarrageBtn mSelectedItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses STYLE_NORMAL with a theme resource id, set in onCreate before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, 2131886637);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change, such as a rotation, closes the input instead of keeping it
        // across the change.
        hideDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ViewGroup viewGroup = container;
        // getDialog() is dereferenced without a check, so this requires the fragment to be shown
        // as a dialog.
        final Window window = getDialog().getWindow();
        if (null != window) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //ViewGroup within which this contentDialog view is added
            ViewGroup content = window.findViewById(R.id.content);
            // If the window has no content group, the layout falls back to the container passed
            // in; that case is only logged in debug builds.
            if (content == null) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "viewGroup is null, container is null: %s", (container == null));
                }
            } else {
                viewGroup = content;
            }
            // Pan mode keeps the window from resizing when the keyboard opens. The keyboard starts
            // hidden and is brought up later by the delayed focus in showInputType.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        boolean newUi = false;
        if (getArguments() != null)
            newUi = getArguments().getBoolean(KEY_NEW_UI, false);
        int layoutId = newUi ? 2131493864 : 2131493863;
        // With attachToRoot true and a non-null viewGroup, the layout is added to viewGroup and
        // that parent is returned, so getView() is the window content group rather than the layout
        // root.
        return inflater.inflate(layoutId, viewGroup, true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)  {
        super.onViewCreated(view, savedInstanceState);
        mGoTVInputTypeBar = view.findViewById(2131298708);
        mGoTVInputTypeBar.setOnSendClickListener(new GoTVInputTypeViewPortrait.OnSendClickListener() {
            @Override
            public void onSendClicked() {
                hideDialog();
            }
        });

        // A click that reaches the root view, one that no child consumed, drops focus and closes
        // the input.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGoTVInputTypeBar.setInputEditFocused(false);
                hideDialog();
            }
        });

        // Cached text is applied before showInputType, so the bar already holds its content when
        // focus arrives.
        applyCachedContent();
        showInputType();
    }

    private void applyCachedContent() {
        Bundle arg = getArguments();
        if (null != arg) {
            String content = arg.getString(KEY_CACHED_CONTENT, "");
            if (!FP.empty(content)) {
                mGoTVInputTypeBar.applyCachedContent(content);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal, from hideDialog or any other path, posts a CouponDismissEvent with
        // false through ArkUtils.send.
        ArkUtils.send(new CouponDismissEvent(false));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing again reapplies the selected item and refocuses the field. Hiding takes the same
        // close path as a pause.
        if (!hidden)
            showInputType();
        else
            hideDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideDialog();
    }

    private void showInputType() {
        if (null == mGoTVInputTypeBar) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "mGoTVInputTypeBar is null");
            }
            return;
        }
        updateUI();
        // Focus is set 300 ms after the item is applied. The runnable reads the field when it runs
        // and does not check whether the dialog has closed in the meantime.
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                mGoTVInputTypeBar.setInputEditFocused(true);
            }
        }, 300);
    }

    private void updateUI() {
        mGoTVInputTypeBar.setSelectedItem(mSelectedItem);

    }

    private void hideDialog() {
        if (null == mGoTVInputTypeBar) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "mInputBar is null");
            }
            return;
        }

        // Focus is cleared before the dismiss. The listener runs after it and gets the text as it
        // was left in the bar.
        mGoTVInputTypeBar.setInputEditFocused(false);
        Dialog dialog = getDialog();
        if (null != dialog)
            dialog.dismiss();

        if (null != mDialogDismissListener) {
            // Runs on every hideDialog call that gets past the null check. Because onPause,
            // onHiddenChanged and setVisible can all call hideDialog, the same text can be
            // reported more than once.
            mDialogDismissListener.onInputDismissed(mGoTVInputTypeBar.getInputContent());
        }
    }

    public void setSelectedItem(IGoTVShowBarrageBtn layout) {
        mSelectedItem = layout;
    }

    public void setOnDialogDismissListener(DismissListener dismissListener) {
        mDialogDismissListener = dismissListener;
    }

    public interface DismissListener{
        void onInputDismissed(String inputContent);
    }

    /**
     * The view must exist, because updateUI reads the bar without a null check. With no
     * FragmentManager or transaction, only the view's visibility is toggled. Otherwise the
     * fragment is shown or hidden, and hiding it also fires onHiddenChanged(true).
     * commitAllowingStateLoss lets the transaction go through even after the state is saved.
     */
    public void setVisible(boolean visible, FragmentManager fm) {
        updateUI();
        if (!visible) {
            mGoTVInputTypeBar.setInputEditFocused(false);
            hideDialog();
        }
        View dialogView = getView();
        if (fm == null) {
            if (null != dialogView)
                dialogView.setVisibility(visible ? View.VISIBLE : View.GONE);
            return;
        }
        FragmentTransaction tx = fm.beginTransaction();
        if (tx == null) {
            if (null != dialogView)
                dialogView.setVisibility(visible ? View.VISIBLE : View.GONE);
            return;
        }
        if (visible) {
            tx.show(this).commitAllowingStateLoss();
        } else {
            tx.hide(this).commitAllowingStateLoss();
        }
    }
}
