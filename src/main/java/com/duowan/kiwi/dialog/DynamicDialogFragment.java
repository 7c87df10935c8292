package com.duowan.kiwi.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.duowan.kiwi.common.helper.dialog.DynamicDialogHelper;
import com.duowan.kiwi.common.helper.dialog.IDynamicDialogFragment;

import java.util.Map;

/**
 * Fragment that DynamicDialogHelper hosts in a full-screen container over the content view. Its
 * content view takes the position, size, alpha and visibility given to setLayout.
 */
public class DynamicDialogFragment extends Fragment implements IDynamicDialogFragment {

    public static final String TAG = "DynamicDialogFragment";

    public int rootContainerId;
    public ILZNodeContextDelegate lzDelegate;
    public Object lzData;
    public Map<String, ?> lzGlobalVars;
    public FrameLayout contentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = new FrameLayout(inflater.getContext());
        return contentView;
    }

    @NonNull
    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @NonNull
    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    public void setRootContainerId(int rootId) {
        rootContainerId = rootId;
    }

    @Override
    public void setLZDelegate(@Nullable ILZNodeContextDelegate delegate) {
        lzDelegate = delegate;
    }

    @Override
    public void setLZData(@Nullable Object data) {
        lzData = data;
    }

    @Override
    public void setLZGlobalVars(@Nullable Map<String, ?> globalVars) {
        lzGlobalVars = globalVars;
    }

    /**
     * Does nothing before the view exists.
     */
    @Override
    public void setLayout(int x, int y, int w, int h, double alpha, boolean visible) {
        if (contentView == null) {
            return;
        }
        contentView.setLayoutParams(new FrameLayout.LayoutParams(w, h));
        contentView.setTranslationX(x);
        contentView.setTranslationY(y);
        contentView.setAlpha((float) alpha);
        contentView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show() {
        DynamicDialogHelper.Companion.show(this);
    }

    /**
     * Removes the fragment and the container that show() added for it.
     */
    @Override
    public void dismiss() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        View root = getActivity() == null ? null : getActivity().findViewById(rootContainerId);
        ViewParent parent = root == null ? null : root.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(root);
        }
    }
}
