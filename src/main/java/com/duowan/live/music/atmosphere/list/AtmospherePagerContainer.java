/*
 * Hosts a pager of atmosphere lists and a RadioGroup of tabs, and keeps the two in step. init()
 * creates mRgTabs and mAdapter, so it must run before initViewPager(), which uses both.
 * initViewPager() builds the pages. The sound list is always page 0. The effect list is added as
 * page 1 only in landscape, where the tabs are shown; in portrait the tabs are hidden and only one
 * page exists. A swipe checks the matching tab, a tab check moves the pager, and a current-item
 * guard keeps the two listeners from bouncing off each other.
 */
package com.duowan.live.music.atmosphere.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.auk.util.L;
import com.duowan.live.common.framework.AbsPresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.music.atmosphere.AtmosphereCallback;
import com.duowan.live.music.atmosphere.list.effect.AtmosphereEffectListContainer;
import com.duowan.live.music.atmosphere.list.sound.AtmosphereSoundListContainer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.CrashSafeListUtil;

public class AtmospherePagerContainer extends BaseViewContainer {
    public static final String TAG = AtmospherePagerContainer.class.getSimpleName();
    public RadioGroup mRgTabs;
    public static final int PAGE_INDEX_SOUND = 0;

    public AtmospherePagerContainer(Context context) {
        super(context);
    }
    public static final int PAGE_INDEX_EFFECT = 1;

    @Override
    public AbsPresenter createPresenter() {
        return null;
    }

    public AtmospherePagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AtmospherePagerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        // The two-argument inflate with a non-null root attaches the layout to this container, so
        // the findViewById calls below can find the pager and the tabs.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_dr_fragment_atmosphere_pager, this);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_pager);
        mRgTabs = (RadioGroup) findViewById(R.id.rg_tabs);
        mAdapter = new PagerViewAdapter();
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                L.debug(TAG, "onPageSelected() called with: position = [" + position + "]");
                // Any position other than PAGE_INDEX_SOUND maps to the effect tab; position 1
                // checks rb_tab_effect. Checking the tab fires onCheckedChanged, which sees the
                // pager already on this page and does nothing.
                int id = position == PAGE_INDEX_SOUND ? R.id.rb_tab_sound : R.id.rb_tab_effect;
                mRgTabs.check(id);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mRgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                L.debug(TAG, "onCheckedChanged() called with: group = [" + group + "], checkedId = [" + checkedId + "]");
                // Any checked id other than the sound tab counts as the effect page. The guard
                // skips setCurrentItem when the pager is already on that page, so a check made
                // after a swipe does not start a second page change.
                int position = checkedId == R.id.rb_tab_sound ? PAGE_INDEX_SOUND : PAGE_INDEX_EFFECT;
                if (position != viewPager.getCurrentItem()) {
                    viewPager.setCurrentItem(position);
                }
            }
        });
    }

    public PagerViewAdapter mAdapter;

    // views里，
    // *0 : 音效列表
    // *1 : 特效列表
    public void initViewPager(boolean isLandScape, boolean isTools, AtmosphereCallback callback) {
        List<View> views = new ArrayList<View>();
        AtmosphereSoundListContainer soundList = new AtmosphereSoundListContainer(getContext());
        soundList.setIsTools(isTools);
        // The sound list is added first so its index matches PAGE_INDEX_SOUND. Only the effect
        // list gets the callback.
        CrashSafeListUtil.add(views, soundList);
        if (isLandScape) {
            AtmosphereEffectListContainer effectList = new AtmosphereEffectListContainer(getContext());
            effectList.setCallback(callback);
            effectList.setIsTools(isTools);
            CrashSafeListUtil.add(views, effectList);
            mRgTabs.setVisibility(VISIBLE);
        } else {
            mRgTabs.setVisibility(GONE);
        }
        // Replaces the adapter's pages and notifies the pager, so calling this again rebuilds the
        // pages for a new orientation.
        mAdapter.setViews(views);
    }

    /**
     * The pages are the prebuilt views themselves. Each page's key object is its view, so
     * isViewFromObject is an identity check.
     */
    public static class PagerViewAdapter extends PagerAdapter {

        public List<View> views = new ArrayList<>();

        @Override
        public boolean isViewFromObject(@NotNull View view, @NotNull Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            // A null list is treated as zero pages.
            return views != null ? views.size() : 0;
        }

        @NotNull
        @Override
        public Object instantiateItem(@NotNull ViewGroup container, int position) {
            // A view can have only one parent. It is removed from any previous parent before it is
            // added at index 0 of the pager, and the same view is returned as the page key.
            if (CrashSafeListUtil.get(views, position, null).getParent() != null)
                ((ViewGroup) CrashSafeListUtil.get(views, position, null).getParent()).removeView(
                        CrashSafeListUtil.get(views, position, null));
            ((ViewPager) container).addView(CrashSafeListUtil.get(views, position, null), 0);
            return CrashSafeListUtil.get(views, position, null);
        }

        @Override
        public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
            // Returns without removing anything when the list is null or the position yields no
            // view.
            if (views == null || CrashSafeListUtil.get(views, position, null) == null) {
                return;
            }
            ((ViewPager) container).removeView(CrashSafeListUtil.get(views, position, null));
        }

        public void setViews(List<View> views) {
            // The adapter keeps its own list. It clears that list, fills it from the given views,
            // and then calls notifyDataSetChanged so the pager recounts.
            CrashSafeListUtil.clear(this.views);
            CrashSafeListUtil.addAll(this.views, views, false);
            notifyDataSetChanged();
        }
    }
}
