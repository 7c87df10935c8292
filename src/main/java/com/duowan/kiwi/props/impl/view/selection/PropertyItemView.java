/*
 * Horizontal row showing an avatar, a name and an optional description line, used to display one
 * selected receiver. setupView() fills it from data, and setupMiss() shows an empty state with no
 * image, no name and a fixed "no anchor" string as the description. Both first make the
 * description visible, because an earlier setupView() with no sub-name may have hidden it.
 */
package com.duowan.kiwi.props.impl.view.selection;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.kiwi.props.impl.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.StringUtils;

import app.core.AvatarLoader;
import app.core.ImageOptions2;
import app.core.ViewInflater;

public class PropertyItemView extends LinearLayout {
    public SimpleDraweeView mDraweeView;
    public TextView mTvDesc;
    public TextView mTvName;

    public PropertyItemView(Context context) {
        super(context);
        initViews(context);
    }

    public PropertyItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PropertyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Orientation is set here so the inflated children are laid out side by side.
        setOrientation(HORIZONTAL);
        ViewInflater.inflate(context, R.layout.property_item_view, this);
        mDraweeView = findViewById(R.id.dv_avatar);
        mTvDesc = findViewById(R.id.tv_desc);
        mTvName = findViewById(R.id.tv_name);
    }

    public void setupMiss() {
        // A null image address is passed so the avatar shows no picture.
        AvatarLoader.displayImage(null, mDraweeView, ImageOptions2.progressiveConfig);
        // Must be made visible again because setupView() hides it when the sub-name is null or
        // empty.
        mTvDesc.setVisibility(VISIBLE);
        mTvDesc.setText(R.string.property_no_anchor);
        mTvName.setText(null);
    }

    public void setupView(String avatar, String name, @Nullable String subName) {
        AvatarLoader.displayImage(avatar, mDraweeView, ImageOptions2.progressiveConfig);
        // Visible by default, then hidden for a null or empty sub-name; when hidden, the old
        // description text is kept but not shown.
        mTvDesc.setVisibility(VISIBLE);
        if(StringUtils.isNullOrEmpty(subName)) {
            mTvDesc.setVisibility(GONE);
        }else {
            mTvDesc.setText(subName);
        }
        mTvName.setText(name);
    }
}
