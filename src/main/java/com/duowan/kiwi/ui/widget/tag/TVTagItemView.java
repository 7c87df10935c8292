/*
 * Renders one filter tag as an image plus a name, inflated from its own layout into this frame.
 * updateTag fills both parts from the tag's FilterTag, and setSelected switches between a
 * highlighted look and a dimmed one.
 */
package com.duowan.kiwi.ui.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.biz.util.image.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

public class TVTagItemView extends FrameLayout {

    public SimpleDraweeView mTagImage;
    public TextView mTagName;
    public View mBorder;

    public TVTagItemView(@NonNull Context context) {
        this(context, null);
    }

    public TVTagItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TVTagItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // The layout is attached to this view, so the three child lookups that follow find their
        // views.
        LayoutInflater.from(getContext()).inflate(R.layout.view_tv_tag_layout, this, true);
        mTagImage = findViewById(R.id.iv_tag_image);
        mTagName = findViewById(R.id.tv_tag_name);
        mBorder = findViewById(R.id.v_border_tag);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selected shows the border with image and name at full opacity; unselected hides the
        // border and dims both to 60%.
        if (selected) {
            mBorder.setVisibility(VISIBLE);
            mTagImage.setAlpha(1.0f);
            mTagName.setAlpha(1.0f);
        } else {
            mBorder.setVisibility(GONE);
            mTagImage.setAlpha(0.6f);
            mTagName.setAlpha(0.6f);
        }
        // Fake bold thickens the strokes through the paint without changing the typeface.
        mTagName.getPaint().setFakeBoldText(selected);
    }

    public void updateTag(FilterTagNode filterTagNode) {
        if (mTagName != null) {
            String tagName = filterTagNode.getFilterTag().sName;
            // Names of four or more characters are broken after the second character: ABCD becomes
            // AB over CD, and ABCDEF becomes AB over CDEF. Shorter names stay on one line.
            if (tagName.length() >= 4) {
                tagName = tagName.substring(0, 2) + "\n" + tagName.substring(2);
            }
            mTagName.setText(tagName);
        }

        if (mTagImage != null) {
            String tagImage = filterTagNode.getFilterTag().sImage;
            // The URL is handed to the shared ImageLoader, which fills the drawee view.
            ImageLoader.getInstance().displayImage(tagImage, mTagImage);
        }
    }
}
