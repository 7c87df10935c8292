/*
 * Pages a fixed list of prebuilt views in a ViewPager, using each view itself as the page key,
 * which is why isViewFromObject compares by identity.
 */
package com.duowan.live.beauty.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    public ArrayList<View> views;

    public ViewPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (views.get(position) != null)
            ((ViewPager) container).removeView(views.get(position));
    }


    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            // A view can have only one parent, so it is detached from any previous one before
            // being inserted at index 0 of the pager.
            if (views.get(position).getParent() == null) {
                ((ViewPager) container).addView(views.get(position), 0);
            } else {
                ((ViewGroup) views.get(position).getParent()).removeView(views.get(position));
                ((ViewPager) container).addView(views.get(position), 0);
            }
        } catch (Exception e) {
            // Failures are only printed; the view is still returned as the page key.
            e.printStackTrace();
        }


        return views.get(position);
    }
}
