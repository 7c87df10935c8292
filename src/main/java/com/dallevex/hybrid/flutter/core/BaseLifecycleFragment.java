/*
 * Fragment that drives two Lifecycle registries by hand: one for the fragment and one for its
 * view, built anew in each onViewCreated. Start and resume go to the fragment registry first and
 * then to the view registry. Pause and stop go in reverse, view first, so the view moves down
 * before its fragment does. View events are sent only while getView() is non-null and a view
 * registry exists.
 */
package com.dallevex.hybrid.flutter.core;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class BaseLifecycleFragment extends Fragment implements LifecycleOwner {

    public final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    /**
     * Stays null until onViewCreated and is not cleared in onDestroyView, so after the view is
     * gone getViewLifecycle returns that registry in its destroyed state.
     */
    public LifecycleRegistry mViewLifecycleRegistry = null;

    public LifecycleOwner mViewLifecycleOwner = null;

    @Override
    @NonNull
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Nullable
    public Lifecycle getViewLifecycle() {
        return mViewLifecycleRegistry;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onDestroy() {
        // ON_DESTROY is sent before super.onDestroy, mirroring pause and stop, which also signal
        // before calling super.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (getView() != null && mViewLifecycleRegistry != null) {
            mViewLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (getView() != null && mViewLifecycleRegistry != null) {
            mViewLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (getView() != null && mViewLifecycleRegistry != null) {
            mViewLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (getView() != null && mViewLifecycleRegistry != null) {
            mViewLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onStop() {
        if (getView() != null && mViewLifecycleRegistry != null) {
            mViewLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The owner creates the view registry lazily on its first getLifecycle call and uses
        // itself as that registry's owner.
        mViewLifecycleOwner = () -> {
            if (mViewLifecycleRegistry == null) {
                mViewLifecycleRegistry = new LifecycleRegistry(mViewLifecycleOwner);
            }
            return mViewLifecycleRegistry;
        };
        // Dropping the registry from an earlier view makes the next getLifecycle call build a
        // fresh one for this view, starting again from its initial state.
        mViewLifecycleRegistry = null;
        if (view != null) {
            // Initialize the lazy value
            mViewLifecycleOwner.getLifecycle();
            // The forced getLifecycle call just above guarantees the registry is non-null here, so
            // ON_CREATE reaches the new registry.
            mViewLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        } else {
            mViewLifecycleOwner = null;
        }
    }
}
