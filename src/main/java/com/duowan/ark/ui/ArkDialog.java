/*
 * DialogFragment base that calls each lifecycle method of the superclass and then logs it through
 * UILog. onCreate also updates the host activity's density through ResolutionCompatUtils. The view
 * comes from the layout id in the subclass's IAFragment annotation; after inflating it,
 * IAHelper.init is given the fragment, the view and BASE_CLASS_NAME.
 */
package com.duowan.ark.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.duowan.ark.ui.annotation.IAFragment;
import com.dallevex.mtp.utils.ResolutionCompatUtils;

import com.duowan.auk.ui.utils.UILog;
import com.duowan.auk.ui.annotation.IAHelper;

public class ArkDialog extends DialogFragment {
    public static final String BASE_CLASS_NAME = ArkDialog.class.getName();


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UILog.lifecycle("onActivityCreated", this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        UILog.lifecycle("onAttach", this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is attached by onCreate, so getActivity here is the host whose density is
        // adjusted.
        ResolutionCompatUtils.updateActivityDensity(getActivity());

        UILog.lifecycle("onCreate", this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        UILog.lifecycle("onCreateView", this);
        // getClass() is the concrete subclass, so the annotation is read from the subclass, not
        // from ArkDialog.
        IAFragment anno = getClass().getAnnotation(IAFragment.class);
        View view = null;
        // With no annotation the method returns null, so the dialog has no content view unless a
        // subclass overrides onCreateView.
        if (anno != null) {
            view = inflater.inflate(anno.value(), container, false);
            IAHelper.init(this, view, BASE_CLASS_NAME);
        }
        return view;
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

        UILog.lifecycle( "onDetach", this);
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
}
