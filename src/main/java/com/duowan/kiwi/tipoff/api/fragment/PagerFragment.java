/*
 * Hosts child fragments in a view pager whose pager view, page count, page fragments and titles
 * all come from subclasses. onViewCreated reads a starting page from the arguments, builds the
 * pager through initViews, then jumps to that page. mTargetSelection holds the page to restore: it
 * is refreshed on every page selection and reapplied in onVisibleToUser. withSelection writes to
 * the arguments before the view exists and to that field afterwards. The nested adapter creates
 * page fragments on demand and keeps weak references so a live fragment is reused.
 */
package com.duowan.kiwi.tipoff.api.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.ui.channelpage.fragment.BaseAnimFragment;
import com.duowan.kiwi.ui.widget.BaseViewPager;
import com.duowan.kiwi.ui.widget.FragmentStatePagerAdapter;
import com.dallevex.huyaui.widget.HuyaViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.core.AppUtils3;
import app.core.ListUtils;

public abstract class PagerFragment extends BaseAnimFragment implements HuyaViewPager.OnPageChangeListener {

    public static final String KEY_SELECTION = "key_selection";
    public BaseViewPager mViewPager;
    /**
     * Page to show, taken from the arguments, from withSelection or from the last selected page,
     * and reapplied each time the fragment becomes visible.
     */
    public int mTargetSelection = 0;
    public boolean mViewCreated = false;

    /**
     * Must return a non-null pager, because initViews registers the listener on it without a null
     * check.
     */
    public abstract BaseViewPager findViewPager();

    public abstract int getFragmentCount();

    /**
     * The default 0 names no resource, and the adapter passes this value to getString, so
     * subclasses whose pages need titles must override it.
     */
    @StringRes
    public int getTitleResId(int position) {
        return 0;
    }

    public abstract Fragment createFragmentAt(int position);

    public LivePageAdapter createPagerAdapter(FragmentManager fm, int count) {
        return new LivePageAdapter(fm, count);
    }

    /**
     * Order matters here. Arguments are read first, and initViews must set mViewPager before
     * updateSelection uses it. mViewCreated flips before the jump, so later withSelection calls
     * write the field instead.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTargetSelection = bundle.getInt(KEY_SELECTION, 0);
        }
        initViews();
        mViewCreated = true;
        updateSelection(mTargetSelection);
    }

    public void initViews() {
        mViewPager = findViewPager();
        mViewPager.addOnPageChangeListener(this);
        LivePageAdapter adapter = createPagerAdapter(AppUtils3.getFragmentManagerSafely(this), getFragmentCount());
        // The provider links the adapter back to this fragment's abstract methods, so each page is
        // built only when the pager asks for it.
        adapter.setProvider(new LivePageAdapter.PagerProvider() {
            @Override
            public Fragment createFragment(int position) {
                return createFragmentAt(position);
            }

            @Override
            public String getTitle(int position) {
                return getString(getTitleResId(position));
            }
        });
        mViewPager.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Null until initViews runs, so a visibility change before view creation skips
        // reselection.
        if (mViewPager == null) {
            return;
        }
        updateSelection(mTargetSelection);
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
    }

    /**
     * Moves the pager only when the page differs and reports whether it did. With page 1 showing,
     * updateSelection(1) returns false and changes nothing, while updateSelection(2) returns true.
     * Requires mViewPager to be set.
     */
    public boolean updateSelection(int position) {
        if (mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position);
            return true;
        }
        return false;
    }

    public PagerFragment withSelection(int selection) {
        if (selection >= 0) {
            if (mViewCreated) {
                mTargetSelection = selection;
            } else {
                // Replaces any existing arguments with a new bundle that holds only this key.
                Bundle args = new Bundle();
                args.putInt(KEY_SELECTION, selection);
                setArguments(args);
            }
        }
        return this;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        onPageFragmentSelected(position, false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    /**
     * Subclass hook; overrides must call super, or mTargetSelection stops tracking the page shown.
     */
    public void onPageFragmentSelected(int position, boolean scroll) {
        mTargetSelection = position;
    }

    /**
     * Adapter with a page count fixed at construction that asks a PagerProvider for each page and
     * title. setProvider must be called before the pager requests items or titles.
     */
    public static class LivePageAdapter extends FragmentStatePagerAdapter {
        public final int mCount;
        public List<WeakReference<Fragment>> mFragments;
        public PagerProvider mProvider;

        public interface PagerProvider {
            Fragment createFragment(int position);
            String getTitle(int position);
        }

        public void setProvider(PagerProvider provider) {
            mProvider = provider;
        }

        public LivePageAdapter(FragmentManager fm, int count) {
            super(fm);
            mCount = count;
            mFragments = new ArrayList<>(count);
            // Fills one null slot per page, so count 3 gives [null, null, null] and createFragment
            // can write by index.
            for (int index = 0; index < count; ++index) {
                ListUtils.add(mFragments, index, null);
            }
        }

        @Override
        public int getCount() {
            return mCount;
        }

        @Override
        public Fragment getItem(int position) {
            // A cached fragment is reused while it is still reachable; an empty, cleared or
            // out-of-range slot falls through to the provider.
            Fragment fragment = findFragment(position);
            if (fragment == null) {
                fragment = createFragment(position);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mProvider.getTitle(position);
        }

        private Fragment createFragment(int position) {
            Fragment fragment = mProvider.createFragment(position);
            ListUtils.set(mFragments, position, new WeakReference<>(fragment));
            return fragment;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        private Fragment findFragment(int position) {
            if (0 > position || position >= mFragments.size()) {
                return null;
            }
            WeakReference<Fragment> ref = ListUtils.get(mFragments, position, null);
            return ref == null ? null : ref.get();
        }

        @Override
        public String getTag() {
            return "LivePageAdapter";
        }
    }
}
