/*
 * Binds a LinearLayout-rooted layout with two KiwiText fields, titleText and rewardText. Either
 * inflate overload creates the view and defers to bind, which finds both texts by id and builds
 * the binding, or throws, naming the first text that is absent.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class UserTaskCompletedBinding
    implements ViewBinding
{

    @NonNull
    public final KiwiText rewardText;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final KiwiText titleText;

    public UserTaskCompletedBinding(@NonNull LinearLayout root, @NonNull KiwiText titleText, @NonNull KiwiText rewardText)
    {
        this.root = root;
        this.titleText = titleText;
        this.rewardText = rewardText;
    }

    @NonNull
    public static UserTaskCompletedBinding bind(@NonNull View view)
    {
        // id starts at the title's value and moves to the reward's only after the title is found;
        // if neither exists, the message names the title, since the second lookup never runs.
        int id = 2131302936;
        KiwiText titleText = (KiwiText)view.findViewById(2131302936);
        if (titleText != null)
        {
            id = 2131302937;
            KiwiText rewardText = (KiwiText)view.findViewById(2131302937);
            if (rewardText != null)
            {
                return new UserTaskCompletedBinding((LinearLayout)view, titleText, rewardText);
            }
        }
        String s = view.getResources().getResourceName(id);
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(s).toString());
    }

    @NonNull
    public static UserTaskCompletedBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserTaskCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // With attachToRoot false, inflate returns the new layout's root rather than the parent,
        // which is what bind must receive.
        View view = inflater.inflate(2131495556, parent, false);
        if (attachToParent)
        {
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
