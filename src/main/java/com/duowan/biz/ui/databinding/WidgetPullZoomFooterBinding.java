/*
 * Binds a footer layout rooted at a LinearLayout that holds a ProgressBar and a KiwiText. bind
 * finds the two children in order, tracking which id is being searched so that a failure names it,
 * and stores the root under both root and footerLayout. The inflate overloads create the view
 * detached, optionally attach it, and then bind it.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class WidgetPullZoomFooterBinding
    implements ViewBinding
{

    @NonNull
    public final KiwiText loadingText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout root;

    public WidgetPullZoomFooterBinding(@NonNull LinearLayout root, @NonNull ProgressBar progressBar, @NonNull KiwiText loadingText, @NonNull LinearLayout footerLayout)
    {
        this.root = root;
        this.progressBar = progressBar;
        this.loadingText = loadingText;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static WidgetPullZoomFooterBinding bind(@NonNull View view)
    {
        int id = 2131300311;
        // If the progress bar is missing, the second lookup is skipped and id still holds the
        // first value, so the error names the bar even when the text is also absent.
        ProgressBar progressbar = (ProgressBar)view.findViewById(2131300311);
        if (progressbar != null)
        {
            id = 2131300313;
            KiwiText kiwitext = (KiwiText)view.findViewById(2131300313);
            if (kiwitext != null)
            {
                // The root view is also the footer layout.
                LinearLayout layout = (LinearLayout)view;
                return new WidgetPullZoomFooterBinding(layout, progressbar, kiwitext, layout);
            }
        }
        String s = view.getResources().getResourceName(id);
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(s).toString());
    }

    @NonNull
    public static WidgetPullZoomFooterBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Returns a view with no parent; the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetPullZoomFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View view = inflater.inflate(2131495823, parent, false);
        if (attachToParent)
        {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return root;
    }
}
