/*
 * Shows one award entry, a count label and a remote image, inside a FrameLayout that inflates its
 * own layout into itself. Every constructor ends in initView, so both child views are looked up
 * before any setter runs, and callers then fill them through setAwardCnt and setAwardImg.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.treasurebox.impl.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AwardDetailView extends FrameLayout {

    public TextView mAwardTxt = null;
    public SimpleDraweeView mAwardImg = null;

    public AwardDetailView(@NonNull Context context) {
        super(context);
        initView();
    }

    public AwardDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AwardDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public AwardDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Inflates the layout with this view as its parent and attaches it here. The two lookups that
     * follow return null if the layout lacks those ids.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.treasurebox_award_detail_view, this);
        mAwardTxt = findViewById(R.id.treasure_award_item_txt);
        mAwardImg = findViewById(R.id.treasure_award_item_icon);
    }

    /**
     * Prefixes the count with "x", so "3" shows as "x3". Does nothing when the label was not
     * found.
     */
    public void setAwardCnt(String cnt) {
        if(mAwardTxt != null) {
            mAwardTxt.setText("x" + cnt);
        }
    }
    public void setAwardImg(String imgUrl) {
        ImageLoader.getInstance().displayImage(imgUrl, mAwardImg);
    }

}
