/*
 * Binds a layout whose root view is itself a FlowContainer with no required children. bind casts
 * the given view and stores it twice, so rootView and flowContainer refer to the same object when
 * built by bind. The inflate overloads create the layout and can attach it to a parent.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.channel.effect.api.widget.FlowContainer;

public final class FmRoomFlowViewStubBinding implements ViewBinding {
    @NonNull
    public final FlowContainer rootView;
    @NonNull
    public final FlowContainer flowContainer;

    public FmRoomFlowViewStubBinding(@NonNull FlowContainer rootView, @NonNull FlowContainer flowContainer) {
        this.rootView = rootView;
        this.flowContainer = flowContainer;
    }

    @NonNull
    public static FmRoomFlowViewStubBinding bind(@NonNull View view) {
        // A null view fails with the message "rootView", and a view that is not a FlowContainer
        // throws ClassCastException in the cast below.
        if (view != null) {
            FlowContainer flowContainer = (FlowContainer) view;
            return new FmRoomFlowViewStubBinding(flowContainer, flowContainer);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static FmRoomFlowViewStubBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is passed, so the root gets no layout params from a parent and is never
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FmRoomFlowViewStubBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated against the parent only for layout params. It is attached only when
        // attachToParent is true, and then viewGroup must be non-null.
        View inflate = layoutInflater.inflate(2131493594, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FlowContainer getRoot() {
        return this.rootView;
    }
}
