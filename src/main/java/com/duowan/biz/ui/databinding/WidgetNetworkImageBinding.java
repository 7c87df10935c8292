/*
 * Binds a RelativeLayout-rooted layout holding one KiwiImageView, with the same shape as the other
 * single-image binding but a different layout and child id. The inflate overloads create the view
 * detached from any parent, add it only on request, and finish in bind. bind either returns the
 * binding or throws a NullPointerException naming the absent child.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;

public final class WidgetNetworkImageBinding
    implements ViewBinding
{

    @NonNull
    public final KiwiImageView imageView;
    @NonNull
    public final RelativeLayout root;

    public WidgetNetworkImageBinding(@NonNull RelativeLayout root, @NonNull KiwiImageView imageView)
    {
        this.root = root;
        this.imageView = imageView;
    }

    @NonNull
    public static WidgetNetworkImageBinding bind(@NonNull View view)
    {
        KiwiImageView kiwiimageview = (KiwiImageView)view.findViewById(2131301092);
        if (kiwiimageview == null)
        {
            String s = view.getResources().getResourceName(2131301092);
            throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(s).toString());
        } else
        {
            // Reached only when the image exists; a root that is not a RelativeLayout fails here
            // with a ClassCastException.
            return new WidgetNetworkImageBinding((RelativeLayout)view, kiwiimageview);
        }
    }

    @NonNull
    public static WidgetNetworkImageBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetNetworkImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot is false, so the returned view is the new layout rather than parent, and
        // bind receives the layout root.
        View view = inflater.inflate(2131495820, parent, false);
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
