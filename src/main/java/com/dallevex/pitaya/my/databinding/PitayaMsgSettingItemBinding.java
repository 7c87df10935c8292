/*
 * Binds a row view made of a text label and a PitayaSwitch toggle, so callers can reach both
 * without repeated lookups. Either inflate overload creates the view and hands it to bind. bind
 * finds the two children under the root and fails with a named NullPointerException if either is
 * absent. The root itself must be a RelativeLayout.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.switchs.PitayaSwitch;

public final class PitayaMsgSettingItemBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final PitayaSwitch toggleSwitch;

    public PitayaMsgSettingItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView textView, @NonNull PitayaSwitch toggleSwitch) {
        this.rootView = rootView;
        this.textView = textView;
        this.toggleSwitch = toggleSwitch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PitayaMsgSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PitayaMsgSettingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is returned to bind even when it is also attached, because inflating
        // with attach set to true would return the parent instead.
        View root = inflater.inflate(2131495177, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PitayaMsgSettingItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing view can be reported by name.
        int id;
        // The label is looked up first and the switch second. A missing label is reported even if
        // the switch is also missing.
        missingId: {
            id = 2131301044;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = 2131302843;
            PitayaSwitch toggleSwitch = rootView.findViewById(id);
            if (toggleSwitch == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed. A root that is not a
            // RelativeLayout throws ClassCastException.
            return new PitayaMsgSettingItemBinding((RelativeLayout) rootView, textView,
                    toggleSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
