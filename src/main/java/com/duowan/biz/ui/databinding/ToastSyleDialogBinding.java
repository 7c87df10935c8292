/*
 * Holds typed references to a dialog layout whose root is a ConstraintLayout with two KiwiText
 * children. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated root to bind. Both paths end in bind, which looks up each child by id and
 * builds the binding, or throws if a child is absent.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ToastSyleDialogBinding
    implements ViewBinding
{

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final KiwiText firstText;
    @NonNull
    public final KiwiText secondText;

    public ToastSyleDialogBinding(@NonNull ConstraintLayout root, @NonNull KiwiText firstText, @NonNull KiwiText secondText)
    {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static ToastSyleDialogBinding bind(@NonNull View view)
    {
        // id is reassigned before each lookup, so when a check fails it still holds the id of the
        // view that was null, and the error names the first missing child.
        int id = 2131303299;
        KiwiText firstText = (KiwiText)view.findViewById(2131303299);
        if (firstText != null)
        {
            id = 2131303301;
            KiwiText secondText = (KiwiText)view.findViewById(2131303301);
            if (secondText != null)
            {
                // The cast assumes the layout root is a ConstraintLayout; a root of another type
                // fails here with a ClassCastException instead of the missing-view error.
                return new ToastSyleDialogBinding((ConstraintLayout)view, firstText, secondText);
            }
        }
        String s = view.getResources().getResourceName(id);
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(s).toString());
    }

    @NonNull
    public static ToastSyleDialogBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastSyleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // The parent is passed with attachToRoot false so it only supplies layout parameters, and
        // inflate returns the new view rather than the parent, which is what bind needs.
        View view = inflater.inflate(2131495499, parent, false);
        if (attachToParent)
        {
            // Requires a non-null parent whenever attachToParent is true; otherwise this call
            // throws NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return root;
    }

}
