/*
 * Binds a RelativeLayout-rooted layout that contains one CircleProgressBar. bind looks the bar up
 * by id and throws a NullPointerException naming the missing resource if it is absent. Both
 * inflate overloads create the layout, optionally add it to a parent, and return bind's result.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.CircleProgressBar;

public final class WidgetCircleProgressBarBinding
    implements ViewBinding
{

    @NonNull
    public final CircleProgressBar progressBar;
    @NonNull
    public final RelativeLayout root;

    public WidgetCircleProgressBarBinding(@NonNull RelativeLayout root, @NonNull CircleProgressBar progressBar)
    {
        this.root = root;
        this.progressBar = progressBar;
    }

    @NonNull
    public static WidgetCircleProgressBarBinding bind(@NonNull View view)
    {
        // With one child there is no running id variable: the same constant appears both in the
        // lookup and in the error message, so changing one requires changing the other.
        CircleProgressBar circleprogressbar = (CircleProgressBar)view.findViewById(2131297292);
        if (circleprogressbar == null)
        {
            String s = view.getResources().getResourceName(2131297292);
            throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(s).toString());
        } else
        {
            // The root cast is attempted only once the bar is found, so a wrong root type is
            // reported only for a layout that has the bar.
            return new WidgetCircleProgressBarBinding((RelativeLayout)view, circleprogressbar);
        }
    }

    @NonNull
    public static WidgetCircleProgressBarBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetCircleProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View view = inflater.inflate(2131495801, parent, false);
        if (attachToParent)
        {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot()
    {
        return root;
    }

}
