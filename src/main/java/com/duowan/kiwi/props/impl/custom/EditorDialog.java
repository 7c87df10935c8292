package com.duowan.kiwi.props.impl.custom;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.props.impl.databinding.LayoutCustomEditorDialogBinding;

/**
 * The custom-text editor shown as a dialog: the editor view opens from the bottom with the text of
 * the edited slot; each of its buttons is handed to the listener and closes the dialog.
 */
public class EditorDialog extends DialogFragment {
    private static final String TAG = "EditorDialog";

    public ICustomEditor.OnBtnClickListener mOnBtnClickListener;
    public String mText;
    public String mHint;
    public int mIndex;

    public void setOnBtnClickListener(ICustomEditor.OnBtnClickListener listener) {
        mOnBtnClickListener = listener;
    }

    public void show(FragmentManager manager, String text, String hint, int index) {
        mText = text;
        mHint = hint;
        mIndex = index;
        show(manager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CustomEditView editView = LayoutCustomEditorDialogBinding.inflate(inflater, container, false).editView;
        editView.setInputHint(mHint);
        editView.setText(mText, mIndex);
        editView.setOnBtnClickListener(new ICustomEditor.OnBtnClickListener() {
            @Override
            public void onClickCancel() {
                dismissAllowingStateLoss();
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.onClickCancel();
                }
            }

            @Override
            public void onClickBack() {
                dismissAllowingStateLoss();
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.onClickBack();
                }
            }

            @Override
            public void onClickConfirm(String text, int index) {
                dismissAllowingStateLoss();
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.onClickConfirm(text, index);
                }
            }
        });
        editView.showFrom(Gravity.BOTTOM);
        return editView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
