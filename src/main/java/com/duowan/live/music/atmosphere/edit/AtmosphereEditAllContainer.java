/*
 * Builds the tab area of the atmosphere editor: a sound grid page and, only when effect data is
 * non-empty, an effect grid page, both held in a ViewPager. init inflates the layout, wires the
 * tab frames and attaches the pager adapter, so initData must run after it because it uses
 * mVpList, mLlTab, mTvTips and mPagerAdapter. Tab clicks move the pager and page changes move the
 * tab highlight, which keeps the two in step. A click on an item in either grid goes to the
 * ReplaceFloatListener, and unSelectedItem clears the float mark on an item once the float row has
 * replaced it.
 */
package com.duowan.live.music.atmosphere.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.framework.AbsPresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.music.atmosphere.data.Atmosphere;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.CrashSafeListUtil;

/**
 * 气氛音效编辑
 */
public class AtmosphereEditAllContainer extends BaseViewContainer implements View.OnClickListener,
        ViewPager.OnPageChangeListener, BaseRecyclerAdapter.OnItemClick<Atmosphere> {
    /**
     * Page indices follow the order initData adds pages: sound is always added first, so it is 0,
     * and the effect page is 1 when it exists.
     */
    public static final int PAGE_INDEX_SOUND = 0; //声音
    public static final int PAGE_INDEX_EFFECT = 1; //效果

    public LinearLayout mLlTab;
    public TextView mTvTips;
    public FrameLayout mFlTabSound;
    public FrameLayout mFlTabEffect;
    public ViewPager mVpList;
    public ViewListPagerAdapter mPagerAdapter;
    public AtmosphereEditSoundAdapter mSoundAdapter;
    public AtmosphereEditEffectAdapter mEffectAdapter;
    public ReplaceFloatListener mListener;

    public AtmosphereEditAllContainer(Context context) {
        super(context);
    }

    public AtmosphereEditAllContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AtmosphereEditAllContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * No presenter backs this container; its owner supplies the data through initData and
     * setListener.
     */
    @Override
    public AbsPresenter createPresenter() {
        return null;
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.atmosphere_edit_all_container, this);
        mLlTab = findViewById(R.id.ll_tab);
        mTvTips = findViewById(R.id.tv_tips);
        mFlTabSound = findViewById(R.id.fl_tab_sound);
        mFlTabEffect = findViewById(R.id.fl_tab_effect);
        // The sound tab starts selected to match the pager's first page, index 0; after that only
        // onPageSelected changes the highlight.
        mFlTabSound.setSelected(true);
        mFlTabEffect.setOnClickListener(this);
        mFlTabSound.setOnClickListener(this);

        mVpList = findViewById(R.id.vp_list);
        mPagerAdapter = new ViewListPagerAdapter();
        mVpList.setAdapter(mPagerAdapter);
        mVpList.addOnPageChangeListener(this);
    }

    /**
     * Page views are built in a fixed order, sound then effect, and handed to the pager in one
     * setViews call; soundData goes to the adapter unchanged, even when it is null.
     */
    public void initData(List<Atmosphere> soundData, List<Atmosphere> effectData) {
        List<View> dataList = new ArrayList<>();
        RecyclerView rvSound = null;
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.atmosphere_edit_all_sound_item, mVpList, false);
        CrashSafeListUtil.add(dataList, inflate);
        rvSound = inflate.findViewById(R.id.rv_list);
        // The sound grid has three columns, and with the item animator off a notifyItemChanged
        // from unSelectedItem redraws the cell without a change animation.
        rvSound.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvSound.setItemAnimator(null);
        mSoundAdapter = new AtmosphereEditSoundAdapter();
        mSoundAdapter.setDatas(soundData);
        mSoundAdapter.setOnItemClick(this);
        rvSound.setAdapter(mSoundAdapter);

        // With null or empty effect data only one page exists: for example, an empty list leaves
        // dataList at size 1, the tab row is hidden and the tip is shown in its place.
        boolean hasEffectData = effectData != null && !effectData.isEmpty();
        if (hasEffectData) {
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.atmosphere_edit_all_effect_item, mVpList, false);
            CrashSafeListUtil.add(dataList, inflate);
            RecyclerView rvEffect = inflate.findViewById(R.id.rv_list);
            mEffectAdapter = new AtmosphereEditEffectAdapter();
            mEffectAdapter.setDatas(effectData);
            rvEffect.setAdapter(mEffectAdapter);
            // The effect grid uses two columns, unlike the three of the sound grid.
            rvEffect.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rvEffect.setItemAnimator(null);
            mEffectAdapter.setOnItemClick(this);
        }

        mLlTab.setVisibility(hasEffectData ? VISIBLE : GONE);
        mTvTips.setVisibility(hasEffectData ? GONE : VISIBLE);
        mPagerAdapter.setViews(dataList);
    }

    @Override
    public void onClick(View v) {
        // The pager moves only when the clicked tab is not already the current page;
        // onPageSelected then updates the tab highlight.
        if (v.getId() == R.id.fl_tab_sound) {
            if (mVpList.getCurrentItem() != PAGE_INDEX_SOUND) {
                mVpList.setCurrentItem(PAGE_INDEX_SOUND);
            }
        } else if (v.getId() == R.id.fl_tab_effect) {
            if (mVpList.getCurrentItem() != PAGE_INDEX_EFFECT) {
                mVpList.setCurrentItem(PAGE_INDEX_EFFECT);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onItemClick(Atmosphere data, int pos) {
        if (mListener != null) {
            mListener.onReplaceFloat(data);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Exactly one tab frame is selected for each known page index; any other position leaves
        // the highlight as it was.
        if (position == PAGE_INDEX_SOUND) {
            mFlTabSound.setSelected(true);
            mFlTabEffect.setSelected(false);
        } else if (position == PAGE_INDEX_EFFECT) {
            mFlTabSound.setSelected(false);
            mFlTabEffect.setSelected(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Only the sound adapter takes the dark flag; the effect adapter has no dark setting here.
     */
    public void setDark(boolean isDark) {
        if (mSoundAdapter != null) {
            mSoundAdapter.setDark(isDark);
        }
    }

    public void setListener(ReplaceFloatListener listener) {
        mListener = listener;
    }

    /**
     * The list to search is chosen by isEffect, and the item is found with indexOf, so it matches
     * by Atmosphere equality. If no effect page was built, mEffectAdapter is null and the call
     * returns; an index of -1 is skipped. The matched cell is redrawn so it shows unselected and
     * can be clicked again.
     */
    public void unSelectedItem(Atmosphere replacedData) {
        if (replacedData.isEffect()) {
            if (mEffectAdapter == null || mEffectAdapter.getDataList() == null) {
                return;
            }

            int index = CrashSafeListUtil.indexOf(mEffectAdapter.getDataList(), replacedData);
            if (index >= 0) {
                CrashSafeListUtil.get(mEffectAdapter.getDataList(), index, null).setFloat(false);
                mEffectAdapter.notifyItemChanged(index);
            }
        } else {
            if (mSoundAdapter == null || mSoundAdapter.getDataList() == null) {
                return;
            }

            int index = CrashSafeListUtil.indexOf(mSoundAdapter.getDataList(), replacedData);
            if (index >= 0) {
                CrashSafeListUtil.get(mSoundAdapter.getDataList(), index, null).setFloat(false);
                mSoundAdapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Pages are fixed views kept in views. Each view is also its own page key, which is why
     * isViewFromObject compares by identity.
     */
    public static class ViewListPagerAdapter extends PagerAdapter {
        public List<View> views;

        public ViewListPagerAdapter() {
            this.views = new ArrayList<>();
        }

        @Override
        public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
            // The view is removed from the pager but stays in the list, so instantiateItem can add
            // it again later.
            if (views != null && CrashSafeListUtil.get(views, position, null) != null) {
                ((ViewPager) container).removeView(CrashSafeListUtil.get(views, position, null));
            }
        }

        @Override
        public int getCount() {
            return views != null ? views.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
            return view == object;
        }

        @NotNull
        @Override
        public Object instantiateItem(@NotNull ViewGroup container, int position) {
            // A view can have only one parent, so it is detached from any earlier parent before
            // being added to the pager.
            if (CrashSafeListUtil.get(views, position, null).getParent() != null)
                ((ViewGroup)CrashSafeListUtil.get(views, position, null).getParent()).removeView(CrashSafeListUtil.get(views, position, null));
            ((ViewPager) container).addView(CrashSafeListUtil.get(views, position, null), 0);
            return CrashSafeListUtil.get(views, position, null);
        }

        /**
         * The list is replaced in place, and notifyDataSetChanged makes the pager read getCount
         * again.
         */
        public void setViews(List<View> views) {
            CrashSafeListUtil.clear(this.views);
            CrashSafeListUtil.addAll(this.views, views, false);
            notifyDataSetChanged();
        }
    }

    /**
     * Called with the tab item the user picked to go into the float row.
     */
    public interface ReplaceFloatListener {
        void onReplaceFloat(Atmosphere data);
    }
}
