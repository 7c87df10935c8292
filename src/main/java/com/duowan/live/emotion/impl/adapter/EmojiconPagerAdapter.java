/*
 * Serves a list of page views built elsewhere to a ViewPager, where each page is the list element
 * at its position. The view itself serves as the page key, which is why isViewFromObject compares
 * by identity.
 */
package com.duowan.live.emotion.impl.adapter;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.core.CrashSafeListUtil;

public class EmojiconPagerAdapter extends PagerAdapter {
    public List<View> views;

    public EmojiconPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // The list is read directly, so it must be non-null, and its size at the moment of the
        // call is the page count.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(CrashSafeListUtil.get(views, position, null));
        // Returns the same element that was just added, so isViewFromObject can match the page to
        // its view by identity.
        return CrashSafeListUtil.get(views, position, null);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(CrashSafeListUtil.get(views, position, null));

    }

}
