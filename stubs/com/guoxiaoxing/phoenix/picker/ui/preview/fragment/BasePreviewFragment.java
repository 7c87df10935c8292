// Stand-in for the Phoenix media picker's BasePreviewFragment (library not served): a dialog that shows the layout
// its subclass names, and closes itself.
package com.guoxiaoxing.phoenix.picker.ui.preview.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class BasePreviewFragment extends DialogFragment {

    protected abstract int getContentViewId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentViewId(), container, false);
    }

    public void finishPreviewFragment() {
        dismissAllowingStateLoss();
    }
}
