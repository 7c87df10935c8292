/*
 * Turns a container view node into a dialog. When the node's view is created, it inflates the
 * node's layout, lets subclasses bind it through initView and wraps it in a BaseNodeDialog. show()
 * posts the real display 200 ms later on the main thread, replacing any pending post, and then
 * notifies an optional listener with the dialog and its view. hide() dismisses the dialog, and
 * activity destruction hides it as well.
 */
package com.duowan.kiwi.videocontroller.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;

import org.jetbrains.annotations.NotNull;

import app.core.ContainerViewNode;

public class DialogLeafNode extends ContainerViewNode {
    public BaseNodeDialog mBottomDialog;
    public View mView;
    public OnDialogShowListener mListener;

    @Override
    public final void onViewCreated(@NotNull View root) {
        super.onViewCreated(root);
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        initView(view);
        this.mView = view;
        mBottomDialog = new BaseNodeDialog(view);
        afterViewCreated(view);
    }

    /**
     * Replaces the dismiss listener that BaseNodeDialog.onCreateView set, so outside taps go
     * through hide() and any subclass override of it.
     */
    public void afterViewCreated(@NotNull View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    @Override
    public void hide() {
        try {
            if (mBottomDialog != null) {
                mBottomDialog.dismiss();
            }
        } catch (Exception e) {
            // Dismiss failures go to ArkUtils.crashIfDebug instead of propagating.
            ArkUtils.crashIfDebug("", e);
        }
    }


    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Dismissing here keeps the dialog from outliving its activity window.
        hide();
    }


    public void initView(@NonNull View root) {

    }


    public void setOnDialogShowListener(OnDialogShowListener listener) {
        this.mListener = listener;
    }

    @Override
    public void show() {
        // Removing the pending post first means several show() calls within 200 ms produce only
        // one display, timed from the last call.
        BaseApp.removeRunOnMainThread(mRealShowRunnable);
        BaseApp.runOnMainThreadDelayed(mRealShowRunnable, 200);

    }

    public Runnable mRealShowRunnable = new Runnable() {
        @Override
        public void run() {
            // Null until onViewCreated has run; in that case nothing is shown and the listener is
            // not called.
            if (mBottomDialog != null) {
                mBottomDialog.show();
                if (mListener != null) {
                    mListener.onDialogShow(mBottomDialog,mView);
                }
            }
        }

    };

    public interface OnDialogShowListener {
        void onDialogShow(Dialog dialog,View view);
    }

}
