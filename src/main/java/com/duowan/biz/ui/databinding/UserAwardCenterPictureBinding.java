/*
 * Binds a layout that holds one KiwiText, either to a view that already contains it or by merging
 * the layout's children straight into a parent. Because the merge path binds the parent itself,
 * root can be a view of any type, which is why it is kept as a plain View.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class UserAwardCenterPictureBinding
    implements ViewBinding
{

    @NonNull
    public final KiwiText awardText;
    @NonNull
    public final View root;

    public UserAwardCenterPictureBinding(@NonNull View root, @NonNull KiwiText awardText)
    {
        this.root = root;
        this.awardText = awardText;
    }

    @NonNull
    public static UserAwardCenterPictureBinding bind(@NonNull View view)
    {
        // findViewById searches the whole subtree of view, so the text may sit at any depth below
        // it.
        KiwiText awardText = (KiwiText)view.findViewById(2131303938);
        if (awardText == null)
        {
            String s = view.getResources().getResourceName(2131303938);
            throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(s).toString());
        } else
        {
            return new UserAwardCenterPictureBinding(view, awardText);
        }
    }

    // The layout is merged into the given parent, so the parent becomes the root.
    @NonNull
    public static UserAwardCenterPictureBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
    {
        // The explicit check turns a null parent into a NullPointerException with the message
        // parent before any inflation happens.
        if (parent == null)
        {
            throw new NullPointerException("parent");
        } else
        {
            inflater.inflate(2131495550, parent);
            return bind(parent);
        }
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return root;
    }

}
