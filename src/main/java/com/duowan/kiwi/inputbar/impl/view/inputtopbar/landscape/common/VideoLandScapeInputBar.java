/*
 * A full-screen dialog fragment with a BaseInputBar pinned to the bottom of a clickable container.
 * On resume, or when shown again, it fills the field from the text_title argument and then turns
 * on editing after a short delay, setting mIsShow. The ways to leave all end in hideDialog:
 * tapping outside the bar, sending, losing window focus, pressing back, pausing, being hidden or a
 * configuration change. hideDialog ends editing, publishes the typed text as an InputTextEvent and
 * dismisses the dialog. mIsShow makes that work happen at most once per showing.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.landscape.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;

import app.core.CouponDismissEvent;
import app.core.InputTextEvent;

/**
 * 横屏输入
 */
public class VideoLandScapeInputBar extends BaseDialogFragment {

    public final String TAG = VideoLandScapeInputBar.class.getSimpleName();

    /**
     * The delay in milliseconds between the view showing and editing turning on.
     */
    public final int DELAY_TO_REQUEST_FOCUS = 200;

    public FrameLayout mContainer;
    public BaseInputBar mInputBar;
    /**
     * Set to true only by the delayed runnable in showInputType, and back to false when hideDialog
     * dismisses the dialog.
     */
    public boolean mIsShow = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inputView = inflater.inflate(R.layout.video_landscape_inputbar, container, false);
        return inputView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContainer = (FrameLayout) view.findViewById(R.id.inputbar_container);
        // The container fills the window, so a tap anywhere outside the bar closes the dialog.
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
            }
        });
        mInputBar = new BaseInputBar(getActivity());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        mContainer.addView(mInputBar, layoutParams);
        mInputBar.setOnInputStateListener(new BaseInputBar.OnInputBarStateListener() {
            @Override
            public void onSendText(EditText editText, String text) {
                // The text arguments are not used here; the text leaves through hideDialog's
                // InputTextEvent.
                hideDialog();
            }

            @Override
            public void onTextInputComplete(String text) {

            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                if(!hasFocus) {
                    hideDialog();
                }
            }

            @Override
            public boolean onKeyBackClicked() {
                // Returning true stops the back key from going further.
                hideDialog();
                return true;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart so that getDialog has a window to configure.
        checkDialogSize();
    }

    @Override
    public void onResume() {
        super.onResume();
        showInputType();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideDialog();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showInputType();
        } else {
            hideDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.VideoLandScapeInputBar);
    }

    private void checkDialogSize() {
        Dialog dailog = getDialog();
        if (dailog == null) {
            return;
        }
        Window window = dailog.getWindow();
        if (window == null) {
            return;
        }
        // STATE_HIDDEN keeps the keyboard closed when the window opens, until setEdit(true) opens
        // it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //设置dialog width,height
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Returns early if the view was never created or the dialog is not marked as shown. Otherwise
     * it ends editing, publishes the text and dismisses the dialog.
     */
    private void hideDialog() {
        if (mInputBar == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "mInputBar is null");
            }
            return;
        }
        if(!mIsShow) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "already hide");
            }
            return;
        }
        // Ending the edit first hides the keyboard and fires onTextInputComplete before the text
        // is read.
        mInputBar.setEdit(false); //结束编辑并收起键盘
        String text = mInputBar.getEditTextString(); //输入的文字
        ArkUtils.call(new InputTextEvent(text));
        Dialog dialog = getDialog();
        if(dialog != null) {
            dialog.dismiss();
            // mIsShow is reset only when a dialog exists to dismiss.
            mIsShow = false;
        }
    }

    private void showInputType() {
        if (mInputBar == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "mInputBar is null");
            }
            return;
        }

        Bundle bundle = getArguments();
        if(bundle != null) {
            // A missing or empty argument leaves whatever text the field already holds.
            String inputString = bundle.getString("text_title");
            if(!TextUtils.isEmpty(inputString)) {
                mInputBar.setEditTextString(inputString);
            }
        }

        // Editing and mIsShow are set only after DELAY_TO_REQUEST_FOCUS ms, so until then
        // hideDialog treats the dialog as hidden.
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                mInputBar.setEdit(true);
                mIsShow = true;
            }
        }, DELAY_TO_REQUEST_FOCUS);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        hideDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Sent with false on every dismissal, however it came about.
        ArkUtils.send(new CouponDismissEvent(false));
    }
}
