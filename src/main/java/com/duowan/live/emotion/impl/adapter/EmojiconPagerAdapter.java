package com.duowan.live.emotion.impl.adapter;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.core.CrashSafeListUtil;

/**
 * Pages are prebuilt views. Each view is also its own page key, since isViewFromObject compares
 * identity.
 */
public class EmojiconPagerAdapter extends PagerAdapter {
    public List<View> views;

    public EmojiconPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    /**
     * Adds the view for this position and returns that same view as the page key.
     */
    @Override
    public Object instantiateItem(View arg0, int arg1) {
        ((ViewPager) arg0).addView(CrashSafeListUtil.get(views, arg1, null));
        return CrashSafeListUtil.get(views, arg1, null);
    }

    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView(CrashSafeListUtil.get(views, arg1, null));

    }

}
