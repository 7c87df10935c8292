/*
 * Title bar with a back button and a title text. The constructor sets the background, inflates the
 * bar layout into this FrameLayout and wires the back button. Back clicks go to the optional
 * OnTitleBarListener.
 */
package com.duowan.kiwi.lottery.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;

public class LotteryTitleBarView extends FrameLayout {

    public View mBackButton;
    public TextView mTitleTextView;
    public OnTitleBarListener mListener;

    public LotteryTitleBarView(@NonNull Context context) {
        this(context, null);
    }

    public LotteryTitleBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryTitleBarView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(2131100108);
        LayoutInflater.from(context).inflate(2131493221, this, true);
        initViews();

    }

    public final void initViews() {
        // The title view is looked up by the id title from the constraintlayout library's R class,
        // so the inflated layout must use that id.
        mTitleTextView = findViewById(R.id.title);
        mBackButton = findViewById(2131296732);
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading mListener at click time lets setListener be called at any point; with no
                // listener, the click does nothing.
                if (mListener != null) {
                    mListener.onBackPressed();
                }
            }
        });
    }

    public void setCanGoBack(boolean canGoBack) {
        // GONE rather than INVISIBLE also frees the space the button takes in the bar.
        mBackButton.setVisibility(canGoBack ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    public void setListener(OnTitleBarListener listener) {
        this.mListener = listener;
    }

    public interface OnTitleBarListener {
        void onBackPressed();
    }
}
