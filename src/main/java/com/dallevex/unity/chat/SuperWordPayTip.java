/*
 * Asks the user to confirm a paid send, showing the price passed in GOLD_PRICE and offering a
 * checkbox. Confirm runs the callback and then stores the checkbox state as the flag
 * SuperWordFragment reads to skip this dialog; cancel only dismisses. setCallback must be called
 * before showing, or confirm saves the flag without sending.
 */
package com.dallevex.unity.chat;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import app.core.SuperWordConfig;
import app.core.UnityEventReporter;

public class SuperWordPayTip extends DialogFragment {

    public static final String GOLD_PRICE = "gold_price";
    public interface IClickListener {
        void onConfirm();
    }

    public IClickListener mCallback;
    public TextView mTvPrice;
    public CheckBox mCheck;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Dropping the title and making the window background transparent lets the inflated layout
        // supply the dialog's whole look.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(2131493943, container, false);
        mTvPrice = view.findViewById(R.id.tvPrice);

        if (getArguments() != null) {
            mTvPrice.setText(getArguments().getString(GOLD_PRICE));
        }

        mCheck = view.findViewById(R.id.check);
        TextView tvConfirm = view.findViewById(R.id.confirm);
        TextView tvCancel = view.findViewById(R.id.cancel);

        tvConfirm.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onConfirm();
            }
            // Saved after every confirm, so unticking on a later confirm writes false again.
            SuperWordConfig.getInstance().setSuperWordPayTipFlag(getContext(), mCheck.isChecked());
            UnityEventReporter.reportPayTipClick("confirm", mCheck.isChecked() ? "1" : "0");
            dismiss();
        });

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        View checkbox = view.findViewById(R.id.checkLayout);
        // Tapping anywhere in the checkbox row flips the checkbox, not just the box itself.
        checkbox.setOnClickListener(v -> {
            setCheck();
        });

        return view;
    }

    public void setCallback(IClickListener callback) {
        mCallback = callback;
    }

    private void setCheck() {
        mCheck.setChecked(!mCheck.isChecked());
    }
}
