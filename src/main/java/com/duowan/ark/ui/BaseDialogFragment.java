package com.duowan.ark.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;

import app.core.DialogSystemUiHelper;

/**
 * 对话框基类：存活期间（create 到 destroy）接收 ArkUtils 的事件
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * 页面还能执行 Fragment 事务（未结束、未销毁）时返回 true
     */
    public static boolean shouldExecuteFragmentActions(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * 返回 true 时对话框沿用所在页面的系统栏样式
     */
    public boolean useContextSystemVisibility() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArkUtils.register(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (useContextSystemVisibility()) {
            DialogSystemUiHelper.applySystemVisibility(dialog, getActivity());
        }
        return dialog;
    }

    public <T extends View> T findViewById(int viewId) {
        if (getView() != null) {
            return (T) getView().findViewById(viewId);
        }
        return null;
    }

    /**
     * Before attach or after detach getResources would fail, so the application context's
     * resources are used instead.
     */
    public Resources getResourceSafely() {
        if (getActivity() != null) {
            return getResources();
        } else {
            return BaseApp.gContext.getResources();
        }
    }

    /**
     * 收起对话框窗口上的输入法
     */
    public void hideSoftKeyboard() {
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
        super.onDestroy();
    }
}
