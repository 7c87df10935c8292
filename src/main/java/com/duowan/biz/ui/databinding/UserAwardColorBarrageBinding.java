/*
 * Binds a LinearLayout-rooted layout holding an image, a text and a UserAwardCenterPicture. Both
 * inflate overloads inflate the layout unattached, optionally add it to a parent, and then hand
 * the new root to bind. bind checks the three children in a fixed order and either builds the
 * binding or throws, naming the first child it could not find.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.inputtopbar.awardbarrage.widget.UserAwardCenterPicture;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class UserAwardColorBarrageBinding
    implements ViewBinding
{

    @NonNull
    public final KiwiText barrageText;
    @NonNull
    public final UserAwardCenterPicture centerPicture;
    @NonNull
    public final KiwiImageView colorImage;
    @NonNull
    public final LinearLayout root;

    public UserAwardColorBarrageBinding(@NonNull LinearLayout root, @NonNull KiwiImageView colorImage, @NonNull KiwiText barrageText, @NonNull UserAwardCenterPicture centerPicture)
    {
        this.root = root;
        this.colorImage = colorImage;
        this.barrageText = barrageText;
        this.centerPicture = centerPicture;
    }

    @NonNull
    public static UserAwardColorBarrageBinding bind(@NonNull View view)
    {
        // The lookups run image, then text, then center picture, and id is updated before each
        // one; for example, if the image and text are found but the picture is missing, id holds
        // the third value when control falls through, and the message names that resource.
        int id = 2131299978;
        KiwiImageView colorImage = (KiwiImageView)view.findViewById(2131299978);
        if (colorImage != null)
        {
            id = 2131303915;
            KiwiText barrageText = (KiwiText)view.findViewById(2131303915);
            if (barrageText != null)
            {
                id = 2131304008;
                UserAwardCenterPicture centerPicture = (UserAwardCenterPicture)view.findViewById(2131304008);
                if (centerPicture != null)
                {
                    return new UserAwardColorBarrageBinding((LinearLayout)view, colorImage, barrageText, centerPicture);
                }
            }
        }
        String s = view.getResources().getResourceName(id);
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(s).toString());
    }

    @NonNull
    public static UserAwardColorBarrageBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Inflates with no parent, so the root gets no layout parameters from a container until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserAwardColorBarrageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View view = inflater.inflate(2131495551, parent, false);
        if (attachToParent)
        {
            // Throws a NullPointerException if attachToParent is true but parent is null.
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
