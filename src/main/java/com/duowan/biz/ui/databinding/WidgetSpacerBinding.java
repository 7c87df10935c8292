/*
 * Wraps only the root of a layout for which no child views are bound. bind accepts any non-null
 * view, and both inflate overloads pass the newly inflated view through bind.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class WidgetSpacerBinding
    implements ViewBinding
{

    @NonNull
    public final View root;

    public WidgetSpacerBinding(@NonNull View root)
    {
        this.root = root;
    }

    @NonNull
    public static WidgetSpacerBinding bind(@NonNull View view)
    {
        // The only check bind makes is for null: it looks up no children and casts nothing, so any
        // View type is accepted as the root.
        if (view == null)
        {
            throw new NullPointerException("rootView");
        } else
        {
            return new WidgetSpacerBinding(view);
        }
    }

    @NonNull
    public static WidgetSpacerBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return root;
    }

    @NonNull
    public static WidgetSpacerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View view = inflater.inflate(2131495824, parent, false);
        if (attachToParent)
        {
            parent.addView(view);
        }
        return bind(view);
    }

}
