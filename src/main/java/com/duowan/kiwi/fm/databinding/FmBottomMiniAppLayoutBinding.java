/*
 * Inflates fm_bottom_mini_app_layout into a caller-supplied parent and binds that parent, which
 * becomes rootView. bind then finds a MiniAppComponentEntrance under R.id.entrance and a plain
 * View under R.id.separator inside it. Both children must exist, or bind throws a
 * NullPointerException naming the first missing one.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.ui.widget.miniapp.MiniAppComponentEntrance;

public final class FmBottomMiniAppLayoutBinding implements ViewBinding {
    @NonNull
    public final MiniAppComponentEntrance entrance;

    @NonNull
    public final View rootView;

    @NonNull
    public final View separator;

    public FmBottomMiniAppLayoutBinding(@NonNull View rootView, @NonNull MiniAppComponentEntrance entrance, @NonNull View separator) {
        this.rootView = rootView;
        this.entrance = entrance;
        this.separator = separator;
    }

    /**
     * entrance is searched first; if it is absent, missingId is R.id.entrance and separator is
     * never searched. If entrance exists but separator does not, missingId becomes R.id.separator.
     */
    @NonNull
    public static FmBottomMiniAppLayoutBinding bind(@NonNull View view) {
        int missingId;
        MiniAppComponentEntrance miniAppComponentEntrance = (MiniAppComponentEntrance) view.findViewById(R.id.entrance);
        if (miniAppComponentEntrance != null) {
            View separator = view.findViewById(R.id.separator);
            if (separator != null) {
                return new FmBottomMiniAppLayoutBinding(view, miniAppComponentEntrance, separator);
            }
            missingId = R.id.separator;
        } else {
            missingId = R.id.entrance;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FmBottomMiniAppLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent throws NullPointerException with message parent before anything is
        // inflated. Otherwise the content is added to viewGroup during inflation, and bind
        // receives the parent itself.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.fm_bottom_mini_app_layout, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
