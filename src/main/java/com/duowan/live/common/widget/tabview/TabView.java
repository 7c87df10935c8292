/*
 * Wraps one inflated tab layout, finds its title through R.id.title and forwards clicks on that
 * layout to a listener. Selection is applied to the inflated child, not to this frame, so selector
 * states in that layout respond to it.
 */
package com.duowan.live.common.widget.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TabView extends FrameLayout {

    public TextView mTvTitle;

    public int mTabLayout;
    public View mVTab;

    public Listener mListener;

    public TabView(Context context, int tabLayout) {
        super(context);
        mTabLayout = tabLayout;
        initViews();
    }

    /**
     * Skips initViews, leaving mVTab and mTvTitle unset; only the tabLayout constructor yields a
     * working tab.
     */
    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public final void initViews() {
        // Inflated without a parent, then added with MATCH_PARENT params so it fills the frame.
        mVTab = inflate(getContext(), mTabLayout, null);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mVTab, params);
        mTvTitle = (TextView) findViewById(R.id.title);
        mVTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped until setListener is called.
                if (mListener != null) {
                    mListener.onTabViewClicked(TabView.this);
                }
            }
        });
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        mVTab.setSelected(selected);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public interface Listener {

        void onTabViewClicked(TabView tabView);

    }

}
