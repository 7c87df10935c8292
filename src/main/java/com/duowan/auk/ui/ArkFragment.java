package com.duowan.auk.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.duowan.ark.ui.annotation.IAFragment;
import com.duowan.auk.ui.annotation.IAHelper;
import com.duowan.auk.ui.widget.IGetLayoutId;

/**
 * The ark framework's support fragment base, as ArkDialog is for dialogs: its view is the layout
 * the subclass names with IAFragment or getLayoutId (none when neither gives one).
 */
public class ArkFragment extends Fragment implements IGetLayoutId {
    public static final String BASE_CLASS_NAME = ArkFragment.class.getName();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        IAFragment annotation = getClass().getAnnotation(IAFragment.class);
        int layoutId = annotation != null ? annotation.value() : getLayoutId();
        if (layoutId != 0) {
            view = inflater.inflate(layoutId, container, false);
            IAHelper.init(this, view, BASE_CLASS_NAME);
        }
        return view;
    }

    /**
     * 0 means no layout; override it to return a layout id.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }
}
