/*
 * Binds a RelativeLayout-rooted cell layout that holds two KiwiImageView widgets, an EditText and
 * two KiwiText labels. inflate creates the layout detached, optionally adds it to a parent, and
 * passes it to bind. bind checks each child in turn and either constructs the binding with all
 * five children plus the root, or throws. Callers reach every child through public final fields
 * that are set once in the constructor.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class UserInfoCellLayoutBinding
    implements ViewBinding
{

    @NonNull
    public final KiwiImageView arrowImage;
    @NonNull
    public final KiwiImageView avatarImage;
    @NonNull
    public final KiwiText labelText;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final KiwiText valueText;

    /**
     * The parameter order differs from the field declaration order, and bind passes arguments
     * positionally in this order. Reordering either side still compiles but swaps same-typed
     * views, such as avatarImage and arrowImage, or labelText and valueText.
     */
    public UserInfoCellLayoutBinding(@NonNull RelativeLayout root, @NonNull KiwiImageView avatarImage, @NonNull EditText inputEdit, @NonNull KiwiImageView arrowImage, @NonNull KiwiText labelText, @NonNull KiwiText valueText)
    {
        this.root = root;
        this.avatarImage = avatarImage;
        this.inputEdit = inputEdit;
        this.arrowImage = arrowImage;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @NonNull
    public static UserInfoCellLayoutBinding bind(@NonNull View view)
    {
        // The five lookups are nested so each one runs only after the previous one succeeded, and
        // id is advanced first so the error reports the earliest missing child.
        int id = 2131299336;
        KiwiImageView avatarImage = (KiwiImageView)view.findViewById(2131299336);
        if (avatarImage != null)
        {
            id = 2131299337;
            EditText inputEdit = (EditText)view.findViewById(2131299337);
            if (inputEdit != null)
            {
                id = 2131299338;
                KiwiImageView arrowImage = (KiwiImageView)view.findViewById(2131299338);
                if (arrowImage != null)
                {
                    id = 2131299339;
                    KiwiText labelText = (KiwiText)view.findViewById(2131299339);
                    if (labelText != null)
                    {
                        id = 2131299340;
                        KiwiText valueText = (KiwiText)view.findViewById(2131299340);
                        if (valueText != null)
                        {
                            // The cast to RelativeLayout is reached only after all five children
                            // are found, so a wrong root type surfaces only on a layout that is
                            // otherwise complete.
                            return new UserInfoCellLayoutBinding((RelativeLayout)view, avatarImage, inputEdit, arrowImage, labelText, valueText);
                        }
                    }
                }
            }
        }
        String s = view.getResources().getResourceName(id);
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(s).toString());
    }

    @NonNull
    public static UserInfoCellLayoutBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View view = inflater.inflate(2131495554, parent, false);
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
