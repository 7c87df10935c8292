/*
 * A DialogFragment that forwards its own callbacks into a LifecycleRegistry, so it can act as a
 * LifecycleOwner, and logs most callbacks through UILog. onCreateView takes its layout from an
 * IAFragment annotation on the runtime class. Without that annotation it uses getLayoutId, which
 * subclasses override. Any inflated view is passed to IAHelper.init.
 */
package com.duowan.auk.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.duowan.ark.ui.annotation.IAFragment;
import com.duowan.auk.ui.annotation.IAHelper;
import com.duowan.auk.ui.utils.UILog;
import com.duowan.auk.ui.widget.IGetLayoutId;

public class ArkDialog extends DialogFragment implements IGetLayoutId, LifecycleOwner {
    public static final String BASE_CLASS_NAME = ArkDialog.class.getName();
    /**
     * Each event is sent after the matching super call. ON_CREATE comes from onActivityCreated,
     * not onCreate, so observers see creation only once the hosting activity exists.
     */
    public LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Moves the registry to CREATED; later callbacks build on this state.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);

        UILog.lifecycle("onActivityCreated", this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        UILog.lifecycle("onAttach", this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UILog.lifecycle("onCreate", this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        UILog.lifecycle("onCreateView", this);

        // Stays null when there is neither an annotation nor a nonzero layout id, leaving the
        // fragment without a view.
        View view = null;

        // The annotation is looked up on the runtime class.
        IAFragment annotation = getClass().getAnnotation(IAFragment.class);
        // The annotation wins: a subclass annotated with layout A whose getLayoutId returns B
        // inflates A, and getLayoutId is never called.
        if (annotation != null) {
            // attachToRoot is false because the fragment framework attaches the returned view
            // itself.
            view = inflater.inflate(annotation.value(), container, false);
            IAHelper.init(this, view, BASE_CLASS_NAME);

        } else {
            int layoutId = getLayoutId();
            // Zero is the default below and means no layout, so nothing is inflated and
            // IAHelper.init is skipped.
            if (layoutId != 0) {
                view = inflater.inflate(layoutId, container, false);
                IAHelper.init(this, view, BASE_CLASS_NAME);
            }
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);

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
        // Drops the registry from RESUMED back to STARTED.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);

        UILog.lifecycle("onPause", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);

        UILog.lifecycle("onResume", this);
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);

        UILog.lifecycle("onStart", this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops the registry to CREATED; unlike the other event callbacks, no lifecycle log is
        // written here.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
