/*
 * Provides a base award dialog that inflates a subclass layout, looks up its close button, OK
 * button and two text views, and wires the buttons to abstract click handlers. Data given to
 * showData is stored and then rendered through onShowData. This happens at once if the view
 * already exists, or later when onCreateView replays it, so callers may supply data before or
 * after the dialog is shown.
 */
package com.duowan.kiwi.treasuremap.api.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.kiwi.treasuremap.api.R;
import com.duowan.kiwi.ui.widget.KiwiDialog;

import org.jetbrains.annotations.NotNull;

public abstract class BaseAwardDialog<T> extends KiwiDialog {

    public TextView mTxtAwardName;
    public TextView mTxtAwardDesc;
    public Button mBtnOk;
    public View mCancel;
    public T mAwardData;
    public View mRootView;

    /**
     * Null data is stored but never rendered, so onShowData always receives a non-null value.
     */
    public void showData(T data) {
        mAwardData = data;
        if (mRootView != null && data != null) {
            onShowData(data);
        }
    }

    public abstract void onShowData(@NotNull T data);

    public abstract int getLayout();

    public abstract void onClickOkButton(View view);

    public abstract void onClickCancelButton(View view);

    @Override
    public boolean useContextSystemVisibility() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Taps outside the dialog do not cancel it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayout(), container, false);
        findView(mRootView);
        // Replays any data set before the view existed; mRootView is assigned first so that
        // showData's check passes.
        showData(mAwardData);
        return mRootView;
    }

    private void findView(View view) {
        mCancel = view.findViewById(R.id.iv_close);
        mBtnOk = view.findViewById(R.id.button_ok);
        mTxtAwardName = view.findViewById(R.id.txt_award);
        mTxtAwardDesc = view.findViewById(R.id.txt_award_desc);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must contain iv_close and button_ok, because both listeners are attached
        // without null checks.
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickOkButton(view);
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickCancelButton(view);
            }
        });
    }
}
