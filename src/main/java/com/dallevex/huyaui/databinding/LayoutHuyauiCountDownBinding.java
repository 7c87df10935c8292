/*
 * Binds a layout holding a single HuyaCircleProgressBar, which is inflated into a given parent and
 * then looked up from that parent by id.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.widget.HuyaCircleProgressBar;

public final class LayoutHuyauiCountDownBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final HuyaCircleProgressBar huyauiCountDownProgressbar;

    /**
     * The constructor does no checking; bind supplies a progress bar it has already verified is
     * present.
     */
    public LayoutHuyauiCountDownBinding(@NonNull View rootView,
            @NonNull HuyaCircleProgressBar huyauiCountDownProgressbar) {
        this.rootView = rootView;
        this.huyauiCountDownProgressbar = huyauiCountDownProgressbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHuyauiCountDownBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent up front, because the layout's views are merged into it and it
        // also serves as the root for bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views are attached to parent during inflation, so the parent passed to bind already
        // contains the progress bar.
        inflater.inflate(2131494777, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutHuyauiCountDownBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = 2131298998;
            HuyaCircleProgressBar huyauiCountDownProgressbar = rootView.findViewById(id);
            if (huyauiCountDownProgressbar == null) {
                break missingId;
            }

            // With only one lookup, the missing-view error can only ever name this progress bar's
            // id.
            return new LayoutHuyauiCountDownBinding(rootView, huyauiCountDownProgressbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
