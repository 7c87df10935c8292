/*
 * Builds a labeled row: a TextView label on the left and a content view, chosen by the contentType
 * attribute, taking the rest of the width. Three custom attributes are read once in the
 * constructor: the label text, the content kind and the content id. The content view is built with
 * the same AttributeSet and style as the row, so attributes in the row's XML also reach it.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LabelView extends LinearLayout {
    public static final int EDIT_TEXT = 0;
    public static final int TEXT_VIEW = 1;
    public static final int AUTO_COMPLETE_TEXT_VIEW = 2;

    public TextView mLabel;
    public View mContent;

    /**
     * Shared by every instance, with gravity set once in the static block. Content has width 0 and
     * weight 1, so it fills whatever the label leaves.
     */
    public static final LayoutParams LABEL_LP = new LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    public static final LayoutParams CONTENT_LP = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

    static {
        CONTENT_LP.gravity = Gravity.CENTER_VERTICAL;
        LABEL_LP.gravity = Gravity.CENTER_VERTICAL;
    }

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        setOrientation(HORIZONTAL);
        int[] attributes = new int[]{R.attr.label, R.attr.contentType, R.attr.contentId};
        // Indexes 0, 1 and 2 below follow the order of this array. A missing label gives null
        // text, a missing type gives EDIT_TEXT and a missing id gives android.R.id.content.
        TypedArray a = context.obtainStyledAttributes(attrs, attributes);
        String label = a.getString(0);

        int contentType = a.getInt(1, EDIT_TEXT);
        int contentId = a.getResourceId(2, android.R.id.content);
        a.recycle();

        // The label is added first so it sits to the left of the content.
        createLabel(context, label);
        createContent(contentType, contentId, context, attrs, defStyle);
    }


    public final void createContent(int contentType, int contentId, Context context, AttributeSet attrs, int defStyle) {
        switch (contentType) {
            case TEXT_VIEW:
                // With defStyle 0 the two-argument constructor is used, so the widget keeps its
                // own default style instead of none.
                if (defStyle == 0) {
                    mContent = new TextView(context, attrs);
                } else {
                    mContent = new TextView(context, attrs, defStyle);
                }
                break;
            case AUTO_COMPLETE_TEXT_VIEW:
                if (defStyle == 0) {
                    mContent = new AutoCompleteTextView(context, attrs);
                } else {
                    mContent = new AutoCompleteTextView(context, attrs, defStyle);
                }
                break;
            // Any unknown contentType also yields an EditText.
            case EDIT_TEXT:
            default:
                if (defStyle == 0) {
                    mContent = new EditText(context, attrs);
                } else {
                    mContent = new EditText(context, attrs, defStyle);
                }
                break;
        }
        mContent.setId(contentId);
        // Color 0 is fully transparent.
        mContent.setBackgroundColor(0);
        addView(mContent, CONTENT_LP);
    }

    public final void createLabel(Context context, String label) {
        mLabel = new TextView(context);
        mLabel.setText(label);
        // The size is in sp.
        mLabel.setTextSize(15);
        addView(mLabel, LABEL_LP);
    }
}
