/*
 * A single filter-tag row view that inflates its own layout. updateData shows the tag's title and
 * chooses the big icon, the small icon or neither from the node's icon type, shifting the
 * content's left margin to match. The red dot appears when the red-dot helper reports it for the
 * node's direct children. A click passes the node to that helper and hides the dot, so updateData
 * must have run first.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.ui.widget.tag.FilterTagNode;
import com.duowan.kiwi.ui.widget.tag.TagRedDotHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.ImageConfigConstants;

public class LabelItemView extends RelativeLayout {
    public SimpleDraweeView mBigIcon;
    public SimpleDraweeView mSmallIcon;
    public TextView mLabelTitle;
    public ViewGroup mContentLayout;
    public FilterTagNode mFilterTagNode;
    public ImageView mRedDot;
    public LabelItemView(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        // Inflates with attachToRoot true, so the layout's views become children of this view.
        LayoutInflater.from(getContext()).inflate(2131494689, this, true);
        mBigIcon = findViewById(2131296839);
        mSmallIcon = findViewById(2131302601);
        mLabelTitle = findViewById(2131299908);
        mContentLayout = findViewById(R.id.content);
        mRedDot = findViewById(2131299907);
    }

    public void handleOnClick() {
        // Uses the node set by updateData; before that the helper receives null.
        TagRedDotHelper.getInstance().handleNodeClicked(mFilterTagNode);
        if (mRedDot.getVisibility() == VISIBLE) {
            mRedDot.setVisibility(GONE);
        }
    }

    public void updateData(FilterTagNode filterTagNode) {
        mFilterTagNode = filterTagNode;
        mLabelTitle.setText(filterTagNode.getFilterTag().sName);
        int iconType = mFilterTagNode.getTagIconType();
        // Type 1 shows the big icon, type 2 the small one, and any other value hides both.
        switch (iconType) {
            case 1:
                mBigIcon.setVisibility(VISIBLE);
                mSmallIcon.setVisibility(GONE);
                ImageLoader.getInstance().displayImage(mFilterTagNode.getFilterTag().sImage,
                        mBigIcon, ImageConfigConstants.DisplayConfigs.centerInsideAltConfig);
                // The content layout's parent must be a FrameLayout for this cast; the margin is
                // written into the existing params object.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentLayout.getLayoutParams();
                // The margin is the first dimension minus the difference of the other two: values
                // of 20, 16 and 12 px would give 20 − (16 − 12) = 16.
                lp.leftMargin = getContext().getResources().getDimensionPixelSize(2131165335)
                        - (getContext().getResources().getDimensionPixelSize(2131168415)
                        - getContext().getResources().getDimensionPixelSize(2131168416));
                break;
            case 2:
                mBigIcon.setVisibility(GONE);
                mSmallIcon.setVisibility(VISIBLE);
                ImageLoader.getInstance().displayImage(mFilterTagNode.getFilterTag().sImage,
                        mSmallIcon, ImageConfigConstants.DisplayConfigs.centerInsideConfig);
                ((FrameLayout.LayoutParams) mContentLayout.getLayoutParams()).leftMargin = 0;
                break;
            default:
                mBigIcon.setVisibility(GONE);
                mSmallIcon.setVisibility(GONE);
                ((FrameLayout.LayoutParams) mContentLayout.getLayoutParams()).leftMargin = 0;
                break;
        }
        // The dot is recomputed on every update, so a reused view reflects the new node's state.
        mRedDot.setVisibility(TagRedDotHelper.getInstance().needShowRedDotByDirectChildren(mFilterTagNode) ? VISIBLE : GONE);
    }
}
