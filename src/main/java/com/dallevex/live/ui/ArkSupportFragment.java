/*
 * Base fragment that logs every lifecycle step. It inflates its view from an IAFragment annotation
 * or from getLayoutId, then hands the fragment and its view to IAHelper.
 */
package com.dallevex.live.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.duowan.ark.ui.annotation.IAFragment;
import com.duowan.auk.ui.annotation.IAHelper;
import com.duowan.auk.ui.utils.UILog;
import com.duowan.auk.ui.widget.IGetLayoutId;

public class ArkSupportFragment extends Fragment implements IGetLayoutId {

    // 传给IAHelper的基类名
    public static final String BASE_CLASS_NAME = ArkSupportFragment.class.getName();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UILog.lifecycle("onActivityCreated", this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        UILog.lifecycle("onAttach", this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UILog.lifecycle("onCreate", this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UILog.lifecycle("onCreateView", this);
        View contentView = null;
        // Looked up on the runtime subclass, and its layout wins over getLayoutId.
        IAFragment iaFragment = getClass().getAnnotation(IAFragment.class);
        if (iaFragment != null) {
            contentView = inflater.inflate(iaFragment.value(), container, false);
            IAHelper.init(this, contentView, BASE_CLASS_NAME);
        } else {
            int layoutId = getLayoutId();
            // With the default id of 0, nothing is inflated and IAHelper is not initialized.
            if (layoutId != 0) {
                contentView = inflater.inflate(layoutId, container, false);
                IAHelper.init(this, contentView, BASE_CLASS_NAME);
            }
        }
        // May be null, and a fragment without a view is allowed.
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UILog.lifecycle("onDestroy", this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UILog.lifecycle("onDestroyView", this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        UILog.lifecycle("onDetach", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        UILog.lifecycle("onPause", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UILog.lifecycle("onResume", this);
    }

    @Override
    public void onStart() {
        super.onStart();
        UILog.lifecycle("onStart", this);
    }

    @Override
    public void onStop() {
        super.onStop();
        UILog.lifecycle("onStop", this);
    }

    /**
     * Subclasses without an IAFragment annotation override this to supply a layout.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }
}
