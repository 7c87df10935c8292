/*
 * A reusable popup row that shows one player's round avatar and nickname; setViewData looks up its
 * child views on first use, then fills the row and makes it visible.
 */
package com.duowan.kiwi.linkmic.impl.view.pk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.core.ImageHelper;
import com.duowan.kiwi.ui.widget.CircleImageView;

public class GameMultiPkPopupItemView extends LinearLayout {

    public CircleImageView mImageView;
    public TextView        mTextView;

    public GameMultiPkPopupItemView(Context context) {
        super(context);
    }

    public GameMultiPkPopupItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GameMultiPkPopupItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Looks up the avatar and nickname children only while either field is still null, and clears
     * the row's background at that same moment.
     */
    public void initView() {
        if (mImageView == null || mTextView == null) {
            mImageView = findViewById(R.id.iv_avatar);
            mTextView = findViewById(R.id.tv_nick_name);

            setBackground(null);
        }
    }

    public void setViewData(String imageUrl, String nickName) {
        initView();

        ImageHelper.displayImage2(imageUrl, mImageView);
        mTextView.setText(nickName);

        setVisibility(View.VISIBLE);
    }
}
