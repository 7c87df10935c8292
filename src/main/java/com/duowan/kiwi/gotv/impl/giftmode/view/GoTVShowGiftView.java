/*
 * One gift cell in the send-gift picker. It inflates its layout, loads the gift icon from the
 * props module by prop id and shows a label with price text. A black cover marks the selected
 * cell, and the cell's width can be set above a minimum dimension or otherwise wraps its content.
 */
package com.duowan.kiwi.gotv.impl.giftmode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.gotv.api.view.GoTVShowLabelView;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.ServiceCenter2;

public class GoTVShowGiftView extends FrameLayout {
    public GoTVShowLabelView mGoTVShowLabelView;
    public SimpleDraweeView mGiftView;
    public ImageView mSelectedView;
    public FrameLayout mContainer;

    public GoTVShowGiftView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public GoTVShowGiftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoTVShowGiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.go_tv_show_gift_item_view, this);
        mGoTVShowLabelView = findViewById(R.id.tv_show_label);
        mGiftView = findViewById(R.id.svg_gift);
        mContainer = findViewById(R.id.fl_container);
        mSelectedView = findViewById(R.id.gift_black_cover);
    }

    public void setGiftInfo(int propId) {
        mGiftView.setImageURI(ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropIconUri(propId));
    }

    /**
     * A selected cell is also disabled, so a click on the cell already chosen is not delivered as
     * a click. The cover is made INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    public void setSelectedPosition(boolean isSelected) {
        setEnabled(!isSelected);
        setSelected(isSelected);
        mSelectedView.setVisibility(isSelected ? VISIBLE : INVISIBLE);
    }

    public void setTVTextInfo(String showInfoValue, int ePriceType) {
        mGoTVShowLabelView.setTextInGiftMode(ePriceType, showInfoValue);
    }

    /**
     * 更新Item的宽度
     */
    public void updateItemWidth(int width) {
        // Returns without change when the container was not found in the inflated layout.
        if (mContainer == null) {
            return;
        }
        ViewGroup.LayoutParams lp = mContainer.getLayoutParams();
        int miniWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.go_tv_show_gift_item_width);
        // Only widths above the minimum are applied exactly. For example, if the dimension
        // resolves to 80px, 100 gives 100px, while 60 or 0 falls back to WRAP_CONTENT.
        if (width > miniWidth) {
            lp.width = width;
        } else {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        mContainer.setLayoutParams(lp);
    }
}
